/*
 * Turns the wall posts in the launching intent, or pages handed in later, into pager items, and
 * keeps the view's header, counters and buttons in step with the shown page through bindItem.
 * Server work for refresh, PDF, download, report, delete and share runs through UseCaseExecutor,
 * and each subscription is passed to addDisposable. Every result callback checks view before
 * touching it, because onDestroy clears it. Likes use a callback-based LikeTask instead: the view
 * changes at the tap, and the ContentItem changes only when the answer comes. Sharing in the app
 * takes two calls, share to store pendingPosts and then shareWithPeople to send them.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.misc.GarvenexFileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen wall's presenter. The pages are the wall posts the screen gets in "wall_post"
 * (the home photos carousel hands its pages in through onItemsLoaded instead). The view is set to
 * null in onDestroy, so the callbacks check it before use.
 */
public class FullScreenWallPresenterImpl extends BasePresenter6 implements FullScreenWallPresenter {

    /**
     * Handed to the delete use case as an EventCodeResult; onDeleted treats an event carrying
     * CODE_DELETED as success and any other code as failure.
     */
    private static final int CODE_DELETED = 9340, CODE_DELETE_FAILED = 9341;

    /**
     * Set to null in onDestroy, so anything that runs afterwards must check it first.
     */
    public FullScreenWallView view;
    /**
     * The launching intent: init reads "wall_post" from it and refresh reads "place_id".
     */
    public final Intent intent;
    /** The posts picked for "share on the app", waiting for the people and the expiration. */
    public List<Post> pendingPosts;
    /**
     * Flipped on each page tap and false at start, so the first tap hides the chrome and the next
     * one shows it again.
     */
    public boolean chromeHidden;

    public FullScreenWallPresenterImpl(FullScreenWallView view, Intent intent) {
        this.view = view;
        this.intent = intent;
    }

    @Override
    public void init() {
        // Null when the extra is missing, which leaves the pager with no items.
        final ArrayList<EventItem> posts = intent.getParcelableArrayListExtra("wall_post");
        final List<ContentViewModel> items = new ArrayList<>();
        if (posts != null) {
            for (EventItem post : posts) {
                // Entries without a post or without content are skipped, so a page's index can
                // differ from its position in the extra.
                if (post.getPost() != null && post.getPost().getContentDTO() != null) {
                    final ContentViewModel item = new ContentViewModel();
                    item.setItem(post.getPost().getContentDTO());
                    item.setGroup(post);
                    // a video page (1028) or a picture page (1023), as the pager's delegates take them
                    item.setType("video".equals(post.getPost().getContentDTO().getContentType()) ? 1028 : 1023);
                    items.add(item);
                }
            }
        }
        // With no usable posts nothing is set or bound; otherwise the pager opens at the first
        // page and the header is filled from that page.
        if (!items.isEmpty()) {
            view.setItems(items, 0);
            bindItem(items.get(0));
        }
    }

    @Override
    public String getSubtitle(Intent intent) {
        // Reads the extra from the intent passed in, not from the stored one.
        return intent.getStringExtra("place_name_key");
    }

    @Override
    public void onItemsLoaded(List<ContentViewModel> items) {
        if (view == null || items == null) {
            return;
        }
        // The first batch replaces the empty pager with a copy of the list and binds its first
        // page; later batches are appended and leave the shown page as it is.
        if (view.getPageCount() == 0) {
            view.setItems(new ArrayList<>(items), 0);
            if (!items.isEmpty()) {
                bindItem(items.get(0));
            }
        } else {
            view.addItems(items);
        }
    }

    @Override
    public void onPageChanged(List<ContentViewModel> items, int position) {
        // An out-of-range position does nothing. With three pages, position 0 pauses only page 1,
        // position 2 pauses only page 1, and position 1 pauses pages 0 and 2.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        // Only the shown page plays: its neighbours (the pages the pager keeps alive) pause.
        if (position > 0) {
            pause(items.get(position - 1));
        }
        if (position < items.size() - 1) {
            pause(items.get(position + 1));
        }
        final ContentViewModel item = items.get(position);
        // The shown page's player starts only if the page has one and it is not marked paused.
        if (item.getParent() != null && !item.isPaused()) {
            startPlayer(item.getParent());
        }
        bindItem(item);
    }

