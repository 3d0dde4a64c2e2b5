/*
 * Shows who liked a piece of content, one row per ContentLike, with the liker's name or the
 * current-user label, a formatted time, an avatar, and friend and chat actions. The screen fills
 * it through setLikes, which also reports empty state to the ListCallback, or appends through
 * addLikes, and it receives taps through LikeActionListener. Each ViewHolder's bindLike derives
 * the add-friend control from the like's FriendRelation and shows chat only when ownerId, set
 * through setOwnerId, equals the current user's token. Add-as-friend is picked from a popup menu
 * that switches the row to the request-sent state at once.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

import unnamed.AvatarImageFactory;
import unnamed.FriendActionModels;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.FriendRelation;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.GarveNexUtils;
import unnamed.ContentLike;
import unnamed.ListCallback;
import unnamed.SessionManager;
import unnamed.Person;
import unnamed.Like;

public class ContentLikesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The user token is read once in the constructor and only the chat check compares against it;
     * the other checks read the id again each time.
     */
    public String currentUserId;
    /**
     * Owner of the liked content; it is null until setOwnerId is called, and while it is null no
     * row shows the chat button.
     */
    public String ownerId;

    /**
     * The click handlers and handleMenuItem call this without a null check; only showPopupMenu
     * tests it.
     */
    public ContentLikesAdapter.LikeActionListener listener;
    public ListCallback emptyStateListener;
    /**
     * Starts empty so addLikes works before any setLikes; setLikes replaces it with the caller's
     * own list object, which addLikes then appends into.
     */
    public List<ContentLike> likes = new ArrayList<>();
    /**
     * Avatar edge length in pixels, read from a dimension resource and passed to
     * AvatarImageFactory.square.
     */
    public int avatarSize;

    public ContentLikesAdapter(ContentLikesAdapter.LikeActionListener listener,
                               ListCallback emptyStateListener) {
        this.listener = listener;
        this.emptyStateListener = emptyStateListener;

        avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.avatar_size);
        currentUserId = GarveNexUtils.getUserToken();
    }

    @Override
    public int getItemCount() {
        return likes != null ? likes.size() : 0;
    }

    public List<ContentLike> getItems() {
        return likes;
    }

    public void addLikes(List<ContentLike> items) {
        // The size is taken before appending so the inserted range starts at the old end: 10 rows
        // plus 5 new ones notifies positions 10 to 14. Unlike setLikes, this does not report empty
        // state.
        int prevSize = getItemCount();
        likes.addAll(items);
        notifyItemRangeInserted(prevSize, items.size());
    }

    /**
     * True only when the relation names a requester whose id equals the token read now; a relation
     * without a requester counts as not sent by us.
     */
    public final boolean isRequestedByCurrentUser(FriendRelation friendRelation) {
        return friendRelation.getRequestedBy() != null
                && friendRelation.getRequestedBy().getId().equals(GarveNexUtils.getUserToken());
    }

    public boolean isCurrentUser(Like item) {
        // Uses the session's user id, not currentUserId; a like without a user or id is not ours.
        return item.getUserDTO() != null && item.getUserDTO().getId() != null
                && item.getUserDTO().getId().equals(SessionManager.getInstance().getUserId());
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Stores the list without copying, reports whether it is null or empty to emptyStateListener,
     * which must be non-null, then redraws all rows.
     */
    public void setLikes(List<ContentLike> likes) {
        this.likes = likes;
        emptyStateListener.onEmptyStateChanged(likes == null || likes.isEmpty());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips binding, so the recycled row keeps the previous like's content.
        ContentLike item = likes.get(position);
        if (item != null) {
            ((ViewHolder) holder).bindLike(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_like_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The view holder sends both row and picture taps to onProfileOpened; onFollow and
     * onAddAsFriend come only from the popup menu.
     */
    public interface LikeActionListener {
        void onAuthorSelected(ContentLike item);

        void onAddAsFriend(ContentLike item);

        void onFollow(ContentLike item);

        void onChatRequested(ContentLike item);

        void onProfileOpened(ContentLike item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_lay_author_info)
        public View relLayAlbumLikesContainer;

        @BindView(R.id.img_vw_album_likes_picture)
        public ImageView imgVwAlbumLikesPicture;

        @BindView(R.id.txt_vw_author_name)
        public TextView txtVwAuthorName;

        @BindView(R.id.txt_vw_likes_timestamp)
        public TextView txtVwLikesTimestamp;

        @BindView(R.id.txt_vw_add_friend)
        public ImageView mImgVwAddFriend;

        @BindView(R.id.vw_liked_list_add_asfriend_btn)
        public View mImgVwAddFriendContainer;

        @BindView(R.id.img_btn_chat_icon)
        public View mChatButton;

        @BindView(R.id.liker_info)
        public View mRowContainer;
        @BindView(R.id.rel_lay_like_add_friend_container)
        public View mSocialActions;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onAuthorClick(ContentLike item, View view) {
            listener.onAuthorSelected(item);
        }

        private void onAddFriendClick(ContentLike item, View view) {
            showPopupMenu(item);
        }

        private void onChatClick(ContentLike item, View view) {
            listener.onChatRequested(item);
        }

        private void onRowClick(ContentLike item, View view) {
            listener.onProfileOpened(item);
        }

        private void onPictureClick(ContentLike item, View view) {
            listener.onProfileOpened(item);
        }

        /**
         * With a null like only the click listeners are set, and the name, time, avatar and action
         * visibility stay from the row's previous binding.
         */
        public void bindLike(ContentLike item) {
            Like like = item.getData();
            if (like != null) {
                // The current user's own like shows the "you" label instead of a name; a like
                // without a user shows a dash.
                if (isCurrentUser(like)) {
                    setAuthorName(GarveNexApplication.getInstance().getString(R.string.lbl_you));
                } else {
                    setAuthorName(like.getUserDTO() != null ? like.getUserDTO().getFullName() : "-");
                }


                setTimestamp(like.getTimestampLong());
                loadProfilePicture(like);
                // Runs before the chat and social-action visibility below, which read the
                // add-friend container visibility it sets.
                updateAddFriendButton(item);
                // Chat is offered only on the owner's own content, for other users who accept chat
                mChatButton.setVisibility(
                        (ownerId != null
                                && ownerId.equals(currentUserId)
                                && !isCurrentUser(item.getData())
                                && item.getData().getUserDTO() != null
                                && item.getData().getUserDTO().isEnabledForChat()
                                && FriendActionModels.isChatAllowed(item.getFriendRelation()))
                                ? View.VISIBLE
                                : View.GONE);


                // The action area hides only when both the chat button and the add-friend
                // container are gone; e.g. a like by the current user hides both, and so the area.
                mSocialActions.setVisibility(mChatButton.getVisibility() == View.GONE
                        && mImgVwAddFriendContainer.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            }

            // Listeners are set on every bind so they capture this row's item and replace those
            // left on a recycled row.
            relLayAlbumLikesContainer.setOnClickListener(v -> onAuthorClick(item, v));
            mImgVwAddFriend.setOnClickListener(v -> onAddFriendClick(item, v));
            mChatButton.setOnClickListener(v -> onChatClick(item, v));
            mRowContainer.setOnClickListener(v -> onRowClick(item, v));
            imgVwAlbumLikesPicture.setOnClickListener(v -> onPictureClick(item, v));

        }

        public void updateAddFriendButton(ContentLike item) {
            Like like = item.getData();
            FriendRelation friendRelation = item.getFriendRelation();

            // A liker without a user or id, and the current user's own like, get no add-friend
            // control; every other liker gets the state derived from the relation.
            if (like.getUserDTO() == null || like.getUserDTO().getId() == null) {
                hideAddFriendContainer();
            } else {
                if (isCurrentUser(like)) {
                    hideAddFriendContainer();
                } else {
                    updateFriendStatus(friendRelation);
                }
            }
        }

        public void hideAddFriendContainer() {
            mImgVwAddFriendContainer.setVisibility(View.GONE);
        }


        public void setAuthorName(String authorName) {
            txtVwAuthorName.setText(authorName);
        }

        public boolean hasProfilePicture(Like like) {
            return like.getUserDTO() != null
                    && like.getUserDTO().getPictureDTO() != null
                    && like.getUserDTO().getPictureDTO().getUrl() != null;
        }

        /**
         * Loads the liker's avatar URL when there is one, else the placeholder, so a recycled row
         * never keeps the previous avatar.
         */
        public void loadProfilePicture(Like like) {
            if (hasProfilePicture(like)) {
                ImageRequest imageRequest = AvatarImageFactory.square(avatarSize, like.getUserDTO().getPictureDTO().getUrl());
                ImageLoader.getInstance().displayImage(
                        imgVwAlbumLikesPicture,
                        imageRequest,
                        null);
            } else {
                ImageLoader.getInstance().displayResource(imgVwAlbumLikesPicture, R.drawable.placeholder_small_profile);
            }
        }

        /**
         * Zero means no time and clears the text so a recycled row shows none; any other value is
         * read as epoch milliseconds into a local date-time in the default zone and formatted with
         * the pattern from a string resource.
         */
        public void setTimestamp(long timestamp) {
            if (timestamp != 0) {
                LocalDateTime localDateTime = new LocalDateTime(timestamp);
                txtVwLikesTimestamp.setText(
                        GarveNexUtils.formatLocalDateTime(
                                localDateTime,
                                GarveNexApplication.getInstance().getString(R.string.comment_datetime_format)
                        )
                );
            } else {
                txtVwLikesTimestamp.setText("");
            }
        }


        /**
         * The status is matched by substring and case: text containing "pend" means a pending
         * request, "conf" means already friends. E.g. a pending request made by the other user
         * still shows the add button; a null relation or status, or any other value, also shows
         * it.
         */
        public void updateFriendStatus(FriendRelation friendRelation) {
            if (friendRelation != null && friendRelation.getStatus() != null) {

                // The "pend" test runs first, so a status containing both words is treated as
                // pending.
                if (friendRelation.getStatus().contains("pend")) {
                    if (isRequestedByCurrentUser(friendRelation)) {
                        showRequestSentState();
                    } else {
                        showAddFriendButton();
                    }
                } else if (friendRelation.getStatus().contains("conf")) {
                    hideAddFriendContainer();
                } else {
                    showAddFriendButton();
                }
            } else {
                showAddFriendButton();
            }
        }

        public void showAddFriendButton() {
            setAddFriendIcon(R.drawable.add_friend, true);
            mImgVwAddFriendContainer.setVisibility(View.VISIBLE);
        }

        /**
         * The disabled icon no longer delivers clicks to its listener, so the popup cannot open
         * again from this row until it is rebound.
         */
        public void showRequestSentState() {
            setAddFriendIcon(R.drawable.request_sent, false);
            mImgVwAddFriendContainer.setVisibility(View.VISIBLE);
        }

        public void setAddFriendIcon(int resId, boolean enabled) {
            mImgVwAddFriend.setImageResource(resId);
            mImgVwAddFriend.setEnabled(enabled);
        }

        /**
         * Does nothing without a listener, item, like or liker; otherwise it builds the themed
         * menu anchored at the add-friend icon.
         */
        public final void showPopupMenu(ContentLike item) {
            if (listener == null || item == null || item.getData() == null || item.getData().getUserDTO() == null) {
                return;
            }
            Person person = item.getData().getUserDTO();

            ContextThemeWrapper wrapper = new ContextThemeWrapper(mImgVwAddFriend.getContext(), R.style.PopupMenu);
            PopupMenu popupMenu = new PopupMenu(wrapper, mImgVwAddFriend);

            popupMenu.getMenuInflater().inflate(R.menu.add_contact_actions, popupMenu.getMenu());
            // Follow is offered only when the person is not yet followed and allows follows; the
            // already-following entry shows exactly when the person is followed.
            popupMenu.getMenu().findItem(R.id.menu_follow)
                    .setVisible(!person.isAlreadyFollowedThePerson()
                            && person.isEnabledForFollow());
            popupMenu.getMenu().findItem(R.id.menu_already_following)
                    .setVisible(person.isAlreadyFollowedThePerson());

            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(
                    menuItem -> {
                        return handleMenuItem(item, menuItem);
                    });
        }

        /**
         * Add-as-friend notifies the listener and switches the icon to request-sent at once,
         * without waiting for a result; a later rebind recomputes it from the item's
         * FriendRelation. Other ids, such as the already-following entry, do nothing.
         */
        private boolean handleMenuItem(ContentLike item, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_add_as_friend:
                    listener.onAddAsFriend(item);
                    showRequestSentState();
                    break;
                case R.id.menu_follow:
                    listener.onFollow(item);
                    break;
            }
            return false;
        }
    }
}
