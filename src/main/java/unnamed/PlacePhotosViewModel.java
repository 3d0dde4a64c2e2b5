/*
 * Backs a screen of photos posted at places. It builds paged query parameters from a location
 * scope filter and the device location, loads pages through use cases, and publishes results,
 * flags and messages through LiveData fields. Construction registers the model on the event bus,
 * sets uploading, builds the parameters and starts the first load; onCleared unregisters it.
 * queryParams is shared state that applyFilter, loadPhotos and the load callbacks read and
 * replace, so it must exist before they run. Picked files become size-checked PlaceResult items,
 * and a stored work item is restored from JSON and uploaded.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.gson.Gson;
import com.garvenex.v2.misc.Constants;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class PlacePhotosViewModel extends DisposingViewModel {
    /**
     * Paging state for photo requests. It is null until buildQueryParams runs, and a read while it
     * is still null throws through Kotlin's uninitialized-property check.
     */
    public PeopleAtPlacesQueryParams queryParams;
    /**
     * Current location scope. When parameters are built, null counts as GLOBAL, and only NEARBY
     * adds coordinates.
     */
    public LocationScope filter;
    public Location location;
    public boolean selected;
    /**
     * photosResult and nearbyPhotosResult each hold a Resource. A value equal to loading(true)
     * marks a request in flight, and loadPhotos then starts no new request for that field.
     */
    public final MutableLiveData<Resource<List<PhotoAtPlaceVM>>> photosResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<PhotoAtPlaceVM>>> nearbyPhotosResult = new MutableLiveData<>();
    public final MutableLiveData<Post> placeContent = new MutableLiveData<>();
    public final MutableLiveData<ContentItem> contentDtoLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nearby = new MutableLiveData<>();
    /**
     * Holds a location-settings resolution for the UI to act on; clearLocationRequest sets it back
     * to null after it is handled.
     */
    public final MutableLiveData<ResolvableApiException> locationRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uploading = new MutableLiveData<>();
    /**
     * Carries informational texts, such as the share confirmation and the compression notice, as
     * well as error messages.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uploadDone = new MutableLiveData<>();
    public final MutableLiveData<EventItem> contentDetails = new MutableLiveData<>();
    public final MutableLiveData<List<PlaceResult>> cameraContents = new MutableLiveData<>();
    /**
     * Content chosen for sharing. It is cleared after each share completes, whether the share
     * succeeds or fails.
     */
    public ContentItem selectedContent;
    public final MutableLiveData<Boolean> expanded = new MutableLiveData<>();

    /**
     * Kotlin default-argument bridge: bit 1 of mask replaces the location with null, so the
     * no-argument constructor always builds a model without a location.
     */
    public PlacePhotosViewModel(Location location, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : location);
    }

    public PlacePhotosViewModel() {
        this(null, 1, null);
    }

    /**
     * refreshAll builds queryParams before it loads, and every later load and applyFilter depend
     * on that. The event bus registration made here is undone only in onCleared.
     */
    public PlacePhotosViewModel(Location location) {
        this.location = location;
        selected = true;
        EventBusHolder.getInstance().register(this);
        markBusy();
        refreshAll();
    }

    /**
     * These static accessors let the anonymous listener classes below reach the model's fields
     * through the instance passed in.
     */
    public static final PeopleAtPlacesQueryParams accessQueryParams(PlacePhotosViewModel placePhotosViewModel) {
        return placePhotosViewModel.queryParams;
    }

    public static final MutableLiveData accessErrorMessage(PlacePhotosViewModel placePhotosViewModel) {
        return placePhotosViewModel.errorMessage;
    }

    public static final MutableLiveData accessLocationRequest(PlacePhotosViewModel placePhotosViewModel) {
        return placePhotosViewModel.locationRequest;
    }

    public static final MutableLiveData accessPlaceContent(PlacePhotosViewModel placePhotosViewModel) {
        return placePhotosViewModel.placeContent;
    }

    public static final void accessSetQueryParams(PlacePhotosViewModel placePhotosViewModel, PeopleAtPlacesQueryParams params) {
        placePhotosViewModel.queryParams = params;
    }

    @Override
    public void onCleared() {
        EventBusHolder.getInstance().unregister(this);
        super.onCleared();
    }

    /**
     * Only logs the failure under the SRD tag; the user is shown nothing.
     */
    public final void logSaveError(Throwable error) {
        Log.d("SRD", "Failed to save content in pending media");
        Log.d("SRD", Intrinsics.stringPlus("Reason ", error.getMessage()));
    }

    /**
     * Asks the upload scheduler to process pending media once the content has been saved.
     */
    public final void notifyContentChanged() {
        MediaUploadScheduler.Companion.schedule();
    }

    public final void markBusy() {
        uploading.setValue(true);
    }

    /**
     * Rebuilds an upload from a stored MediaItem. Its camera contents, response and temporary
     * posts JSON are each parsed with the matching Gson type token and passed to uploadWallMedia.
     * If any of the three parses to null, the non-null check throws before the upload starts.
     */
    public final void restoreState(MediaItem media) {
        Gson gson = new Gson();
        Type responseType = new ResponseType().getType();
        Type tempPostsType = new TempPostsType().getType();
        Type cameraContentsType = new CameraContentsType().getType();
        List list = (List) gson.fromJson(media.getCameraContentsJson(), cameraContentsType);
        ApiResponse response = (ApiResponse) gson.fromJson(media.getResponseJson(), responseType);
        List tempPosts = (List) gson.fromJson(media.getTempPostsJson(), tempPostsType);
        Intrinsics.checkNotNullExpressionValue(list, "cameraContents");
        Intrinsics.checkNotNullExpressionValue(response, "response");
        Intrinsics.checkNotNullExpressionValue(tempPosts, "tempPosts");
        uploadWallMedia(list, response, tempPosts);
    }

    /**
     * Requests the device location only to surface a resolvable settings problem. A resolution
     * exception is published on locationRequest, while received and unavailable locations are
     * ignored.
     */
    public final void requestLocationPermission() {
        new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationUnavailable() {
            }

            @Override
            public void onResolutionRequired(ResolvableApiException resolvableApiException) {
                Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
                accessLocationRequest(PlacePhotosViewModel.this).setValue(resolvableApiException);
            }

            @Override
            public void onLocationReceived(Location location) {
            }
        });
    }

    /**
     * Shares the selected content as a single Post for the converted duration; a null intent does
     * nothing. Both outcomes clear selectedContent and report through errorMessage: the
     * shared-info text on success, or the throwable's message on failure.
     */
    public final void sharePost(Intent intent, int duration) {
        if (intent != null) {
            Long durationSeconds = GarveNexUtils.getDurationSeconds(duration);
            Post post = new Post();
            post.setContentDTO(selectedContent);
            Unit unit = Unit.INSTANCE;
            Disposable disposable = UseCaseExecutor.executeCompletable$default(new ShareWallPostUseCase(intent, durationSeconds, CollectionsKt.listOf(post)), null, null, 3, null)
                    .subscribe(() -> onShareSuccess(this), error -> onShareError(this, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "ShareWallPostUseCase(dat…message\n                }");
            // Registering the subscription ties its disposal to the model's disposables, as in
            // every use-case call below.
            addDisposable(disposable);
        }
    }

    public static final void onShareSuccess(PlacePhotosViewModel placePhotosViewModel) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        placePhotosViewModel.selectedContent = null;
        placePhotosViewModel.errorMessage.setValue(ResourceUtils.getString(com.garvenex.android.R.string.msg_info_shared));
    }

    public static final void onShareError(PlacePhotosViewModel placePhotosViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        Intrinsics.checkNotNullParameter(error, "throwable");
        placePhotosViewModel.selectedContent = null;
        placePhotosViewModel.errorMessage.setValue(error.getMessage());
    }

    /**
     * Default-argument bridge: bit 2 of mask swaps in the fixed default placeId before delegating.
     */
    public static void loadContentDetails$default(PlacePhotosViewModel placePhotosViewModel, String contentId, String placeId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            placeId = "ZZ";
        }
        placePhotosViewModel.loadContentDetails(contentId, placeId);
    }

    public final LiveData<Resource<List<PhotoAtPlaceVM>>> getNearbyPhotosResult() {
        return nearbyPhotosResult;
    }

    public final LiveData<Resource<List<PhotoAtPlaceVM>>> getPhotosResult() {
        return photosResult;
    }

    public final LiveData<Boolean> getNearby() {
        return nearby;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    public final LiveData<ResolvableApiException> getLocationRequest() {
        return locationRequest;
    }

    public final LiveData<Boolean> getEmpty() {
        return empty;
    }

    public final LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final LiveData<Boolean> getUploading() {
        return uploading;
    }

    public final LiveData<Boolean> getUploadDone() {
        return uploadDone;
    }

    public final LiveData<Boolean> getExpanded() {
        return expanded;
    }

    public final LiveData<EventItem> getContentDetails() {
        return contentDetails;
    }

    public final LiveData<List<PlaceResult>> getCameraContents() {
        return cameraContents;
    }

    /**
     * Publishes true only when hidden is false and the filter is NEARBY. For example, hidden false
     * with a GLOBAL or null filter publishes false.
     */
    public final void updateNearbyFlag(boolean hidden) {
        MutableLiveData<Boolean> nearbyLiveData = nearby;
        boolean visible = true;
        if (hidden || filter == null || !filter.equals(LocationScope.NEARBY)) {
            visible = false;
        }
        nearbyLiveData.setValue(Boolean.valueOf(visible));
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * A null filter counts as not nearby.
     */
    public final boolean isNearby() {
        return filter != null && filter.equals(LocationScope.NEARBY);
    }

    /**
     * Converts the picked URIs and publishes them only when at least one file resolved. A
     * selection where no URI resolves leaves cameraContents unchanged.
     */
    public final void addImages(List<? extends Uri> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        List<PlaceResult> mediaItems = buildMediaItems(images);
        if (!mediaItems.isEmpty()) {
            cameraContents.setValue(mediaItems);
        }
    }

    /**
     * Saves camera contents as pending media for the checked-in place; null or empty contents do
     * nothing. Before saving, it shows a compression notice and stamps the place name on every
     * content when the place has one. A successful save schedules the upload; a failed save is
     * only logged.
     */
    public final void savePendingMedia(Place3 checkedInPlace, List<? extends CameraContent> contents, boolean flag) {
        Intrinsics.checkNotNullParameter(checkedInPlace, "checkedInPlace");
        if (contents != null && !contents.isEmpty()) {
            errorMessage.setValue(ResourceUtils.getString(com.garvenex.android.R.string.files_being_compressed));
            String name = checkedInPlace.getName();
            if (name != null) {
                int index = 0;
                int size = contents.size();
                while (index < size) {
                    int next = index + 1;
                    contents.get(index).setPlaceName(name);
                    index = next;
                }
            }
            String id = checkedInPlace.getId();
            // A null place id throws here, after the notice is shown but before the save starts.
            Intrinsics.checkNotNullExpressionValue(id, "checkedInPlace.id");
            Disposable disposable = new PendingMediaSaveSingle(contents, id, flag)
                    .subscribe(saved -> onPendingMediaSaved(this, saved), error -> onPendingMediaSaveError(this, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "SaveContentPendingMediaU…nContentSaveError(it) } }");
            addDisposable(disposable);
        }
    }

    public static final void onPendingMediaSaved(PlacePhotosViewModel placePhotosViewModel, List list) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        placePhotosViewModel.notifyContentChanged();
    }

    public static final void onPendingMediaSaveError(PlacePhotosViewModel placePhotosViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        if (error != null) {
            placePhotosViewModel.logSaveError(error);
        }
    }

    /**
     * Switches the scope and reloads from page 1. The copy keeps pageSize and the last argument
     * from the old params and supplies the scope, its name, since 0 and noMoreData false.
     * Coordinates are included only for NEARBY with a known location. queryParams must already be
     * built, or this throws.
     */
    public final void applyFilter(LocationScope scope) {
        Intrinsics.checkNotNullParameter(scope, "filter");
        filter = scope;
        PeopleAtPlacesQueryParams peopleAtPlacesQueryParams = queryParams;
        if (peopleAtPlacesQueryParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photosAtPlaceQueryParams");
            throw null;
        }
        int pageSize = 0;
        int page = 1;
        String scopeName = scope.toString();
        Double longitude = null;
        // Latitude stays null unless the scope is NEARBY and a location is known; longitude below
        // follows the same rule.
        Double latitude = scope == LocationScope.NEARBY ? location != null ? location.getLatitude() : null : null;
        if (scope == LocationScope.NEARBY && location != null) {
            longitude = location.getLongitude();
        }
        queryParams = PeopleAtPlacesQueryParams.copy$default(peopleAtPlacesQueryParams, scope, pageSize, page, scopeName, 0L, latitude, longitude, false, null, 258, null);
        loadPhotos$default(this, photosResult, null, 2, null);
    }

    /**
     * Creates fresh params: the scope comes from the filter, or GLOBAL when it is null, with page
     * size 18, page 1 and since 0. Coordinates are added only for NEARBY with a known location.
     * The mask leaves the last two arguments to the constructor's defaults.
     */
    public final void buildQueryParams() {
        LocationScope locationScope = filter;
        Double longitude = null;
        if (locationScope == null) {
            locationScope = LocationScope.GLOBAL;
        }
        LocationScope scope = locationScope;
        LocationScope currentFilter = filter;
        String scopeName = currentFilter == null ? null : currentFilter.toString();
        if (scopeName == null) {
            scopeName = LocationScope.GLOBAL.toString();
        }
        Long since = 0L;
        Double latitude = filter == LocationScope.NEARBY ? location != null ? location.getLatitude() : null : null;
        if (filter == LocationScope.NEARBY && location != null) {
            longitude = location.getLongitude();
        }
        queryParams = new PeopleAtPlacesQueryParams(scope, 18, 1, scopeName, since, latitude, longitude, false, null, 384, null);
    }

    public final void reloadPhotos() {
        loadPhotos$default(this, photosResult, null, 2, null);
    }

    /**
     * Rebuilding first means a reload always starts from page 1 with the current filter and
     * location.
     */
    public final void refreshAll() {
        buildQueryParams();
        reloadPhotos();
    }

    /**
     * Loads the next page into the given LiveData. If that field already holds a value equal to
     * loading(true), a request is in flight and nothing starts; the loading flag is cleared only
     * when no more data remains. Otherwise, when there is no more data, it just clears loading.
     * When there is more data, it runs beforeLoad, which may rewrite queryParams, and then
     * requests with the params read after that hook.
     */
    public final void loadPhotos(MutableLiveData<Resource<List<PhotoAtPlaceVM>>> liveDataToUpdate, Function0<Unit> beforeLoad) {
        if (Intrinsics.areEqual(liveDataToUpdate.getValue(), Resource.Companion.loading(true))) {
            PeopleAtPlacesQueryParams currentParams = queryParams;
            if (currentParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photosAtPlaceQueryParams");
                throw null;
            } else if (currentParams.getNoMoreData()) {
                loading.setValue(false);
                return;
            } else {
                return;
            }
        }
        PeopleAtPlacesQueryParams params = queryParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photosAtPlaceQueryParams");
            throw null;
        } else if (!params.getNoMoreData()) {
            beforeLoad.invoke();
            // Read again after beforeLoad so that changes the hook made to queryParams, such as
            // the since time, are sent.
            PeopleAtPlacesQueryParams requestParams = queryParams;
            if (requestParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photosAtPlaceQueryParams");
                throw null;
            }
            // doOnSubscribe publishes loading(true), which blocks overlapping loads; doFinally
            // clears the loading flag after either success or error.
            Disposable disposable = UseCaseExecutor.execute$default(new GetPhotosAtPlaceUseCase(requestParams), null, null, 3, null)
                    .doOnSubscribe(subscription -> onPhotosSubscribe(liveDataToUpdate, subscription))
                    .doFinally(() -> onPhotosFinally(this))
                    .subscribe(response -> onPhotosLoaded(this, liveDataToUpdate, response),
                            error -> onPhotosError(liveDataToUpdate, this, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            addDisposable(disposable);
            return;
        } else {
            loading.setValue(false);
            return;
        }
    }

    public static final void onPhotosSubscribe(MutableLiveData liveDataToUpdate, Disposable disposable) {
        Intrinsics.checkNotNullParameter(liveDataToUpdate, "$liveDataToUpdate");
        liveDataToUpdate.setValue(Resource.Companion.loading(true));
    }

    public static final void onPhotosFinally(PlacePhotosViewModel placePhotosViewModel) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        placePhotosViewModel.loading.setValue(false);
    }

    /**
     * Advances paging. The copy replaces only page, set to nextPage or 0 when there is none, and
     * noMoreData from the response. empty reflects this page's elements alone. The field gets
     * loading(false) before the mapped success list, so observers see the in-flight marker
     * cleared.
     */
    public static final void onPhotosLoaded(PlacePhotosViewModel placePhotosViewModel, MutableLiveData liveDataToUpdate, GenericPagedResponse genericPagedResponse) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        Intrinsics.checkNotNullParameter(liveDataToUpdate, "$liveDataToUpdate");
        PeopleAtPlacesQueryParams peopleAtPlacesQueryParams = placePhotosViewModel.queryParams;
        if (peopleAtPlacesQueryParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photosAtPlaceQueryParams");
            throw null;
        }
        placePhotosViewModel.queryParams = PeopleAtPlacesQueryParams.copy$default(peopleAtPlacesQueryParams, null, 0, genericPagedResponse.getNextPage() == null ? 0 : genericPagedResponse.getNextPage().intValue(), null, null, null, null, genericPagedResponse.getNoMoreData(), null, 379, null);
        placePhotosViewModel.empty.setValue(Boolean.valueOf(genericPagedResponse.getElements().isEmpty()));
        Resource.Companion companion = Resource.Companion;
        liveDataToUpdate.setValue(companion.loading(false));
        liveDataToUpdate.setValue(companion.success(PhotoAtPlaceVM.Companion.from(genericPagedResponse.getElements())));
    }

    /**
     * Clears the in-flight marker first. An error whose message equals the
     * msg_error_get_location_wizard string starts a location request instead of reporting a
     * failure. Any other error is posted as a failure on photosResult.
     */
    public static final void onPhotosError(MutableLiveData liveDataToUpdate, PlacePhotosViewModel placePhotosViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(liveDataToUpdate, "$liveDataToUpdate");
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        Resource.Companion companion = Resource.Companion;
        liveDataToUpdate.setValue(companion.loading(false));
        if (Intrinsics.areEqual(error.getMessage(), ResourceUtils.getString(com.garvenex.android.R.string.msg_error_get_location_wizard))) {
            placePhotosViewModel.requestLocationPermission();
        } else {
            placePhotosViewModel.photosResult.setValue(companion.failure(error));
        }
    }

    /**
     * Default-argument bridge: bit 2 of mask puts NoOpAction in place of beforeLoad.
     */
    public static void loadPhotos$default(PlacePhotosViewModel placePhotosViewModel, MutableLiveData liveDataToUpdate, Function0 beforeLoad, int mask, Object marker) {
        if ((mask & 2) != 0) {
            beforeLoad = NoOpAction.INSTANCE;
        }
        placePhotosViewModel.loadPhotos(liveDataToUpdate, beforeLoad);
    }

    /**
     * Loads into nearbyPhotosResult with a hook that sets since to the current time plus
     * MATCH_SERVER_TIME and keeps every other parameter. The hook runs only when a request
     * actually starts.
     */
    public final void loadPhotosSince() {
        loadPhotos(nearbyPhotosResult, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                long currentTimeMillis = System.currentTimeMillis();
                PeopleAtPlacesQueryParams peopleAtPlacesQueryParams = PlacePhotosViewModel.this.queryParams;
                if (peopleAtPlacesQueryParams != null) {
                    Number number = Constants.MATCH_SERVER_TIME;
                    Intrinsics.checkNotNullExpressionValue(number, "MATCH_SERVER_TIME");
                    PlacePhotosViewModel.this.queryParams = PeopleAtPlacesQueryParams.copy$default(peopleAtPlacesQueryParams, null, 0, 0, null, currentTimeMillis + number.longValue(), null, null, false, null, 495, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("photosAtPlaceQueryParams");
                throw null;
            }
        });
    }

    /**
     * Builds items in order and skips URIs whose file cannot be resolved, so vmId counts only the
     * kept items. Each item not already over the per-file limit adds its size to a running total.
     * Once that total passes the limit, that item and every later counted one are flagged but
     * still returned. Example with sizes 40, 30 and 10 MB: the totals are 40, 70 and 80, so the
     * second and third items are flagged.
     */
    public final List<PlaceResult> buildMediaItems(List<? extends Uri> uris) {
        List<PlaceResult> mediaItems = new ArrayList<>();
        long index = 0;
        long totalSize = 0;
        for (Uri uri : uris) {
            PlaceResult mediaItem = buildMediaItem(index, uri);
            if (mediaItem == null) {
                continue;
            }
            if (!mediaItem.getFileSizeExceed()) {
                totalSize += mediaItem.getFileSize();
                // 60 MB limit for the whole selection
                if (totalSize > 62914560) {
                    mediaItem.setFileSizeExceed(true);
                }
            }
            mediaItems.add(mediaItem);
            index++;
        }
        return mediaItems;
    }

    /**
     * Returns null when the URI does not resolve to a file. A new item starts with media type img.
     * A video MIME type switches it to video and sets visibility 0 instead of 8, Android's VISIBLE
     * and GONE. Images and videos get an empty caption and other files get their name; an unknown
     * MIME type leaves caption and visibility unset. A single file over the limit is flagged on
     * its own.
     */
    public final PlaceResult buildMediaItem(long vmId, Uri uri) {
        FileHelper fileHelper = FileHelper.INSTANCE;
        File file = fileHelper.getFile(uri);
        if (file == null) {
            return null;
        }
        PlaceResult placeResult = new PlaceResult(null, null, null, 0, null, null, false, 0, null, 0, 0, false, null, null, null, null, false, 0L, 0, 524287, null);
        placeResult.setVmId(vmId);
        placeResult.setMediaType("img");
        placeResult.setUri(Uri.fromFile(file));
        String mimeType = fileHelper.getMimeType(uri);
        if (mimeType != null) {
            MediaType.Companion companion = MediaType.Companion;
            int visibility = 8;
            if (companion.isVideo(mimeType)) {
                visibility = 0;
                placeResult.setMediaType("video");
            }
            placeResult.setVideoVisibility(visibility);
            if (companion.isImage(mimeType) || companion.isVideo(mimeType)) {
                placeResult.setCaption("");
            } else {
                placeResult.setCaption(fileHelper.getFileName(uri));
            }
        }
        placeResult.setFileSize(MediaFileHelper.getInstance().getSize(file));
        if (placeResult.getFileSize() > 62914560) {
            placeResult.setFileSizeExceed(true);
        }
        placeResult.setLocalPath(Uri.fromFile(file).toString());
        placeResult.setName(fileHelper.getFileName(uri));
        return placeResult;
    }

    /**
     * Finishes a wall media upload through the success use case. Completion sets uploadDone to
     * true; failure posts the error message, which may be null.
     */
    public final void uploadWallMedia(List<? extends CameraContent> list, ApiResponse<WallMediaResponse> genericResponse, List<? extends Post> tempPosts) {
        Disposable disposable = UploadWallMediaSuccessUseCase.Companion.create(list, tempPosts, genericResponse)
                .subscribe(result -> onUploadSuccess(this, result), error -> onUploadError(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "UploadWallMediaSuccessUs…sage.value = t?.message }");
        addDisposable(disposable);
    }

    public static final void onUploadSuccess(PlacePhotosViewModel placePhotosViewModel, WallPostsResult wallPostsResult) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        placePhotosViewModel.uploadDone.setValue(true);
    }

    public static final void onUploadError(PlacePhotosViewModel placePhotosViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        placePhotosViewModel.errorMessage.setValue(error == null ? null : error.getMessage());
    }

    /**
     * Looks up the media stored for a work id. A found item is restored and uploaded through
     * restoreState, a null result does nothing, and errors go to errorMessage.
     */
    public final void findMediaForWork(int workId) {
        Disposable disposable = UseCaseExecutor.execute$default(new FindMediaForWorkUseCase(workId), null, null, 3, null)
                .subscribe(mediaItem -> onMediaForWorkFound(this, mediaItem), error -> onMediaForWorkError(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "FindMediaForWorkUseCase(…sage.value = t?.message }");
        addDisposable(disposable);
    }

    public static final void onMediaForWorkFound(PlacePhotosViewModel placePhotosViewModel, MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        if (mediaItem != null) {
            placePhotosViewModel.restoreState(mediaItem);
        }
    }

    public static final void onMediaForWorkError(PlacePhotosViewModel placePhotosViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        placePhotosViewModel.errorMessage.setValue(error == null ? null : error.getMessage());
    }

    /**
     * Fetches a post's details and publishes them mapped to a wall post view model, together with
     * the first permission, or null when the response has none.
     */
    public final void loadContentDetails(String contentId, String placeId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Disposable disposable = UseCaseExecutor.execute$default(new GetContentDetailsUseCase(contentId, placeId), null, null, 3, null)
                .subscribe(response -> onContentDetailsLoaded(this, response), error -> onContentDetailsError(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "GetContentDetailsUseCase…sage.value = t?.message }");
        addDisposable(disposable);
    }

    public static final void onContentDetailsLoaded(PlacePhotosViewModel placePhotosViewModel, ApiResponse genericResponse) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        Intrinsics.checkNotNullParameter(genericResponse, "contentDetailsResponse");
        MutableLiveData<EventItem> contentDetailsLiveData = placePhotosViewModel.contentDetails;
        WallPostMappingKt.Companion companion = WallPostMappingKt.Companion;
        Post post = (Post) genericResponse.getEntity();
        Permission permission = null;
        List permissions = genericResponse.getPermissions();
        if (permissions != null && !permissions.isEmpty()) {
            // Only the first permission is used.
            permission = (Permission) permissions.get(0);
        }
        contentDetailsLiveData.setValue(companion.toWallPostVM(post, permission));
    }

    public static final void onContentDetailsError(PlacePhotosViewModel placePhotosViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(placePhotosViewModel, "this$0");
        placePhotosViewModel.errorMessage.setValue(error == null ? null : error.getMessage());
    }

    /**
     * Event bus handler: only codes 1661 and 1662 forward the selected item. postValue lets the
     * delivery come from a background thread.
     */
    @Subscribe
    public final void onContentEvent(ItemSelectionState itemSelectionState) {
        Intrinsics.checkNotNullParameter(itemSelectionState, "event");
        int code = itemSelectionState.getCode();
        if (code == 1661 || code == 1662) {
            contentDtoLive.postValue(itemSelectionState.getSelectedItem());
        }
    }

    /**
     * Forwards the event's post for codes 7445 and 7545; every other code is ignored.
     */
    @Subscribe
    public final void onPlaceEvents(PlaceEvent placeEvent) {
        Intrinsics.checkNotNullParameter(placeEvent, "event");
        int code = placeEvent.getCode();
        if (code == 7445 || code == 7545) {
            placeContent.postValue(placeEvent.getPost());
        }
    }

    /**
     * Flips selected and mirrors the new value to expanded. The model starts selected, so the
     * first call publishes false.
     */
    public final void toggleSelected() {
        boolean toggled = !selected;
        selected = toggled;
        expanded.setValue(Boolean.valueOf(selected));
    }

    public final void setContentDto(ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "contentDTO");
        selectedContent = contentItem;
    }

    public final LiveData<ContentItem> getContentDto() {
        return contentDtoLive;
    }

    public final LiveData<Post> getPlaceContent() {
        return placeContent;
    }

    /**
     * Only stores the location; requests use it from the next buildQueryParams or NEARBY
     * applyFilter.
     */
    public final void setLocation(Location newLocation) {
        location = newLocation;
    }

    /**
     * Sets the NEARBY scope and flag without rebuilding params or reloading; refreshAll or
     * applyFilter must follow before requests use it.
     */
    public final void setNearbyFilter() {
        filter = LocationScope.NEARBY;
        nearby.setValue(true);
    }

    public final void clearLocationRequest() {
        locationRequest.setValue(null);
    }

    /**
     * Sends a reaction for the content by wrapping its current liked state, like id and count in a
     * Post. The listener posts the updated post or the error text through postValue, so it may run
     * off the main thread.
     */
    public final void likeContent(ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "contentDTO");
        Post post = new Post();
        post.setContentDTO(contentItem);
        post.setReacted(contentItem.isAlreadyLiked());
        post.setReactionId(contentItem.getLikeId());
        post.setLikesQuantity(contentItem.getLikes());
        ReactionUseCase reactionUseCase = new ReactionUseCase();
        reactionUseCase.setListener(new ReactionListener() {
            @Override
            public void onSuccess(PlaceEvent placeEvent) {
                Intrinsics.checkNotNullParameter(placeEvent, "event");
                PlacePhotosViewModel.this.accessPlaceContent(PlacePhotosViewModel.this).postValue(placeEvent.getPost());
            }

            @Override
            public void onError(String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                PlacePhotosViewModel.this.accessErrorMessage(PlacePhotosViewModel.this).postValue(message);
            }
        });
        reactionUseCase.execute(post);
    }

}