    /**
     * Stops a page's player only while it is playing; pages without a player are skipped.
     */
    private void pause(ContentViewModel item) {
        if (item.getParent() != null && item.getParent().isPlaying()) {
            stopPlayer(item.getParent());
        }
    }

    @Override
    public void bindItem(ContentViewModel item) {
        // A page without content is not bound, so the header keeps what the previous page set.
        if (view == null || item == null || item.getToken() == null) {
            return;
        }
        final ContentItem content = item.getToken();
        final EventItem group = item.getGroup();
        // The owner comes from the wall post; a carousel page has no group, so its owner is null
        // and its name is "".
        final Person owner = (group != null && group.getPost() != null) ? group.getPost().getUserDTO() : null;
        final String ownerName = getDisplayName(owner);
        view.updateTitle(ownerName);
        view.updateOwnerName(ownerName);
        view.updateOwnerId(owner != null ? owner.getId() : null);
        view.updateCaption(content.getText());
        view.updatePrivacyIcon(PrivacyIcons.getPrivacyIcon(content.getPrivacyType()));
        view.updateLikes(content.isAlreadyLiked(), content.getLikes());
        view.updateCommentsCount(content.getComments());
        // Without permissions the four buttons keep whatever state the previous bind left them in.
        final PostActions actions = group != null ? group.getPermissions() : null;
        if (actions != null) {
            view.updateLikeButton(actions.isLikeEnabled());
            view.updateLikesButton(actions.isLikesEnabled());
            view.updateCommentsButton(actions.isCommentsEnabled());
            view.updateShareButton(actions.isShareEnabled());
        }
    }

    /** The user's own posts read "you" (as on the wall rows); "" when the owner is not known. */
    private String getDisplayName(Person owner) {
        if (owner == null || owner.getId() == null) {
            return "";
        }
        // The owner reads as the "you" label only when its id equals the current user's id.
        final Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        if (currentUser != null && owner.getId().equals(currentUser.getId())) {
            return GarveNexApplication.getInstance().getString(R.string.lbl_you);
        }
        return owner.getFullName() != null ? owner.getFullName() : "";
    }

    /**
     * The pager reached its last page: the shown post is read again from the server (GET
     * v2/places/wall/post) for its current likes and comments.
     */
    @Override
    public void refresh() {
        // Nothing is requested while the pager is empty or the view is gone.
        if (view == null || view.getPageCount() == 0) {
            return;
        }
        final ContentViewModel item = view.getCurrentContent();
        final EventItem group = item.getGroup();
        // The intent's "place_id" takes precedence; the post's own place id is used only when the
        // intent has none, and a missing content id or place id ends the refresh without a
        // request.
        final String placeId = intent.getStringExtra("place_id") != null ? intent.getStringExtra("place_id")
                : (group != null && group.getPost() != null ? group.getPost().getPlaceID() : null);
        if (item.getToken() == null || item.getToken().getId() == null || placeId == null) {
            return;
        }
        addDisposable(UseCaseExecutor.execute(new PlaceContentSingle(item.getToken().getId(), placeId))
                .subscribe(response -> onPostRefreshed(item, response.getEntity()), this::onError));
    }

    private void onPostRefreshed(ContentViewModel item, Post post) {
        if (view == null || post == null) {
            return;
        }
        final ContentItem content = item.getToken();
        // Only the liked state, the like id and the two counts are copied from the answer; the
        // other content fields stay.
        content.setAlreadyLiked(post.isReacted());
        content.setLikeId(post.getReactionId());
        content.setLikes(post.getLikesQuantity());
        content.setComments(post.getQuantityComments());
        view.updateItem(item);
        // The page is rebound only if it is still the shown one, since the answer can arrive after
        // a swipe.
        if (item.equals(view.getCurrentContent())) {
            bindItem(item);
        }
    }

    /** A tap on a page shows or hides the toolbar and the actions. */
    @Override
    public void onItemClick(ContentViewModel item) {
        if (view == null) {
            return;
        }
        chromeHidden = !chromeHidden;
        if (chromeHidden) {
            view.requestHideChrome();
        } else {
            view.requestShowChrome();
        }
    }

