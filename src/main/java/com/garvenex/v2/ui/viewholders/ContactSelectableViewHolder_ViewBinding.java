/*
 * Wires ContactSelectableViewHolder's @BindView fields to the views of a selectable contact row
 * and clears them on unbind. ButterKnife.bind, called at the start of the holder's constructor,
 * finds this class by the holder's class name. That is why the holder can hide its menu and
 * settings views right after binding. The lookups and resets must list the same fields as the
 * holder's annotations.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ContactSelectableViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which makes a repeated unbind call throw.
     */
    public ContactSelectableViewHolder target;

    public ContactSelectableViewHolder_ViewBinding(ContactSelectableViewHolder target, View view) {
        this.target = target;
        // Typed lookups throw when the id is missing or the view is not of the stated class.
        target.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        // Untyped because the holder declares mAddAsFriend as a plain View, so any view type is
        // accepted here.
        target.mAddAsFriend = Utils.findRequiredView(view, R.id.add_as_friend, "field 'mAddAsFriend'");
        target.mMenuContainer = Utils.findRequiredViewAsType(view, R.id.menu_container, "field 'mMenuContainer'", FrameLayout.class);
        target.mMenuWrapper = Utils.findRequiredView(view, R.id.menu_wrapper, "field 'mMenuWrapper'");
        target.mSettings = Utils.findRequiredViewAsType(view, R.id.settings, "field 'mSettings'", ImageView.class);
        target.mImgVwFriendSource = Utils.findRequiredViewAsType(view, R.id.img_vw_friend_source, "field 'mImgVwFriendSource'", ImageView.class);
        target.mRootView = Utils.findRequiredView(view, R.id.rel_lay_friend_root_view, "field 'mRootView'");
        target.mTxtVwShareLabel = Utils.findRequiredViewAsType(view, R.id.txt_vw_share_status, "field 'mTxtVwShareLabel'", TextView.class);
        target.mImgVwCheckMark = Utils.findRequiredView(view, R.id.checkmark, "field 'mImgVwCheckMark'");

    }

    @Override
    public void unbind() {
        // Kept in a local so the holder's fields can still be cleared after this.target is set to
        // null.
        ContactSelectableViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mAvatar = null;
        target.mName = null;
        target.mAddAsFriend = null;
        target.mMenuContainer = null;
        target.mMenuWrapper = null;
        target.mSettings = null;
        target.mImgVwFriendSource = null;
        target.mRootView = null;
        target.mTxtVwShareLabel = null;
        target.mImgVwCheckMark = null;

    }
}
