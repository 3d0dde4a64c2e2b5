/*
 * Prepares captured or picked ChatMedia items for a preview screen, applies image filters and a
 * tone curve to them, and builds CameraContent entries for sharing. The setters store the screen's
 * flags, and these should be in place before setItems and initialize run; setItems tags each item
 * and starts a background rotation that ends in refreshPreview. Filter, thumbnail and tone work
 * runs as Completables through UseCaseExecutor and writes new files back into the items. Tone
 * changes go through progressQueue, and isProcessing lets only one tone job run at a time.
 * Shared-user counts arrive through EventBus and update a sharing label.
 */
package unnamed;

import com.zomato.photofilters.geometry.Point;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Completable;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PhotoFilterPresenter extends BasePresenter implements PhotoFilterContract {
    /**
     * Set to null in onDestroy; many view calls check for null so that late background results do
     * not reach the screen.
     */
    public PhotoFilterView view;

    public final int thumbWidth;
    public final int thumbHeight;
    /**
     * The starting tone value, which setItems writes into every item and onProgressChanged
     * compares against.
     */
    public final int seekBarStartValue;

    // Local list of items
    public List<ChatMedia> items;
    public int selectedIndex;
    public String sourceType;
    public ScreenDTO filterConfig;

    /**
     * Recomputed by updateSharingState and returned by canShare.
     */
    public boolean shareAllowed;
    public boolean isSingleMode;
    public boolean hasFetchedPlaces;
    public boolean isSharingDisabled;

    public List<Person> sharedUsers;
    /**
     * Holds tone values that are waiting; every read and write of it, and of isProcessing, happens
     * under this list's lock.
     */
    public final List<Integer> progressQueue;
    public boolean isProcessing;
    /**
     * Number of selected results minus users already shared, set by updateSharedCount and used as
     * the base in setSharedUsers.
     */
    public int pendingCount = 0;
    /**
     * Original URI of the image whose filter thumbnails were built last, so createFilterThumbnails
     * skips repeat requests for it.
     */
    public Uri lastLoadedUri;

    public boolean isDraft;
    public boolean skipUpload;

    public PhotoFilterPresenter(PhotoFilterView view) {
        this.view = view;

        thumbWidth = GarveNexApplication.getInstance().getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.photo_filter_item_width);
        thumbHeight = GarveNexApplication.getInstance().getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.photo_filter_item_height);
        seekBarStartValue = GarveNexApplication.getInstance().getApplicationContext().getResources().getInteger(R.integer.photo_filter_seekbar_starting_value);
        progressQueue = new ArrayList<>();
    }

    @Override
    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    @Override
    public void setSkipUpload(boolean skipUpload) {
        this.skipUpload = skipUpload;
    }

    @Override
    public void setIsSingleMode(boolean isSingleMode) {
        this.isSingleMode = isSingleMode;
    }

    @Override
    public void setSharingDisabled(boolean isSharingDisabled) {
        this.isSharingDisabled = isSharingDisabled;
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void setHasFetchedPlaces(boolean hasFetchedPlaces) {
        this.hasFetchedPlaces = hasFetchedPlaces;
    }

    @Override
    public void setFilterConfig(ScreenDTO filterConfig) {
        this.filterConfig = filterConfig;
    }

    @Override
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void setSharedUsers(List<Person> sharedUsers) {
        this.sharedUsers = sharedUsers;
        // Works on a local copy, so the field is not changed; e.g. pendingCount 5 and 2 shared
        // users show 3, and getSharingLabel raises negative results to 0.
        int pendingCount = this.pendingCount;
        if (sharedUsers != null) {
            pendingCount -= sharedUsers.size();
        }
        view.setSharingLabel(getSharingLabel(pendingCount));
    }

    @Override
    public void notifySharedUsers() {
        if (view != null) view.showSharedUsers(sharedUsers);
    }

    @Override
    public void onCaptionChanged(String s, List<ChatMedia> list, int position) {
        if (list != null) list.get(position).setPrivacyType(s);
        if (view != null) view.showCaption(s);
    }

    @Override
    public boolean canShare() {
        return shareAllowed;
    }

    @Override
    public void setItems(List<ChatMedia> items, boolean published) {
        this.items = items;
        if (this.items != null) {
            boolean isUserLoggedIn = hasUserId() && !isSharingDisabled;
            String privacyType = PrivacyUtils.getPrivacyType();
            // Published media use "pub" in place of the user's privacy setting.
            if (published) privacyType = "pub";

            // Each item gets type 112 for video content and 102 otherwise, plus the starting tone
            // value, the privacy and the source type. Coordinates are flagged only for "img"
            // items, outside single mode, when a user id exists and sharing is not disabled.
            for (ChatMedia item : this.items) {
                item.setType("video".equals(item.getContentType()) ? 112 : 102);
                item.setProgress(seekBarStartValue);
                item.setPrivacyType(privacyType);
                item.setSourceType(sourceType);

                // Enabled for multi-mode
                if (!isSingleMode && isUserLoggedIn && item.getContentType().equals("img")) {
                    item.setIncludeCoords(true);
                }
            }

            // Marks the item at selectedIndex, so selectedIndex must already be set and within
            // range before setItems.
            if (items.size() > 0) {
                this.items.get(selectedIndex).setSelected(true);
            }
        }
        // The rotated bitmaps are built in the background, and refreshPreview runs once all items
        // are done.
        generateThumbnails();
    }

    /**
     * In draft mode the view shows draft actions instead of the privacy setting; skip-upload
     * actions are added in either mode.
     */
    public final void updateActions() {
        if (!isDraft) {
            String privacyType = PrivacyUtils.getPrivacyType();
            view.setPrivacy(privacyType);
        } else {
            view.showDraftActions();
        }

        if (skipUpload) view.showSkipUploadActions();
    }

    /**
     * True only when a current user exists and has a non-null, non-empty id.
     */
    public final boolean hasUserId() {
        return SessionManager.getInstance().getCurrentUser() != null &&
                SessionManager.getInstance().getCurrentUser().getId() != null &&
                !SessionManager.getInstance().getCurrentUser().getId().isEmpty();
    }

    public final void updateSharingState() {
        if (view != null) {
            shareAllowed = hasUserId() && !isSharingDisabled;
            view.setSharingEnabled(isSingleMode, shareAllowed);
        }
    }

    public final void updateMultiMode() {
        if (view != null) {
            view.setMultiMode(items != null && items.size() > 1);
        }
    }

    /**
     * Places are searched only when hasFetchedPlaces is false and a user id exists; the label
     * shows 0 while the search runs. In every other case the label is hidden. Search errors are
     * ignored.
     */
    public final void loadPlaces() {
        if (!hasFetchedPlaces && hasUserId()) {
            if (view != null) view.setSharingLabel(getSharingLabel(0));
            PlaceSearcher placeSearcher = new PlaceSearcher();
            placeSearcher.search(new PlaceListener() {
                @Override
                public void onSuccess(PlaceEvent placeEvent) {
                    if (view != null) handlePlacesResult(placeEvent);
                }

                @Override
                public void onError(String s) {
                }
            });
        } else {
            if (view != null) view.hideSharingLabel();
        }
    }

    /**
     * Negative counts are raised to 0 before the string is formatted with the current locale.
     */
    public final String getSharingLabel(int sharesCount) {
        if (sharesCount < 0) sharesCount = 0;

        String label = GarveNexApplication.getInstance()
                .getString(R.string.btn_sharing_with_with_number);

        return String.format(LocaleProvider.getLocale(), label, sharesCount);
    }

    /**
     * The count is shown only when a privacy value exists and is not "pr"; otherwise the label
     * keeps its current text.
     */
    public final void handlePlacesResult(PlaceEvent event) {
        String privacyValue = PrivacyUtils.getPrivacyType();
        if (privacyValue != null && !privacyValue.equals("pr")) {
            if (view != null) view.setSharingLabel(getSharingLabel(event.getCount()));
        }
    }

    @Override
    public void initialize() {
        // Matched by unregister in onDestroy.
        EventBusHolder.getBus().register(this);
        loadPlaces();
        updateSharingState();
        updateMultiMode();
        updateActions();
        new Analytics().logEvent("android_camera");
    }

    /**
     * A value equal to the item's current tone is ignored. When more than three values are already
     * waiting, the queue is emptied before the new one is added, so fast seekbar moves drop older
     * values; e.g. with four queued, the fifth leaves a queue of one.
     */
    @Override
    public void onProgressChanged(ChatMedia item, int progress) {
        if (progress == item.getProgress()) return;
        synchronized (progressQueue) {
            if (progressQueue.size() > 3) {
                GarveNexUtils.logDebug("Progress to process reached limit. Clear list.");
                progressQueue.clear();
            }
            progressQueue.add(progress);
        }
        applyNextFilter(item);
    }

    /**
     * True only for type 102 items with a nonzero rotation; applyFilterToImage then adds that
     * rotation to the saved file's EXIF angle.
     */
    public final boolean needsFilterReapply(ChatMedia item) {
        // Only images with a rotation need the EXIF angle carried over
        return item.getType() == 102 &&
                item.getRotation() != 0;
    }

    @Override
    public void refreshPreview() {
        // Reads the presenter's own items and selectedIndex, so setItems must have run first.
        setPreviewMedia(items, selectedIndex);

        if (view != null) {
            view.refreshItem(items, selectedIndex);
        }
    }

    @Override
    public void setPreviewMedia(List<ChatMedia> items, int position) {
        updatePlayback(items, position);
        updateCaption(items, position);
    }

    @Override
    public void onLoadingChanged(boolean flag) {
        // Only true shows loading; the view is hidden through finishLoading and hideProgress
        // instead.
        if (flag) {
            if (view != null) view.showLoading();
        }
    }

    @Override
    public boolean isVideo(ChatMedia item) {
        return item.getContentType().equals("video");
    }

    @Override
    public void updateMediaFrom(ChatMedia item, ChatMedia sourceItem) {
        // The filtered path comes from the source's original URI, not its filtered one. The
        // original URI is copied over even when it is null.
        if (sourceItem.getOriginalUri() != null) {
            item.setFilteredPath(sourceItem.getOriginalUri().toString());
        }
        item.setOriginalUri(sourceItem.getOriginalUri());
        item.setFilteredUri(sourceItem.getFilteredUri());
        if (view != null) view.updateItem(item);
    }

    @Override
    public void done() {
        // Progress is stopped on the calling thread. The preview entries are then built in the
        // background, and the view is hidden when that finishes.
        hideProgress();

        addDisposable(UseCaseExecutor.run(UseCaseExecutor.prepare(Completable.fromRunnable(() -> refreshFilterList())), "Preview done()"));
    }

    public final void finishLoading() {
        if (view != null) view.hide();
    }

    public final void hideProgress() {
        if (view != null) view.stop();
    }

    @Override
    public void onFilterThumbsRequested(List<ChatMedia> list, int position) {
        addDisposable(UseCaseExecutor.run(UseCaseExecutor.prepare(Completable.fromRunnable(() -> createFilterThumbnails(list, position))), "loadFilterThumbs"));
    }

    @Override
    public void applyFilter(ChatMedia item, int index) {
        addDisposable(UseCaseExecutor.run(UseCaseExecutor.prepare(Completable.fromRunnable(() -> applyFilterToImage(item, index))), "setBitmapWithFilter"));
    }

    @Override
    public void onItemRemoved(ChatMedia item) {
        // Posts a code 52 event that carries the removed item, then tells the view.
        EventMessage event = new EventMessage();
        event.setMedia(item);
        event.setCode(52);
        EventBusHolder.getBus().post(event);
        if (view != null) {
            view.notifyItemRemoved(item);
        }
    }

    /**
     * A tone job starts only when none is running, a value is waiting and the view exists, and it
     * takes the oldest value. isProcessing stays true until applyToneFilter clears it and calls
     * back here, so queued values run one after another. The view gets setBusy(false) when a job
     * starts and setBusy(true) otherwise.
     */
    public final void applyNextFilter(ChatMedia item) {
        synchronized (progressQueue) {
            if (!isProcessing && !progressQueue.isEmpty() && view != null) {
                int progress = progressQueue.remove(0);
                isProcessing = true;
                view.setBusy(false);
                addDisposable(
                        UseCaseExecutor.run(UseCaseExecutor.prepare(Completable.fromRunnable(() -> applyToneFilter(item, progress))), "executeLightFilter")
                );
            } else {
                if (view != null) view.setBusy(true);
            }
        }
    }

    public final void generateThumbnails() {
        addDisposable(UseCaseExecutor.prepare(Completable.fromRunnable(() -> rotateItemImages())).subscribe(this::refreshPreview));
    }

    /**
     * Resolves the filtered or original file. When the save-copy preference is on, it saves a copy
     * as "img", then returns the file's URI.
     */
    public final Uri getImageUri(ChatMedia item) {
        File mediaFile = getItemFile(item);

        if (shouldSaveCopy()) {
            FileHelper.INSTANCE.saveCopy(mediaFile, "img");
        }

        return Uri.fromFile(mediaFile);
    }

    public final void updateCaption(List<ChatMedia> items, int position) {
        if (!isDraft) {
            String privacyType = items.get(position).getPrivacyType();
            if (view != null) view.setPrivacy(privacyType);
        }
    }

    /**
     * The selected video plays if it is playable and not already playing, and controls are
     * disabled for video and PDF items. Images enable the controls and restore their tone value on
     * the seekbar. The neighbours at position - 1 and position + 1 are passed to playVideo only
     * when they are playable and currently playing.
     */
    public final void updatePlayback(List<ChatMedia> items, final int position) {
        if (view != null) {
            // Playback handling
            ChatMedia item = items.get(position);
            if (isVideo(item)) {
                if (isPlayable(items, position) &&
                        !item.getVideoPlayer().isPlaying()) {
                    view.playVideo(item);
                }
                view.setControlsEnabled(false);
            } else if (isPdf(item)) {
                view.setControlsEnabled(false);
            } else {
                view.setControlsEnabled(true);
                view.setSeekBarValue(item.getProgress());
            }

            // Playback before selected index
            if (position - 1 >= 0) {
                if (isPlayable(items, position - 1) &&
                        items.get(position - 1).getVideoPlayer().isPlaying()) {
                    view.playVideo(items.get(position - 1));
                }
            }

            // Playback after selected index
            if (position + 1 < items.size()) {
                if (isPlayable(items, position + 1) &&
                        items.get(position + 1).getVideoPlayer().isPlaying()) {
                    view.playVideo(items.get(position + 1));
                }
            }
        }
    }

    @Subscribe
    public void onGetPlaceEvent(PlaceEvent event) {
        // Only code 9017 events are handled; all others are ignored.
        if (event.getCode() == 9017) {
            updateSharedCount(event);
        }
    }

    /**
     * E.g. 6 results and 2 shared users give pendingCount 4. A null event or result list counts as
     * 0, so the value can go negative before the label raises it to 0.
     */
    public final void updateSharedCount(PlaceEvent event) {
        int selected = 0;
        if (event != null && event.getResults() != null) {
            selected = event.getResults().size();
        }

        if (sharedUsers != null)
            selected -= sharedUsers.size();

        pendingCount = selected;
        PlaceEvent eventTmp = new PlaceEvent();
        eventTmp.setCount(pendingCount);

        handlePlacesResult(eventTmp);
    }

    /**
     * Returns early for a null list, for a null or non-102 item, and for an image whose original
     * URI was already used. Otherwise one thumbnail goes through the seven filters with indices 0
     * to 6, and these replace the cache's previous set. The thumbnail is recycled after the view
     * receives the processed list.
     */
    private void createFilterThumbnails(List list, int position) {
        if (list != null) {
            ChatMedia item = (ChatMedia) list.get(position);
            if (item == null ||
                    item.getType() != 102) return;

            if (lastLoadedUri != null && lastLoadedUri.equals(item.getOriginalUri())) {
                return;
            }

            lastLoadedUri = item.getOriginalUri();
            Bitmap thumbnail = extractThumbnail(item);

            if (thumbnail != null) {
                // Generate thumbnail list
                FilterThumbnail filterThumb1 = new FilterThumbnail(thumbnail, FilterFactory.getInstance().getFilter(0));
                FilterThumbnail filterThumb2 = new FilterThumbnail(thumbnail, FilterFactory.getInstance().getFilter(1));
                FilterThumbnail filterThumb3 = new FilterThumbnail(thumbnail, FilterFactory.getInstance().getFilter(2));
                FilterThumbnail filterThumb4 = new FilterThumbnail(thumbnail, FilterFactory.getInstance().getFilter(3));
                FilterThumbnail filterThumb5 = new FilterThumbnail(thumbnail, FilterFactory.getInstance().getFilter(4));
                FilterThumbnail filterThumb6 = new FilterThumbnail(thumbnail, FilterFactory.getInstance().getFilter(5));
                FilterThumbnail filterThumb7 = new FilterThumbnail(thumbnail, FilterFactory.getInstance().getFilter(6));

                PhotoFilterCache cache = PhotoFilterCache.INSTANCE;
                cache.clearThumbnails();
                cache.addThumbnail(filterThumb1);
                cache.addThumbnail(filterThumb2);
                cache.addThumbnail(filterThumb3);
                cache.addThumbnail(filterThumb4);
                cache.addThumbnail(filterThumb5);
                cache.addThumbnail(filterThumb6);
                cache.addThumbnail(filterThumb7);
                List<FilterThumbnail> thumbnails = cache.processThumbnails();

                if (view != null) view.setFilterThumbnails(thumbnails);
                thumbnail.recycle();
            }
        }
    }

    public final Bitmap extractThumbnail(ChatMedia item) {
        // ThumbnailUtils scales and centre-crops the item's bitmap to the thumbnail dimension
        // size.
        return ThumbnailUtils.extractThumbnail(item.getBitmap(), thumbWidth, thumbHeight);
    }

    /**
     * Prefers the filtered URI. Cached thumbnails are cleared and memory trimming is requested
     * before the file is scaled.
     */
    public final File getItemFile(ChatMedia item) {
        Uri uri = item.getFilteredUri() != null ? item.getFilteredUri() : item.getOriginalUri();
        PhotoFilterCache.INSTANCE.clearThumbnails();
        releaseMemory();
        return AspectRatioUtils.scaleFile(FileHelper.INSTANCE.getFile(uri));
    }

    /**
     * Unlike images, videos always use the original URI, and a copy is saved only when the file
     * resolves.
     */
    public final Uri getVideoUri(ChatMedia item) {
        File videoFile = FileHelper.INSTANCE.getFile(item.getOriginalUri());

        if (shouldSaveCopy()) {
            if (videoFile != null) {
                FileHelper.INSTANCE.saveCopy(videoFile, "video");
            }
        }

        // When the file cannot be resolved, the original URI is returned.
        return videoFile != null ? Uri.fromFile(videoFile) : item.getOriginalUri();
    }

    public final boolean shouldSaveCopy() {
        return SessionManager.getInstance().getSession().getMyPreferencesDTO().isSaveCopyMediaDevice();
    }

    /**
     * Returns null when the view has no item list. Shared user ids are computed once and passed to
     * every entry, and then each entry's source type is set to the presenter's sourceType.
     */
    public final List<CameraContent> buildPreviewItems() {
        List<ChatMedia> items = view.getItems();
        List<CameraContent> params = null;
        if (items != null) {
            params = new ArrayList<>();
            List<String> ids = GarveNexUtils.getDistinctIds(sharedUsers);

            for (ChatMedia sourceItem : items) {
                CameraContent previewItem = buildPreviewItem(ids, sourceItem);
                previewItem.setSourceType(sourceType);
                params.add(previewItem);
            }
        }

        return params;
    }

    private void refreshFilterList() {
        if (view == null) return;

        List<CameraContent> sourceList = buildPreviewItems();
        setPreviewItems(sourceList);
        finishLoading();
    }

    /**
     * True only for a video item at pos that has both a video source and a player.
     */
    public final boolean isPlayable(List<ChatMedia> items, int pos) {
        return items != null &&
                !items.isEmpty() &&
                isVideoItem(items.get(pos)) &&
                items.get(pos).getVideoSource() != null &&
                items.get(pos).getVideoPlayer() != null;
    }

    public final boolean isVideoItem(ChatMedia item) {
        return item.getContentType() != null &&
                item.getContentType().equals("video");
    }

    public final boolean isPdf(ChatMedia item) {
        return item.getContentType().equals("pdf");
    }

    /**
     * Items from "cam" get a local file URI, with a device copy when the preference is on. Other
     * sources use the filtered URI when present and the original otherwise. PDFs keep their stored
     * file name; other types take the name from the URI. Blocked user ids are the shared ids
     * unless the privacy is "pr", in which case they are null. sourceType must be non-null.
     */
    public final CameraContent buildPreviewItem(List<String> sharedUserIds, ChatMedia sourceItem) {
        Uri uri = null;
        if (sourceType.equals("cam")) {
            if ("video".equals(sourceItem.getContentType())) {
                uri = getVideoUri(sourceItem);
            } else {
                uri = getImageUri(sourceItem);
            }
        } else if (sourceItem.getFilteredUri() != null) {
            uri = sourceItem.getFilteredUri();
        } else {
            uri = sourceItem.getOriginalUri();
        }

        String localPath = sourceItem.getLocalPath();
        String fileName = sourceItem.getContentType().equals("pdf") ?
                sourceItem.getFileName() :
                FileHelper.INSTANCE.getFileName(uri);

        CameraContent previewItem = new CameraContent();
        previewItem.setCaption(sourceItem.getCaption());
        previewItem.setContentType(sourceItem.getContentType());
        previewItem.setFileName(fileName);
        previewItem.setPrivacyType(sourceItem.getPrivacyType());
        previewItem.setBlockedUserIds("pr".equals(sourceItem.getPrivacyType()) ? null : sharedUserIds);
        previewItem.setUri(uri);
        previewItem.setLocalPath(localPath);
        previewItem.setKeepForNHrs(sourceItem.getKeepForNHrs());
        previewItem.setSourceType(sourceItem.getSourceType());

        return previewItem;
    }

    /**
     * Decodes the original, applies the item's chosen filter, then a tone curve through (0,0),
     * (191, 127 + 8 × progress) and (255,255); e.g. progress 10 moves the middle point to (191,
     * 207). The result is saved with the item's rotation as its EXIF angle. Clearing isProcessing
     * under the lock and then calling applyNextFilter lets the next queued value run.
     */
    private void applyToneFilter(ChatMedia item, int progress) {
        try {
            Bitmap originalBitmap = decodeMutableBitmap(AspectRatioUtils.scaleFile(FileHelper.INSTANCE.getFile(item.getOriginalUri())));
            ImageFilter parentFilter = FilterFactory.getInstance().getFilter(item.getFilterIndex());
            Point[] points = new Point[]{
                    new Point(0, 0),
                    new Point(191, 127 + (progress * 8)),
                    new Point(255, 255)
            };
            CurveFilter curveFilter = new CurveFilter(points, null, null, null);
            curveFilter.onResult("subFilterToneCurve");
            // The curve runs after the shared filter instance from FilterFactory, which is left
            // unchanged.

            // Apply changes to get new temp bitmap item
            Bitmap bitmap = curveFilter.process(parentFilter.apply(originalBitmap));
            File imageFile = AspectRatioUtils.saveBitmap(bitmap);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            MediaFileHelper.getInstance().setExifRotation(imageFile.getPath(), item.getRotation());
            item.setFilteredUri(Uri.fromFile(imageFile));
            item.setFilteredPath(Uri.fromFile(imageFile).toString());
            item.setProgress(progress);

            synchronized (progressQueue) {
                isProcessing = false;
            }
            applyNextFilter(item);

            if (view != null) view.updateItem(item);
        } catch (ConcurrentModificationException cme) {
            if (GarveNexApplication.debugEnabled) cme.printStackTrace();
            synchronized (progressQueue) {
                isProcessing = false;
            }
        } catch (OutOfMemoryError oom) {
            if (GarveNexApplication.debugEnabled) oom.printStackTrace();
            synchronized (progressQueue) {
                isProcessing = false;
            }
        }
    }

    /**
     * For each item with a resolvable original file, this reads the EXIF rotation, decodes a
     * scaled mutable copy and stores on the item a bitmap rotated by that angle. Items with no URI
     * or no file are skipped.
     */
    private void rotateItemImages() {
        for (ChatMedia item : items) {
            if (item.getOriginalUri() == null) continue;
            File original = FileHelper.INSTANCE.getFile(item.getOriginalUri());
            if (original == null) continue;

            int rotation = ExifHelper.INSTANCE.getRotation(original);

            // Get resized original bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            AspectRatioUtils.decodeBitmap(original.getPath(), options);

            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(original.getAbsolutePath(), options);
            releaseMemory();

            Bitmap fromBitmap = decodeMutableBitmap(AspectRatioUtils.scaleFile(original));
            if (fromBitmap != null) {
                // Rotate bitmap based on image exif rotation
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);

                Bitmap bitmap = Bitmap.createBitmap(fromBitmap, 0, 0, fromBitmap.getWidth(),
                        fromBitmap.getHeight(), matrix, false);
                item.setBitmap(bitmap);
            }
        }
    }

    /**
     * Records the chosen index first, then filters a fresh decode of the original, so one filter
     * never stacks on an earlier one.
     */
    private void applyFilterToImage(ChatMedia item, int index) {
        Bitmap bitmap;

        item.setFilterIndex(index);

        // Get resized original bitmap
        bitmap = decodeMutableBitmap(AspectRatioUtils.scaleFile(FileHelper.INSTANCE.getFile(item.getOriginalUri())));

        // Get filter and apply to original bitmap
        Bitmap filteredBitmap = FilterFactory.getInstance().getFilter(index).apply(bitmap);

        // Create new file from modified bitmap
        File imageFile = AspectRatioUtils.saveBitmap(filteredBitmap);

        // Add the item's rotation to the new file's EXIF angle
        if (needsFilterReapply(item)) {
            // E.g. a saved angle of 0 and an item rotation of 90 store 90.
            int additiveAngle = MediaFileHelper.getInstance().getExifRotation(imageFile);
            additiveAngle += item.getRotation();
            MediaFileHelper.getInstance().setExifRotation(imageFile.getPath(), additiveAngle);
        }

        if (!filteredBitmap.isRecycled()) {
            filteredBitmap.recycle();
        }

        item.setFilteredUri(Uri.fromFile(imageFile));
        item.setFilteredPath(Uri.fromFile(imageFile).toString());

        if (view != null) {
            view.setProcessing(false);
            view.updateItem(item);
        }
    }

    public final Bitmap decodeMutableBitmap(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks the decoder for a mutable bitmap.
        options.inMutable = true;
        return AspectRatioUtils.decodeBitmap(imageFile.getPath(), options);
    }

    public final void setPreviewItems(List<CameraContent> sourceList) {
        if (view != null) view.showPreviewItems(sourceList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getBus().unregister(this);
        // After this, the null checks on view make late background results skip their view
        // updates.
        view = null;
    }

    /**
     * Requests memory trimming and a garbage collection; getItemFile and rotateItemImages call it
     * before they decode large images.
     */
    public final void releaseMemory() {
        MemoryUtils.trimMemory();
        System.gc();
    }
}
