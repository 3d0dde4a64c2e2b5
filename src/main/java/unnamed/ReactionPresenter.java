/*
 * Drives a content detail screen: binds a ContentItem into ReactionView, loads paged comments and
 * reactions, and handles like, mute, unmute, delete and share. Each list has its own QueryParams
 * holding a page number, a limit of 20 and a loading flag. Loads set the flag on subscribe, and
 * applyPageResult clears it and advances the page or nulls it. pendingAction records which list
 * was last requested, so onActionClicked and onActionRetry can replay it. content must be set
 * before any load or like, because content.getId() is dereferenced. onDestroy nulls view, and many
 * callbacks check it before use.
 */
package unnamed;

import android.content.Intent;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ReactionPresenter extends BasePresenter6
        implements ContentActions {

    /**
     * PAGING_LIKES is both the page size sent to the server and the item count a response must
     * reach for another page to exist. INCREMENT_FNJ is the step added to the page number.
     */
    private static final int PAGING_LIKES = 20, INCREMENT_FNJ = 1;
    public ReactionView view;
    public ContentListener contentListener;
    // pendingAction: 452 shows the comments, 952 shows the reactions
    public int contentAction, pendingAction;
    /**
     * Null until bindContent or setContent stores an item.
     */
    public ContentItem content;
    /**
     * Refreshed from every full list response and flipped by mute and unmute success; isMuted
     * reports it.
     */
    public boolean muted;
    public QueryParams reactionsPage, commentsPage;

    public ReactionPresenter(ReactionView view, ContentListener contentListener, int contentAction, Intent intent) {
        this.view = view;
        this.contentAction = contentAction;
        this.contentListener = contentListener;
        // Defaults to -1 when the intent lacks the extra. That value matches neither case, so
        // onActionClicked and onActionRetry do nothing until a load sets 452 or 952.
        pendingAction = intent.getIntExtra("reaction_type_key", -1);
        reactionsPage = createPagingState();
        commentsPage = createPagingState();
    }

    private void onLikeError(Throwable e) throws Exception {
        showErrorMessage(e.getMessage());
    }

    /**
     * Clearing the flag lets the next loadMoreComments run after a failure.
     */
    private void onCommentsError(Throwable e) throws Exception {
        commentsPage.setLoading(false);
        showErrorMessage(e.getMessage());
    }

    /**
     * Runs when the request is subscribed, so a repeat loadMoreComments is ignored while this
     * request is in flight.
     */
    private void showCommentsLoading(Disposable d) throws Exception {
        commentsPage.setLoading(true);
    }

    private void showReactionsLoading(Disposable d) throws Exception {
        reactionsPage.setLoading(true);
    }

    private void onReactionsError(Throwable e) throws Exception {
        reactionsPage.setLoading(false);
        showErrorMessage(e.getMessage());
    }

    private void onShareSuccess() throws Exception {
        if (view != null) {
            view.showShareSuccess();
        }
    }

    private void onShareError(Throwable e) throws Exception {
        if (view != null) {
            view.onError(e.getMessage());
        }
    }

    /**
     * The confirmation goes through showErrorMessage, which also hides loading and redraws the
     * counts.
     */
    private void onUnmuteSuccess() throws Exception {
        muted = false;
        showErrorMessage(GarveNexApplication.getInstance().getString(R.string.lbl_unmuted));
    }

    private void onDeleteError(Throwable e) throws Exception {
        showErrorMessage(e.getMessage());
    }

    /**
     * Static accessors used from the anonymous LikeCallback and from shareWithUsers to reach this
     * presenter.
     */
    public static void setContentFromStatic(ReactionPresenter presenter, ContentItem content) {
        presenter.setContent(content);
    }

    public static ReactionView getViewFromStatic(ReactionPresenter presenter) {
        return presenter.view;
    }

    private void showCommentsLoadingOnSubscribe(Disposable d) throws Exception {
        commentsPage.setLoading(true);
    }

    private void showReactionsLoadingOnSubscribe(Disposable d) throws Exception {
        reactionsPage.setLoading(true);
    }

    private void onMuteSuccess() throws Exception {
        muted = true;
        showErrorMessage(GarveNexApplication.getInstance().getString(R.string.lbl_muted));
    }

    private void onMuteError(Throwable e) throws Exception {
        showErrorMessage(e.getMessage());
    }

    @Override
    public void loadMoreComments() {
        if (!commentsPage.isLoading()) {
            if (view != null) {
                view.showLoading();
                view.updateLoadingState(false, true);
            }
            // Records comments as the list to replay on click or retry.
            pendingAction = 452;

            // Setting the page to INCREMENT_FNJ (1) restarts from the first page, and
            // onCommentsLoaded replaces the whole list.
            commentsPage.setPage(INCREMENT_FNJ);
            addDisposable(UseCaseExecutor.execute(ContentSingle.FACTORY.<CommentListResponse>create(ContentType.COMMENT, contentAction, content.getId(), commentsPage))
                    .doOnSubscribe(this::showCommentsLoading)
                    .subscribe(this::onCommentsLoaded, this::onCommentsError));
        }
    }

    @Override
    public void onOpenUrl() {
        if (view != null && content != null) {
            view.openUrl(content.getUrl());
        }
    }

    @Override
    public void likeContent() {
        if (view != null) {
            ContentWrapper wrapper = new ContentWrapper();
            Content dto = new Content();
            // Only id, like id, counts, liked flag and place id are copied into the request
            // object.
            dto.setId(content.getId());
            dto.setLikeId(content.getLikeId());
            dto.setLikes(content.getLikes());
            dto.setComments(content.getComments());
            dto.setAlreadyLiked(content.isAlreadyLiked());
            dto.setPlaceId(content.getPlaceId());
            wrapper.setContent(dto);
            // When contentAction is 75, LikeUseCase's returned item replaces content through
            // setContent. Any other action toggles the like through LikeTask instead.
            if (contentAction == 75) {
                addDisposable(UseCaseExecutor.execute(LikeUseCase.create(dto, contentAction)).subscribe(this::setContent,
                        this::onLikeError));
            } else {
                toggleLikeThenSet(dto);
            }
        }
    }

    /**
     * Returns null once onDestroy has cleared view.
     */
    public final UserItem getUserItem(Person userDetails) {
        return view != null ? view.getFriendRelation(userDetails) : null;
    }

    @Override
    public ContentItem getContent() {
        return content;
    }

    @Override
    public void muteContent(final ContentItem file) {
        // The view is not checked here; both outcomes report through showErrorMessage, which
        // checks view and contentListener.
        addDisposable(UseCaseExecutor.executeCompletable(new MuteRequest(file)).subscribe(this::onMuteSuccess, this::onMuteError));
    }

    @Override
    public void loadMoreReactions() {
        if (!reactionsPage.isLoading()) {
            if (view != null) {
                view.showLoading();
                // Same flow as loadMoreComments, but flags the reactions side in
                // updateLoadingState.
                view.updateLoadingState(true, false);
            }
            pendingAction = 952;

            reactionsPage.setPage(INCREMENT_FNJ);
            addDisposable(UseCaseExecutor.execute(ContentSingle.FACTORY.<ReactionListResponse>create(ContentType.REACTION, contentAction, content.getId(), reactionsPage))
                    .doOnSubscribe(this::showReactionsLoading)
                    .subscribe(this::onReactionsLoaded, this::onReactionsError));
        }
    }

    @Override
    public void deleteContent(final Intent data, int addContentCode) {
        if (view != null) {
            // The duration derived from addContentCode goes to the delete use case with the intent
            // and the current content.
            Long diffSeconds = GarveNexUtils.getDurationSeconds(addContentCode);
            addDisposable(UseCaseExecutor.executeCompletable(new DeleteContentUseCase(data, diffSeconds, content))
                    .subscribe(this::onShareSuccess, this::onShareError));
        }
    }

    /**
     * Used for real errors and for mute notices alike. Does nothing unless both contentListener
     * and view exist, and content must be non-null for the count refresh.
     */
    public final void showErrorMessage(String message) {
        if (contentListener != null && view != null) {
            contentListener.hideLoading();
            view.updateCounts(content.getLikes(), content.getComments(), content.isAlreadyLiked());
            contentListener.onError(message);
        }
    }

    public final void showText(final String text) {
        if (view != null) {
            // Null or empty text is skipped, so the text area keeps its previous state.
            if (text != null && !text.isEmpty()) {
                view.displayText(text);
            }
        }
    }

    public void showContentByType(ContentItem item) {
        // Only img, pdf and video are handled; any other type, txt included, shows nothing here.
        // Video shows its thumbnail URL, not the media URL.
        switch (item.getContentType()) {
            case "img":
                if (view != null) {
                    view.showImage(item.getUrl());
                }
                break;
            case "pdf":
                if (view != null) {
                    view.showPdf();
                }
                break;
            case "video":
                if (view != null) {
                    view.showImage(item.getThumbnailUrl());
                }
                break;
        }
    }

    public final void loadCommentsPage() {
        // Unlike loadMoreComments, this keeps the page number left by applyPageResult and appends
        // the results. It does not check the loading flag.
        if (GarveNexUtils.hasPage(commentsPage)) {
            if (view != null) {
                view.showLoading();
            }
            addDisposable(UseCaseExecutor.execute(ContentSingle.FACTORY.<CommentListResponse>create(ContentType.COMMENT, contentAction, content.getId(), commentsPage))
                    .doOnSubscribe(this::showCommentsLoadingOnSubscribe)
                    .subscribe(this::onCommentsPageAppended, this::onCommentsError));
        }
    }

    @Override
    public void shareWithUsers(Intent data) {
        boolean resultsReceived = data != null && view != null;
        if (resultsReceived) {
            ArrayList mUsersToShare = data.getParcelableArrayListExtra("users_selected");
            List mChatsToShare = data.getParcelableArrayListExtra("chats_selected");
            // Duplicate user ids are collapsed before counting.
            List<String> mUserIds = GarveNexUtils.getDistinctIds(mUsersToShare);
            boolean usersPresent = mUserIds != null && !mUserIds.isEmpty();
            boolean mainChatPresent = mChatsToShare != null && !mChatsToShare.isEmpty();

            if (usersPresent || mainChatPresent) {
                int count = MessageHelper.countItems(mUserIds, mChatsToShare);
                // Recipients are users plus chats: two users and one chat give 3 and are sent,
                // while 4 shows the max-users error and sends nothing.
                boolean valid = count <= 3;
                if (!valid) {
                    view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_share_max_users));
                } else {
                    List<ContentItem> dtos = new ArrayList<>();
                    // Only the currently shown content is forwarded.
                    dtos.add(content);
                    List<ChatMessage2> messages = MessageHelper.toMessageDTOs(dtos);
                    if (messages != null && !messages.isEmpty()) {
                        MessageForwarder task = new MessageForwarder(messages, mUserIds, mChatsToShare);
                        task.send();
                        // The forwarder posts the messages into the chats and reports nothing back.
                        getViewFromStatic(ReactionPresenter.this).showShareSuccess();
                    }
                }
            }
        }
    }

    public final void loadReactionsPage() {
        boolean hasMoreItems = GarveNexUtils.hasPage(reactionsPage);
        if (hasMoreItems) {
            if (view != null) {
                view.showLoading();
            }
            // Same next-page flow as loadCommentsPage, applied to the reactions list.
            addDisposable(UseCaseExecutor.execute(ContentSingle.FACTORY.<ReactionListResponse>create(ContentType.REACTION, contentAction, content.getId(), reactionsPage))
                    .doOnSubscribe(this::showReactionsLoadingOnSubscribe)
                    .subscribe(this::onReactionsPageAppended, this::onReactionsError));
        }
    }

    public final void onReactionsLoaded(ReactionListResponse likes) {
        List<Like> reactions = likes.getReactions();
        // The page state is updated before the view check, so paging advances even after the view
        // is gone.
        applyPageResult(reactions, reactionsPage);
        if (view != null && contentListener != null) {
            // An empty result shows the empty state but still reaches setItems with an empty list,
            // which clears old rows.
            if (reactions.isEmpty()) {
                view.showNoReactions();
            }
            List<ReactionItem> items = toReactionItems(reactions);
            if (content != null) {
                // The server total overwrites the local like count before the counts are redrawn.
                content.setLikes(likes.getTotal());
                view.updateCounts(content.getLikes(), content.getComments(), content.isAlreadyLiked());
            }
            view.hideLoading();
            if (contentListener != null) {
                contentListener.clearItems();
                contentListener.setContentOwnerId(likes.getContentOwnerId());
                contentListener.setItems(items);
                muted = likes.isMuted();
            }
        }
    }

    public final void onCommentsLoaded(CommentListResponse comments) {
        List<WFCommentDTO> comms = comments.getComments();
        applyPageResult(comms, commentsPage);
        if (view != null) {
            // contentListener is checked separately from view, so counts refresh even without a
            // listener.
            if (comms.isEmpty()) {
                view.showNoComments();
            }
            if (content != null) {
                content.setComments(comments.getTotal());
                view.updateCounts(content.getLikes(), content.getComments(), content.isAlreadyLiked());
            }
            view.hideLoading();
            if (contentListener != null) {
                List<ReactionItem> items = toCommentItems(comms);
                contentListener.setContentOwnerId(comments.getContentOwnerId());
                contentListener.setItems(items);
                // clearItems runs after setItems here, the reverse of onReactionsLoaded.
                contentListener.clearItems();
                muted = comments.isMuted();
            }
        }
    }

    public final void onCommentsPageAppended(CommentListResponse comments) {
        List<WFCommentDTO> comms = comments.getComments();
        // New items go through appendItems, so earlier pages stay listed.
        applyPageResult(comms, commentsPage);
        if (contentListener != null) {
            List<ReactionItem> items = toCommentItems(comms);
            contentListener.appendItems(items);
            view.hideLoading();
            contentListener.clearItems();
        }
    }

    @Override
    public void register() {
        // Needed before ItemSelectionState events reach onPhotoAlbumContentEvent; onDestroy undoes
        // it.
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void bindContent(ContentItem content) {
        if (view != null) {
            boolean contentPresent = content != null;
            if (contentPresent) {
                String type = content.getContentType();
                // A null type returns before content is stored, so the previous content stays
                // current.
                if (type == null) {
                    return;
                }
                this.content = content;
                if (type.equals("txt")) {
                    // Plain text falls back to the lbl_no_available string when the item has no
                    // text.
                    String text = content.getText() != null ? content.getText() :
                            GarveNexApplication.getInstance().getString(R.string.lbl_no_available);
                    view.showTextContent(text);
                } else {
                    showContentByType(content);
                    showText(content.getText());
                }
                view.updateCounts(content.getLikes(), content.getComments(), content.isAlreadyLiked());
                // Playback starts only after the media and counts are shown.
                if (content.getContentType().equals("video")) {
                    view.playVideo();
                }
            }
        }
    }

    public final void onReactionsPageAppended(ReactionListResponse likes) {
        List<Like> reactions = likes.getReactions();
        applyPageResult(reactions, reactionsPage);
        if (view != null && contentListener != null) {
            List<ReactionItem> items = toReactionItems(reactions);
            contentListener.appendItems(items);
            view.hideLoading();
            contentListener.clearItems();
        }
    }

    public final void setContent(ContentItem contentDTO) {
        content = contentDTO;
        // view is not null-checked here, so this must only run while the view is attached.
        view.updateCounts(contentDTO.getLikes(), contentDTO.getComments(), contentDTO.isAlreadyLiked());
        view.refreshContent();
    }

    /**
     * Sends the current liked flag, like id and count in a Post on a background LikeTask. On
     * success only the reacted flag and reaction id are copied back onto the same object, which
     * then becomes content. The like count stays as sent.
     */
    public final void toggleLikeThenSet(final ContentItem contentDTO) {
        LikeTask task = new LikeTask();
        task.setRunInBackground(true);
        task.setCallback(new LikeCallback() {
            @Override
            public void onSuccess(final PlaceEvent event) {
                Post post1 = event.getPost();
                contentDTO.setAlreadyLiked(post1.isReacted());
                contentDTO.setLikeId(post1.getReactionId());
                setContentFromStatic(ReactionPresenter.this, contentDTO);
            }

            @Override
            public void onError(String errMessage) {
                showErrorMessage(errMessage);
            }
        });
        Post post = new Post();
        post.setContentDTO(contentDTO);
        post.setReacted(contentDTO.isAlreadyLiked());
        post.setReactionId(contentDTO.getLikeId());
        post.setLikesQuantity(contentDTO.getLikes());
        task.execute(post);
    }

    public final List<ReactionItem> toCommentItems(List<WFCommentDTO> comms) {
        List<ReactionItem> commentItems = new ArrayList<>();
        if (comms != null) {
            for (WFCommentDTO comment : comms) {
                ReactionItem item = new ReactionItem();
                item.setComment(comment);
                // The signed-in user's own comments get no friend relation; other authors get one
                // from the view.
                boolean profileExists = comment.getUser() != null;
                if (profileExists) {
                    if (!comment.getUser().getId().equals(SessionManager.getInstance().getUserId())) {
                        item.setUser(getUserItem(comment.getUser()));
                    }
                }
                commentItems.add(item);
            }
        }
        return commentItems;
    }

    public final List<ReactionItem> toReactionItems(List<Like> likes) {
        List<ReactionItem> reactionItems = new ArrayList<>();
        if (likes != null) {
            for (Like like : likes) {
                ReactionItem item = new ReactionItem();
                item.setReaction(like);
                // Same rule as toCommentItems: no relation is looked up for the current user's own
                // reactions. A null list gives an empty result.
                boolean profileExists = like.getUserDTO() != null;
                if (profileExists) {
                    if (!like.getUserDTO().getId().equals(SessionManager.getInstance().getUserId())) {
                        item.setUser(getUserItem(like.getUserDTO()));
                    }
                }
                reactionItems.add(item);
            }
        }
        return reactionItems;
    }

    public final QueryParams createPagingState() {
        QueryParams state = new QueryParams();
        state.setPage(1);
        // Both lists start at page 1 with 20 items per request.
        state.setLimit(PAGING_LIKES);
        return state;
    }

    public final void applyPageResult(List response, QueryParams state) {
        if (state != null) {
            state.setLoading(false);
            if (state.getPage() == null) {
                // A null page, meaning no more pages, is treated as 0, so a later full response
                // restarts at page 1.
                state.setPage(0);
            }
            // Example: page 1 returning 20 items moves to page 2, while 7 items or a null list set
            // the page to null.
            boolean hasMoreItems = response != null && response.size() >= PAGING_LIKES;
            state.setPage(hasMoreItems ? state.getPage() + INCREMENT_FNJ : null);
        }
    }

    @Override
    public boolean isMuted() {
        return this.muted;
    }

    @Override
    public void onActionClicked() {
        // Re-runs the first-page load for whichever list was requested last.
        switch (pendingAction) {
            case 452:
                loadMoreComments();
                break;
            case 952:
                loadMoreReactions();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before nulling view stops event-driven setContent calls from reaching a
        // null view.
        EventBusHolder.getInstance().unregister(this);
        view = null;
    }

    @Subscribe
    public void onPhotoAlbumContentEvent(ItemSelectionState event) {
        int eventCode = event.getCode();
        switch (eventCode) {
            // Both codes replace the shown content with the event's selected item.
            case 1661:
            case 1662:
                ContentItem item = event.getSelectedItem();
                setContent(item);
                break;
            default:
        }
    }

    @Override
    public void unmuteContent(final ContentItem file) {
        // Unmute failures reuse onDeleteError, which only shows the message and leaves muted
        // unchanged.
        addDisposable(UseCaseExecutor.executeCompletable(new UnmuteRequest(file)).subscribe(this::onUnmuteSuccess,
                this::onDeleteError));
    }

    @Override
    public void onActionRetry() {
        // Fetches the next page of the last requested list instead of restarting it.
        switch (pendingAction) {
            case 452:
                loadCommentsPage();
                break;
            case 952:
                loadReactionsPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOpenWebUrl() {
        if (view != null && content != null) {
            view.openWebUrl(content.getUrl());
        }
    }

    /**
     * No lifecycle work is needed on start or stop; loads are cleared through addDisposable and
     * onDestroy.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
