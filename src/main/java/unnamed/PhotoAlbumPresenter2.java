/*
 * Presenter for a photo album screen: the album type read from the launching intent picks one of
 * three loading paths (chat media search for 75, album contents for 25, shared contents for 50),
 * and each path loads a first page and then further pages by advancing the page number kept in
 * albumQuery or chatAlbumQuery. Selection changes fill pendingContents, which the export, forward
 * and search actions later take and empty through takePending. Results come back through RxJava
 * subscriptions and event bus callbacks and are pushed to the view, which onDestroy sets to null,
 * so most callbacks check it first. initialize must run before events arrive, and onDestroy
 * unregisters.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PhotoAlbumPresenter2 extends BasePresenter6 implements AlbumContract {

    /**
     * Set to null by onDestroy; methods that can run after that check it, while updateActionState,
     * sendContentAction, saveImage and showVideo use it without a check and need a live view.
     */
    public ChatView view;
    public boolean autoLoad = true;
    public final PhotoAlbum album;
    /**
     * Paging state for types 25 and 50: each first load replaces it with a fresh query, and
     * updatePaging then moves its page forward or sets it to null.
     */
    public ContentSearchParams albumQuery;
    /**
     * Taken from the intent by readIntent for type 75; prepareChatQuery resets it to page 1 in
     * place instead of building a new object.
     */
    public SearchParams2 chatAlbumQuery;
    /**
     * Filters from the intent for types other than 75; copyFilters copies them into each new
     * query, so paging never writes to this object.
     */
    public ContentSearchParams filterParams;
    /**
     * Stays -1 when the intent has no extra; -1 matches no case in the type switches, so loading
     * and paging then do nothing.
     */
    public int albumType;
    public String currentUserId;
    /**
     * Null until the first addPending; clearPending sets it back to null, while takePending only
     * empties it.
     */
    public List<Content> pendingContents;
    public final ContentDownloader dataSource;
    /**
     * Selection size recorded the last time the 21-item limit was hit; hasRoomFor compares against
     * it so the limit toast is not repeated for the same size.
     */
    public int lastSelectedCount;

    /**
     * albumType has to be assigned before readIntent and initFilterView, because both branch on
     * it.
     */
    public PhotoAlbumPresenter2(ChatView chatView, Intent intent) {
        this(chatView, (PhotoAlbum) intent.getParcelableExtra("photo_album"));

        // A second reference read from the same extra, used only for the rating check below; the
        // field was already set by the delegated constructor.
        PhotoAlbum album = (PhotoAlbum)
                intent.getParcelableExtra("photo_album");
        albumType = intent.getIntExtra("photo_album_filter_type", -1);

        readIntent(intent);
        currentUserId = GarveNexUtils.getUserToken();
        initFilterView();

        // The rating is shown only when the album, its fiesta and its place info are all present.
        if (album != null && album.getFiesta() != null &&
                album.getFiesta().getPlaceInfoDTO() != null) {
            view.setProgress(album.getFiesta().getPlaceInfoDTO().getRating());
        }
    }

    /**
     * Reads no intent, so albumType stays 0 and the queries stay null until they are set directly;
     * 0 matches no case in the type switches.
     */
    public PhotoAlbumPresenter2(ChatView chatView, PhotoAlbum album) {
        this.album = album;
        this.view = chatView;
        dataSource = new ContentDownloader();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Starts chat media from page 1 with limit 21; onAlbumLoaded then calls updatePaging on
     * chatAlbumQuery, which is the query getParams returns for type 75.
     */
    public final void loadChatAlbum() {
        chatAlbumQuery = prepareChatQuery();
        addDisposable(UseCaseExecutor.execute(new SearchAlbumUseCase(chatAlbumQuery))
                .subscribe(contents -> onAlbumLoaded(contents), throwable -> onError3(throwable)));
    }

    public final void addToFiesta(List<String> userIds, Long videoDuration, List<Content> contents) {
        // Filters go into a fresh ContentSearchParams, so the export request never holds
        // filterParams itself.
        ContentSearchParams filter = copyFilters(new ContentSearchParams(), filterParams);
        // On failure nothing is shown to the user; onAddToFiestaError only drops the pending list.
        addDisposable(dataSource.exportPhotos(userIds, videoDuration, contents, filter)
                .subscribe(this::onRequestDone,
                        throwable -> onAddToFiestaError(throwable)));
    }

    /**
     * For type 75 the selected items are loaded for the album's chat and handled by
     * onChatMediaShared; for 25 and 50 they are loaded and shown by showContents. For any other
     * type loading is shown, but no request starts and disposable stays null.
     */
    private void shareSelected(Collection<ContentWrapper> selection, View v) {
        if (view != null) {
            view.showLoading();
            Disposable disposable = null;
            switch (albumType) {
                case 75:
                    disposable = dataSource.loadPhotoItems(new ArrayList<>(selection),
                            album.getChat().getId())
                            .subscribe(contents -> onChatMediaShared(contents),
                                    throwable -> onError3(throwable));
                    break;
                case 25:
                case 50:
                    disposable = dataSource.loadContents(new ArrayList<>(selection))
                            .subscribe(contents -> showContents(contents),
                                    throwable -> onError3(throwable));
                    break;
            }

            if (disposable != null) {
                addDisposable(disposable);
            }
        }
    }

    /**
     * Same branching as shareSelected, except that for type 75 the items go through loadVideoItems
     * to onContentsShared.
     */
    private void resendSelected(Collection<ContentWrapper> selection, View v) {
        if (view != null) {
            view.showLoading();
            Disposable disposable = null;
            switch (albumType) {
                case 75:
                    disposable = dataSource.loadVideoItems(new ArrayList<>(selection),
                            album.getChat().getId()).subscribe(contents -> onContentsShared(contents),
                            throwable -> onError3(throwable));
                    break;
                case 25:
                case 50:
                    disposable = dataSource.loadContents(new ArrayList<>(selection))
                            .subscribe(contents -> showContents(contents), throwable -> onError3(
                                    throwable));
                    addDisposable(disposable);
                    break;
            }
            addDisposable(disposable);
        }
    }

    /**
     * Drops the pending list before the results replace the shown messages, because searchAlbum
     * sent the pending items with its request.
     */
    public final void onSearchResult(ContentGroup result) {
        clearPending();

        // toContentItems returns null for an empty group, so the view may receive null items.
        ArrayList<ContentWrapper> items = toContentItems(result.getItems());
        if (view != null) {
            view.hideLoading();
            view.showMessageList(items, result.getLabel());
        }
    }

    /**
     * The throwable's message may be null, and showError passes it to the view unchanged.
     */
    public void onError3(Throwable throwable) {
        showError(throwable.getMessage());
    }

    /**
     * Pending items are cleared only while a view is attached; after onDestroy they stay.
     */
    public void onRequestDone() {
        if (view != null) {
            clearPending();
            view.clearInput();
            view.hideLoading();
        }
    }

    /**
     * Image and video download failures also offer a retry through onLoadFailed; PDF failures only
     * report the error.
     */
    private void onImageDownloadError(Throwable throwable) throws Exception {
        onError3(throwable);
        onLoadFailed();
    }

    private void onVideoDownloadError(Throwable throwable) throws Exception {
        onError3(throwable);
        onLoadFailed();
    }

    /**
     * The contents are shown first, then passed with a one-element list holding the album's chat
     * to ChatMessageDeleter. That step is skipped when the album, its chat or the chat id is
     * missing.
     */
    public final void onChatMediaShared(List<? extends ChatContent> contents) {
        showContents(toContents((List<ChatContent>) contents));

        if (album != null &&
                album.getChat() != null &&
                album.getChat().getId() != null) {
            List<ChatItem> relatedChats = new ArrayList<>();
            relatedChats.add(album.getChat());
            // The raw List cast lets the ChatContent list be passed where a different element type
            // is declared.
            new ChatMessageDeleter(album.getChat()).onMessagesDeleted((List) contents, relatedChats);
        }
    }

    /**
     * Does the same as onChatMediaShared; resendSelected routes here for type 75.
     */
    public void onContentsShared(List<? extends ChatContent> contents) {
        showContents(toContents((List<ChatContent>) contents));

        if (album != null &&
                album.getChat() != null &&
                album.getChat().getId() != null) {
            List<ChatItem> relatedChats = new ArrayList<>();
            relatedChats.add(album.getChat());
            new ChatMessageDeleter(album.getChat()).onMessagesDeleted((List) contents, relatedChats);
        }
    }

    /**
     * Replaces the shown list. When the view's list is empty afterwards (for example, an empty or
     * null result), a LoadingState with loading=true is posted on the event bus before loading is
     * hidden.
     */
    public final void showContents(List<? extends Content> contents) {
        ArrayList<ContentWrapper> items = toContentItems((List<Content>) contents);
        if (view != null) {
            view.replaceMessages(items);

            // A null item list from the view skips the post; only a non-null, empty list triggers
            // it.
            if (view.getItems() != null && view.getItems().isEmpty()) {
                LoadingState content = new LoadingState();
                content.setLoading(true);

                EventBusHolder
                        .getInstance()
                        .post(content);
            }

            view.hideLoading();
        }
    }

    /**
     * The error is swallowed; clearing pending means the next selection starts from an empty list.
     */
    private void onAddToFiestaError(Throwable throwable) throws Exception {
        // ignore
        clearPending();
    }

    private void onUsersShareError(Throwable throwable) throws Exception {
        // ignore
        clearPending();
    }

    public final void saveImage(DownloadedFile result) {
        // Uses the view's activity context without a null check, so the view must still be
        // attached.
        dataSource.openImage(view.getActivityContext(), result);
    }

    /**
     * Passes the downloader's notification id, builder and manager along with the file's local
     * path (parsed as a Uri) to the view.
     */
    public final void showPdf(DownloadedFile result) {
        if (view != null) {
            NotificationParams params = new NotificationParams();
            ContentDownloader downloader = dataSource;
            int nId = downloader.getNotificationId();
            NotificationCompat.Builder builder = downloader.getNotificationBuilder();
            NotificationManager manager = downloader.getNotificationManager();
            params.setNotificationBuilder(builder);
            params.setNotificationManager(manager);
            params.setNotificationId(nId);
            view.showMedia(Uri.parse(result.getLocalPath()), params);
        }
    }

    public final void showVideo(DownloadedFile result) {
        dataSource.openVideo(view.getActivityContext(), result);
    }

    /**
     * Runs from the Intent constructor after readIntent, so albumType has already been read by
     * then.
     */
    public final void initFilterView() {
        // chat media albums have no filters
        if (albumType != 75) {
            if (view != null) {
                view.showFilters();
            }
        }
    }

    /**
     * Hides loading as well, so a failed request never leaves the spinner on.
     */
    public void showError(String message) {
        if (view != null) {
            view.onError(message);
            view.hideLoading();
        }
    }

    /**
     * Empties the list before nulling it; lists already handed out by takePending are separate
     * copies and are not affected.
     */
    public final void clearPending() {
        if (pendingContents != null) {
            pendingContents.clear();
            pendingContents = null;
        }
    }

    /**
     * Appends from selectedIndex up to the end, stopping once the accumulator holds 20 in total,
     * including anything already in it. Example: 30 items and index 25 append items 25 to 29, five
     * in all. An index at or past the size appends nothing.
     */
    public final void collectForward(List<ContentWrapper> source, int selectedIndex,
                                     List<ContentWrapper> accumulator) {
        //Collect items from the selected one forward
        for (int i = selectedIndex; i < source.size(); i++) {
            accumulator.add(source.get(i));
            if (accumulator.size() >= 20) {
                break;
            }
        }
    }

    /**
     * Walks down from selectedIndex to index 0, or stops once the accumulator holds 20.
     */
    public final void collectBackward(List<ContentWrapper> source, int selectedIndex,
                                      List<ContentWrapper> accumulator) {
        //Collect items from the selected one backward
        for (int i = selectedIndex; i >= 0; i--) {
            // selectedIndex must be below source.size(); a negative start appends nothing.
            accumulator.add(source.get(i));
            if (accumulator.size() >= 20) {
                break;
            }
        }
    }

    /**
     * Replaces albumQuery with a page-1 query, discarding earlier paging state before the first
     * load.
     */
    public final void loadAlbumPage() {
        albumQuery = buildAlbumQuery();
        addDisposable(UseCaseExecutor.execute(new FiestaContentsUseCase(albumQuery))
                .subscribe(contents -> onAlbumLoaded(contents), throwable -> onError3(throwable)));
    }

    /**
     * Same as loadAlbumPage but runs the shared-contents use case.
     */
    public final void loadSharedAlbum() {
        albumQuery = buildAlbumQuery();
        addDisposable(UseCaseExecutor.execute(new SharedContentsUseCase(albumQuery))
                .subscribe(contents -> onAlbumLoaded(contents), throwable -> onError3(throwable)));
    }

    /**
     * Runs only while the hasPage check passes for the current query; the loading flag set here is
     * reset by updatePaging once the page arrives.
     */
    public final void loadFiestaPhotos() {
        if (GarveNexUtils.hasPage(albumQuery)) {
            albumQuery.setLoading(true);
            if (view != null) {
                view.showLoadingMore();
            }
            addDisposable(UseCaseExecutor.execute(new FiestaContentsUseCase(albumQuery))
                    .subscribe(contents -> onPageLoaded(contents), throwable -> onError3(throwable)));
        }
    }

    public final void loadSharedPhotos() {
        if (GarveNexUtils.hasPage(albumQuery)) {
            albumQuery.setLoading(true);
            if (view != null) {
                view.showLoadingMore();
            }
            addDisposable(UseCaseExecutor.execute(new SharedContentsUseCase(albumQuery))
                    .subscribe(contents -> onPageLoaded(contents), throwable -> onError3(throwable)));
        }
    }

    /**
     * The type 75 counterpart of loadFiestaPhotos: it pages chatAlbumQuery through the chat search
     * use case.
     */
    public final void loadChatMedia() {
        if (GarveNexUtils.hasPage(chatAlbumQuery)) {
            chatAlbumQuery.setLoading(true);
            if (view != null) {
                view.showLoadingMore();
            }
            addDisposable(UseCaseExecutor.execute(new SearchAlbumUseCase(chatAlbumQuery))
                    .subscribe(contents -> onPageLoaded(contents), throwable -> onError3(throwable)));
        }
    }

    /**
     * Runs for user event code 9350; the view receives the string resource id through
     * setUnreadCount.
     */
    public final void onContentAdded() {
        if (view != null) {
            view.hideLoading();
            view.setUnreadCount(R.string.msg_info_profile_content_added);
        }
    }

    /**
     * Sets the next page or ends paging. A null page counts as 1. A non-empty result sets page+1,
     * and an empty or null one sets null. Example: page 3 with 21 results becomes 4; page 3 with
     * no results becomes null, and later loadNextPage calls then do nothing.
     */
    public final void updatePaging(List<Content> result, ContentSearchParams params) {
        params.setLoading(false);
        if (params.getPage() == null) {
            params.setPage(1);
        }
        //Cancel paging if the loading result is empty
        Integer page =
                (result != null && !result.isEmpty()) ? Integer.valueOf(params.getPage() + 1) : null;
        params.setPage(page);
    }

    /**
     * Any code hides loading; only 1661 and 1662 also add the selected item, and both do the same
     * thing.
     */
    @Subscribe
    public void onContentEvent(ItemSelectionState event) {
        if (view != null) {
            view.hideLoading();
        }
        switch (event.getCode()) {
            case 1661:
                onMediaAdded(event.getSelectedItem());
                break;
            case 1662:
                onMediaAdded(event.getSelectedItem());
                break;
        }
    }

    /**
     * Delivered only between initialize, which registers, and onDestroy, which unregisters. Code
     * 9350 reports the added content, 9351 shows the event's message, and other codes are ignored.
     */
    @Subscribe
    public void onUserEvents(ItemDetails event) {
        switch (event.getCode()) {
            case 9350:
                onContentAdded();
                break;
            case 9351:
                showError(event.getMessage());
                break;
        }
    }

    /**
     * Items that are not Content are ignored. The wrapper gets neither the shareable flag nor the
     * alpha that toContentItems sets.
     */
    public void onMediaAdded(ContentItem item) {
        if (item instanceof Content) {
            Content content = (Content) item;
            ContentWrapper wrapper = new ContentWrapper();
            wrapper.setContent(content);
            if (view != null) {
                view.showMessage(wrapper);
            }
        }
    }

    /**
     * Paging is updated on the active query before the view is told, so the next loadNextPage uses
     * the new page. An empty page gives the view null items and ends paging.
     */
    public void onPageLoaded(List<? extends Content> result) {
        updatePaging((List) result, getParams());

        ArrayList<ContentWrapper> items = toContentItems((List<Content>) result);

        if (view != null) {
            view.showSearchResults(items);
            view.hideLoadingMore();
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first; nulling the view afterwards makes late subscription and
        // callback results skip all view calls.
        super.onDestroy();

        EventBusHolder.getInstance()
                .unregister(this);

        view = null;
    }

    /**
     * Returns null, not an empty list, for null or empty input, and skips null elements. Shareable
     * items get alpha 1.0 and the others 0.5.
     */
    public ArrayList<ContentWrapper> toContentItems(List<Content> items) {
        ArrayList<ContentWrapper> result = null;
        if (items != null && !items.isEmpty()) {
            result = new ArrayList<>();
            for (Content item : items) {
                if (item != null) {
                    ContentWrapper wrapper = new ContentWrapper();
                    wrapper.setContent(item);
                    wrapper.setShareable(item.isShareable());
                    wrapper.setShareAlpha(item.isShareable() ? 1.0f : 0.5f);
                    result.add(wrapper);
                }
            }
        }
        return result;
    }

    /**
     * Null for null or empty input; otherwise a new list holding the same elements.
     */
    public final List<Content> toContents(List<ChatContent> messages) {
        List<Content> result = null;
        if (messages != null && !messages.isEmpty()) {
            result = new ArrayList<>();
            result.addAll(messages);
        }
        return result;
    }

    /**
     * Example: lastSelectedCount 0 and size 21 give true, so the toast shows and 21 is recorded. A
     * later 21 gives false, so no repeat toast, even after dropping to 20 and returning to 21.
     */
    public final boolean hasRoomFor(int selectedSize) {
        return lastSelectedCount < selectedSize;
    }

    @Override
    public int getAlbumType() {
        return albumType;
    }

    /**
     * Mutates the query from the intent in place, so readIntent must have found a chat query
     * first.
     */
    public final SearchParams2 prepareChatQuery() {
        chatAlbumQuery.setLimit(21);
        chatAlbumQuery.setPage(1);

        return chatAlbumQuery;
    }

    /**
     * Builds a new object each time, so paging never writes into filterParams.
     */
    public final ContentSearchParams buildAlbumQuery() {
        ContentSearchParams filter = new ContentSearchParams();
        filter.setLimit(21);
        filter.setPage(1);

        return applyFilters(filter);
    }

    public final ContentSearchParams applyFilters(ContentSearchParams query) {
        return copyFilters(query, filterParams);
    }

    /**
     * Copies only the seven filter fields, not page or limit. If either argument is null,
     * contentFilter comes back unchanged and may itself be null.
     */
    public final ContentSearchParams copyFilters(ContentSearchParams contentFilter, ContentSearchParams params) {
        if (contentFilter != null && params != null) {
            contentFilter.setFilterParamCity(params.getFilterParamCity());
            contentFilter.setFilterParamCountry(params.getFilterParamCountry());
            contentFilter.setFilterParamFiesta(params.getFilterParamFiesta());
            contentFilter.setFilterParamPlace(params.getFilterParamPlace());
            contentFilter.setContributorsId(params.getContributorsId());
            contentFilter.setFromDate(params.getFromDate());
            contentFilter.setToDate(params.getToDate());
        }
        return contentFilter;
    }

    /**
     * Returns a new list and empties the original but keeps it non-null. Returns null when nothing
     * is pending, and callers pass that null on or, in shareToUsersAndChats, stop.
     */
    public final List<Content> takePending() {
        List<Content> result = null;
        if (pendingContents != null && !pendingContents.isEmpty()) {
            result = new ArrayList<>();
            result.addAll(pendingContents);
            pendingContents.clear();
        }
        return result;
    }

    public final void onLoadFailed() {
        if (view != null) {
            view.showRetry();
        }
    }

    /**
     * An empty result changes nothing: paging is not advanced and the view is not called.
     * Otherwise a PhotoAlbum is built from the first item's fiesta id, owner first name, place id
     * and name, plus the full list, and shown next to the appended items.
     */
    public final void onAlbumLoaded(List<? extends Content> contents) {
        if (!contents.isEmpty()) {
            Content source = contents.get(0);

            PhotoAlbum album = new PhotoAlbum();
            FiestaDto fiesta = new FiestaDto();
            fiesta.setFiestaId(source.getFiestaId());
            fiesta.setFiestaName(source.getOwnerFirstName());
            fiesta.setContentDTOs((List) contents);

            Place4 place = new Place4();
            place.setId(source.getPlaceId());
            place.setName(source.getPlaceName());
            fiesta.setPlaceInfoDTO(place);

            album.setFiesta(fiesta);

            // getParams picks chatAlbumQuery for type 75 and albumQuery otherwise, so this moves
            // forward the query that produced these contents.
            updatePaging((List) contents, getParams());

            ArrayList<ContentWrapper> items = toContentItems((List<Content>) contents);

            if (view != null) {
                view.hideLoading();
                view.appendMessages(items);
                view.showAttachment(album);
            }
        }
    }

    @Override
    public boolean isUnknownPlace(String id) {
        // onPlaceInfoClick applies the same "ZZ" rule inline.
        return id != null && id.equals("ZZ");
    }

    /**
     * Null items are ignored, the list is created on first use, and duplicates (by equals) are
     * skipped.
     */
    @Override
    public void addPending(Content item) {
        if (item != null) {
            if (pendingContents == null) {
                pendingContents = new ArrayList<>();
            }
            if (!pendingContents.contains(item)) {
                pendingContents.add(item);
            }
        }
    }

    /**
     * With nothing available only hideKeyboard is called. Otherwise the operative flag goes to
     * setLoading when some selected item belongs to another user, and to setInputEnabled when none
     * does.
     */
    public final void updateButtons(boolean hasRestricted, boolean hasAvailable,
                                    boolean operative) {
        if (view != null) {
            if (!hasAvailable) {
                view.hideKeyboard();
            } else {
                view.hideProgress();
                if (hasRestricted) {
                    view.setLoading(operative);
                } else {
                    view.setInputEnabled(operative);
                }
            }
        }
    }

    public final Collection<ContentWrapper> filterSelectable(List<ContentWrapper> selection) {
        // Guava's Collections2.filter returns a live view, not a copy, so later changes to the
        // list or to isSelected show through it.
        return Collections2.filter(selection, item -> (item != null && item.isSelected()));
    }

    private boolean isForeignContent(ContentWrapper item) {
        // currentUserId must be non-null whenever the content has an owner id, since equals is
        // called on it.
        return item != null
                && item.isSelected() &&
                item.getContent() != null &&
                item.getContent().getOwnerId() != null &&
                !currentUserId.equals(item.getContent().getOwnerId());
    }

    /**
     * Unknown types show loading without starting any request.
     */
    @Override
    public void loadContents() {
        if (view != null) {
            view.showLoading();
            switch (albumType) {
                case 75:
                    loadChatAlbum();
                    break;
                case 25:
                    loadAlbumPage();
                    break;
                case 50:
                    loadSharedAlbum();
                    break;
            }
        }
    }

    @Override
    public void addContentsToFiesta(List<ContentWrapper> items) {
        if (view != null) {
            view.showLoading();
            // Nothing here hides loading; the shown paths that do are onContentEvent and
            // onUserEvents.
            dataSource.uploadInBackground(items);
        }
    }

    @Override
    public void addSelectedContents(Collection<ContentWrapper> selection) {
        // Null contents and duplicates are filtered by addPending.
        for (ContentWrapper item : selection) {
            addPending(item.getContent());
        }
        if (view != null) {
            view.hideEmptyState();
        }
    }

    @SuppressLint("KotlinPropertyAccess")
    @Override
    public ContentSearchParams getParams() {
        // The type 75 query is declared as SearchParams2, so it must be a subtype of
        // ContentSearchParams to be returned here.
        return (albumType == 75)
                ? chatAlbumQuery : albumQuery;
    }

    /**
     * Replaces the paging state outright, including its page and loading flag.
     */
    @SuppressLint("KotlinPropertyAccess")
    public void setAlbumQuery(ContentSearchParams state) {
        albumQuery = state;
    }

    @Override
    public void updateActionState(List<ContentWrapper> selection) {
        // Stays false unless a non-empty selection is within the limit; a null or empty selection
        // disables everything through updateButtons(false, false, false).
        boolean operative = false;
        if (selection != null && !selection.isEmpty()) {

            // Selected items owned by another user; any one of them makes updateButtons use
            // setLoading instead of setInputEnabled.
            Collection<ContentWrapper> items = Collections2.filter(selection, this::isForeignContent);
            Collection<ContentWrapper> available = filterSelectable(selection);

            boolean hasRestricted = items != null && !items.isEmpty();
            boolean hasAvailable = available != null && !available.isEmpty();
            int selectionSize = available != null ? available.size() : 0;
            // chat media allows up to 10 items, other albums up to 20
            boolean withinLimit = selectionSize <= 10 ||
                    (albumType != 75 && selectionSize <= 20);

            // Exactly 21 selected, outside type 75, enters the over-limit branch: the toast shows
            // only when the size exceeds the last recorded count, and operative stays false.
            // Example: 15 selected in type 75 gives withinLimit false, so no empty state and
            // operative false; 22 outside type 75 goes to the else branch with withinLimit false.
            if (albumType != 75 && selectionSize == 21) {
                view.showKeyboard();
                if (hasRoomFor(selectionSize)) {
                    view.showToast(String.format(
                            GarveNexApplication.getInstance().getString(R.string.msg_error_max_photos_share),
                            20));
                }
                this.lastSelectedCount = selectionSize;
            } else {
                if (selectionSize <= 20 && withinLimit) {
                    view.showEmptyState();
                }
                operative = withinLimit;
            }

            updateButtons(hasRestricted, hasAvailable, operative);

            // Scans the whole list, selected or not; any item whose content type is "pdf" closes
            // the view.
            Collection<ContentWrapper> pdfItems =
                    Collections2.filter(selection, item ->
                            (item != null &&
                                    item.getContent() != null &&
                                    item.getContent().getContentType() != null &&
                                    item.getContent().getContentType()
                                            .equals("pdf")));

            if (pdfItems != null && !pdfItems.isEmpty()) {
                view.closeView();
            }

        } else {
            updateButtons(false, false, false);
        }
    }

    @Override
    public void onContentClick(Activity v, int source, ContentWrapper item) {
        // Forwards the album type so the downloader can act per album; the source argument is not
        // used.
        dataSource.openLikes(v, albumType, item);
    }

    @Override
    public void initialize() {
        // Must run before any event can be received; onDestroy is the matching unregister.
        EventBusHolder.getInstance().register(this);
        if (albumType != 75 && view != null) {
            view.refreshView();
        }
    }

    @Override
    public void onContentAction(Activity v, int source, ContentWrapper item) {
        dataSource.openComments(v, albumType, item);
    }

    @Override
    public void onContentTapped(ContentWrapper wrapper) {
        // The detail request is built for the current album type; a non-Content result is dropped
        // in onDetailLoaded.
        addDisposable(
                UseCaseExecutor.execute(ContentRequestFactory.createDetailRequest(wrapper.getContent(),
                        albumType)).subscribe(result -> onDetailLoaded(result), throwable -> onError3(throwable)));
    }

    /**
     * The detail wrapper is marked not clickable and carries no shareable flag or alpha.
     */
    public final void onDetailLoaded(ContentItem item) {
        if (item instanceof Content) {
            Content content = (Content) item;
            ContentWrapper wrapper = new ContentWrapper();
            wrapper.setContent(content);
            wrapper.setClickable(false);

            if (view != null) {
                view.showMessageDetails(wrapper);
            }
        }
    }

    @Override
    public void onPlaceInfoClick() {
        // album must be non-null here. The title is shown only when a place id exists and is not
        // "ZZ".
        if (!(album.getFiesta() == null ||
                album.getFiesta().getPlaceInfoDTO() == null ||
                album.getFiesta().getPlaceInfoDTO().getId() == null ||
                album.getFiesta().getPlaceInfoDTO().getId().equals("ZZ"))) {
            if (view != null) {
                view.showTitle(album.getFiesta().getPlaceInfoDTO().getId());
            }
        }
    }

    @Override
    public void showShareOptions(List<ContentWrapper> selection) {
        // Nothing is shared yet. The click listener captures the live filtered view, so the items
        // used are the ones selected when the option is clicked.
        Collection<ContentWrapper> items = filterSelectable(selection);
        View.OnClickListener optionTitleListener = v -> shareSelected(items, v);
        if (view != null) {
            view.setClickListener(optionTitleListener);
        }
    }

    @Override
    public void showResendOptions(List<ContentWrapper> selection) {
        Collection<ContentWrapper> items = filterSelectable(selection);
        View.OnClickListener optionTitleListener = v -> resendSelected(items, v);
        if (view != null) {
            view.setClickListener(optionTitleListener);
        }
    }

    @Override
    public PhotoAlbum getAlbum() {
        return album;
    }

    @Override
    public void sendContentAction(ContentWrapper item) {
        // The request carries the current user's id and the content's place id, which may be null;
        // nothing happens without a content id or a current user. item.getContent() must be
        // non-null.
        Person person = ProfilePictureManager.INSTANCE
                .getCurrentUser();

        String contentId = item.getContent().getId();
        String placeId = item.getContent().getPlaceId();

        if (contentId != null && person != null) {
            ContentActionRequest request = new ContentActionRequest(ActionType.CONTENT.getAction(),
                    contentId, person.getId(), placeId);

            view.showMenu(request);
        }
    }

    @Override
    public void onUsersPicked(Intent data, int source) {
        if (data != null) {
            // Raw list, so any element type from the extra is accepted; getDistinctIds turns it
            // into user ids.
            ArrayList selection = data.getParcelableArrayListExtra("users_selected");

            List<String> users = GarveNexUtils.getDistinctIds(selection);
            ContentSearchParams filter = copyFilters(new ContentSearchParams(), filterParams);
            // takePending empties the pending list before the request starts; success and failure
            // both end by clearing it.
            addDisposable(dataSource.exportVideos(users, null, takePending(), filter)
                    .subscribe(this::onRequestDone,
                            throwable -> onUsersShareError(throwable)));
        }
    }

    @Override
    public void onAddToFiestaResult(Intent intent, int source) {
        // Unlike onUsersPicked, the intent is not null-checked, so it must be non-null.
        ArrayList selection = intent.getParcelableArrayListExtra("users_selected");

        List<String> userIds = GarveNexUtils.getDistinctIds(selection);
        Long videoDuration = GarveNexUtils.getDurationSeconds(source);
        addToFiesta(userIds, videoDuration, takePending());
    }

    @Override
    public void openContentFile(Context context, ContentWrapper wrapper) {
        Disposable disposable = null;
        // A switch on a String throws NullPointerException for a null content type. Types other
        // than "img", "pdf" and "video" start nothing.
        switch (wrapper.getContent().getContentType()) {
            case "img":
                disposable = dataSource.downloadPhoto(context,
                        wrapper.getContent())
                        .subscribe(result -> saveImage(result), throwable -> onImageDownloadError(throwable));
                break;
            case "pdf":
                disposable = dataSource.downloadPdf(context,
                        wrapper.getContent())
                        .subscribe(result -> showPdf(result), throwable -> onError3(throwable));
                break;
            case "video":
                disposable =
                        dataSource.downloadVideo(context, wrapper.getContent())
                                .subscribe(result -> showVideo(result), throwable -> onVideoDownloadError(throwable));
                break;
        }

        if (disposable != null) {
            addDisposable(disposable);
        }
    }

    @Override
    public void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public IconTitleItem getEmptyView(int contentType) {
        // Unmatched content types keep this default drawable with an empty title.
        Drawable drawable =
                ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.empty_fiesta);
        String title = "";

        switch (contentType) {
            // Types 25 and 50 share a title and differ only in drawable; type 75 has its own title
            // and drawable.
            case 25:
                title = GarveNexApplication.getInstance().getString(R.string.msg_wf_empty_album_photos);
                drawable = ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                        R.drawable.empty_fiesta);
                break;
            case 50:
                title = GarveNexApplication.getInstance().getString(R.string.msg_wf_empty_album_photos);
                drawable = ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                        R.drawable.empty_sharing);
                break;
            case 75:
                title = GarveNexApplication.getInstance().getString(R.string.msg_wf_empty_album_chat);
                drawable =
                        ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.empty_chatmedia);
                break;
        }

        IconTitleItem item = new IconTitleItem();
        item.setIcon(drawable);
        item.setTitle(title);

        return item;
    }

    @Override
    public void loadNextPage(int firstVisibleItemPosition) {
        // firstVisibleItemPosition is not used. Each branch does nothing once its query has no
        // next page.
        switch (albumType) {
            case 75:
                loadChatMedia();
                break;
            case 50:
                loadSharedPhotos();
                break;
            case 25:
                loadFiestaPhotos();
                break;
        }
    }

    @Override
    public void addSelectedToFiesta(List<ContentWrapper> selection) {
        Collection<ContentWrapper> items = filterSelectable(selection);
        // The live view is copied into an ArrayList so the upload gets a fixed snapshot; an empty
        // selection calls showProgress instead.
        if (!items.isEmpty()) {
            addContentsToFiesta(new ArrayList<>(items));
        } else {
            if (view != null) {
                view.showProgress();
            }
        }
    }

    @Override
    public void forwardSelected(List<ContentWrapper> selection) {
        Collection<ContentWrapper> items = filterSelectable(selection);
        // showShareOptions filters this copy again, which keeps the same items since they were
        // already selected.
        if (!items.isEmpty()) {
            showShareOptions(new ArrayList<>(items));
        } else {
            if (view != null) {
                view.showProgress();
            }
        }
    }

    @Override
    public void shareToUsersAndChats(Intent data) {
        // Nothing happens without both data and a view, or when neither users nor chats were
        // picked.
        if (data != null && view != null) {
            ArrayList selection =
                    data.getParcelableArrayListExtra("users_selected");
            List chats =
                    data.getParcelableArrayListExtra("chats_selected");

            List<String> users = GarveNexUtils.getDistinctIds(selection);
            if ((users != null && !users.isEmpty()) || (chats != null && !chats.isEmpty())) {
                int totalSharable = MessageHelper.countItems(users, chats);
                // More than three recipients in total, as counted by MessageHelper.countItems,
                // rejects the share before pending items are taken.
                if (totalSharable > 3) {
                    if (view != null) {
                        view.onError(GarveNexApplication.getInstance()
                                .getString(R.string.msg_error_share_max_users));
                    }
                } else {
                    // takePending empties the pending list before the size check below runs. With
                    // nothing pending the method returns silently.
                    List<Content> results = takePending();
                    if (results == null) {
                        return;
                    }
                    // More than ten contents shows an error and sends nothing.
                    if (results.size() > 10) {
                        if (view != null) {
                            view.onError(GarveNexApplication.getInstance()
                                    .getString(R.string.msg_error_resend_max_contents));
                        }
                    } else {
                        List<ChatMessage2> messages = MessageHelper.toMessageDTOs2(results);

                        if (messages != null && !messages.isEmpty()) {
                            MessageForwarder request = new MessageForwarder(messages, users, chats);
                            // The callback may run after onDestroy, so both branches check the
                            // view again.
                            request.setCallback(new MessageForwarder.Callback() {
                                @Override
                                public void onSuccess() {
                                    if (view != null) {
                                        view.clearInput();
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    if (view != null) {
                                        view.onError(message);
                                    }
                                }
                            });

                            request.send();
                        }
                    }
                }
            }
        }
    }

    /**
     * Selected items are added to the pending list; nothing is removed from the view here. The
     * view then scrolls to the top.
     */
    @Override
    public void removeSelected(List<ContentWrapper> selection) {
        if (selection != null && !selection.isEmpty()) {
            Collection<ContentWrapper> items = filterSelectable(selection);
            for (ContentWrapper content : items) {
                addPending(content.getContent());
            }

            if (view != null) {
                view.scrollToTop();
            }
        }
    }

    @Override
    public String getFilterCode() {
        if (filterParams != null) {
            // Returns the code of the first filter set, in the order fiesta, place, city, country.
            // Example: place and city both set give "p". No filter, or no filterParams, gives
            // null.
            return filterParams.getFilterParamFiesta() != null ? "f" :
                    filterParams.getFilterParamPlace() != null ? "p" :
                            filterParams.getFilterParamCity() != null ? "ct" :
                                    filterParams.getFilterParamCountry() != null ? "ctry" :
                                            null;
        }
        return null;
    }

    @Override
    public void searchAlbum(String query) {
        if (view != null) {
            view.showLoading();
            // Pending items are sent with the query, and onSearchResult clears the pending list on
            // success.
            addDisposable(dataSource.fetchContentPage(takePending(), query)
                    .subscribe(this::onSearchResult, this::onError3));
        }
    }

    /**
     * Returns a new list of the non-null wrappers that hold content, or null instead of an empty
     * list.
     */
    public List<ContentWrapper> filterWithContent(List<ContentWrapper> contentWrappers) {
        if (contentWrappers != null) {
            Collection<ContentWrapper> items = Collections2.filter(contentWrappers,
                    item -> (item != null && item.getContent() != null));

            if (items != null && !items.isEmpty()) {
                return new ArrayList<>(items);
            }
        }
        return null;
    }

    @Override
    public void openPreview(ContentWrapper item, int adapterPosition,
                            List<ContentWrapper> items) {
        // Filtering can drop entries, so adapterPosition is used unchanged as the index when 20 or
        // fewer items remain.
        List<ContentWrapper> selectedItems = filterWithContent(items);
        int selectedIndex = adapterPosition;

        if (selectedItems != null) {
            // More than 20 items are cut to a 20-item window around adapterPosition, and the index
            // is looked up again within that window.
            if (selectedItems.size() > 20) {
                selectedItems = sliceAround(selectedItems, adapterPosition);
                if (selectedItems != null) {
                    selectedIndex = selectedItems.indexOf(item);
                } else {
                    selectedIndex = 0;
                }
            }
            if (view != null) {
                view.showMessagesAt(selectedIndex, selectedItems);
            }
        }
    }

    /**
     * Collects forward from selectedIndex, then backward from the item before it, so the window is
     * not in list order. Example: 25 items and index 22 give 22, 23, 24 and then 21 down to 5,
     * which is 20 items with the selected one first.
     */
    public final List<ContentWrapper> sliceAround(List<ContentWrapper> selectedItems,
                                                  int selectedIndex) {
        if (selectedItems.size() > 20) {
            List<ContentWrapper> result = new ArrayList<>();
            collectForward(selectedItems, selectedIndex, result);
            if (result.size() < 20) {
                collectBackward(selectedItems, selectedIndex - 1, result);
            }
            selectedItems = result;
        }
        return selectedItems;
    }

    @Override
    public void onSelectionChanged(List<ContentWrapper> selection) {
        if (selection != null && !selection.isEmpty()) {

            Collection<ContentWrapper> items = filterSelectable(selection);
            if (items != null && !items.isEmpty()) {

                Collection<ContentWrapper> available = Collections2.filter(items,
                        item -> (item != null && item.isShareable()));

                if (available == null || available.isEmpty()) {
                    if (view != null) {
                        view.showDialog();
                    }
                } else if (available.size() < items.size()) {
                    if (view != null) {
                        view.updateRange(available.size(), items.size(), items);
                    }
                } else if (available.size() == items.size()) {
                    addSelectedContents(items);
                }
            }
        }
    }

    /**
     * Non-static inner class, so each instance holds a reference to its presenter; showContents
     * posts it on the event bus.
     */
    public class LoadingState {
        public boolean loading;

        public boolean getLoading() {
            return this.loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * albumType must already be set. Both branches read the same extra, but into different fields.
     */
    public final void readIntent(Intent intent) {
        if (albumType == 75) {
            chatAlbumQuery = intent.getParcelableExtra("photo_album_query");
            restoreChatFilter(intent);
        } else {
            filterParams = intent.getParcelableExtra(
                    "photo_album_query");
            applyFilterIds();
        }
    }

    /**
     * Only the first filter present, in the order fiesta, place, city, country, gets a one-id list
     * from the album's fiesta. filterParams, album and its fiesta must be non-null.
     */
    public final void applyFilterIds() {
        List<String> fiesta = new ArrayList<>();
        List<String> region = new ArrayList<>();
        if (filterParams.getFilterParamFiesta() != null) {
            // Fiesta and place share this list; city and country use the region list.
            fiesta.add(album.getFiesta().getFiestaId());
            filterParams.getFilterParamFiesta().setIds(fiesta);
        } else if (filterParams.getFilterParamPlace() != null) {
            fiesta.add(album.getFiesta().getPlaceInfoDTO().getId());
            filterParams.getFilterParamPlace().setIds(fiesta);
        } else if (filterParams.getFilterParamCity() != null) {
            region.add(album.getFiesta().getPlaceInfoDTO().getCityDTO().getCityHash());
            filterParams.getFilterParamCity().setIds(region);
        } else if (filterParams.getFilterParamCountry() != null) {
            region.add(album.getFiesta().getPlaceInfoDTO().getCountryId());
            filterParams.getFilterParamCountry().setIds(region);
        }
    }

    /**
     * indexOf relies on ChatThread equality with a filter that has only the chat id set. When a
     * match is found, every other filter is dropped and only the match is kept. When no match is
     * found, the filters are left as they are.
     */
    public final void restoreChatFilter(Intent intent) {

        // The album is read from the intent again rather than from the field, and its chat must be
        // non-null.
        PhotoAlbum album = (PhotoAlbum)
                intent.getParcelableExtra("photo_album");

        ChatThread filter = new ChatThread();
        filter.setId(album.getChat().getId());

        int index = chatAlbumQuery.getFilters().indexOf(filter);
        if (index != -1) {
            ChatThread source = chatAlbumQuery.getFilters().get(index);
            chatAlbumQuery.getFilters().clear();
            chatAlbumQuery.getFilters().add(source);
        }
    }

}
