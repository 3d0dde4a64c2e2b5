/*
 * Binds wall post rows of a RecyclerView list of OrderItem and routes their taps to a
 * WallAdapter.WallItemListener. bindViewHolder takes the EventItem inside each OrderItem and fills
 * the holder in order: privacy icon, click listeners, author name and avatar, badge, friend icon,
 * date and counts, and finally button states from the item's PostActions. The holder is an inner
 * class, so its taps, popup menus and add-friend animation reach the delegate's listener and
 * helpers directly. The current user's id and the add-friend flag kept by the delegate decide
 * whether a post counts as the user's own and whether the add-friend icon shows.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import org.joda.time.DateTime;

import unnamed.ContentItem;
import unnamed.ImageLoader;
import unnamed.WallAdapter;
import unnamed.ChatMessage;
import unnamed.SourceUtils;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.GarveNexUtils;
import unnamed.NameFormatter;
import unnamed.Person;
import unnamed.OrderItem;
import unnamed.EventItem;
import unnamed.TimeHelper;
import unnamed.AvatarImageFactory;
import unnamed.ImageRequest;
import unnamed.UploadStatus;
import unnamed.ViewAnimations;
import unnamed.ImageLoadCallback;
import unnamed.Post;
import unnamed.WallPostMappingKt;
import unnamed.ColorPicker;
import androidx.core.content.ContextCompat;
import unnamed.ScreenDTO;
import unnamed.AdapterDelegate;
import unnamed.PostActions;
import unnamed.PrivacyIcons;

/**
 * Abstract, so only a subclass is instantiated. The holder class below is abstract as well.
 */
public abstract class WallPostDelegate implements AdapterDelegate<List<OrderItem>> {

    public WallAdapter.WallItemListener listener;
    /**
     * User token read once in the constructor. isCurrentUser, getDisplayName and bindFriendStatus
     * compare author ids against it, so a later change of token is not seen by this delegate.
     */
    public String currentUserId;
    public DateTime timestamp;
    /**
     * Overwritten on every bindViewHolder from WallPostMappingKt.isPostLoadingByFixedPost().
     */
    public boolean isLoadingState;

    public ScreenDTO wallType;
    /**
     * Read by setAddFriendIcon to show or hide the add-friend icon, and copied into each holder on
     * bind. setExpanded and setShowAddFriend change it, and the change reaches rows at their next
     * bind.
     */
    public boolean showAddFriend;
    /**
     * Avatar edge in pixels from the avatar_size dimension, used for square avatar image requests.
     */
    public int avatarSize;

