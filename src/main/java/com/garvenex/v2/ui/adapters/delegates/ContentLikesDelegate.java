/*
 * Renders one row for each like in a list of MapItemState items, claiming every position whose
 * item carries a Like (getLocation) and inflating layout_like_item for it. Each bind fills the
 * name, timestamp and avatar from the liker's Person, and sets the add-friend control and the chat
 * button. Clicks on the row, the chat button and the add-friend popup go to the
 * OnItemActionListener. Choosing add-as-friend also writes a pending FriendRelation onto the item
 * so the row switches to request-sent. Own likes are detected against SessionManager's user id,
 * while pending requests are matched against currentUserId.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import org.joda.time.LocalDateTime;

import unnamed.AvatarImageFactory;
import unnamed.FriendRelation;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.MapItemState;
import unnamed.Like;
import unnamed.CommentsAndLikesAdapter;
import unnamed.Person;
import unnamed.SessionManager;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.GarveNexUtils;
import unnamed.AdapterDelegate;

public class ContentLikesDelegate implements AdapterDelegate<List<MapItemState>> {

    /**
     * Receives user, chat, add-friend and follow callbacks; showAddFriendMenu does nothing when it
     * is null, while the row and chat click handlers call it directly.
     */
    public CommentsAndLikesAdapter.OnItemActionListener listener;
    /**
     * Passed unchanged to AvatarImageFactory.square for every avatar request.
     */
    public int avatarType;
    /**
     * Compared with the requester id of a pending relation, to tell a request sent by this user
     * from one sent by anyone else.
     */
    public String currentUserId;

    public String filterText;

    public ContentLikesDelegate(CommentsAndLikesAdapter.OnItemActionListener listener, int avatarType, String currentUserId) {
        this.listener = listener;
        this.avatarType = avatarType;
        this.currentUserId = currentUserId;

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_like_item, parent, false);
        return new ContentLikesDelegate.LikeViewHolder(view);
    }

    @Override
    public boolean matches(List<MapItemState> items, int position) {
        // Selects this row type by the presence of a like, so a null MapItemState in the list throws
        // here.
        return items.get(position).getLocation() != null;
    }

    @Override
    public void bindViewHolder(List<MapItemState> items, int position, RecyclerView.ViewHolder holder) {
        MapItemState likeItem = items.get(position);
        if (likeItem != null) {
            ((LikeViewHolder) holder).bind(likeItem);
        }
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    /**
     * Inner class so its handlers can reach the delegate's listener, avatarType, currentUserId and
     * isOwnLike.
     */
    public class LikeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_lay_author_info)
        public View relLayAlbumLikesContainer;
        @BindView(R.id.img_vw_album_likes_picture)
        public ImageView imgVwAlbumLikesPicture;
        @BindView(R.id.txt_vw_author_name)
        public TextView txtVwAuthorName;
        @BindView(R.id.txt_vw_likes_timestamp)
        public TextView txtVwLikesTimestamp;
        @BindView(R.id.vw_liked_list_add_asfriend_btn)
        public RelativeLayout mRelLayAddFriend;
        @BindView(R.id.txt_vw_add_friend)
        public ImageView mImgVwAddFriend;
        @BindView(R.id.img_btn_chat_icon)
        public View mChatButton;

        public LikeViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; every other method here
            // reads those fields.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row only when the item has a Like with a Person, but sets the three click
         * listeners in every case; they are reassigned on each bind so a recycled holder reports
         * the item it currently shows.
         */
        public void bind(MapItemState like) {
            Like item = like.getLocation();
            if (item != null) {
                Person user = item.getUserDTO();
                if (user != null) {
                    setAuthorName(user.getFullName());
                    setTimestamp(item.getTimestampLong());
                    loadAvatar(item);
                    bindFriendState(like);
                    // Example: for the viewer's own like the button is INVISIBLE whatever
                    // isEnabledForChat returns; INVISIBLE, unlike GONE, keeps the button's space
                    // in the layout.
                    mChatButton.setVisibility(!isOwnLike(like.getLocation())
                            && user.isEnabledForChat()? View.VISIBLE : View.INVISIBLE);
                }
            }

            relLayAlbumLikesContainer.setOnClickListener(v -> onContainerClick(like,v));
            mImgVwAddFriend.setOnClickListener(v->onAddFriendButtonClick(like,v));
            mChatButton.setOnClickListener(v->onChatButtonClick(like,v));
        }

        /**
         * A disabled view delivers no clicks, so the request-sent state, which passes false, also
         * keeps the popup from opening.
         */
        public void setAddFriendIcon(int resId, boolean isEnabled) {
            mImgVwAddFriend.setImageResource(resId);
            mImgVwAddFriend.setEnabled(isEnabled);
        }

        /**
         * The add-friend control is hidden for the viewer's own like; otherwise its state comes
         * from the FriendRelation kept on the item.
         */
        public final void bindFriendState(MapItemState item) {
            Like like = item.getLocation();
            FriendRelation friendRelation = item.getInfo();
            if (isOwnLike(like)) {
                hideAddFriend();
            } else {
                updateFriendState(friendRelation);
            }
        }

        public final boolean hasAvatarUrl(Like like) {
            return like.getUserDTO() != null
                    && like.getUserDTO().getPictureDTO() != null
                    && like.getUserDTO().getPictureDTO().getUrl() != null;
        }

        /**
         * Only the container is hidden, so showAddFriend and showRequestSent set both the
         * container and the icon visible.
         */
        public final void hideAddFriend() {
            mRelLayAddFriend.setVisibility(View.INVISIBLE);
        }

        public final void setAuthorName(String name) {
            txtVwAuthorName.setText(name);
        }

        /**
         * Without a full Person, picture and URL chain, the small profile placeholder is set, so a
         * recycled row does not keep another person's avatar.
         */
        public final void loadAvatar(Like like) {
            if (hasAvatarUrl(like)) {
                ImageRequest imageRequest = AvatarImageFactory.square(
                        avatarType,
                        like.getUserDTO().getPictureDTO().getUrl());
                ImageLoader.getInstance().display(imgVwAlbumLikesPicture, imageRequest, null);
            } else {
                imgVwAlbumLikesPicture.setImageResource(R.drawable.placeholder_small_profile);
            }
        }

        /**
         * Zero means no timestamp and clears the text; any other value is read as epoch
         * milliseconds in the default time zone and formatted with the comment_datetime_format
         * string.
         */
        public final void setTimestamp(long value) {
            if (value != 0) {
                LocalDateTime ldt = new LocalDateTime(value);
                String timestampText = GarveNexUtils.formatLocalDateTime(ldt,
                        GarveNexApplication.getInstance().getString(R.string.comment_datetime_format));

                txtVwLikesTimestamp.setText(timestampText);
            } else {
                txtVwLikesTimestamp.setText("");
            }
        }

        public final void showAddFriend() {
            setAddFriendIcon(R.drawable.add_friend, true);
            mRelLayAddFriend.setVisibility(View.VISIBLE);
            mImgVwAddFriend.setVisibility(View.VISIBLE);
        }

        /**
         * Opens the popup only when a listener and the liker's Person exist. Follow is shown only
         * when the person is not yet followed and allows following, and already-following is shown
         * exactly when the person is already followed.
         */
        public final void showAddFriendMenu(MapItemState likeItem) {
            if (listener != null && likeItem != null && likeItem.getLocation() != null && likeItem.getLocation().getUserDTO() != null) {
                Person user = likeItem.getLocation().getUserDTO();

                ContextThemeWrapper ctx = new ContextThemeWrapper(mImgVwAddFriend.getContext(), R.style.PopupMenu);
                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(ctx, mImgVwAddFriend);

                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.add_contact_actions, popup.getMenu());
                popup.getMenu().findItem(R.id.menu_follow).setVisible(!user.isAlreadyFollowedThePerson() && user.isEnabledForFollow());
                popup.getMenu().findItem(R.id.menu_already_following).setVisible(user.isAlreadyFollowedThePerson());

                //registering popup with OnMenuItemClickListener
                popup.show();
                popup.setOnMenuItemClickListener(m -> onMenuItemSelected(likeItem, m));

            }
        }

        public final void showRequestSent() {
            setAddFriendIcon(R.drawable.request_sent, false);
            mRelLayAddFriend.setVisibility(View.VISIBLE);
            mImgVwAddFriend.setVisibility(View.VISIBLE);
        }

        /**
         * Examples: a status containing "pend" whose requester id equals currentUserId shows
         * request-sent. The same status with another requester shows add-friend unless it also
         * contains "conf", which hides the control. A null relation or status shows add-friend.
         */
        public final void updateFriendState(FriendRelation friendRelation) {
            if (friendRelation != null && friendRelation.getStatus() != null) {

                if (friendRelation.getStatus().contains("pend") && friendRelation.getRequestedBy()!=null
                        && friendRelation.getRequestedBy().getId() != null
                        && friendRelation.getRequestedBy().getId().equals(currentUserId)) {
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

        // listeners

        private void onContainerClick(MapItemState item, View v) {
            listener.onUserClick(item);
        }

        private void onAddFriendButtonClick(MapItemState likeItem, View v) {
            showAddFriendMenu(likeItem);
        }

        private void onChatButtonClick(MapItemState item, View v) {
            listener.onChatClick(item);
        }

        /**
         * Add-friend notifies the listener, then stores a pending relation requested by the
         * current user on the item itself, so a later rebind reads that relation in
         * updateFriendState; follow only notifies. Any other menu id does nothing.
         */
        private boolean onMenuItemSelected(MapItemState likeItem, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_add_as_friend: {
                    listener.onAddFriendClick(likeItem);
                    // need to update visual at this point
                    likeItem.setInfo(new FriendRelation());
                    likeItem.getInfo().setStatus("pend");
                    likeItem.getInfo().setRequestedBy(GarveNexUtils.getCurrentUser());
                    likeItem.setVisible(false);
                    showRequestSent();
                    break;
                }
                case R.id.menu_follow: {
                    listener.onFollowClick(likeItem);
                    break;
                }
            }
            // False tells PopupMenu that this listener did not consume the click.
            return false;
        }
    }

    /**
     * Dereferences the Person and its id, so both must be non-null; the calls made from bind come
     * after checking the Person. Compares with SessionManager's user id, not currentUserId.
     */
    public final boolean isOwnLike(Like like) {
        return like.getUserDTO().getId().equals(SessionManager.getInstance().getUserId());
    }
}
