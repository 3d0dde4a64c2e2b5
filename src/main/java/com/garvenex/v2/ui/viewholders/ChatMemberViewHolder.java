/*
 * Renders one chat group member row in a RecyclerView list and passes its gestures to a
 * MemberItemAdapter.Listener. The constructor binds the views through ButterKnife and sets up the
 * parts of the row that never change. bind and bindAvatar copy display values from an Item, and
 * bindClickListeners attaches lambdas that capture that same Item, so all of them must run again
 * whenever the holder is recycled for another row. A long press opens a popup menu whose entries
 * depend on the isAdmin flag given at construction and on the item's role value. Menu picks and
 * the add-friend tap are reported back to the listener.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.ImageLoader;
import unnamed.Item;
import unnamed.MemberItemAdapter;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.MemberRole;
import unnamed.NameFormatter;
import unnamed.ViewAnimations;

public class ChatMemberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    public ImageView mAvatar;
    @BindView(R.id.name)
    public TextView mName;
    @BindView(R.id.add_as_friend)
    public ImageView mAddAsFriend;
    @BindView(R.id.menu_container)
    public FrameLayout mMenuContainer;
    @BindView(R.id.menu_wrapper)
    public View mMenuWrapper;
    @BindView(R.id.settings)
    public ImageView mSettings;
    @BindView(R.id.img_vw_friend_source)
    public ImageView mImgVwFriendSource;
    @BindView(R.id.rel_lay_friend_root_view)
    public View mRootView;
    @BindView(R.id.rel_lay_checkmark_container)
    public View mCheckMarkContainer;
    @BindView(R.id.txt_subtitle)
    public TextView mRole;
    /**
     * Fixed for the holder's lifetime at construction; configureMenu uses it to decide whether the
     * admin-only entries can appear at all.
     */
    public boolean isAdmin;
    /**
     * May be null; onAvatarClicked and the end of the add-friend animation skip the call in that
     * case.
     */
    public MemberItemAdapter.Listener listener;

    public ChatMemberViewHolder(final View itemView, boolean isAdmin, MemberItemAdapter.Listener listener) {
        super(itemView);
        this.listener = listener;
        // Must run before any view field is touched, since every @BindView field stays null until
        // then.
        ButterKnife.bind(this, itemView);
        ((LinearLayout.LayoutParams) mAddAsFriend.getLayoutParams()).rightMargin = mAddAsFriend.getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
        this.listener = listener;
        // These two views are hidden here and nothing else in this class changes their visibility.
        mCheckMarkContainer.setVisibility(View.GONE);
        mSettings.setVisibility(View.GONE);
        this.isAdmin = isAdmin;
    }

    /**
     * The lambdas capture item, so calling this again after a rebind is what points the clicks at
     * the new row's data.
     */
    public void bindClickListeners(final Item item) {
        mAvatar.setOnClickListener(v -> onAvatarClicked(item, v));
        mRootView.setOnLongClickListener(v -> onRootLongClick(item, v));
        mAddAsFriend.setOnClickListener(v -> onAddFriendClick(item, v));
    }

    public void bind(Item item) {
        bindAvatar(item);
        mName.setText(NameFormatter.format( item.getTitle3()));
        // setVisibility expects View.VISIBLE, INVISIBLE or GONE, so the value from getSortOrder is
        // used directly as one of those constants; getWeight and getLevel below are used the same
        // way.
        mAddAsFriend.setVisibility(item.getSortOrder());
        mAddAsFriend.setEnabled(item.isEnabled3());
        // getMaxCount is passed in as a drawable resource id.
        mAddAsFriend.setImageResource(item.getMaxCount());
        mImgVwFriendSource.setVisibility(item.getWeight());
        mImgVwFriendSource.setImageResource(item.getFriendSourceIcon());
        mRole.setVisibility(item.getLevel());
    }

    /**
     * Returns true in every case, so the long press is consumed even when the item is not flagged
     * and no menu opens.
     */
    private boolean onRootLongClick(final Item item, final View view) {
        if (item.isFlagged())
            showMenu(item);
        return true;
    }

    private void onAddFriendClick(final Item item, final View view) {
        animateRequestSent(item);
    }

    /**
     * The ContextThemeWrapper applies R.style.PopupMenu, and the popup is anchored to the name
     * view. configureMenu runs after inflation because it changes the visibility of the inflated
     * entries.
     */
    public final void showMenu(Item item) {
        ContextThemeWrapper wrapper
                = new ContextThemeWrapper(mRootView.getContext(), R.style.PopupMenu);
        final PopupMenu popupMenu = new PopupMenu(wrapper, mName);
        popupMenu.getMenuInflater().inflate(R.menu.chat_group_member_options, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemClick(item, menuItem));
        configureMenu(popupMenu, item);
        popupMenu.show();
    }

    /**
     * A non-admin viewer gets all three entries hidden. An admin always sees remove_member and
     * exactly one role entry: if getQuantity equals MemberRole.ADMIN.getValue(), make_admin hides
     * and remove_admin_role shows, and for any other value it is the other way round. Returns the
     * same popup instance so calls can be chained.
     */
    public final PopupMenu configureMenu(PopupMenu popupMenu, Item item) {
        if (!isAdmin) {
            popupMenu.getMenu().findItem(R.id.make_admin).setVisible(false);
            popupMenu.getMenu().findItem(R.id.remove_member).setVisible(false);
            popupMenu.getMenu().findItem(R.id.remove_admin_role).setVisible(false);
        } else {
            popupMenu.getMenu().findItem(R.id.remove_member).setVisible(true);
            popupMenu.getMenu().findItem(R.id.make_admin).setVisible(item.getQuantity() != MemberRole.ADMIN.getValue());
            popupMenu.getMenu().findItem(R.id.remove_admin_role).setVisible(item.getQuantity() == MemberRole.ADMIN.getValue());
        }

        return popupMenu;
    }

    /**
     * Returns true for every id, including ids that match no case, so the click always counts as
     * handled.
     */
    private boolean onMenuItemClick(Item item, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.make_admin:
                listener.setMemberRole(item, MemberRole.ADMIN);
                break;
            case R.id.remove_admin_role:
                listener.setMemberRole(item, MemberRole.MEMBER);
                break;
            case R.id.remove_member:
                listener.confirmRemoveMember(item);
                break;
        }
        return true;
    }

    /**
     * Plays the disappear animation on the icon. When it ends, the icon switches to the
     * request_sent drawable and plays the appear animation, and only then is requestRemoveMember
     * called. The listener therefore hears about the tap after the first animation finishes, not
     * at the moment of the tap.
     */
    public final void animateRequestSent(final Item item) {
        ViewAnimations.startAnimation(mAddAsFriend, R.anim.disappear_forever, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }
            @Override
            public void onAnimationEnd(Animation animation) {
                ImageLoader.getInstance().loadResource(mAddAsFriend, R.drawable.request_sent);
                ViewAnimations.startAnimation(mAddAsFriend, R.anim.appear_forever, null);
                if (listener != null)
                    listener.requestRemoveMember(item);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void onAvatarClicked(final Item item, final View view) {
        if (listener != null)
            listener.openColorPicker(item);
    }

    public final void bindAvatar(final Item item) {

        // Alpha comes from item.getScore(); when there is no image request, the placeholder is set
        // directly and no load starts.
        mAvatar.setAlpha(item.getScore());
        if (item.getImageRequest() != null) {
            ImageLoader.getInstance().load(mAvatar, item.getImageRequest(), null);
        } else {
            mAvatar.setImageResource(R.drawable.placeholder_small_profile);
        }
    }

}