    public WallPostDelegate(WallAdapter.WallItemListener listener, ScreenDTO wallType, boolean showAddFriend) {
        this.listener = listener;
        currentUserId = GarveNexUtils.getUserToken();
        timestamp = new DateTime();
        this.wallType = wallType;
        this.avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.avatar_size);
        this.showAddFriend = showAddFriend;
    }

    /**
     * WallAdapter's expanded flag, the constructor's third argument, for the rows bound from now on.
     */
    public void setExpanded(boolean expanded) {
        this.showAddFriend = expanded;
    }

    /**
     * Non-static, so each holder reaches the delegate's listener and helpers through
     * WallPostDelegate.this. It also serves as the click listener of the overflow popup.
     */
    public abstract class WallPostViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener {

        // avatar
        @BindView(R.id.avatar)
        public RoundedImageView avatar;
        @BindView(R.id.avatarLayout)
        public RelativeLayout avatarLayout;

        // basic post info
        @BindView(R.id.txt_vw_review_date)
        public TextView date;
        @BindView(R.id.txt_vw_name)
        public TextView name;
        @BindView(R.id.img_btn_perform_like)
        public ImageButton mImgBtnPerformLike;

        @BindView(R.id.btn_share)
        public TextView mButtonShare;
        @BindView(R.id.button_likes)
        public TextView mButtonLikes;
        @BindView(R.id.txt_vw_comments)
        public TextView mButtonComments;
        @BindView(R.id.img_btn_wall_priv_type)
        public AppCompatImageButton mImgBtnPrivType;
        @BindView(R.id.vw_add_media_wall_post)
        public View mUploading;
        @BindView(R.id.vw_wallpost_separator)
        public View mVwSeparator;
        @BindView(R.id.vw_loading_wall_post)
        public ViewGroup mLoading;

        @BindView(R.id.root_view)
        public View rootView;
        @BindView(R.id.lin_lay_add_as_friend_button)
        public LinearLayout linLayAddAsFriend;

        // overflow
        @BindView(R.id.overflow)
        public ImageView overflow;
        @BindView(R.id.overflowLayout)
        public RelativeLayout overflowLayout;
        @BindView(R.id.menu_container)
        public FrameLayout menuContainer;
        @BindView(R.id.img_btn_add_as_friend)
        public ImageView mImgVwAddAsFriend;
        @BindView(R.id.post_header_container)
        public View mVwPostHeader;

        /**
         * The delegate's flag as it was at this row's last bind.
         */
        public boolean showAddFriend;

        public WallPostViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class. It must run before the tinting
            // call, which reads mLoading.
            ButterKnife.bind(this, itemView);
            GarveNexUtils.tintAllProgressBars(mLoading);
        }

        /**
         * Runs on every bind, so a recycled row's listeners are replaced and each lambda refers to
         * the item now shown, not the one the row held before.
         */
        public void bindClickListeners(final OrderItem item) {
            mImgBtnPerformLike.setOnClickListener(view -> onLikeClick(item, view));
            linLayAddAsFriend.setOnClickListener(view -> onAddFriendClick(item, view));
            overflowLayout.setOnClickListener(view -> onOverflowClick(item, view));
            mButtonComments.setOnClickListener(view -> onCommentsClick(item, view));
            mButtonLikes.setOnClickListener(view -> onLikesClick(item, view));
            mButtonShare.setOnClickListener(view -> onShareClick(item, view));
            mImgBtnPrivType.setOnClickListener(view -> onPrivacyClick(item, view));
        }

        /**
         * Acts only for an EventItem whose post belongs to the current user. Any other tap on the
         * privacy icon does nothing.
         */
        private void onPrivacyClick(OrderItem item, View view) {
            if(item.getApplicant() instanceof EventItem) {
                if(isOwnPost(WallPostDelegate.this, ((EventItem) item.getApplicant()).getPost())) {
                    listener.onItemExpanded(item);
                }
            }
        }

        /**
         * Flips the selection at once and disables the button until the next bind, where bindPost
         * enables it again and PostActions may disable it. Example: an unselected button becomes
         * selected and disabled, onItemShared receives the item, and the scale animation plays.
         * Unselecting skips the animation.
         */
        private void onLikeClick(OrderItem item, View view) {
            boolean selected = !mImgBtnPerformLike.isSelected();
            mImgBtnPerformLike.setSelected(selected);
            mImgBtnPerformLike.setEnabled(false);
            listener.onItemShared(item);
            if (selected) {
                animateLike();
            }
        }

        private void onAddFriendClick(OrderItem item, View view) {
            // The payload must be an EventItem and no friendship request may be pending. Its post
            // is read here with no null check; a missing user counts as no pending request.
            if (item.getApplicant() instanceof EventItem && (((EventItem) item.getApplicant()).getPost().getUserDTO() == null || !((EventItem) item.getApplicant()).getPost().getUserDTO().isFriendshipRequestPending())) {
                showAddContactMenu(item);
            }
        }

        private void onOverflowClick(OrderItem item, View view) {
            showOverflowMenu(item);
        }

        /**
         * These three forward the bound item unchanged to the listener. A button disabled in
         * bindViewHolder delivers no click, so permissions are not checked again here.
         */
        private void onCommentsClick(OrderItem item, View view) {
            listener.onItemHidden(item);
        }

        private void onLikesClick(OrderItem item, View view) {
            listener.onItemMuted(item);
        }

        private void onShareClick(OrderItem item, View view) {
            listener.onWallItemDeleted(item);
        }

        /**
         * Handles the add-contact popup: add-as-friend starts the icon animation, follow goes to
         * onItemSelected, and any other entry, such as already-following, does nothing. It returns
         * false for every entry, so no tap is reported as consumed.
         */
        private boolean onPopupItemClick(OrderItem item, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_add_as_friend:
                    animateAddFriend(item);
                    break;
                case R.id.menu_follow:
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                    break;
            }
            return false;
        }

        /**
         * Animates the add-friend icon out, and only when that animation ends swaps in
         * request_sent, animates it back in and notifies onItemEdited. After the swap, visibility
         * follows the delegate's showAddFriend, so with the flag off the icon stays hidden.
         */
        public final void animateAddFriend(final OrderItem item) {
            ViewAnimations.startAnimation(mImgVwAddAsFriend, R.anim.disappear_forever, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    WallPostDelegate.applyAddFriendIcon(WallPostDelegate.this, WallPostViewHolder.this, R.drawable.request_sent);
                    ViewAnimations.startAnimation(mImgVwAddAsFriend, R.anim.appear_forever, null);
                    if (listener != null) {
                        listener.onItemEdited(item);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        public final void animateLike() {
            ViewAnimations.scaleLike(mImgBtnPerformLike);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The position is read at click time. It is RecyclerView.NO_POSITION if the row was
            // removed while the menu was open, and then the tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return true;

            // Maps each overflow entry to a listener call with the adapter position: delete passes
            // false as its second argument, and each report entry passes its own ChatMessage
            // constant. Unknown ids are ignored, and every case returns true.
            switch (item.getItemId()) {
                case R.id.delete_from_wall:
                    listener.onTabChanged(position, false);
                    break;
                case R.id.add_to_my_fiestas:
                    listener.onPositionSelected(position);
                    break;
                case R.id.report_as_spam:
                    listener.onSortChanged(position, ChatMessage.SPAM);
                    break;
                case R.id.report_as_inappropriate:
                    listener.onSortChanged(position, ChatMessage.INAPPROPRIATE);
                    break;
                case R.id.download:
                    listener.onPageChanged(position);
                    break;
                default:
                    break;
            }
            return true;
        }

        /**
         * Without actions every inflated item keeps its default visibility. The download entry is
         * hidden only for content type "txt"; the post is assumed non-null here.
         */
        public final PopupMenu setMenuVisibility(PopupMenu popup, EventItem eventItem) {
            PostActions actions = eventItem.getPermissions();
            if (actions != null) {
                popup.getMenu().findItem(R.id.delete_from_wall).setVisible(actions.canDelete());
                popup.getMenu().findItem(R.id.add_to_my_fiestas).setVisible(actions.canAddToFiestas());
                popup.getMenu().findItem(R.id.report_as_spam).setVisible(actions.canReportSpam());
                popup.getMenu().findItem(R.id.report_as_inappropriate).setVisible(actions.canReportInappropriate());
                popup.getMenu().findItem(R.id.download).setVisible(eventItem.getPost().getContentDTO() == null || !"txt".equals(eventItem.getPost().getContentDTO().getContentType()));
            }
            return popup;
        }

        /**
         * Without a listener or an item no menu appears. The popup is anchored to the add-friend
         * icon and keeps the add_contact_actions menu's own visibility unless the post has a user.
         */
        public final void showAddContactMenu(OrderItem item) {
            if (WallPostDelegate.this.listener != null && item!=null) {
                ContextThemeWrapper wrapper = new ContextThemeWrapper(mImgVwAddAsFriend.getContext(), R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(wrapper, mImgVwAddAsFriend);
                popup.getMenuInflater().inflate(R.menu.add_contact_actions, popup.getMenu());
                Post post = ColorPicker.getPost(item);
                if (post!=null && post.getUserDTO() != null) {
                    Person user = post.getUserDTO();
                    // Follow is offered only for a user who is not yet followed and is enabled for
                    // follow. Already-following shows exactly when the user is followed, so a
                    // followed user hides follow whatever isEnabledForFollow returns.
                    popup.getMenu().findItem(R.id.menu_follow).setVisible(!user.isAlreadyFollowedThePerson() && user.isEnabledForFollow());
                    popup.getMenu().findItem(R.id.menu_already_following).setVisible(user.isAlreadyFollowedThePerson());
                }
                popup.show();
                popup.setOnMenuItemClickListener(menuItem -> onPopupItemClick(item, menuItem));
            }
        }

        /**
         * Shows a menu only for EventItem applicants; for any other item nothing happens. The
         * popup takes the overflow icon's context but is anchored to menuContainer, and its taps
         * reach this holder's onMenuItemClick.
         */
        public final void showOverflowMenu(OrderItem item) {
            Context context = overflow.getContext();
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, menuContainer);
            MenuInflater inflater = popup.getMenuInflater();
            if (item.getApplicant() instanceof EventItem) {
                EventItem eventItem = (EventItem) item.getApplicant();
                inflater.inflate(R.menu.wall_post_menu_logged, popup.getMenu());
                popup = setMenuVisibility(popup, eventItem);
                popup.setOnMenuItemClickListener(WallPostViewHolder.this);
                popup.show();

            }
        }

    }

    @Override
    public void bindViewHolder(List<OrderItem> items,
                               int position, RecyclerView.ViewHolder holder) {
        // Refreshed on every bind.
        isLoadingState = WallPostMappingKt.isPostLoadingByFixedPost();
        ((WallPostViewHolder)holder).showAddFriend = showAddFriend;
        OrderItem orderItem = items.get(position);
        // Cast without a check, so every item this delegate binds must carry an EventItem with a
        // non-null post, which the calls below read directly.
        EventItem eventItem = (EventItem) orderItem.getApplicant();

        // Privacy icon and listeners come first. bindPost then enables the like button, and the
        // PostActions block runs after it so that isLikeEnabled has the final say.
        bindPrivacyIcon(((WallPostViewHolder) holder), eventItem.getPost());
        ((WallPostViewHolder)holder).bindClickListeners(orderItem);

        bindPost(((WallPostViewHolder) holder), eventItem);

        PostActions actions = eventItem.getPermissions();
        // Without PostActions, the buttons, upload view and separator keep the state left by this
        // recycled row's previous bind, except the like button, which bindPost enabled. The upload
        // view shows only while uploading and not yet complete, and the separator hides when
        // isVisible4 is true.
        if(actions!=null){
            ((WallPostViewHolder) holder).mButtonComments.setEnabled(actions.isCommentsEnabled());
            ((WallPostViewHolder) holder).mButtonLikes.setEnabled(actions.isLikesEnabled());
            ((WallPostViewHolder) holder).mImgBtnPerformLike.setEnabled(actions.isLikeEnabled());
            ((WallPostViewHolder) holder).mButtonShare.setEnabled(actions.isShareEnabled());
            ((WallPostViewHolder) holder).mUploading.setVisibility(eventItem.isUploading() && !eventItem.isUploadComplete() ? View.VISIBLE : View.GONE);
            ((WallPostViewHolder) holder).mVwSeparator.setVisibility(orderItem.isVisible4() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Empty string for a null user or id. The lbl_you string when the id equals currentUserId,
     * even if a full name exists. Otherwise the full name, or empty if it is null.
     */
    public final String getDisplayName(Person user) {
        String name = "";
        if (user != null && user.getId() != null) {
            if (user.getId().equals(currentUserId)) {
                name = GarveNexApplication.getInstance().getString(R.string.lbl_you);
            } else if (user.getFullName() != null) {
                name = user.getFullName();
            }
        }
        return name;
    }

    /**
     * Static bridges for the holder's callbacks, which pass the delegate instance explicitly.
     */
    public static void applyAddFriendIcon(WallPostDelegate delegate, WallPostViewHolder holder, int iconRes) {
        delegate.setAddFriendIcon(holder, iconRes);
    }

    public static boolean isOwnPost(WallPostDelegate delegate, Post post) {
        return delegate.isCurrentUser(post);
    }

    /**
     * Visibility comes from the delegate's flag, not the holder's copy, so every path that sets an
     * icon also hides it while the flag is off.
     */
    public final void setAddFriendIcon(WallPostViewHolder holder, int iconRes) {
        holder.mImgVwAddAsFriend.setImageResource(iconRes);
        holder.mImgVwAddAsFriend.setVisibility(showAddFriend ? View.VISIBLE : View.GONE);
    }


    public final boolean isLiked(Post post) {
        return post != null && post.isReacted();
    }

    /**
     * True only when post, author and author id are all non-null and the id equals currentUserId.
     * Any null gives false.
     */
    public final boolean isCurrentUser(Post post) {
        return post != null && post.getUserDTO() != null && post.getUserDTO().getId() != null && post.getUserDTO().getId().equals(currentUserId);
    }

    public final void bindUserInfo(final WallPostViewHolder holder, EventItem eventItem) {
        // The post must be non-null. A missing author passes getDisplayName's empty string to
        // NameFormatter.format.
        holder.name.setText((NameFormatter.format(getDisplayName(eventItem.getPost().getUserDTO()))));

        // An avatar URL is loaded asynchronously as a square request of avatarSize pixels. A
        // missing user, picture or URL sets the small profile placeholder at once.
        if (eventItem.getPost().getUserDTO() != null && eventItem.getPost().getUserDTO().getPictureDTO() != null && eventItem.getPost().getUserDTO().getPictureDTO().getUrl() != null) {
            String avatarPath = eventItem.getPost().getUserDTO().getPictureDTO().getUrl();
            ImageRequest request = AvatarImageFactory.square(avatarSize, avatarPath);
            ImageLoader.getInstance().load(holder.avatar, request, new ImageLoadCallback() {

                // A successful load keeps the loaded image; only onError puts in the placeholder.
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(String imagePath) {
                    holder.avatar.setImageResource(R.drawable.placeholder_small_profile);
                }
            });
        } else {
            holder.avatar.setImageResource(R.drawable.placeholder_small_profile);
        }
    }

    /**
     * Null or empty text hides the view and leaves its old text. Otherwise the view is shown with
     * the new text.
     */
    public void setTextOrHide(TextView view, String s) {
        if (s != null && !s.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            view.setText(s);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing changes when post or content is null, so the date text keeps its earlier value. A
     * positive tookAt is formatted with both the date and time patterns; zero or a negative value
     * shows the current time with the time pattern only.
     */
    public final void bindDate(WallPostViewHolder holder, Post post, Context context) {
        if (post != null && post.getContentDTO() != null) {
            if (post.getContentDTO().getTookAt() > 0) {
                String clockFormat = context.getString(R.string.wall_post_date_format);
                String format = context.getString(R.string.wall_post_time_format);
                holder.date.setText(TimeHelper.INSTANCE.formatDateAndTime(post.getContentDTO().getTookAt(), clockFormat, format));
            } else {
                holder.date.setText(TimeHelper.INSTANCE.formatNowTime(context.getString(R.string.wall_post_time_format)));
            }
        }
    }

    /**
     * Hidden for the current user's own post, or for a post with an author and status "conf". A
     * non-empty status other than "none" shows request_sent, and null, empty or "none" shows
     * add_friend. Example: "conf" without an author fails the first test, so it shows
     * request_sent.
     */
    public final void bindFriendStatus(WallPostViewHolder holder, Post post) {
        if ((post.getUserDTO() != null && post.getUserDTO().getId() != null && post.getUserDTO().getId().equals(currentUserId)) ||
                (post.getUserDTO() != null && post.getStatus() != null && post.getStatus().equals("conf"))
        ) {
            holder.mImgVwAddAsFriend.setVisibility(View.GONE);
        } else if (post.getStatus() != null && !post.getStatus().isEmpty() && !post.getStatus().equals("none")) {
            setAddFriendIcon(holder, R.drawable.request_sent);
        } else {
            setAddFriendIcon(holder, R.drawable.add_friend);
        }
    }

    /**
     * The post must be non-null; without content nothing changes. The icon follows the privacy
     * type and is set even when the button is hidden, which happens for subtype "presults" in any
     * letter case.
     */
    public final void bindPrivacyIcon(WallPostViewHolder holder, Post post) {
        ContentItem item = post.getContentDTO();
        if (item != null) {

            int iconRes = PrivacyIcons.getPrivacyIcon(item.getPrivacyType());

            if (post.getContentDTO() != null && post.getContentDTO().getContentSubtype() != null && post.getContentDTO().getContentSubtype().equalsIgnoreCase("presults")) {
                holder.mImgBtnPrivType.setVisibility(View.GONE);
            } else {
                holder.mImgBtnPrivType.setVisibility(View.VISIBLE);
            }

            holder.mImgBtnPrivType.setImageDrawable(ContextCompat.getDrawable(holder.mImgBtnPrivType.getContext(), iconRes));
        }
    }

    /**
     * Sets all four compound drawables, clearing left, top and bottom. The end slot is empty for
     * the current user's post, the sources icon when source info exists, and
     * share_orange_checkmark_invisible otherwise.
     */
    public final void setVerifiedBadge(TextView view, EventItem eventItem) {
        if(isCurrentUser(eventItem.getPost())){
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (eventItem.getSourceInfo() != null){
            String sources = eventItem.getSourceInfo().getSources();
            int icon = SourceUtils.getSourcesIcon(sources);
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        } else{
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.share_orange_checkmark_invisible, 0);
        }
    }

    /**
     * A placeholder shows only loading. An item that is uploading, upload-complete and whose post
     * status equals the RETRY status shows only progress. Anything else, null included, hides
     * progress and loading and leaves mediaError as it was.
     */
    public void updateUploadState(View progress, View loading, View mediaError, EventItem eventItem){
        if (eventItem != null && eventItem.isPlaceholder()) {
            loading.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            mediaError.setVisibility(View.GONE);
        } else if (eventItem != null && eventItem.isUploadComplete() && eventItem.isUploading() && eventItem.getPost().getUploadStatus().equals(UploadStatus.RETRY.getStatus())) {
            progress.setVisibility(View.VISIBLE);
            mediaError.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Counts and like state are read from the post without null checks. Each bind re-enables the
     * like button and sets its selection from isReacted, undoing the disable from onLikeClick.
     */
    public final void bindPost(WallPostViewHolder holder, EventItem eventItem) {
        bindUserInfo(holder, eventItem);
        setVerifiedBadge(holder.name, eventItem);
        bindFriendStatus(holder, eventItem.getPost());
        Context context = GarveNexApplication.getInstance();
        bindDate(holder, eventItem.getPost(), context);
        String commentsLabel = GarveNexApplication.getInstance().getString(R.string.btn_comments_count, eventItem.getPost().getQuantityComments());
        holder.mButtonComments.setText(commentsLabel);
        String likesLabel = GarveNexApplication.getInstance().getString(R.string.btn_likes_count, eventItem.getPost().getLikesQuantity());
        holder.mButtonLikes.setText(likesLabel);
        holder.mImgBtnPerformLike.setSelected(isLiked(eventItem.getPost()));
        holder.mImgBtnPerformLike.setEnabled(true);

        // mVwPostHeader comes from an optional lookup and is null when the layout has no header
        // container.
        if(holder.mVwPostHeader != null){
            holder.mVwPostHeader.setOnClickListener(view -> onHeaderClick(eventItem, view));
        }
    }

    /**
     * The author reaches onUserTagged only when listener, post and user are all present.
     */
    private void onHeaderClick(EventItem eventItem, View view) {
        if(listener!=null && eventItem.getPost()!=null && eventItem.getPost().getUserDTO()!=null){
            listener.onUserTagged(eventItem.getPost().getUserDTO());
        }
    }

    /**
     * Same effect as setExpanded.
     */
    public void setShowAddFriend(boolean showAddFriend) {
        this.showAddFriend = showAddFriend;
    }
}
