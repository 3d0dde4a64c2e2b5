/*
 * Adapter delegate that renders comment rows from a list of MapItemState. getId() gives the
 * Comment and getInfo() gives the friendship relation. bind() fills the author name, timestamp,
 * text and avatar, then works out which friend, chat, social and menu controls to show. The
 * social-actions check reads the add-friend container's visibility, so updateFriendState must run
 * first. Clicks open popup menus or go straight to the shared OnItemActionListener. The
 * delegate-level fields (listener, pictureSize, viewType, filterId, currentUserId) are shared by
 * every holder, and setFilterId changes what later binds show.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import org.joda.time.LocalDateTime;

import unnamed.AdapterDelegate;
import unnamed.AvatarImageFactory;
import unnamed.Comment;
import unnamed.CommentsAndLikesAdapter;
import unnamed.MapItemState;
import unnamed.FriendActionModels;
import unnamed.FriendRelation;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.Person;
import unnamed.SessionManager;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.GarveNexUtils;

public class ContentCommentsDelegate implements AdapterDelegate<List<MapItemState>> {

    /**
     * Receives every row action. showFriendMenu opens nothing while it is null; the other handlers
     * call it directly.
     */
    public CommentsAndLikesAdapter.OnItemActionListener listener;
    /**
     * Edge length passed to AvatarImageFactory.square for each author picture.
     */
    public int pictureSize;
    /**
     * Compared with 75 in bind() to decide whether the overflow menu is hidden for other people's
     * comments.
     */
    public int viewType;
    /**
     * Null until setFilterId is called. While null, social actions are never shown.
     */
    public String filterId;
    /**
     * Used for the filterId comparison and for the requester check in bindFriendStatus.
     * Own-comment checks use the SessionManager's user id instead.
     */
    public String currentUserId;

    public ContentCommentsDelegate(CommentsAndLikesAdapter.OnItemActionListener listener, int viewType, int pictureSize, String currentUserId) {
        this.listener = listener;
        this.pictureSize = pictureSize;
        this.viewType = viewType;
        this.currentUserId = currentUserId;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(List<MapItemState> items, int position) {
        MapItemState item = items.get(position);
        // Any row whose state carries a comment is claimed; rows with a null comment belong to
        // other delegates.
        return item.getId() != null;
    }

    /**
     * Compares against the session's user id, not the currentUserId field.
     */
    public final boolean isOwnComment(Comment comment) {
        // This is false when the comment has no author, and throws when the author has no id.
        return comment.getUserDTO() != null &&
                comment.getUserDTO().getId().equals(SessionManager.getInstance().getUserId());
    }

    @Override
    public void bindViewHolder(List<MapItemState> items, int position, RecyclerView.ViewHolder holder) {
        MapItemState item = items.get(position);
        // A null row state skips bind() entirely, so the recycled row keeps its old content and
        // listeners.
        if (item != null) {
            ((ViewHolder) holder).bind(item);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_lay_author_info)
        public View relLayAlbumCommentContainer;
        @BindView(R.id.img_vw_album_comment_picture)
        public ImageView imgVwAlbumCommentPicture;
        @BindView(R.id.txt_vw_author_name)
        public TextView txtVwAuthorName;
        @BindView(R.id.txt_vw_comment_timestamp)
        public TextView txtVwCommentTimestamp;
        @BindView(R.id.img_vw_menu)
        public ImageView imgVwMenu;
        @BindView(R.id.fr_lay_menu_container)
        public FrameLayout frLayMenuContainer;
        @BindView(R.id.txt_vw_add_friend)
        public ImageView mImgVwAddFriend;
        @BindView(R.id.vw_addasfriend_imgvw_container)
        public View mVwAddFriendContainer;
        @BindView(R.id.txt_vw_comment_text)
        public TextView txtVwCommentText;
        @BindView(R.id.img_btn_chat_icon)
        public View mChatButton;
        @BindView(R.id.vw_comments_social_actions)
        public View mSocialActions;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        private void onCommentClick(MapItemState item, View v) {
            listener.onCommentClick(item);

        }

        private void onAddFriendClick(MapItemState item, View v) {
            showFriendMenu(item);
        }

        private void onChatClick(MapItemState item, View v) {
            listener.onChatClick(item);
        }

        private void onMenuClick(MapItemState item, View v) {
            showCommentMenu(item);
        }

        /**
         * Adding a friend shows the request-sent look at once, before the listener reports any
         * outcome. Follow only notifies. The method returns false for both items.
         */
        private boolean onAddFriendMenuItem(MapItemState commentItem, MenuItem item) {
            boolean isActionDone = false;
            switch (item.getItemId()) {
                case R.id.menu_add_as_friend:
                    listener.onAddFriendClick(commentItem);
                    showRequestSent();
                    break;
                case R.id.menu_follow:
                    listener.onFollowClick(commentItem);
                    break;
            }

            return isActionDone;
        }

        /**
         * Returns true to mark the delete click as handled. The two report handlers below follow
         * the same pattern.
         */
        private boolean onDeleteMenuItem(MapItemState commentItem, MenuItem item) {
            listener.onDeleteClick(commentItem);
            return true;
        }

        private boolean onReportSpamMenuItem(MapItemState commentItem, MenuItem item) {
            listener.onReportSpamClick(commentItem);
            return true;
        }

        private boolean onReportInappropriateMenuItem(MapItemState commentItem, MenuItem item) {
            listener.onReportInappropriateClick(commentItem);
            return true;
        }

        public void setAuthorName(String name) {
            txtVwAuthorName.setText(name);
        }

        public void setCommentText(String comment) {
            txtVwCommentText.setText(comment);
        }

        /**
         * Requires all three links (person, picture, url) to be non-null. If any is missing,
         * loadPicture uses the placeholder.
         */
        public boolean hasPicture(Person person) {
            return person != null && person.getPictureDTO() != null &&
                    person.getPictureDTO().getUrl() != null;
        }

        /**
         * The placeholder branch also overwrites any avatar left by the row's previous comment.
         */
        public void loadPicture(Comment comment) {
            if (hasPicture(comment.getUserDTO())) {
                ImageRequest request = AvatarImageFactory.square(pictureSize,
                        comment.getUserDTO().getPictureDTO().getUrl());
                ImageLoader.getInstance().display(imgVwAlbumCommentPicture, request, null);
            } else {
                imgVwAlbumCommentPicture.setImageResource(R.drawable.placeholder_small_profile);
            }
        }

        /**
         * Zero stands for no timestamp and blanks the field, so a recycled row never keeps an
         * older time. Any other value is read as epoch milliseconds into a Joda LocalDateTime in
         * the default zone. It is then formatted with the comment_datetime_format string resource.
         */
        public void setTimestamp(long timestamp) {
            if (timestamp != 0) {
                LocalDateTime localDateTime = new LocalDateTime(timestamp);
                String convertedTimestamp = GarveNexUtils.formatLocalDateTime(localDateTime,
                        GarveNexApplication.getInstance().getString(R.string.comment_datetime_format));
                txtVwCommentTimestamp.setText(convertedTimestamp);
            } else {
                txtVwCommentTimestamp.setText("");
            }

        }

        /**
         * Everything inside the null check depends on the comment. The click listeners and the
         * menu setup below run even when it is null.
         */
        public void bind(MapItemState commentItem) {
            Comment comment = commentItem.getId();
            if (comment != null) {
                Person userDTO = comment.getUserDTO();
                // isCurrentUser is false for a comment without an author, so the "-" fallback is
                // used.
                if (isCurrentUser(userDTO)) {
                    setAuthorName(GarveNexApplication.getInstance().getString(R.string.lbl_you));
                } else {
                    // A comment with no author shows "-" as its name.
                    setAuthorName(userDTO != null ? userDTO.getFullName() : "-");
                }
                setTimestamp(comment.getTimestamp());
                setCommentText(comment.getComment());
                loadPicture(comment);
                updateFriendState(commentItem);
                // The chat button is set on every bind, so a recycled row follows the new author.
                mChatButton.setVisibility(userDTO != null && userDTO.isEnabledForChat() ? View.VISIBLE : View.GONE);
                //Hide social actions
                int socialVisibility = View.VISIBLE;
                // Each condition hides the social actions. For example, with filterId "u1",
                // currentUserId "u1", an author "u2" who is not the session user, and
                // isSocialVisible true, they stay VISIBLE. A null filterId hides them. Checking
                // userDTO == null first means isSocialVisible always receives a non-null author.
                if (userDTO == null || isCurrentUser(userDTO) || filterId == null ||
                        !filterId.equals(currentUserId) || !isSocialVisible(commentItem, userDTO)) {
                    socialVisibility = View.GONE;
                }
                // The social container hides only when both the social result and the add-friend
                // container are GONE. The add-friend state was set by updateFriendState just
                // above, so moving that call below this line would read the previous row's state.
                mSocialActions.setVisibility(socialVisibility == View.GONE && mVwAddFriendContainer.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
            }
            // All three listeners capture this row's state on each bind, so recycled rows never
            // report a previous item.
            relLayAlbumCommentContainer.setOnClickListener(v -> onCommentClick(commentItem, v));
            mImgVwAddFriend.setOnClickListener(v -> onAddFriendClick(commentItem, v));
            mChatButton.setOnClickListener(v -> onChatClick(commentItem, v));
            int menuVisibility = View.VISIBLE;
            // Hides the overflow menu only for view type 75 and only when the comment isn't the
            // session user's own. Any other view type always shows it.
            if (viewType == 75 &&
                    !isOwnComment(comment)) {
                menuVisibility = View.GONE;
            }
            imgVwMenu.setVisibility(menuVisibility);
            imgVwMenu.setOnClickListener(v -> onMenuClick(commentItem, v));
        }

        /**
         * Own comments never offer add-friend. For everyone else, the FriendRelation from
         * getInfo() decides the button's state.
         */
        public final void updateFriendState(MapItemState commentItem) {
            Comment comment = commentItem.getId();
            FriendRelation friendRelation = commentItem.getInfo();
            if (isOwnComment(comment)) {
                hideAddFriend();
            } else {
                bindFriendStatus(friendRelation);
            }
        }

        public void hideAddFriend() {
            mVwAddFriendContainer.setVisibility(View.GONE);
        }

        /**
         * Opens only when a listener, comment and author all exist. Follow is offered when the
         * author isn't followed yet and allows follows; "already following" appears instead once
         * followed. The click listener is attached after show(), which still works because clicks
         * arrive later.
         */
        public final void showFriendMenu(MapItemState commentItem) {
            if (listener != null && commentItem != null && commentItem.getId() != null &&
                    commentItem.getId().getUserDTO() != null) {
                Person person = commentItem.getId().getUserDTO();
                ContextThemeWrapper wrapper = new ContextThemeWrapper(mImgVwAddFriend.getContext(), R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(wrapper, mImgVwAddFriend);

                popup.getMenuInflater().inflate(R.menu.add_contact_actions, popup.getMenu());
                popup.getMenu().findItem(R.id.menu_follow)
                        .setVisible(!person.isAlreadyFollowedThePerson() && person.isEnabledForFollow());
                popup.getMenu().findItem(R.id.menu_already_following).setVisible(person.isAlreadyFollowedThePerson());
                popup.show();
                popup.setOnMenuItemClickListener(item -> onAddFriendMenuItem(commentItem, item));
            }

        }

        /**
         * Anchored on the menu container rather than the icon. Own comments get a delete-only
         * menu. Others get spam and inappropriate report entries, each wired to its own handler.
         */
        public void showCommentMenu(MapItemState commentItem) {
            Context context = imgVwMenu.getContext();
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, frLayMenuContainer);
            MenuInflater menuInflater = popup.getMenuInflater();
            Comment comment = commentItem.getId();
            // Check if current user is owner of the comment
            if (comment.getUserDTO() != null && isOwnComment(comment)) {
                menuInflater.inflate(R.menu.album_my_comments_menu, popup.getMenu());
                popup.getMenu().findItem(R.id.delete)
                        .setOnMenuItemClickListener(item -> onDeleteMenuItem(commentItem, item));
            } else {
                // Current user is not the owner
                menuInflater.inflate(R.menu.album_other_comments_menu, popup.getMenu());
                popup.getMenu().findItem(R.id.report_as_spam)
                        .setOnMenuItemClickListener(item -> onReportSpamMenuItem(commentItem, item));
                popup.getMenu().findItem(R.id.report_as_inappropriate)
                        .setOnMenuItemClickListener(item -> onReportInappropriateMenuItem(commentItem, item));
            }
            popup.show();
        }

        /**
         * Disables the button so a sent request can't be repeated from this row until it is
         * rebound.
         */
        public final void showRequestSent() {
            setAddFriendButton(R.drawable.request_sent, false);
            mVwAddFriendContainer.setVisibility(View.VISIBLE);
        }

        /**
         * Matching is by substring on the status. For example, a status of "pending" requested by
         * currentUserId shows request-sent. The same status requested by someone else falls
         * through to add-friend. A status containing "conf" hides the button. A missing relation
         * or status shows add-friend.
         */
        public void bindFriendStatus(FriendRelation friendRelation) {
            if (friendRelation != null && friendRelation.getStatus() != null) {
                if (friendRelation.getStatus().contains("pend") &&
                        friendRelation.getRequestedBy() != null &&
                        friendRelation.getRequestedBy().getId() != null &&
                        friendRelation.getRequestedBy().getId().equals(currentUserId)) {
                    showRequestSent();
                } else if (friendRelation.getStatus().contains("conf")) {
                    hideAddFriend();
                } else {
                    showAddFriend();
                }
            } else {
                showAddFriend();
            }
        }

        public final void showAddFriend() {
            setAddFriendButton(R.drawable.add_friend, true);
            mVwAddFriendContainer.setVisibility(View.VISIBLE);
        }

        /**
         * False only when the relation is from source 1270 and the author can't chat; every other
         * case shows social actions. userDTO must be non-null, which bind() guarantees by its
         * check order.
         */
        public final boolean isSocialVisible(MapItemState commentItem, Person userDTO) {
            boolean mIsSocialVisible = true;
            if (FriendActionModels.isSource1270(commentItem.getInfo()) && !userDTO.isEnabledForChat()) {
                mIsSocialVisible = false;
            }
            return mIsSocialVisible;
        }

        /**
         * Sets the icon and enabled state together: add_friend is enabled and request_sent is
         * disabled.
         */
        public void setAddFriendButton(int res, boolean enabled) {
            mImgVwAddFriend.setImageResource(res);
            mImgVwAddFriend.setEnabled(enabled);
        }

        /**
         * Used by bind() to show the "you" label and to hide social actions for the session user's
         * own comments.
         */
        public boolean isCurrentUser(Person person) {
            return person != null && person.getId().equals(SessionManager.getInstance().getUserId());
        }

    }

    /**
     * Takes effect on the next bind; rows already on screen keep their social visibility until
     * rebound.
     */
    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

}
