/*
 * Renders one contact row in a RecyclerView list: an avatar, a name, an add-as-friend button with
 * a friend-source badge next to it, and a separator. bindAvatar, setName, bindContact and
 * bindClickListeners each fill one part of the row for a ContactEntry. bindContact does one of
 * three things: it hides the add button on the current user's own row, shows the friend-relation
 * status, or shows the default add state. It then applies the blocked dimming and the separator
 * layout. Taps, long presses and popup-menu choices go to the shared ItemEventListener. Add and
 * follow choices first run a disappear/appear animation and notify the listener only when it ends.
 */
package com.garvenex.v2.ui.viewholders;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import unnamed.AvatarImageFactory;
import unnamed.ContactEntry;
import unnamed.FriendActionModels;
import unnamed.FriendRelation;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ItemEventListener;
import unnamed.Person;
import unnamed.SourceUtils;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.ViewAnimations;
import unnamed.GarveNexUtils;

public class ContactViewHolder3 extends RecyclerView.ViewHolder {

    /**
     * Row container: a tap reports the entry as selected, and a long press opens the
     * block/unblock/unfriend menu.
     */
    @BindView(R.id.lay_friend_root_view) public View mRootView;

    @BindView(R.id.img_vw_contact_avatar) public ImageView mImgVwContactAvatar;

    @BindView(R.id.txt_vw_contact_name) public TextView mTxtVwName;

    /**
     * Add-as-friend container. showAddButtonIcon, hideAddButton and the "conf"/"pend" statuses
     * toggle its visibility and enabled flag, and every valid-contact path in bindContact sets its
     * visibility again on each bind.
     */
    @BindView(R.id.vw_contact_add_asfriend) public RelativeLayout mBtnAddAsFriend;

    /**
     * Icon inside the add button. It anchors the add-friend popup, and both animate methods swap
     * its image.
     */
    @BindView(R.id.img_vw_add_as_friend) public ImageView mImgVwAddAsFriend;

    /**
     * Badge that shows a source icon, the blocked thumb, the following icon or the checkmark
     * drawable, depending on the bindContact path taken.
     */
    @BindView(R.id.img_vw_friend_source) public ImageView mImgVwFriendSource;

    @BindView(R.id.vw_contact_separator) public View mContactSeparator;

    /**
     * Shared callback that may be null. onContactMenuItemClick calls it without a check, but that
     * handler is only attached after showContactMenu has returned early when the listener is null.
     */
    public ItemEventListener listener;
    /**
     * Avatar edge in pixels for the square image request, read once from R.dimen.avatar_size.
     */
    public int avatarSize;
    /**
     * Read once at construction, so a later change of the token is not seen by this holder.
     * bindContact compares it with the contact's user id.
     */
    public String currentUserId;