    /** Downloads the PDF and hands it to a PDF viewer through the app's file provider. */
    @Override
    public void loadPdf(ContentItem content) {
        // There is no view check here; onPdfLoaded and onPdfError do their own.
        addDisposable(UseCaseExecutor.execute(new DownloadTask(content))
                .subscribe(file -> onPdfLoaded(file), this::onPdfError));
    }

    private void onPdfLoaded(DownloadedFile file) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        // The local path becomes a file Uri when it resolves to a File, and is otherwise parsed as
        // the Uri itself; toProviderUri then converts it so the viewer can read it under the
        // granted permission.
        final File pdf = FileHelper.INSTANCE.resolveUriToFile(Uri.parse(file.getLocalPath()));
        final Uri uri = pdf != null ? Uri.fromFile(pdf) : Uri.parse(file.getLocalPath());
        final Intent viewer = new Intent(Intent.ACTION_VIEW);
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        viewer.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        viewer.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        view.openPdf(viewer, GarvenexFileProvider.toProviderUri(GarveNexApplication.getInstance(), uri));
    }

    private void onPdfError(Throwable error) {
        if (view != null) {
            view.hideProgress();
            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
        }
    }

    /**
     * The heart and the count change at once; the server's answer then sets the liked state and
     * the like id (POST or DELETE v1/places/contents/likes).
     */
    @Override
    public void toggleLike(ContentViewModel item) {
        final ContentItem content = item.getToken();
        if (view == null || content == null || content.getId() == null) {
            return;
        }
        // The view changes before any request. For example, 5 likes and not liked show as 6 and
        // liked, while 0 likes and liked show as 0, kept at zero by max.
        if (content.isAlreadyLiked()) {
            view.updateLikes(false, Math.max(content.getLikes() - 1, 0));
        } else {
            view.updateLikes(true, content.getLikes() + 1);
            view.animateLike();
        }
        final LikeTask task = new LikeTask();
        task.setRunInBackground(true);
        task.setCallback(new LikeCallback() {
            @Override
            public void onSuccess(PlaceEvent data) {
                final Post result = data.getPost();
                // The answer carries the like, not the count: the count moves by the change.
                if (result.isReacted() != content.isAlreadyLiked()) {
                    // With 5 stored likes and not liked, an answer with reacted true differs from
                    // the stored state, so likes become 6; when the answer matches the stored
                    // state, the count stays.
                    content.setLikes(Math.max(content.getLikes() + (result.isReacted() ? 1 : -1), 0));
                }
                content.setAlreadyLiked(result.isReacted());
                content.setLikeId(result.getReactionId());
                if (view != null) {
                    view.updateItem(item);
                    view.onDataChanged(new ContentUpdate(item));
                    if (item.equals(view.getCurrentContent())) {
                        bindItem(item);
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    // Rebinding from the still-unchanged content undoes the heart and the count
                    // shown at the tap.
                    bindItem(item);
                    view.onError(message);
                }
            }
        });
        // The post carries the state before the toggle.
        final Post post = new Post();
        post.setContentDTO(content);
        post.setReacted(content.isAlreadyLiked());
        post.setReactionId(content.getLikeId());
        post.setLikesQuantity(content.getLikes());
        task.execute(post);
    }

    /**
     * A wall post's menu offers what its permissions grant; a carousel page, which is no wall
     * post, gets the picture menu (download and report).
     */
    @Override
    public void showItemOptions(ContentViewModel item) {
        if (view == null || item == null) {
            return;
        }
        if (item.getGroup() != null) {
            view.showPopupMenu(R.menu.wall_post_menu_logged, item.getGroup());
        } else {
            // A carousel page is wrapped in a throwaway EventItem, so both menus receive the same
            // type.
            final Post post = new Post();
            post.setContentDTO(item.getToken());
            final EventItem content = new EventItem();
            content.setPost(post);
            view.showPopupMenu(R.menu.place_detail_image_menu, content);
        }
    }

    @Override
    public void download(ContentItem content) {
        // Without a URL nothing happens, not even the download message.
        if (view == null || content == null || content.getUrl() == null) {
            return;
        }
        view.showDownloadMessage(content.getContentType());
        addDisposable(UseCaseExecutor.execute(new DownloadTask(content))
                .subscribe(file -> onDownloaded(content, file), this::onDownloadError));
    }

    private void onDownloaded(ContentItem content, DownloadedFile file) {
        final FileHelper helper = FileHelper.INSTANCE;
        final File downloaded = helper.resolveUriToFile(Uri.parse(file.getLocalPath()));
        // If the path does not resolve to a file, nothing is saved and the view is not told.
        if (downloaded != null && view != null) {
            // The file is saved into the media store under a key derived from its media type, and
            // the resulting Uri goes to the view with the file's name.
            final Uri uri = helper.saveToMediaStore(downloaded, helper.toMediaTypeKey(file.getMediaType()));
            view.downloadMedia(content.getContentType(), uri, file.getName());
        }
    }

    private void onDownloadError(Throwable error) {
        if (view != null) {
            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
            view.onDownloadNotificationClick();
        }
    }

    @Override
    public void report(ContentViewModel item, ChatMessage reason) {
        if (view == null || item.getToken() == null) {
            return;
        }
        // The content id and the reason are sent together; only a completed request shows the
        // reported message.
        addDisposable(UseCaseExecutor.executeCompletable(new FileRequest(item.getToken().getId(), reason))
                .subscribe(() -> onReported(), this::onError));
    }

    private void onReported() {
        if (view != null) {
            view.showMessage(R.string.msg_info_picture_reported);
        }
    }

    /** DELETE v1/places/wall/posts/ with the post's id; the page leaves the pager once it is gone. */
    @Override
    public void deleteFromWall(ContentViewModel item) {
        // Only wall posts can be deleted; a carousel page has no group and is ignored.
        if (view == null || item.getGroup() == null || item.getGroup().getPost() == null) {
            return;
        }
        final EventCodeResult codes = new EventCodeResult(CODE_DELETED, CODE_DELETE_FAILED);
        addDisposable(UseCaseExecutor.execute(new SyncRepositoryHolder().getRepository()
                        .deletePost(item.getGroup().getPost(), codes))
                .subscribe(event -> onDeleted(item, event), this::onError));
    }

    private void onDeleted(ContentViewModel item, PlaceEvent event) {
        if (view == null) {
            return;
        }
        // A success removes the page from the pager; a failure shows the event's own message.
        if (event.getCode() == CODE_DELETED) {
            view.onItemRemoved(item);
        } else {
            view.onError(event.getMessage());
        }
    }

    /** In the app: the people to share with are picked first; outside: a link to the content. */
    @Override
    public void share(ContentViewModel item, boolean inApp) {
        if (view == null || item == null || item.getToken() == null) {
            return;
        }
        if (inApp) {
            final Post post = new Post();
            post.setContentDTO(item.getToken());
            // A fresh one-post list replaces any earlier pending choice until the people are
            // picked.
            pendingPosts = new ArrayList<>();
            pendingPosts.add(post);
            view.openPeopleSelection();
        } else {
            view.createShareLink(item.getToken().getId());
        }
    }

    @Override
    public void shareWithPeople(Intent data, int expiration) {
        if (view == null) {
            return;
        }
        // The expiration is converted to seconds by getDurationSeconds, and the posts are the ones
        // share stored.
        addDisposable(UseCaseExecutor.executeCompletable(new SharePostsTask(data, GarveNexUtils.getDurationSeconds(expiration), pendingPosts))
                .subscribe(() -> onShared(), this::onError));
    }

    private void onShared() {
        // Cleared only on success, so after a failed share the same posts are still pending.
        pendingPosts = null;
        if (view != null) {
            view.showMessage(R.string.msg_info_shared);
        }
    }

    /**
     * The shared failure handler for the use cases shows the throwable's message.
     */
    private void onError(Throwable error) {
        if (view != null) {
            view.onError(error.getMessage());
        }
    }

    @Override
    public void startPlayer(ExoPlayer player) {
        player.setPlayWhenReady(true);
        player.play();
    }

    @Override
    public void stopPlayer(ExoPlayer player) {
        // Pauses first and then clears playWhenReady, so the player does not resume on its own
        // when it becomes ready.
        player.pause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void release(List<ContentViewModel> items) {
        if (items == null) {
            return;
        }
        // Each page that has a player releases it and has its detail cleared; pages without one
        // are left alone.
        for (ContentViewModel item : items) {
            if (item.getParent() != null) {
                item.getParent().release();
                item.setDetail(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first, then the view is dropped so late callbacks return
        // early.
        super.onDestroy();
        view = null;
    }
}
