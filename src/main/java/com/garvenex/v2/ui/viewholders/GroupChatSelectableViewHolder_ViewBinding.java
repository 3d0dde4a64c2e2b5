/*
 * Binds the ten view fields of GroupChatSelectableViewHolder by id in the constructor and sets
 * them all to null on unbind. Each lookup throws, naming the field, when its id is missing from
 * the row layout or has the wrong view type.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class GroupChatSelectableViewHolder_ViewBinding implements Unbinder {
  /**
   * Keeps the holder only until unbind, then null.
   */
  public GroupChatSelectableViewHolder target;

  public GroupChatSelectableViewHolder_ViewBinding(GroupChatSelectableViewHolder target,
      View source) {
    this.target = target;

    // The ids must match the @BindView ids in GroupChatSelectableViewHolder. The holder's
    // constructor reads several of these views right after binding.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // mMenuContainer must be a FrameLayout, and mSettings and mImgVwFriendSource must be
    // ImageViews. Views bound with findRequiredView have no type check.
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'mMenuContainer'", FrameLayout.class);
    target.mMenuWrapper = Utils.findRequiredView(source, R.id.menu_wrapper, "field 'mMenuWrapper'");
    target.mSettings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'mSettings'", ImageView.class);
    target.mImgVwFriendSource = Utils.findRequiredViewAsType(source, R.id.img_vw_friend_source, "field 'mImgVwFriendSource'", ImageView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.rel_lay_friend_root_view, "field 'mRootView'");
    target.mTxtVwShareLabel = Utils.findRequiredView(source, R.id.txt_vw_share_status, "field 'mTxtVwShareLabel'");
    target.mImgVwCheckMark = Utils.findRequiredView(source, R.id.checkmark, "field 'mImgVwCheckMark'");
    target.mAddAsFriendIcon = Utils.findRequiredView(source, R.id.add_as_friend, "field 'mAddAsFriendIcon'");
  }

  @Override
  public void unbind() {
    GroupChatSelectableViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, calling the holder's methods that touch these views throws NullPointerException.
    target.mAvatar = null;
    target.mName = null;
    target.mMenuContainer = null;
    target.mMenuWrapper = null;
    target.mSettings = null;
    target.mImgVwFriendSource = null;
    target.mRootView = null;
    target.mTxtVwShareLabel = null;
    target.mImgVwCheckMark = null;
    target.mAddAsFriendIcon = null;
  }
}