    public ContactViewHolder3(View root, ItemEventListener listener) {
        super(root);
        // Fills the @BindView fields through the generated binding, so no view field can be used
        // before this line.
        ButterKnife.bind(this, root);
        avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.avatar_size);
        currentUserId = GarveNexUtils.getUserToken();
        this.listener = listener;
    }

    /**
     * Loads a square request only when both the picture DTO and its URL are non-null. Otherwise it
     * sets the placeholder, which also replaces an avatar left over from the contact this recycled
     * row showed before.
     */
    public void bindAvatar(Person user) {
        if (user.getPictureDTO() != null && user.getPictureDTO().getUrl() != null) {
            ImageRequest avatarAddress = AvatarImageFactory.square(avatarSize, user.getPictureDTO().getUrl());
            ImageLoader.getInstance().load(mImgVwContactAvatar, avatarAddress, null);
        } else {
            mImgVwContactAvatar.setImageResource(R.drawable.placeholder_small_profile);
        }
    }

    /**
     * Sets the avatar to half opacity (0.5) and puts the blocked thumb on the badge.
     * showNormalState restores only the alpha.
     */
    public final void showBlockedState() {
        mImgVwContactAvatar.setAlpha(0.5F);
        mImgVwFriendSource.setImageResource(R.drawable.thumb_blocked);
    }

    public final void showNormalState() {
        mImgVwContactAvatar.setAlpha(1.0F);
    }

    /**
     * An entry counts as blocked whenever getStatus() is non-null, the same test showContactMenu
     * uses to choose between block and unblock.
     */
    public final void updateBlockedState(final ContactEntry contactEntry) {
        if (isBlocked(contactEntry)) {
            showBlockedState();
        } else {
            // no status provided, remove blocked mask
            showNormalState();
        }
    }

    /**
     * Each lambda captures this entry. Calling this again on a recycled row replaces the
     * listeners, so taps never report an earlier entry.
     */
    public void bindClickListeners(final ContactEntry contactEntry) {
        mRootView.setOnClickListener(view -> onRootClick(contactEntry, view));
        mImgVwContactAvatar.setOnClickListener(view -> onAvatarClick(contactEntry, view));
        mRootView.setOnLongClickListener(view -> onRootLongClick(contactEntry, view));
        mBtnAddAsFriend.setOnClickListener(view -> onAddFriendClick(contactEntry, view));
    }

    /**
     * A tap on the avatar reports onItemProgressChanged with the contacts colour and its dark
     * variant as resource ids.
     */
    private void onAvatarClick(ContactEntry contactEntry, View view) {
        if (listener != null)
            listener.onItemProgressChanged(contactEntry, R.color.contacts_color, R.color.contacts_color_dark);
    }

    /**
     * Returns true to consume the long press, so the root's click listener does not also fire.
     */
    private boolean onRootLongClick(ContactEntry contactEntry, View v) {
        showContactMenu(contactEntry);
        return true;
    }

    private void onRootClick(ContactEntry contactEntry, View view) {
        if (listener != null)
            listener.onItemSelected(contactEntry);
    }

    private void onAddFriendClick(ContactEntry contactEntry, View view) {
        // show menu with 2 entries: Add as friends or Follow
        // as soon as one of it gets selected, call the listener
        showAddFriendMenu(contactEntry);
        // The popup does not block, so onReset runs right after the menu opens, before the user
        // has picked anything.
        if (listener != null)
            listener.onReset();
    }

    public void setName(String name) {
        mTxtVwName.setText(name);
    }

    /**
     * Precondition: friendRelation.getStatus() must be non-null, because a switch on a null String
     * throws NullPointerException. Any status other than "conf" or "pend" gets the add-friend
     * icon.
     */
    public final void bindFriendStatus(final ContactEntry contactEntry) {
        mImgVwFriendSource.setVisibility(View.VISIBLE);
        FriendRelation friendRelation = contactEntry.getPhoto();
        switch (friendRelation.getStatus()) {
            case "conf":
                mBtnAddAsFriend.setVisibility(View.GONE);
                break;
            case "pend":
                showAddButtonIcon(getRequestSentIcon());
                mImgVwFriendSource.setEnabled(false);
                // Must come after showAddButtonIcon, which sets enabled to true. Swapping the two
                // lines would leave a pending request tappable.
                mBtnAddAsFriend.setEnabled(false);
                break;
            default:
                showAddButtonIcon(getAddFriendIcon());
                break;
        }
        // Runs for all three statuses, so a "conf" row keeps a visible source badge even though
        // its add button is gone.
        mImgVwFriendSource.setImageResource(SourceUtils.getSourceIcon(friendRelation.getSources()));
    }

    /**
     * Default state for a contact with no relation: the add icon is shown, and the badge is made
     * visible with the checkmark-invisible drawable.
     */
    public final void showAddFriendState() {
        showAddButtonIcon(getAddFriendIcon());
        mImgVwFriendSource.setVisibility(View.VISIBLE);
        mImgVwFriendSource.setImageResource(R.drawable.share_orange_checkmark_invisible);
    }

    /**
     * Does nothing when the entry, its user or the user id is null, which leaves the recycled row
     * exactly as it was.
     */
    public void bindContact(ContactEntry contactEntry) {
        if (hasValidContact(contactEntry)) {
            // make sure you don't add yourself
            if (contactEntry.getUser().getId().equals(currentUserId)) {
                // Hides both the add button and the badge on the current user's own row.
                hideAddButton();
            } else if (contactEntry.getPhoto() != null) {
                // show the available icon in the add as friend button
                bindFriendStatus(contactEntry);
            } else {
                // show default state
                showAddFriendState();
                // Runs after showAddFriendState, so an already-followed user gets ic_following in
                // place of the checkmark drawable.
                bindFollowIcon(contactEntry);
            }
            // Runs after the branch above, so the blocked thumb replaces whatever badge icon that
            // branch set. A non-blocked entry only gets its alpha reset.
            updateBlockedState(contactEntry);
            // The getRetryCount() value is passed as is, as the visibility constant (View.VISIBLE,
            // INVISIBLE or GONE).
            mContactSeparator.setVisibility(contactEntry.getRetryCount());
            // The cast assumes the separator sits in a ConstraintLayout; any other parent's params
            // throw ClassCastException here.
            final ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) mContactSeparator.getLayoutParams();
            // getSlot() becomes the start margin in pixels. Passing the params back through
            // setLayoutParams applies the change.
            layoutParams.setMarginStart(contactEntry.getSlot());
            mContactSeparator.setLayoutParams(layoutParams);
        }
    }

    // This will show the add friend context menu
    // Depending on the selection, two actions are possible:
    // 1. Add as Friend
    // 2. Follow
    public final void showAddFriendMenu(ContactEntry contactEntry) {
        // With no listener, entry or user, no menu opens, so no animation or callback can follow.
        if (listener == null || contactEntry == null || contactEntry.getUser() == null) {
            return;
        }

        Context plainContext = mRootView.getContext();
        // ContextThemeWrapper applies R.style.PopupMenu to the popup without changing the row's
        // own context.
        Context wrapper = new ContextThemeWrapper(plainContext, R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper, mImgVwAddAsFriend);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.add_contact_actions, popupMenu.getMenu());

        Person user = contactEntry.getUser();

        // Follow shows only when the user is not yet followed and canFollow is true, while
        // "already following" shows exactly when followed, so the two never appear together. The
        // add-as-friend item keeps the visibility set in the menu resource.
        popupMenu.getMenu().findItem(R.id.menu_follow).setVisible(!user.isAlreadyFollowedThePerson() && canFollow(user));
        popupMenu.getMenu().findItem(R.id.menu_already_following).setVisible(user.isAlreadyFollowedThePerson());

        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(item -> onAddFriendMenuItemClick(contactEntry, item));
    }

    /**
     * Returns false, which reports the click as unhandled. Any other id, such as
     * menu_already_following, falls through with no action.
     */
    private boolean onAddFriendMenuItemClick(ContactEntry contactEntry, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_as_friend:
                // applies to all not self Users which are not friends
                animateAddAsFriend(contactEntry);
                break;
            case R.id.menu_follow:
                // applies to all other users which are not friends and are enabled for follow
                animateFollow(contactEntry);
                break;
        }

        return false;
    }

    // This will show the context menu for a contact.
    // Depending on the selection, three actions are possible:
    // 1. block
    // 2. unblock
    // 3. unfriend
    public final void showContactMenu(ContactEntry contactEntry) {
        if (listener == null || contactEntry == null || contactEntry.getUser() == null) {
            return;
        }

        Context plainContext = mRootView.getContext();
        Context wrapper = new ContextThemeWrapper(plainContext, R.style.PopupMenu);
        // This popup is anchored to the name view, while the add-friend popup is anchored to the
        // add icon.
        PopupMenu popupMenu = new PopupMenu(wrapper, mTxtVwName);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.contact_actions, popupMenu.getMenu());

        // The same test as isBlocked, so exactly one of block and unblock is visible.
        final boolean hasStatus = contactEntry.getStatus() != null;
        popupMenu.getMenu().findItem(R.id.block).setVisible(!hasStatus);
        popupMenu.getMenu().findItem(R.id.unblock).setVisible(hasStatus);
        // Unfriend shows only when FriendActionModels.isSource1250 accepts the entry's getPhoto()
        // relation, which may be null on this path.
        popupMenu.getMenu().findItem(R.id.unfriend).setVisible(FriendActionModels.isSource1250(contactEntry.getPhoto()));

        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(item -> onContactMenuItemClick(contactEntry, item));
    }

    /**
     * Maps the menu items to callbacks: block to onItemShared, unblock to onItemOpened and
     * unfriend to onItemLiked. Other ids do nothing, and the method returns false.
     */
    private boolean onContactMenuItemClick(ContactEntry contactEntry, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.block:
                listener.onItemShared(contactEntry);
                break;
            case R.id.unblock:
                listener.onItemOpened(contactEntry);
                break;
            case R.id.unfriend:
                listener.onItemLiked(contactEntry);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * All three values must be non-null before bindContact touches the row.
     */
    public final boolean hasValidContact(ContactEntry contactEntry) {
        return contactEntry != null && contactEntry.getUser() != null && contactEntry.getUser().getId() != null;
    }

    public final boolean canFollow(Person user) {
        return (user != null && user.isEnabledForFollow());
    }

    public final boolean isAlreadyFollowing(Person user) {
        return user != null && user.isAlreadyFollowedThePerson();
    }

    public final boolean isBlocked(ContactEntry contactEntry) {
        return contactEntry != null && contactEntry.getStatus() != null;
    }

    /**
     * Only ever sets an image. When the user is not followed, the badge keeps the drawable set
     * before this call.
     */
    public final void bindFollowIcon(ContactEntry contactEntry) {
        if (isAlreadyFollowing(contactEntry.getUser())) {
            mImgVwFriendSource.setImageResource(R.drawable.ic_following);
        }
    }

    public final int getAddFriendIcon() {
        return R.drawable.add_friend;
    }

    public final int getRequestSentIcon() {
        return R.drawable.request_sent;
    }

    /**
     * Fades the whole add container out. When that ends, the icon is switched to request-sent and
     * faded in, and only then is onItemUpdated sent.
     */
    public final void animateAddAsFriend(ContactEntry entry) {
        ViewAnimations.startAnimation(mBtnAddAsFriend, R.anim.disappear_forever, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImageLoader.getInstance().loadResource(mImgVwAddAsFriend, getRequestSentIcon());
                ViewAnimations.startAnimation(mImgVwAddAsFriend, R.anim.appear_forever, null);
                if (listener != null) {
                    listener.onItemUpdated(entry); // binding new ui after the animation ends
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Unlike animateAddAsFriend, this fades only the icon, swaps it to ic_following and fades it
     * back in, then sends onItemRemoved.
     */
    public final void animateFollow(ContactEntry entry) {
        ViewAnimations.startAnimation(mImgVwAddAsFriend, R.anim.disappear_forever, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImageLoader.getInstance().loadResource(mImgVwAddAsFriend, R.drawable.ic_following);
                ViewAnimations.startAnimation(mImgVwAddAsFriend, R.anim.appear_forever, null);
                if (listener != null) {
                    listener.onItemRemoved(entry); // binding new ui after the animation ends
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Makes the button visible and enabled before loading the icon. This is how a row that was
     * disabled for a "pend" status becomes tappable again on a later bind.
     */
    public final void showAddButtonIcon(final int resId) {
        mBtnAddAsFriend.setVisibility(View.VISIBLE);
        mBtnAddAsFriend.setEnabled(true);
        ImageLoader.getInstance().loadResource(mImgVwAddAsFriend, resId);
    }

    /**
     * Disables the button as well as hiding it, and hides the badge too.
     */
    public final void hideAddButton() {
        mBtnAddAsFriend.setVisibility(View.GONE);
        mBtnAddAsFriend.setEnabled(false);
        mImgVwFriendSource.setVisibility(View.GONE);
    }

}
