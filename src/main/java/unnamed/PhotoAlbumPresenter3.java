/*
 * Presents three album lists (main, shared and search) and rows for local uploads to an
 * ItemsContract view. Intent extras set the filter, date range and contributors, which
 * applyFilterParams turns into paged ContentSearchParams or SearchParams2 requests run through
 * UseCaseExecutor; buildItems turns each list result into PhotoAlbum rows for the matching
 * listener. A shared-list load first fetches friend relations so rows can be linked to whoever
 * shared them, and search results are kept in allItems so they can be filtered locally by chat
 * name. Camera contents are cached in pendingItems by file name while SyncManager uploads them:
 * uploaded entries are dropped and the main list is reloaded, and failed ones are flagged.
 * initialize must run before list results arrive, setPlace before rows with content are built, and
 * onDestroy nulls the view and listeners so callbacks that check them skip UI work.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class PhotoAlbumPresenter3 extends BasePresenter6 implements NearbyPlacesView {
    /**
     * Target of every UI call; onDestroy sets it to null, and the asynchronous callbacks test it
     * before touching the screen.
     */
    public ItemsContract albumView;
    /**
     * Paging state of the main list, rebuilt on page 1 by clearList; scrollTo reads its page and
     * updatePaging advances it.
     */
    public ContentSearchParams mainRequest;
    /**
     * Paging state of the shared list, rebuilt by refreshList with the contributor ids moved to
     * the shared-by ids.
     */
    public ContentSearchParams sharedRequest;
    public SearchParams2 searchRequest;
    /**
     * Current filter read from the intent; applyFilterParams replaces it with a new "f" filter
     * when it or its grouping type is missing.
     */
    public AlbumFilter filter;
    /**
     * Range bounds read from the "from" and "to" extras; they default to
     * GarveNexApplication.unsetValue and are sent only when both are set and fromDate < toDate.
     */
    public Long fromDate;
    public Long toDate;
    public ItemsContract.Listener listView;
    public ItemsContract.Listener sharedListView;
    public ItemsContract.Listener searchListView;
    /**
     * Album chosen by showFilter; startActivityForResult and startForResult do nothing while it is
     * null, so showFilter must come first.
     */
    public FiestaDto lastAlbum;
    /**
     * Id of the row acted on by onPlaceShared or onPlaceLiked, reused when its replacement row is
     * built.
     */
    public Long lastItemId;
    public final AlbumService albumOperations = new OperationBuilder();
    public ArrayList<Person> contributors;
    /**
     * Next id given to a row by buildItems; it keeps counting across pages and lists, so ids do
     * not restart at 1 on a reload.
     */
    public long itemSequence = 1L;
    /**
     * Row type set by setVisibility and given to the rows rebuilt by addAlbumToMain and
     * addAlbumToShared.
     */
    public int sourceType;
    /**
     * Created in initialize; the result handlers call cancel on it without a null check.
     */
    public DeferredRunner progressTracker;
    public List<ChatItem> chats;
    public ScreenDTO screenInfo;
    /**
     * Rows for local camera contents, keyed by file name; a second content with the same name
     * replaces the first entry.
     */
    public HashMap<String, PhotoAlbum> pendingItems;
    /**
     * Reused for every scrollToPosition post instead of a new event per call.
     */
    public StateEvent stateEvent;
    /**
     * Unfiltered search rows kept so filterSearchItems can filter again without a new request.
     */
    public ArrayList<PhotoAlbum> allItems;
    public ArrayMap2<String, FriendRelation> friendsById;
    /**
     * Built once and appended by fillContents as an extra content entry when a fiesta has more
     * than four contents.
     */
    public Content placeholderContent;

    public PhotoAlbumPresenter3(ItemsContract view) {
        albumView = view;
        placeholderContent = new Content();
        placeholderContent.setUrl("");
        placeholderContent.setContentType("img");
    }

    @Override
    public void initialize() {
        // Registration lets onPlaceEvent receive PlaceEvent posts; onDestroy unregisters it.
        EventBusHolder.getInstance().register(this);

        // Must exist before onMainResults, onSharedResults or onSearchResults run, because each of
        // them calls progressTracker.cancel().
        progressTracker = new DeferredRunner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        // Nulling the view and listeners makes pending callbacks fall through their null checks
        // instead of updating a closed screen.
        albumView = null;
        searchListView = null;
        listView = null;
        sharedListView = null;
    }

    @Override
    public void hideProgress() {
        if (albumView != null) {
            albumView.hideLoading();
        }
    }

    @Override
    public void scrollToPosition(int value) {
        if (stateEvent == null) {
            stateEvent = new StateEvent();
        }

        // Posts a StateEvent with code 520 and the given position for a subscriber elsewhere to
        // act on.
        stateEvent.setValue(value);
        stateEvent.setCode(520);
        EventBusHolder.getInstance().post(stateEvent);
    }

    @Override
    public void setVisibility(int rowType) {
        sourceType = rowType;
    }

    @Override
    public void setPlace(ScreenDTO screenDTO) {
        screenInfo = screenDTO;
    }

    /**
     * Filters the cached search rows locally when SearchUtils.hasFilters reports a filter;
     * otherwise it loads search results from the server.
     */
    @Override
    public void sendIntent(Intent intent) {
        readIntentExtras(intent);
        // Posts an AlbumEvent with code 75 telling subscribers whether the new filter differs from
        // the default.
        postRefreshEvent(75);

        if (SearchUtils.hasFilters(filter, fromDate, toDate, contributors)) {
            filterSearchItems();
        } else {
            loadSearchResults();
        }
    }

    /**
     * Sends the users picked in the "users" extra as the new contributors of the album settings in
     * "photo_album_filter", then reloads the main list through onShareFinished.
     */
    @Override
    public void startIntent(Intent intent) {
        if (albumView == null || intent == null) {
            return;
        }

        if (!GarveNexUtils.isOnWifi()) {
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        SharingSettings settings = intent.getParcelableExtra("photo_album_filter");
        final List<String> users = GarveNexUtils.getIds(intent.getParcelableArrayListExtra("users"));

        // A null id list ends the call before the loading indicator is shown.
        if (users == null) {
            return;
        }

        albumView.showLoading();
        settings.setContributorIds(users);

        addDisposable(UseCaseExecutor.executeCompletable(new ContributorUpdateRequest(settings))
                .subscribe(() -> onShareFinished(), (Throwable throwable) -> onError4(throwable)));
    }

    /**
     * Adds the camera contents in the intent as pending rows; it needs listView because the rows
     * are added there.
     */
    @Override
    public void launchIntent(Intent intent) {
        if (albumView == null || listView == null || intent == null) {
            return;
        }

        addIntentWithLocation(intent);
    }

    /**
     * Applies the new filter to the shared list: reads the extras, posts code 50 and reloads
     * through refreshList.
     */
    @Override
    public void startActivity(Intent intent) {
        readIntentExtras(intent);

        postRefreshEvent(50);
        refreshList();
    }

    /**
     * Applies the new filter to the main list: reads the extras, posts code 25 and reloads through
     * clearList.
     */
    @Override
    public void openIntent(Intent intent) {
        if (albumView == null || intent == null) {
            return;
        }

        readIntentExtras(intent);

        postRefreshEvent(25);
        clearList();
    }

    /**
     * Loads the next main-list page once the list is scrolled to its end and the request still has
     * a page; setLoading(true) is cleared again by updatePaging or stopLoadingWithError.
     */
    @Override
    public void scrollTo(int adapterSize, LinearLayoutManager manager, int requestCode) {
        if (albumView == null || !GarveNexUtils.isOnWifi()) {
            return;
        }

        if (GarveNexUtils.isListAtEnd(adapterSize, manager) &&
                GarveNexUtils.hasPage(mainRequest)) {
            mainRequest.setLoading(true);
            albumView.showLoadMoreIndicator();
            addDisposable(UseCaseExecutor.execute(new MainListRequest(mainRequest))
                    .subscribe((List<FiestaDto> items) -> onMainPage(items),
                            (Throwable throwable) -> onMainLoadError(throwable)));
        }
    }

    /**
     * Same paging as scrollTo, but for sharedRequest; results go to onSharedPage.
     */
    @Override
    public void restoreScrollPosition(int adapterSize, LinearLayoutManager manager, int requestCode) {
        if (albumView == null || !GarveNexUtils.isOnWifi()) {
            return;
        }

        if (GarveNexUtils.isListAtEnd(adapterSize, manager) &&
                GarveNexUtils.hasPage(sharedRequest)) {
            sharedRequest.setLoading(true);
            albumView.showLoadMoreIndicator();
            addDisposable(UseCaseExecutor.execute(new SharedListRequest(sharedRequest))
                    .subscribe(this::onSharedPage,
                            (Throwable throwable) -> onSharedLoadError(throwable)));
        }
    }

    /**
     * Accepts the friendship on a shared row; both the error handler (refreshItem) and a
     * successful callback clear the row's relation and remove it from the view.
     */
    @Override
    public void onPlaceSelected(PhotoAlbum item) {
        if (albumView == null || item == null || item.getFriendRelation() == null) {
            return;
        }

        albumView.showLoading();
        AcceptFriendshipTask request = new AcceptFriendshipTask(item.getFriendRelation());
        request.setErrorHandler((RequestError error) -> refreshItem(item, error));
        request.setCallback(new RequestCallback() {

            @Override
            public void onSuccess(RequestError error) {
                if (albumView != null) {
                    albumView.hideLoading();
                    item.setFriendRelation(null);
                    albumView.onItemRemoved(item);
                }
            }

            @Override
            public void onError(RequestError error) {
                if (albumView != null) {
                    albumView.showTitle(error.getMessage());
                }
            }
        });
        request.execute();
    }

    /**
     * Shares the row's fiesta using the current filter and main request; the returned fiesta
     * replaces the row through addAlbumToMain.
     */
    @Override
    public void onPlaceShared(PhotoAlbum item) {
        if (albumView == null) {
            return;
        }

        if (!GarveNexUtils.isOnWifi()) {
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        albumView.showLoading();
        // Saved so addAlbumToMain can give the rebuilt row the same id as the clicked row.
        lastItemId = item.getId();
        addDisposable(UseCaseExecutor.execute(new SharingRequest(item.getFiesta(), filter, mainRequest))
                .subscribe((FiestaDto dto) -> addAlbumToMain(dto), (Throwable throwable) -> onError4(throwable)));
    }

    /**
     * Only remembers the album; the share itself happens when the view later calls
     * startActivityForResult or startForResult.
     */
    @Override
    public void showFilter(FiestaDto item) {
        if (GarveNexUtils.isOnWifi()) {
            lastAlbum = item;
        } else {
            albumView.showSubtitle(GarveNexApplication.getInstance().getResources().getString(R.string.msg_error_offline));
        }
    }

    /**
     * Shares lastAlbum from the main list, with an expiry derived from the request code by
     * GarveNexUtils.getDurationSeconds.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (albumView == null || intent == null || lastAlbum == null) {
            return;
        }

        Long duration = GarveNexUtils.getDurationSeconds(requestCode);
        createOperationAndSend(intent, duration, mainRequest);
    }

    /**
     * Shares lastAlbum from the shared list with no expiry; a finished submit calls
     * finishSharedRefresh.
     */
    @Override
    public void startForResult(final Intent intent, int requestCode) {
        if (albumView == null || intent == null || lastAlbum == null) {
            return;
        }

        createShareOperation(intent, sharedRequest);
    }

    /**
     * Adds the row's fiesta to an album with the given message; on success it shows the privacy
     * message and reloads the main list.
     */
    @Override
    public void showPlaceMessage(PhotoAlbum item, String message) {
        if (albumView == null) {
            return;
        }

        if (!GarveNexUtils.isOnWifi()) {
            showError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        albumView.showLoading();

        addDisposable(UseCaseExecutor.executeCompletable(new AddToAlbumRequest(item.getFiesta(), filter, mainRequest, message))
                .subscribe(() -> onPrivacyUpdated(), (Throwable throwable) -> onError4(throwable)));
    }

    /**
     * Hides loading and shows the message first, then clearList shows loading again while the main
     * list reloads.
     */
    private void onPrivacyUpdated() {
        showPrivacyUpdated();
        clearList();
    }

    /**
     * Rejects the friendship on a shared row, then loads the fiesta's details against
     * sharedRequest and adds the row back; on a rejection error showActionError adds the row back
     * too.
     */
    @Override
    public void onPlaceClicked(PhotoAlbum item) {
        if (albumView == null || item == null || item.getFriendRelation() == null) {
            return;
        }

        albumView.showLoading();
        RejectFriendshipTask request = new RejectFriendshipTask(item.getFriendRelation());
        request.setErrorHandler((RequestError error) -> showActionError(item, error));
        request.setCallback(new RequestCallback() {

            // The loaded fiesta is not used; the original row object is added back.
            private void onCopySuccess(PhotoAlbum item, FiestaDto dto) {
                if (albumView != null) {
                    albumView.hideLoading();
                    albumView.onItemAdded(item);
                }
            }

            private void onCopyError(Throwable throwable) {
                if (albumView != null) {
                    albumView.hideLoading();
                }
            }

            @Override
            public void onSuccess(RequestError error) {
                // The outer class is named explicitly because this code runs inside the anonymous
                // RequestCallback.
                PhotoAlbumPresenter3.this.addDisposable(UseCaseExecutor.execute(new ItemDetailRequest(item.getFiesta(), filter, sharedRequest))
                        .subscribe((FiestaDto dto) -> onCopySuccess(item, dto),
                                (Throwable throwable) -> onCopyError(throwable)));
            }

            @Override
            public void onError(RequestError error) {
                if (albumView != null) {
                    albumView.hideLoading();
                    albumView.showTitle(error.getMessage());
                }
            }
        });
        request.execute();

    }

    /**
     * When a list listener is set, a row with a valid place opens it through showError with the
     * place id, and only for grouping "f" or "p"; with no list listener set, a row with a chat
     * opens that chat.
     */
    @Override
    public void onPlaceUpdated(PhotoAlbum item) {
        // Validates internet connection
        if (!GarveNexUtils.isOnWifi()) {
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        // Resolve view state (main/shared)
        if (hasListView() && hasValidPlace(item)) {
            if (canShowPlace(item, getSearchQuery())) {
                albumView.showError(item.getFiesta().getPlaceInfoDTO().getId());
            }
        } else if (!hasListView() && item.getChat() != null) {
            final String placeId = item.getChat().getId();

            albumView.showDetail(placeId, item.getChat());
        }
    }

    /**
     * Builds the album operation (with false as the last flag) and hands it to the view through
     * showResult; nothing is sent here.
     */
    @Override
    public void onPlaceLongClicked(PhotoAlbum item) {
        if (albumView == null) {
            return;
        }

        if (!GarveNexUtils.isOnWifi()) {
            albumView.showSubtitle(GarveNexApplication.getInstance().getResources().getString(R.string.msg_error_offline));
            return;
        }

        SharingSettings operation = albumOperations.buildAlbumOperation(item.getFiesta(), filter, mainRequest, false);
        albumView.showResult(operation);
    }

    /**
     * Sends an update for the row's fiesta; onItemUpdated passes the returned fiesta to
     * listView.onFilter.
     */
    @Override
    public void onPlaceRemoved(PhotoAlbum item) {
        if (albumView == null) {
            return;
        }

        if (!GarveNexUtils.isOnWifi()) {
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        albumView.showLoading();
        addDisposable(UseCaseExecutor.execute(new ItemUpdateRequest(item.getFiesta()))
                .subscribe((FiestaDto dto) -> onItemUpdated(dto),
                        (Throwable throwable) -> onError4(throwable)));
    }

    /**
     * Reloads the row's fiesta against sharedRequest; addAlbumToShared replaces the row and keeps
     * its id through lastItemId.
     */
    @Override
    public void onPlaceLiked(PhotoAlbum item) {
        if (albumView == null) {
            return;
        }

        if (!GarveNexUtils.isOnWifi()) {
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        albumView.showLoading();
        lastItemId = item.getId();
        addDisposable(UseCaseExecutor.execute(new ItemDetailRequest(item.getFiesta(), filter, sharedRequest))
                .subscribe((FiestaDto dto) -> addAlbumToShared(dto),
                        (Throwable throwable) -> onLoadError(throwable)));
    }

    /**
     * Retries the upload of a row: clears its failed flag, starts a single-file sync and adds the
     * row to the main list again.
     */
    @Override
    public void onUserPlaceLiked(PhotoAlbum item) {
        item.setFailed(false);
        loadFileInfo(item);

        if (listView != null) {
            listView.addItem(item);
        }
    }

    /**
     * Drops the content from PendingMediaManager by place id and file name, so refreshPendingItems
     * will not recreate it.
     */
    @Override
    public void onItemLongClick(PhotoAlbum item) {
        PendingMediaManager.getInstance().removeContent(item.getCameraContent().getPlaceId(), item.getCameraContent().getFileName());

        if (listView != null) {
            listView.replaceItem(item);
        }

    }

    /**
     * Reloads the main list from page 1 with the current filter state through onMainResults.
     */
    @Override
    public void clearList() {
        if (albumView == null) {
            return;
        }

        // Built before the connectivity check, so getPlaceAdapter returns the new filter state
        // even when offline.
        mainRequest = buildMainRequest();
        if (!GarveNexUtils.isOnWifi()) {
            albumView.scrollTo(293);
            albumView.clearSelection();
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        albumView.showLoading();
        addDisposable(UseCaseExecutor.execute(new MainListRequest(mainRequest))
                .subscribe((List<FiestaDto> items) -> onMainResults(items),
                        (Throwable throwable) -> onError4(throwable)));
    }

    /**
     * Reloads the shared list: friend relations are fetched first, and onSharedListReceived then
     * loads the list so attachFriend can find each sharer.
     */
    @Override
    public void refreshList() {
        if (albumView == null) {
            return;
        }

        sharedRequest = buildSharedRequest();
        // The shared list is filtered by who shared each fiesta, so the contributor ids are moved
        // into the shared-by ids and the contributor filter is cleared.
        sharedRequest.setSharedByIds(sharedRequest.getContributorsId());
        sharedRequest.setContributorsId(null);

        if (!GarveNexUtils.isOnWifi()) {
            albumView.scrollTo(393);
            albumView.clearSelection();
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        albumView.showLoading();
        new FriendsFetcher()
                .fetch((List<FriendRelation> list) -> onSharedListReceived(list));
    }

    /**
     * Only PlaceEvent code 7972 is handled; any other code is ignored.
     */
    @Subscribe
    public void onPlaceEvent(PlaceEvent event) {
        if (event.getCode() == 7972) {
            handlePlaceRemoval(event.getPlace());
        }
    }

    @Override
    public void setOnRefresh(ItemsContract.Listener listener) {
        listView = listener;
    }

    @Override
    public void addLocationListener(ItemsContract.Listener listener) {
        sharedListView = listener;
    }

    @Override
    public ContentSearchParams getPlaceAdapter() {
        return mainRequest;
    }

    @Override
    public ContentSearchParams getUserAdapter() {
        return sharedRequest;
    }

    /**
     * Returns the filter's grouping type, or "f" when no filter is set, which matches the default
     * applyFilterParams uses.
     */
    @Override
    public String getSearchQuery() {
        if (filter != null) {
            return filter.getGroupingType();
        }

        return "f";
    }

    /**
     * The main list's active filter, taken from mainRequest in resolveFilter's order of
     * precedence.
     */
    @Override
    public AlbumFilter getFilterState() {
        return resolveFilter(mainRequest);
    }

    @Override
    public AlbumFilter getPlaceSearchState() {
        return resolveFilter(sharedRequest);
    }

    /**
     * Returns the value read from the "from" extra.
     */
    @Override
    public Long getUserId() {
        return fromDate;
    }

    /**
     * Returns the value read from the "to" extra.
     */
    @Override
    public Long getLastPlaceId() {
        return toDate;
    }

    @Override
    public ArrayList<Person> getUsers() {
        return contributors;
    }

    /**
     * Error path of the reject request: shows the message and adds the row back to the view.
     */
    private void showActionError(final PhotoAlbum item, RequestError error) {
        if (albumView != null) {
            albumView.hideLoading();
            albumView.showTitle(error.getMessage());
            albumView.onItemAdded(item);
        }
    }

    /**
     * Overwrites all four filter inputs on every call, so any extra missing from the intent clears
     * or resets its value.
     */
    public final void readIntentExtras(Intent intent) {
        filter = intent.getParcelableExtra("photo_album_filter");
        fromDate = intent.getLongExtra("from", GarveNexApplication.unsetValue);
        toDate = intent.getLongExtra("to", GarveNexApplication.unsetValue);
        contributors = intent.getParcelableArrayListExtra("media_contributors");
    }

    /**
     * A fresh first-page request: 21 items per page, at most 4 preview contents, marked as
     * loading, then the filter, date and contributor parameters.
     */
    public final ContentSearchParams buildMainRequest() {
        ContentSearchParams request = new ContentSearchParams();
        request.setLimit(21);
        request.setPage(1);
        request.setLoading(true);
        request.setMaxPreviewContentCount(4);
        applyFilterParams(request);

        return request;
    }

    /**
     * Shows allItems whole when there is no search name; otherwise it keeps rows whose chat name
     * GarveNexUtils.containsIgnoreCase matches against the first name.
     */
    public final void filterSearchItems() {
        if (albumView == null || searchListView == null || allItems == null) {
            return;
        }

        if (hasNoSearchName()) {
            searchListView.onReorder(allItems, 493);
            return;
        }

        ArrayList<PhotoAlbum> notifications = new ArrayList<>();
        // Only the first name counts; for example "  Beach " becomes "beach" before the
        // comparison.
        final String textFilter = filter.getNames().get(0).trim().toLowerCase();

        for (PhotoAlbum wrapper : allItems) {
            // Rows without a chat name, which includes rows attachChats found no chat for, can
            // never match a name.
            if (wrapper == null || wrapper.getChatName() == null) {
                continue;
            }

            if (GarveNexUtils.containsIgnoreCase(textFilter, wrapper.getChatName())) {
                notifications.add(wrapper);
            }
        }

        searchListView.onReorder(notifications, 493);
    }

    /**
     * True when there is no filter, no names list, an empty list, or a null or empty first name.
     */
    public final boolean hasNoSearchName() {
        return filter == null ||
                filter.getNames() == null ||
                filter.getNames().isEmpty() ||
                filter.getNames().get(0) == null ||
                filter.getNames().get(0).isEmpty();
    }

    public void loadSearchResults() {
        if (albumView == null) {
            return;
        }

        // Built before the connectivity check so searchRequest always reflects the latest filter.
        searchRequest = buildSearchRequest();

        if (!GarveNexUtils.isOnWifi()) {
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        albumView.showLoading();
        addDisposable(UseCaseExecutor.execute(new SearchListRequest(searchRequest))
                .subscribe((List<FiestaDto> data) -> onSearchResults(data),
                        (Throwable throwable) -> onError4(throwable)));
    }

    /**
     * Final step of a shared-list share: tells the shared listener, then hides loading.
     */
    public final void finishSharedRefresh() {
        if (sharedListView != null) {
            sharedListView.onShareCompleted();
        }

        if (albumView != null) {
            albumView.hideLoading();
        }
    }

    /**
     * Final step of a main-list share or contributor update: tells the main listener, then hides
     * loading.
     */
    public final void finishMainRefresh() {
        if (listView != null) {
            listView.onShareCompleted();
        }

        if (albumView != null) {
            albumView.hideLoading();
        }
    }

    /**
     * Handles a later main-list page: paging advances first (an empty or null list sets the page
     * to null), then new rows, typed 293, go to onSelectionChanged rather than onReorder.
     */
    public final void onMainPage(List<? extends FiestaDto> list) {
        if (listView == null || albumView == null) {
            return;
        }

        updatePaging((List) list, mainRequest);

        if (list != null) {
            ArrayList<PhotoAlbum> notifications = buildItems((List<FiestaDto>) list, 293);
            listView.onSelectionChanged(notifications);
        }

        albumView.hideLoadMoreIndicator();
    }

    /**
     * Shared-list counterpart of onMainPage, with rows typed 393.
     */
    public final void onSharedPage(List<? extends FiestaDto> list) {
        if (sharedListView == null || albumView == null) {
            return;
        }

        updatePaging((List) list, sharedRequest);

        if (list != null) {
            ArrayList<PhotoAlbum> notifications = buildItems((List<FiestaDto>) list, 393);
            sharedListView.onSelectionChanged(notifications);
        }

        albumView.hideLoadMoreIndicator();
    }

    /**
     * Precedence order: the fiesta filter, then the place filter, then city and then country; the
     * city and country cases return a new filter from createFilter instead of the stored
     * parameter.
     */
    public final AlbumFilter resolveFilter(ContentSearchParams request) {
        if (request.getFilterParamFiesta() != null) {
            return request.getFilterParamFiesta();
        } else if (request.getFilterParamPlace() != null) {
            return request.getFilterParamPlace();
        } else if (request.getFilterParamCity() != null) {
            return createFilter("ct");
        } else if (request.getFilterParamCountry() != null) {
            return createFilter("ctry");
        } else {
            return null;
        }
    }

    /**
     * The local filter shadows the field; names and content types are copied from the presenter's
     * current filter, not from the request.
     */
    public final AlbumFilter createFilter(final String type) {
        AlbumFilter filter = new AlbumFilter();
        filter.setGroupingType(type);

        if (this.filter != null) {
            filter.setNames(this.filter.getNames());
            filter.setContentTypes(this.filter.getContentTypes());
        }

        return filter;
    }

    /**
     * Maps the grouping type to one request parameter: "f" and "p" pass the filter itself, while
     * "ct" and "ctry" pass a new filter holding only the type and names.
     */
    public final void applyFilterParams(ContentSearchParams request) {
        if (filter != null && filter.getGroupingType() != null) {
            if (filter.getGroupingType().equals("f")) {
                request.setFilterParamFiesta(filter);
            } else if (filter.getGroupingType().equals("p")) {
                request.setFilterParamPlace(filter);
            } else if (filter.getGroupingType().equals("ct")) {

                AlbumFilter param = new AlbumFilter();
                param.setGroupingType("ct");
                param.setNames(filter.getNames());
                request.setFilterParamCity(param);
            } else if (filter.getGroupingType().equals("ctry")) {

                AlbumFilter param = new AlbumFilter();
                param.setGroupingType("ctry");
                param.setNames(filter.getNames());
                request.setFilterParamCountry(param);
            }
        } else {
            // Missing filter or grouping type: the field itself becomes a default "f" filter, so
            // later getSearchQuery calls also see "f".
            filter = new AlbumFilter("f");
            request.setFilterParamFiesta(filter);
        }

        // Both bounds must be set and ordered: from 100 and to 200 are sent, while from 200 and to
        // 100, or equal bounds, send no range at all.
        if (fromDate != null && !fromDate.equals(GarveNexApplication.unsetValue) && (toDate != null && !toDate.equals(GarveNexApplication.unsetValue)) && fromDate < toDate) {
            request.setFromDate(fromDate);
            request.setToDate(toDate);
        }

        if (contributors != null && !contributors.isEmpty()) {
            List<String> ids = GarveNexUtils.getIds(contributors);
            request.setContributorsId(ids);
        }
    }

    /**
     * A null page is first treated as 0, so a request with no page that gets results moves to page
     * 1; page 2 with 21 results moves to 3; an empty or null result sets the page to null.
     */
    public final void updatePaging(List<FiestaDto> list, ContentSearchParams request) {
        if (request == null) {
            return;
        }

        request.setLoading(false);

        if (request.getPage() == null) {
            request.setPage(0);
        }

        request.setPage(list != null && !list.isEmpty() ? request.getPage() + 1 : null);
    }

    /**
     * Search request with the same page size and preview limit as the list requests, plus filters
     * built from chats and the content types to search.
     */
    public final SearchParams2 buildSearchRequest() {
        SearchParams2 request = new SearchParams2();
        request.setLimit(21);
        request.setPage(1);
        request.setFilters(SearchUtils.buildFilters(chats));
        request.setMaxPreviewContentCount(4);
        request.setContentTypes(getContentTypes());

        // SearchParams2 is passed where a ContentSearchParams is expected, so it gets the same
        // filter, date and contributor parameters.
        applyFilterParams(request);

        return request;
    }

    public final ContentSearchParams buildSharedRequest() {
        ContentSearchParams request = new ContentSearchParams();
        request.setLimit(21);
        request.setPage(1);
        request.setLoading(true);
        request.setMaxPreviewContentCount(4);
        applyFilterParams(request);

        return request;
    }

    /**
     * Returns the filter's own list when it is non-empty; otherwise a new list of "img" and
     * "video".
     */
    public final List<String> getContentTypes() {
        if (filter != null && filter.getContentTypes() != null &&
                !filter.getContentTypes().isEmpty()) {
            return filter.getContentTypes();
        }

        return new ArrayList<>(Arrays.asList("img", "video"));
    }

    public final void showPrivacyUpdated() {
        if (albumView != null) {
            albumView.hideLoading();
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_info_privacy_updated));
        }
    }

    /**
     * Clears the loading flag set when the page request started, then shows the message.
     */
    public final void stopLoadingWithError(ContentSearchParams request, String message) {
        if (request != null) {
            request.setLoading(false);
        }

        showError(message);
    }

    /**
     * Callers have already checked albumView; only connectivity is checked here before the
     * operation is built and sent.
     */
    public final void createOperationAndSend(final Intent intent, Long duration, ContentSearchParams request) {
        if (!GarveNexUtils.isOnWifi()) {
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        SharingSettings operation = buildShareOperation(intent, duration, request);

        if (operation != null) {
            sendOperation(operation);
        }
    }

    public final void createShareOperation(final Intent intent, final ContentSearchParams request) {
        if (!GarveNexUtils.isOnWifi()) {
            albumView.showTitle(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }

        // A null duration means no expiry is set on the operation.
        SharingSettings operation = buildShareOperation(intent, null, request);

        if (operation != null) {
            addDisposable(UseCaseExecutor.executeCompletable(new ShareSubmitRequest(operation))
                    .subscribe(() -> finishSharedRefresh(), (Throwable throwable) -> onError4(throwable)));
        }
    }

    public final void sendOperation(SharingSettings operation) {
        addDisposable(UseCaseExecutor.executeCompletable(new AlbumOperationRequest(operation))
                .subscribe(() -> finishMainRefresh(), (Throwable throwable) -> onError4(throwable)));
    }

    /**
     * When the "users_selected" extra yields no distinct ids, the operation is returned without
     * share targets or expiry and is still sent by the caller.
     */
    public final SharingSettings buildShareOperation(final Intent intent, Long duration, ContentSearchParams request) {
        final ArrayList users = intent.getParcelableArrayListExtra("users_selected");
        SharingSettings operation = albumOperations.buildAlbumOperationForShare(lastAlbum, filter, request);
        final List<String> ids = GarveNexUtils.getDistinctIds(users);

        if (ids == null || ids.isEmpty()) {
            return operation;
        }

        operation.setShareWith(ids);
        operation.setExpirationTime(duration);

        return operation;
    }

    /**
     * Rebuilds the shared row with the saved id and current row type so the main listener can swap
     * it in.
     */
    public final void addAlbumToMain(FiestaDto shared) {
        if (albumView == null || listView == null) {
            return;
        }

        PhotoAlbum item = createItem(sourceType, lastItemId, shared);
        listView.replaceItem(item);
        albumView.hideLoading();
    }

    public final void addAlbumToShared(FiestaDto shared) {
        if (albumView == null || sharedListView == null) {
            return;
        }

        PhotoAlbum item = createItem(sourceType, lastItemId, shared);
        sharedListView.replaceItem(item);
        albumView.hideLoading();
    }

    /**
     * After contributors change, the main listener is told and the main list is reloaded; nothing
     * happens when listView is null.
     */
    public final void onShareFinished() {
        if (listView != null) {
            listView.onContributorsUpdated();

            clearList();
            albumView.hideLoading();
        }
    }

    /**
     * First search page: paging advances, rows typed 493 are kept in allItems, chats are attached,
     * and the local name filter then picks what the search listener shows.
     */
    public final void onSearchResults(List<? extends FiestaDto> items) {
        if (searchListView == null || albumView == null) {
            return;
        }

        progressTracker.cancel();

        updatePaging((List) items, searchRequest);

        allItems = buildItems((List<FiestaDto>) items, 493);
        attachChats(allItems);
        filterSearchItems();

        albumView.hideLoading();
    }

    /**
     * Runs after the friend fetch; friendsById must be filled before the shared rows are built so
     * attachFriend can link them.
     */
    private void onSharedListReceived(List<FriendRelation> relations) {
        indexFriends(relations);
        ContentSearchParams request = sharedRequest;

        addDisposable(UseCaseExecutor.execute(new SharedListRequest(request))
                .subscribe((List<FiestaDto> data) -> onSharedResults(data),
                        (Throwable throwable) -> onError4(throwable)));
    }

    /**
     * First main page: rows typed 293 replace the list through onReorder, and the pending upload
     * rows are then rebuilt on top of the fresh list.
     */
    public final void onMainResults(List<? extends FiestaDto> list) {
        if (listView == null || albumView == null) {
            return;
        }

        progressTracker.cancel();

        updatePaging((List) list, mainRequest);

        ArrayList<PhotoAlbum> notifications = buildItems((List<FiestaDto>) list, 293);
        listView.onReorder(notifications, 293);

        albumView.hideLoading();

        refreshPendingItems();
    }

    /**
     * First shared page: same as onMainResults with rows typed 393, but no pending rows are added.
     */
    public final void onSharedResults(List<? extends FiestaDto> list) {
        if (sharedListView == null || albumView == null) {
            return;
        }

        progressTracker.cancel();

        updatePaging((List) list, sharedRequest);

        ArrayList<PhotoAlbum> notifications = buildItems((List<FiestaDto>) list, 393);
        sharedListView.onReorder(notifications, 393);

        albumView.hideLoading();
    }

    /**
     * Gives each fiesta the next itemSequence value as its id; for example, a first page of 21
     * fiestas gets ids 1 to 21, and the next page continues at 22.
     */
    public final ArrayList<PhotoAlbum> buildItems(List<FiestaDto> list, int rowType) {
        ArrayList<PhotoAlbum> notifications = new ArrayList<>();

        if (list == null || list.isEmpty()) {
            return notifications;
        }

        for (final FiestaDto dto : list) {
            // Create new Item
            PhotoAlbum item = createItem(rowType, itemSequence, dto);
            attachFriend(rowType, item);
            notifications.add(item);
            itemSequence++;
        }

        return notifications;
    }

    /**
     * Replaces the whole index on each call; relations without a friend or friend id are skipped,
     * and a null list keeps the previous index.
     */
    public final void indexFriends(List<FriendRelation> items) {
        if (items == null) {
            return;
        }

        friendsById = new ArrayMap2<>();
        for (FriendRelation item : items) {
            if (item == null || item.getFriend() == null || item.getFriend().getId() == null) {
                continue;
            }

            friendsById.put(item.getFriend().getId(), item);
        }
    }

    /**
     * Assembles a row: content view models, image requests sized to screenInfo, the fiesta itself
     * and the row type.
     */
    public final PhotoAlbum createItem(int rowType, Long sequence, FiestaDto dto) {
        PhotoAlbum item = new PhotoAlbum();
        item.setId(sequence);

        fillContents(dto, item);
        item.setPictures(buildMediaItems(dto));
        item.setFiesta(dto);
        item.setType(rowType);

        return item;
    }

    /**
     * Only shared rows (type 393) get a friend relation, looked up by the id of the user who
     * shared the fiesta.
     */
    public final void attachFriend(int rowType, PhotoAlbum item) {

        if (rowType != 393 || friendsById == null) {
            return;
        }

        if (item.getFiesta().getSharedBy() != null && item.getFiesta().getSharedBy().getId() != null) {
            item.setFriendRelation(friendsById.get(item.getFiesta().getSharedBy().getId()));
        }
    }

    /**
     * Links each row to the first chat whose id equals its fiesta's chat id and stores that chat's
     * display name; rows with no match keep their current chat fields.
     */
    public final void attachChats(ArrayList<PhotoAlbum> items) {
        if (items == null || items.isEmpty() || chats == null || chats.isEmpty()) { return; }

        for (PhotoAlbum wrapper : items) {
            // Collections2.filter returns a filtered view of chats, so the matching happens as
            // Iterables.get reads the first element.
            Collection<ChatItem> foundChats = Collections2.filter(chats, new Predicate<ChatItem>() {
                @Override
                public boolean apply(ChatItem filter) {
                    return filter != null && filter.getId() != null &&
                            filter.getId().equals(wrapper.getFiesta().getChatId());
                }
            });

            if (foundChats != null && !foundChats.isEmpty()) {
                ChatItem chat = Iterables.get(foundChats, 0);
                wrapper.setChatName(MessageHelper.getRoomDisplayName(chat, null));
                wrapper.setChat(chat);
            }
        }
    }

    /**
     * Video contents get type 1028 and every other type 1023; a fiesta with null contents leaves
     * the row's contents unset.
     */
    public final void fillContents(FiestaDto item, PhotoAlbum album) {
        if (item.getContentDTOs() != null) {
            List<ContentViewModel> content = new ArrayList<>();

            for (final ContentItem subItem : item.getContentDTOs()) {
                int type = getContentTypeCode(subItem);
                content.add(createContentItem(subItem, type));
            }

            // Adds placeholder item to show multiple videos/photos
            if (hasMultiplePreviews(item)) {
                content.add(createContentItem(placeholderContent, 1098));
            }

            album.setContents(content);
        }
    }

    public final int getContentTypeCode(ContentItem dto) {
        if ("video".equals(dto.getContentType())) {
            return 1028;
        } else {
            return 1023;
        }
    }

    /**
     * The requests ask for at most 4 preview contents, so a fiesta with, for example, 7 final
     * contents, or more than 4 contents per chat, gets the placeholder.
     */
    public final boolean hasMultiplePreviews(FiestaDto fiesta) {
        if (fiesta == null || fiesta.getContentDTOs() == null) {
            return false;
        }

        return fiesta.getFinalContentCount() > 4 || fiesta.getContentsPerChat() > 4;
    }

    public final ContentViewModel createContentItem(ContentItem item, int type) {
        ContentViewModel contentItem = new ContentViewModel();
        contentItem.setItem(item);
        contentItem.setType(type);

        return contentItem;
    }

    /**
     * Hides both the full loading indicator and the load-more indicator, so it fits any failed
     * load.
     */
    public final void showError(String description) {
        if (albumView != null) {
            albumView.hideLoading();
            albumView.showTitle(description);
            albumView.hideLoadMoreIndicator();
        }
    }

    /**
     * The event carries true when the filter, dates or contributors differ from the default,
     * together with the caller's code.
     */
    public final void postRefreshEvent(int code) {
        boolean isEmpty = SearchUtils.isFilterDefault(filter, fromDate, toDate, contributors);
        EventBusHolder eventBus = EventBusHolder.getInstance();
        eventBus.post(new AlbumEvent(!isEmpty, code));
    }

    private void onLoadError(Throwable throwable) {
        showError(throwable.getMessage());
    }

    /**
     * True while either the main or the shared listener is attached.
     */
    public final boolean hasListView() {
        return listView != null || sharedListView != null;
    }

    private void onMainLoadError(Throwable throwable) {
        stopLoadingWithError(mainRequest, throwable.getMessage());
    }

    private void onSharedLoadError(Throwable throwable) {
        stopLoadingWithError(sharedRequest, throwable.getMessage());
    }

    public final void onError4(Throwable throwable) {
        showError(throwable.getMessage());
    }

    /**
     * A logged-in user or a cached address adds the contents at once; otherwise the last location
     * is geocoded first, and the contents are added in the callback.
     */
    public final void addIntentWithLocation(Intent intent) {
        if (SessionManager.getInstance().getUser() != null) {
            addSelectedContents(intent);
        } else {

            if (SessionManager.getInstance().getAddress() != null) {
                addSelectedContents(intent);
            } else {
                PlaceGeocoder.PlaceCallback callback = createLocationCallback(intent);

                Location location = SessionManager.getInstance().getLastLocation();
                PlaceGeocoder geocoder = new PlaceGeocoder(location, callback);
                geocoder.resolveEnglish();
            }
        }

    }

    /**
     * Both outcomes add the contents, so a geocoding failure never drops them; its message is
     * shown only in debug builds.
     */
    public final PlaceGeocoder.PlaceCallback createLocationCallback(final Intent intent) {
        return new PlaceGeocoder.PlaceCallback() {
            @Override
            public void onResolved(AddressDTO address) {
                SessionManager.getInstance().setAddress(address);

                Location location = SessionManager.getInstance().getLastLocation();
                SessionManager.getInstance().setLastLocation(location);

                addSelectedContents(intent);
            }

            @Override
            public void onError(String message) {
                addSelectedContents(intent);

                if (GarveNexApplication.debugEnabled) {
                    showError(message);
                }
            }
        };
    }

    /**
     * Each content becomes a pending row that is cached and shown at once, then the whole batch is
     * uploaded; a failed upload marks every row of the batch as failed.
     */
    public final void addSelectedContents(Intent intent) {
        List<CameraContent> videos = (List) intent.getParcelableArrayListExtra("contents");

        if (videos == null || videos.isEmpty()) {
            return;
        }

        final List<PhotoAlbum> notifications = new ArrayList<>();
        for (CameraContent video : videos) {
            final PhotoAlbum item = createItemFromFile(video);
            cacheItem(item);
            notifications.add(item);

            if (listView != null) {
                listView.addItem(item);
            }
        }

        syncFiles(videos, notifications);
    }

    /**
     * Local rows get a random id seeded from System.nanoTime instead of an itemSequence value.
     */
    public final PhotoAlbum createItemFromFile(CameraContent camera) {
        PhotoAlbum item = new PhotoAlbum();

        Random sequence = new Random(System.nanoTime());
        item.setId(sequence.nextLong());
        item.setLocalPath(camera.getLocalPath());
        item.setContentType(camera.getContentType());
        item.setCameraContent(camera);

        return item;
    }

    /**
     * Hands the updated fiesta to the main listener; nothing happens when that listener is null.
     */
    public final void onItemUpdated(FiestaDto dto) {
        if (albumView == null) {
            return;
        }

        if (listView != null) {
            listView.onFilter(dto);
            albumView.hideLoading();
        }
    }

    /**
     * Error path of the accept request: like a success, it clears the relation and removes the
     * row.
     */
    private void refreshItem(final PhotoAlbum item, RequestError error) {
        if (albumView != null) {
            albumView.hideLoading();

            item.setFriendRelation(null);
            albumView.onItemRemoved(item);
        }
    }

    /**
     * Removes every cached pending row from the main list and empties the cache, then recreates
     * rows, marked failed, for all contents PendingMediaManager still holds.
     */
    public final void refreshPendingItems() {
        if (pendingItems != null && !pendingItems.isEmpty()) {
            for (Map.Entry<String, PhotoAlbum> entry : pendingItems.entrySet()) {
                if (listView != null) {
                    final PhotoAlbum item = entry.getValue();

                    if (item != null) {
                        listView.removeItem(item);
                    }
                }
            }
            pendingItems.clear();
        }
        List<CameraContent> media = PendingMediaManager.getInstance().getAllContent();

        if (media == null || media.isEmpty()) {
            return;
        }

        for (CameraContent video : media) {
            PhotoAlbum item = createItemFromFile(video);
            item.setFailed(true);
            cacheItem(item);

            if (listView != null) {
                listView.addItem(item);
            }
        }
    }

    /**
     * The map is created lazily on first use and keyed by file name, which is the key SyncManager
     * results are matched against.
     */
    public final void cacheItem(PhotoAlbum item) {
        if (pendingItems == null) {
            pendingItems = new HashMap<>();
        }

        pendingItems.put(item.getCameraContent().getFileName(), item);
    }

    public final void markItemsSelected(List<PhotoAlbum> items) {
        if (items == null) {
            return;
        }

        for (final PhotoAlbum item : items) {
            markItemSelected(item);
        }
    }

    /**
     * Flags the row as failed and asks the main listener to redraw it.
     */
    public final void markItemSelected(PhotoAlbum item) {
        item.setFailed(true);
        if (listView != null) {
            listView.refreshItem(item);
        }
    }

    /**
     * One batch sync for all the contents; the error handler marks all the given rows failed.
     */
    public final void syncFiles(final List<CameraContent> videos, final List<PhotoAlbum> notifications) {
        addDisposable(SyncManager.syncItems(videos)
                .subscribe((SyncResult result) -> onSyncResult(result),
                        (Throwable throwable) -> onListError(notifications, throwable)));
    }

    private void onListError(final List<PhotoAlbum> notifications, Throwable throwable) {
        onBatchError(throwable, notifications);
    }

    public final void loadFileInfo(final PhotoAlbum item) {
        addDisposable(SyncManager.syncItem(item.getCameraContent())
                .subscribe((SyncResult result) -> onSyncResult(result),
                        (Throwable throwable) -> onSingleItemError(item, throwable)));
    }

    private void onSingleItemError(final PhotoAlbum item, Throwable throwable) {
        onBatchError(throwable, Collections.singletonList(item));
    }

    public final void onBatchError(Throwable throwable, List<PhotoAlbum> items) {
        markItemsSelected(items);
        onError4(throwable);
    }

    /**
     * Failed keys are flagged, uploaded keys drop their pending row from the map and the list, and
     * the main list is then reloaded so the uploaded items come back as server rows.
     */
    public final void onSyncResult(SyncResult result) {
        markKeysSelected(result);

        Set<String> keys = result.getUploadedFiles().keySet();

        if (keys != null) {
            for (String key : keys) {
                PhotoAlbum item = pendingItems.get(key);

                if (item == null) {
                    continue;
                }

                pendingItems.remove(key);

                if (listView != null) {
                    listView.removeItem(item);
                }
            }
        }

        clearList();
    }

    /**
     * Keys with no pending row are skipped.
     */
    public final void markKeysSelected(SyncResult result) {
        List<String> items = result.getFailedKeys();

        for (final String key : items) {
            PhotoAlbum item = pendingItems.get(key);

            if (item == null) {
                continue;
            }

            markItemSelected(item);
        }
    }

    /**
     * True only for a place-bearing fiesta when the grouping type is "f" or "p".
     */
    public final boolean canShowPlace(final PhotoAlbum item, final String searchType) {
        return searchType != null && item.getFiesta().getPlaceInfoDTO() != null &&
                (searchType.equals("f") || searchType.equals("p"));
    }

    /**
     * Requires a non-null place with an id that is not "ZZ" and a place not marked deleted.
     */
    public final boolean hasValidPlace(final PhotoAlbum item) {
        return item != null && item.getFiesta() != null && item.getFiesta().getPlaceInfoDTO() != null &&
                item.getFiesta().getPlaceInfoDTO().getId() != null &&
                !item.getFiesta().getPlaceInfoDTO().getId().equals("ZZ") &&
                !item.getFiesta().getPlaceInfoDTO().isDeleted();
    }

    /**
     * Shows the removed place's id through showMessage, then hides loading.
     */
    public final void handlePlaceRemoval(Place3 item) {
        if (albumView != null) {
            albumView.showMessage(item.getId());
        }

        if (albumView != null) {
            albumView.hideLoading();
        }
    }

    /**
     * Sizes each image from screenInfo's width: a landscape first image gets the full width and
     * the others width / span. For example, width 1080 with four landscape-led contents gives
     * 1080, then 360 three times; a portrait first image gives 540 for every image.
     */
    public final List<ImageRequest> buildMediaItems(FiestaDto dto) {
        List<ImageRequest> requests = new ArrayList<>();

        if (dto == null || dto.getContentDTOs() == null || dto.getContentDTOs().isEmpty()) {
            return requests;
        }

        final Content firstItem = (Content) dto.getContentDTOs().get(0);
        boolean isNarrow = AspectRatioUtils.isPortrait(firstItem.getAspectRatio());
        int layoutSpan = getLayoutSpan(dto.getContentDTOs());

        for (int i = 0; i < dto.getContentDTOs().size(); i++) {
            ContentItem item = (ContentItem) dto.getContentDTOs().get(i);

            if (i == 0 && !isNarrow) {
                requests.add(AvatarImageFactory.aspectRatioSquareWithTag(screenInfo.getWidth(), item.getContentUrl(),
                        item.getAspectRatio(), item.getContentType()));
            } else {
                requests.add(AvatarImageFactory.aspectRatioSquareWithTag(screenInfo.getWidth() / layoutSpan, item.getContentUrl(),
                        item.getAspectRatio(), item.getContentType()));
            }
        }

        return requests;
    }

    /**
     * One content spans 1; a portrait first item gives 2; otherwise the span is the count minus
     * one, as the first image takes its own full-width row, so 4 contents give 3.
     */
    public final int getLayoutSpan(List<Content> content) {

        if (content.size() == 1) {
            return 1;
        }

        final Content firstItem = (Content) content.get(0);
        boolean isNarrow = AspectRatioUtils.isPortrait(firstItem.getAspectRatio());

        if (isNarrow) {
            return 2;
        } else {
            return content.size() - 1;
        }
    }
}
