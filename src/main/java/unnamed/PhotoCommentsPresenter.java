/*
 * Presents a paged list of comments. Each comment is wrapped in a MapItemState and shown in a
 * PlaceListView2. Every request runs through UseCaseExecutor, and its disposable is registered
 * with addDisposable. Results come back to callbacks such as appendComment, onCommentsLoaded and
 * onMoreCommentsLoaded, which update the view and end its loading state. resetState loads the
 * first page, and loadNextPage appends further pages. filterType, read from the intent, is sent
 * with every request. Most callbacks check view3, which onDestroy clears.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PhotoCommentsPresenter extends AbstractPersonListPresenter<Comment> implements JoinView {

    /**
     * Same object as the view given to the superclass, kept with its concrete type; null after
     * onDestroy.
     */
    public PlaceListView2 view3;

    public PhotoCommentsPresenter(PlaceListView2 view, Intent intent) {
        super(view);
        view3 = view;

        // The page size of 20 is also the amount added to the expected total in the page
        // callbacks.
        pagination = createPageRequest(20);
        // Defaults to -1 when the extra is absent; readOriginFilter may then replace it.
        filterType = intent.getIntExtra("photo_album_filter_type", -1);

        readOriginFilter(intent);
    }

    /**
     * Shows the chat when the lookup found one. Otherwise it creates one through showUserActions.
     */
    private void onUserFetched(MapItemState item, ChatItem chat) {
        if (view3 != null) {
            if (chat != null) {
                view3.setFilter(chat);
            } else {
                showUserActions(item);
            }
        }
    }

    private void onAvatarUpdated(ChatItem oldChat, ChatItem newChat) {
        if (view3 != null) {
            // Shows the chat room that showUserActions built before the remote request.
            view3.setFilter(oldChat);
        }
    }

    @Override
    public void showMessage(String message) {
        // Nothing happens without a session. The new comment is shown through appendComment.
        if (session != null) {
            view3.showLoading();
            addDisposable(UseCaseExecutor.execute(ServiceCallSingle.create(session, message, filterType)).subscribe(this::appendComment, this::onRequestError));
        }
    }

    @Override
    public void onViewReady() {
        if (view3 != null) {
            view3.hideLoading();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showNetworkDialog(MapItemState place) {
        if (view3 != null) {
            Person friend = null;
            // The author is preferred. The reply user is used only when the author is missing, has
            // no id, or matches GarveNexUtils.getUserToken().
            if (hasAuthorUser(place)) {
                friend = place.getId().getUserDTO();
            } else if (hasReplyUser(place)) {
                friend = place.getLocation().getUserDTO();
            }

            // prepare chat view
            if (friend != null && friend.getId() != null) {
                // The lookup may finish later; its result goes to onUserFetched together with the
                // original place.
                ChatFinder chatFinder = new ChatFinder();
                chatFinder.findChat(friend, friendChat -> onUserFetched(place, friendChat));
            }
        }
    }

    @Override
    public void onUserFollowed(Person user) {
        if (view3 != null) {
            // Builds a placeholder item that holds only the followed user. updateCommentsForUser
            // then hides that user's existing rows and copies the placeholder's info onto them,
            // which is null here.
            Comment comment = new Comment();
            comment.setUserDTO(user);

            MapItemState placeItem = new MapItemState();
            placeItem.setId(comment);

            updateCommentsForUser(placeItem);
            view3.addItem(placeItem);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view3 = null;
    }

    @Override
    public void displayUser(FriendRelation friend) {
        if (view3 != null) {
            // Like onUserFollowed, but the placeholder carries the friend relation as info, so
            // that user's rows get the relation. The placeholder is then removed from the view
            // instead of added.
            Comment comment = new Comment();
            comment.setUserDTO(friend.getFriend());

            MapItemState placeItem = new MapItemState();
            placeItem.setInfo(friend);
            placeItem.setId(comment);

            updateCommentsForUser(placeItem);
            view3.removeItem(placeItem);
        }
    }

    @Override
    public int getJoinState() {
        return filterType;
    }

    @Override
    public void onPlaceJoined(Comment comment) {
        view3.showLoading();
        // Reports the comment as spam. onPlaceRemoved does the same with the inappropriate reason,
        // and both end in onCommentDeleted.
        addDisposable(UseCaseExecutor.executeCompletable(new ReportRequest(comment.getId(), ChatMessage.SPAM))
                .subscribe(this::onCommentDeleted, this::onRequestError));
    }

    @Override
    public void onPlaceSelected(Comment account) {
        if (session != null) {
            view3.showLoading();
            // Requires a session. The created comment is shown through insertComment.
            addDisposable(UseCaseExecutor.execute(CommentServiceCall.create(session, account, filterType)).subscribe(this::insertComment, this::onRequestError));
        }
    }

    @Override
    public void onPlaceRemoved(Comment comment) {
        view3.showLoading();
        addDisposable(UseCaseExecutor.executeCompletable(new ReportRequest(comment.getId(), ChatMessage.INAPPROPRIATE)).subscribe(this::onCommentDeleted, this::onRequestError));
    }

    @Override
    public void loadNextPage() {
        // Uses the current pagination object, and results are appended by onMoreCommentsLoaded.
        addDisposable(UseCaseExecutor.execute(StreamFactory.openStream(session.getId(), filterType, pagination))
                .subscribe(this::onMoreCommentsLoaded, this::onRequestError));
    }

    public final void appendComment(Comment comment) {
        if (view3 != null) {
            MapItemState item = new MapItemState();
            item.setId(comment);

            view3.showPlace(item);
            view3.hideLoading();
        }
    }

    public final void insertComment(Comment comment) {
        if (view3 != null) {
            MapItemState item = new MapItemState();
            item.setId(comment);

            view3.showPlace(item);
            view3.hideLoading();
        }
    }

    public final void onCommentDeleted() {
        if (view3 != null) {
            view3.showEmptyState();
            view3.hideLoading();
        }
    }

    public final void onCommentsLoaded(CommentListResponse response) {
        // Stored before the view check, so the muted state is kept even after the view is gone.
        muted = response.isMuted();

        if (view3 != null) {
            List<Comment> comments = response.getComments();
            List<MapItemState> items = toCommentItems(comments);

            view3.clearItems();
            view3.setItems(items);
            view3.selectItem(response.getTotal());

            // Sets the total to 20 past what was loaded, so the pager expects one more page. For
            // example, 20 comments set the total to 40. An empty first page leaves the total from
            // createPageRequest.
            if (!comments.isEmpty()) {
                pagination.setTotalRecords(comments.size() + 20);
            }
        }
    }

    public final void onMoreCommentsLoaded(CommentListResponse response) {
        if (view3 != null) {
            List<Comment> comments = response.getComments();
            // Cleared before the items are added, so another page can be requested.
            pagination.setLoading(false);

            List<MapItemState> items = toCommentItems(comments);
            view3.addItems(items);

            if (comments.isEmpty()) {
                // end of stream has been reached
                pagination.setTotalRecords(view3.getItemCount());
            } else {
                // For example, with 40 rows now in the view, the total becomes 60, which keeps
                // paging open.
                pagination.setTotalRecords(view3.getItemCount() + 20);
            }
        }
    }

    @Override
    public void resetState() {
        if (session != null) {
            // Clears the view and starts a fresh 20-item page request before reloading the first
            // page.
            view3.clearAll();
            pagination = createPageRequest(20);

            addDisposable(UseCaseExecutor.execute(StreamFactory.openStream(session.getId(), filterType, pagination))
                    .subscribe(this::onCommentsLoaded, this::onRequestError));
        }
    }

    public final List<MapItemState> toCommentItems(List<Comment> comments) {
        List<MapItemState> items1 = new ArrayList<>();
        // A null list yields an empty list.
        if (comments != null) {
            MapItemState item;
            for (Comment place : comments) {
                item = new MapItemState();
                item.setId(place);

                // Only comments by users other than the current session user get info from
                // createStream.
                if (place.getUserDTO() != null && !place.getUserDTO().getId().equals(SessionManager.getInstance().getUserId())) {
                    item.setInfo(createStream(place.getUserDTO()));
                }

                items1.add(item);
            }
        }

        return items1;
    }

    public final void updateCommentsForUser(MapItemState newItem) {
        if (view3 != null) {
            // Every existing row whose comment author matches the new item's author, by
            // isSameUser, is hidden and takes the new item's info.
            List<MapItemState> old = (List<MapItemState>) view3.getItems();
            if (old != null) {
                for (MapItemState item : old) {
                    if (newItem.getId() != null && item.getId() != null && isSameUser(newItem.getId().getUserDTO(), item.getId().getUserDTO())) {
                        item.setVisible(false);
                        item.setInfo(newItem.getInfo());
                    }
                }
            }
        }
    }

    public final void readOriginFilter(Intent intent) {
        // Applies only when the intent gave no explicit filter type; the origin "chat" maps to 75.
        if (filterType == -1 && intent.hasExtra("photo_album_content_origin_key")) {
            String originName = intent.getStringExtra("photo_album_content_origin_key");
            if (originName != null && originName.equals("chat")) {
                filterType = 75;
            }
        }
    }

    public final void showUserActions(MapItemState item) {
        Person friend = null;
        if (hasAuthorUser(item)) {
            friend = item.getId().getUserDTO();
        } else if (hasReplyUser(item)) {
            friend = item.getLocation().getUserDTO();
        }

        // prepare chat view
        if (friend != null && friend.getId() != null) {
            // The chat type comes from the item's info. The room is first built locally, and once
            // the remote creation returns, onAvatarUpdated shows the local room.
            int type = FriendActionModels.getSourceValue(item.getInfo());
            ChatItem current = MessageHelper.createChatRoom(String.valueOf(friend.getId()), type);
            CreateChatUseCase createChatUseCase = new CreateChatUseCase(current, friend);
            createChatUseCase.setCallback(chat -> onAvatarUpdated(current, chat));
            createChatUseCase.executeRemote();
        }
    }

    public final boolean hasAuthorUser(MapItemState item) {
        // True only for an author who has an id that differs from the current user token;
        // hasReplyUser applies the same test to the reply user.
        return item != null && item.getId() != null && item.getId().getUserDTO() != null && item.getId().getUserDTO().getId() != null && !item.getId().getUserDTO().getId().equals(GarveNexUtils.getUserToken());
    }

    public final boolean hasReplyUser(MapItemState item) {
        return item != null && item.getLocation() != null && item.getLocation().getUserDTO() != null && item.getLocation().getUserDTO().getId() != null && !item.getLocation().getUserDTO().getId().equals(GarveNexUtils.getUserToken());
    }
}
