/*
 * Connects ChatMemberViewHolder's @BindView fields to the views of a member row and later clears
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * and runs its constructor. unbind then drops the view references. The lookups here must match the
 * holder's annotations one for one.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ChatMemberViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a later unbind call recognizes that the
     * bindings are already cleared.
     */
    public ChatMemberViewHolder target;

    public ChatMemberViewHolder_ViewBinding(ChatMemberViewHolder target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing from the view tree or the view is not of the
        // given class; the quoted field name is used in that error message.
        target.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'mAvatar'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
        target.mAddAsFriend = Utils.findRequiredViewAsType(view, R.id.add_as_friend, "field 'mAddAsFriend'", ImageView.class);
        target.mMenuContainer = Utils.findRequiredViewAsType(view, R.id.menu_container, "field 'mMenuContainer'", FrameLayout.class);
        // An untyped lookup only requires the id to exist, since the field is a plain View.
        target.mMenuWrapper = Utils.findRequiredView(view, R.id.menu_wrapper, "field 'mMenuWrapper'");
        target.mSettings = Utils.findRequiredViewAsType(view, R.id.settings, "field 'mSettings'", ImageView.class);
        target.mImgVwFriendSource = Utils.findRequiredViewAsType(view, R.id.img_vw_friend_source, "field 'mImgVwFriendSource'", ImageView.class);
        target.mRootView = Utils.findRequiredView(view, R.id.rel_lay_friend_root_view, "field 'mRootView'");
        target.mCheckMarkContainer = Utils.findRequiredView(view, R.id.rel_lay_checkmark_container, "field 'mCheckMarkContainer'");
        target.mRole = Utils.findRequiredViewAsType(view, R.id.txt_subtitle, "field 'mRole'", TextView.class);

    }

    @Override
    public void unbind() {
        // Copied into a local first so the holder's fields can still be nulled after this.target
        // has been cleared.
        ChatMemberViewHolder target = this.target;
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
        target.mCheckMarkContainer = null;
        target.mRole = null;

    }
}
