/*
 * Presenter for a full-screen media list. tabId chooses between a search loader and a timeline
 * loader. loadContent runs the chosen loader and turns the loaded items into ContentItem3 entries
 * sized for the screen before handing them to the view. Likes, downloads, file requests and
 * sharing of queued posts run as use cases whose subscriptions are tracked with addDisposable.
 * ExoPlayer instances are paused or resumed as the selected item changes. The expected order is
 * setTabId, then initLoaders, then loadContent, because the loaders only exist after initLoaders.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostListFragment extends BasePresenter6 implements PostListPresenter {

    /**
     * Set to null in onDestroy; most callbacks skip the view once it is null.
     */
    public FullScreenCallbacks view;
    public Person source;
    /**
     * Posts queued by addPendingItem for sharePending; created lazily and set back to null by
     * clearPending.
     */
    public List<Post> pendingItems;
    /**
     * Read by setSizeAndAspect for every converted item, so it must be set before any conversion.
     */
    public ScreenDTO screenSize;
    public TimelineLoader timelineLoader;
    public SearchLoader searchLoader;
    /**
     * Set by setMediaItems; setScreenSize walks this list, so setMediaItems has to run first.
     */
    public List<ContentItem3> mediaItems;
    /**
     * A value of -1 is sent to the timeline request as null.
     */
    public int page;
    /**
     * Selects what initLoaders builds and what loadContent runs; values other than the two handled
     * ones do nothing.
     */
    public int tabId;

    public PostListFragment(FullScreenCallbacks view, Person source, ScreenDTO screenSize) {
        this.view=view;
        this.source=source;
        this.screenSize=screenSize;
    }

    @Override
    public void onStart() {

    }

    public final void loadSecondaryFeed(){
        // timelineLoader exists only after initLoaders has run for the timeline tab; the callback
        // is registered before load starts.
        timelineLoader.setCallback(new ResultCallback2<ItemSelectionState>() {
            @Override
            public void onSuccess(ItemSelectionState data) {
                if(view!=null && data!=null){
                    List<ContentItem> items = data.getItems();
                    // Timeline results keep every item, whereas the primary feed drops primary
                    // items.
                    List<ContentItem3> mediaItems = toMediaItems(items);
                    view.onPicturesAdded(mediaItems);
                }
            }

            @Override
            public void onError(ItemSelectionState error) {
                reportError(error.getMessage());
            }
        });
        timelineLoader.load(source.getId());
    }

    public final void loadPrimaryFeed(){
        // Loads only when the search loader exists, reports it can load, and a view is attached;
        // otherwise the call does nothing.
        if(searchLoader!=null && searchLoader.canLoad() && view!=null){
            searchLoader.setCallback(new ResultCallback2<ItemSelectionState>() {
                @Override
                public void onSuccess(ItemSelectionState data) {
                    if(view!=null && data!=null){
                        List<ContentItem> items = data.getItems();
                        List<ContentItem3> mediaItems = filterNonPrimary(items);
                        view.onPicturesAdded(mediaItems);
                    }
                }

                @Override
                public void onError(ItemSelectionState error) {
                    reportError(error.getMessage());
                }
            });
            searchLoader.load(source);
        }
    }

    /**
     * Same conversion as toMediaItems, but items whose isPrimary is true are skipped. A null input
     * gives an empty list, never null.
     */
    public final List<ContentItem3> filterNonPrimary(List<ContentItem> items){
        List<ContentItem3> mediaItems = new ArrayList<>();
        if(items!=null){
            for(ContentItem item:items){
                if(!item.isPrimary()) {
                    ContentItem3 mediaItem = new ContentItem3();
                    mediaItem.setToken(item);
                    setSizeAndAspect(mediaItem, item.getUrl(), item.getAspectRatio());
                    mediaItems.add(mediaItem);
                }
            }
        }
        return mediaItems;
    }

    public final List<ContentItem3> toMediaItems(List<ContentItem> items){
        List<ContentItem3> mediaItems = new ArrayList<>();
        if(items!=null){
            for(ContentItem item:items){
                ContentItem3 mediaItem = new ContentItem3();
                mediaItem.setToken(item);
                setSizeAndAspect(mediaItem, item.getUrl(), item.getAspectRatio());
                mediaItems.add(mediaItem);
            }
        }
        return mediaItems;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy(){
        // Clearing view makes async results that arrive later skip the view.
        super.onDestroy();
        view=null;
    }

    @Override
    public void loadContent() {
        // tab 458 shows the primary feed, tab 854 the timeline
        switch (tabId){
            case 458:
                loadPrimaryFeed();
                break;
            case 854:
                loadSecondaryFeed();
                break;
        }
    }

    @Override
    public void initLoaders() {
        switch (tabId){
            case 458:
                searchLoader = new SearchLoader();
                // The search loader gets the stored page as is, including -1.
                searchLoader.setRequest(searchLoader.createRequest());
                searchLoader.setPage(this.page);
                break;
            case 854:
                timelineLoader = new TimelineLoader();
                timelineLoader.setRequest(timelineLoader.createRequest());
                // For example, page 2 is sent as 2 and page -1 as null, meaning no specific page.
                Integer selectedPage = (this.page!=-1)? this.page:null;
                timelineLoader.getRequest().setPage(selectedPage);
                break;
        }
    }

    @Override
    public void setPage(int page) {
        this.page=page;
        // Only the timeline request follows later page changes; the search loader keeps the page
        // it got in initLoaders.
        if(timelineLoader!=null && timelineLoader.getRequest()!=null){
            timelineLoader.getRequest().setPage(page);
        }
    }

    @Override
    public void setTabId(int id) {
        this.tabId=id;
    }

    @Override
    public void sendContentRequest(ContentItem contentItem, ChatMessage payload) {
        if(view!=null){
            // Completion goes to view::onRequestSent; a failure is shown through onLikeError with
            // the throwable's message.
            addDisposable(UseCaseExecutor.executeCompletable(new FileRequest(contentItem.getId(),payload))
                    .subscribe(view::onRequestSent, e -> onLikeError(e)));
        }
    }

    @Override
    public void downloadContent(ContentItem item) {
        // Items without a URL are ignored; the download message is shown before the download
        // starts.
        if(item!=null && item.getUrl()!=null){
            if(view!=null) {
                view.showDownloadMessage(item.getContentType());
            }
            // downloadMedia copies a successful download into the media store; any failure goes to
            // onDownloadError.
            addDisposable(UseCaseExecutor.execute(new DownloadTask(item))
                    .subscribe(resource -> downloadMedia(item, resource), throwable -> onDownloadError(throwable)));
        }
    }

    @Override
    public void toggleLike(ContentItem contentItem) {
        // updateLikeState updates the view's like display before the request is sent. On success,
        // the server's reaction state and like id are copied back into contentItem and the view is
        // refreshed.
        if(view!=null && contentItem.getId()!=null) {
            this.updateLikeState(contentItem);
            LikeTask useCase = new LikeTask();
            useCase.setEnabled(true);
            useCase.setCallback(new LikeCallback() {
                @Override
                public void onSuccess(PlaceEvent data) {
                    Post value = data.getPost();
                    contentItem.setAlreadyLiked(value.isReacted());
                    contentItem.setLikeId(value.getReactionId());
                    if(view!=null) {
                        view.onContentRemoved(contentItem);
                    }
                    PostListFragment.this.updateContentState(contentItem);
                }
                @Override
                public void onError(String message) {
                    PostListFragment.this.reportError(message);
                }
            });
            // The post sent carries the like state, like id and like count as they were before the
            // toggle.
            Post post = new Post();
            post.setContentDTO(contentItem);
            post.setReacted(contentItem.isAlreadyLiked());
            post.setReactionId(contentItem.getLikeId());
            post.setLikesQuantity(contentItem.getLikes());
            useCase.execute(post);
        }
    }

    @Override
    public void addPendingItem(ContentItem item) {
        // Created lazily. Each call appends a new post wrapping the item, so adding the same item
        // twice queues it twice.
        if(pendingItems==null){
            pendingItems=new ArrayList<>();
        }
        Post post = new Post();
        post.setContentDTO(item);
        pendingItems.add(post);
        if(view!=null) {
            view.showShareOptions();
        }
    }

    @Override
    public void setScreenSize(ScreenDTO screenDTO) {
        this.screenSize = screenDTO;
        // Recomputes each item's source for the new screen size; items without a key keep their
        // old source.
        for (ContentItem3 item : mediaItems) {
            if (item.getKey() != null) {
                setSizeAndAspect(item, item.getKey().getUrl(), item.getKey().getAspectRatio());
            }
        }
        if(view!=null) {
            view.onItemsLoaded(mediaItems);
        }
    }

    private void downloadMedia(ContentItem item, DownloadedFile resource) throws Exception{
        FileHelper helper = FileHelper.INSTANCE;
        // If the local path does not resolve to a file, nothing is saved and the view is not told.
        File downloadedFile = helper.resolveUriToFile(Uri.parse(resource.getLocalPath()));
        if(downloadedFile!=null){
            Uri uri = helper.saveToMediaStore(downloadedFile, helper.toMediaTypeKey(resource.getMediaType()));
            if(view!=null){
                view.downloadMedia(item.getContentType(), uri, resource.getName());
            }
        }
    }

    private void onDownloadError(Throwable error) throws Exception{
        if(view!=null) {
            // Every download failure shows the same generic message, whatever the throwable says.
            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
            view.onDownloadNotificationClick();
        }
    }

    private void onLikeError(Throwable error) throws  Exception{
        view.onError(error.getMessage());
    }

    public final void updateLikeState(ContentItem contentItem){
        if(view!=null){
            // If the item is not yet liked, this toggle likes it, so the view shows a like with
            // the animation; otherwise it shows an unlike without one. Both use the item's current
            // like count.
            if(!contentItem.isAlreadyLiked()){
                view.onLikesChanged(true, contentItem.getLikes());
                view.onLikeAnimated();
            }else {
                view.onLikesChanged(false, contentItem.getLikes());
            }
        }
    }

    public final void setSizeAndAspect(ContentItem3 item, String url, float aspectRatio){
        // view type 1028 for videos, 1024 otherwise
        if(isVideo(item)){
            item.setType(1028);
        }else{
            item.setType(1024);
        }
        // Takes the width and height from screenSize, so screenSize must be set before this runs.
        item.setSource(AvatarImageFactory.fullScreen(screenSize.getWidth(), screenSize.getHeight(), url, aspectRatio));
    }

    @Override
    public void updateContentState(ContentItem contentItem) {
        if(view!=null && contentItem!=null){
            view.onLikesChanged(contentItem.isAlreadyLiked(), contentItem.getLikes());
            view.onCommentsCountChanged(contentItem.getComments());
            view.onContentLoaded(contentItem);
            view.onContentUpdated(contentItem);
        }
    }

    @Override
    public void sharePending(Intent intent, int code) {
        if(view!=null){
            // The code is turned into a duration in seconds. pendingItems is passed as is, and it
            // may be null if nothing was queued.
            addDisposable(UseCaseExecutor.executeCompletable(new SharePostsTask(intent, GarveNexUtils.getDurationSeconds(code), pendingItems))
                    .subscribe(()->onShareComplete(), e->onCleanupError(e)));
        }
    }

    private void onShareComplete() throws Exception{
        // The queue is cleared before the view is told about success.
        clearPending();
        view.onShareSuccess();
    }

    private void onCleanupError(Throwable e) throws Exception{
        // A failure also clears the queue, so queued posts are dropped either way.
        clearPending();
    }

    public void clearPending(){
        // The queue is cleared only while a view is attached.
        if(view!=null && pendingItems !=null){
            pendingItems.clear();
            pendingItems=null;
        }
    }

    public final void reportError(String message){
        if(view!=null){
            view.onError(message);
        }
    }

    /**
     * Pauses the neighbours of the selected item and resumes the selected one while it is enabled (not
     * paused by the user). For index 3, items 2 and 4 pause and 3 resumes; at index 0 the previous slot is
     * skipped.
     */
    @Override
    public void updatePlayback(List<ContentItem3> medias, int selectedMediaIndex) {
        int pos1 = selectedMediaIndex-1;
        int pos2 = selectedMediaIndex;
        int pos3 = selectedMediaIndex+1;
        // Neighbours are paused only while they are playing; the selected item resumes only if it
        // is enabled.
        if (pos1>=0 && isPlayable(medias, pos1) &&
                medias.get(pos1).getDetail()!=null && medias.get(pos1).getDetail().isPlaying()) {
            this.pausePlayer(medias.get(pos1).getDetail());
        }
        if (pos2>=0 && isPlayable(medias, pos2) && medias.get(pos2).getDetail()!=null && medias.get(pos2).isEnabled()) {
            this.resumePlayer(medias.get(pos2).getDetail());
        }
        // The size bound skips the next slot when the last item is selected.
        if (pos3<medias.size() && isPlayable(medias, pos3) && medias.get(pos3).getDetail()!=null && medias.get(pos3).getDetail().isPlaying()) {
            this.pausePlayer(medias.get(pos3).getDetail());
        }
    }

    @Override
    public void releasePlayers(List<ContentItem3> list) {
        // Items without a player are skipped; the released players stay referenced by their items.
        for (ContentItem3 item: list){
            ExoPlayer player = item.getDetail();
            if(player!=null){
                player.release();
            }
        }
    }

    /**
     * False for a null or empty list. Otherwise the item at pos must be a video with a non-null
     * token URL and a player.
     */
    public final boolean isPlayable(List<ContentItem3> medias, int pos){
        return medias != null && !medias.isEmpty()
                && isVideo(medias.get(pos))
                && medias.get(pos).getToken().getUrl()!=null
                && medias.get(pos).getDetail()!=null;
    }

    public final boolean isVideo(ContentItem3 mediaItem){
        // Only a content type exactly equal to "video" counts, since equals is case-sensitive.
        return mediaItem!=null && mediaItem.getToken()!=null
                && mediaItem.getToken().getContentType()!=null
                && mediaItem.getToken().getContentType().equals("video");
    }

    @Override
    public void pausePlayer(ExoPlayer playerEngine) {
        // The play-when-ready flag is set after pausing here, and before play in resumePlayer.
        playerEngine.pause();
        playerEngine.setPlayWhenReady(false);
    }

    @Override
    public void resumePlayer(ExoPlayer playerEngine) {
        playerEngine.setPlayWhenReady(true);
        playerEngine.play();
    }

    @Override
    public void setMediaItems(List<ContentItem3> mediaItems) {
        // The list is kept by reference, and its items are updated in place.
        this.mediaItems = mediaItems;
        for(ContentItem3 item:this.mediaItems){
            if(item.getKey()!=null){
                setSizeAndAspect(item, item.getKey().getUrl(), item.getKey().getAspectRatio());
            }
        }
        if(view!=null) {
            view.onItemsLoaded(this.mediaItems);
        }
    }
}
