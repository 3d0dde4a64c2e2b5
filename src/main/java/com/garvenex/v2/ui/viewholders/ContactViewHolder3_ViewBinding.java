/*
 * Binds ContactViewHolder3's seven view fields. The constructor looks up each view by id in source
 * and assigns it to the target, and unbind clears them. The ButterKnife required-view lookups
 * throw an exception naming the field when an id is missing or has the wrong view type, so the
 * layout and the @BindView ids must stay in step.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

/**
 * Holds the holder until unbind, and is null afterwards.
 */
public class ContactViewHolder3_ViewBinding implements Unbinder {
  public ContactViewHolder3 target;

  public ContactViewHolder3_ViewBinding(ContactViewHolder3 target, View source) {
    this.target = target;

    // Each id here must match the @BindView id on the same field in ContactViewHolder3.
    target.mRootView = Utils.findRequiredView(source, R.id.lay_friend_root_view, "field 'mRootView'");
    target.mImgVwContactAvatar = Utils.findRequiredViewAsType(source, R.id.img_vw_contact_avatar, "field 'mImgVwContactAvatar'", ImageView.class);
    target.mTxtVwName = Utils.findRequiredViewAsType(source, R.id.txt_vw_contact_name, "field 'mTxtVwName'", TextView.class);
    target.mBtnAddAsFriend = Utils.findRequiredViewAsType(source, R.id.vw_contact_add_asfriend, "field 'mBtnAddAsFriend'", RelativeLayout.class);
    target.mImgVwAddAsFriend = Utils.findRequiredViewAsType(source, R.id.img_vw_add_as_friend, "field 'mImgVwAddAsFriend'", ImageView.class);
    target.mImgVwFriendSource = Utils.findRequiredViewAsType(source, R.id.img_vw_friend_source, "field 'mImgVwFriendSource'", ImageView.class);
    target.mContactSeparator = Utils.findRequiredView(source, R.id.vw_contact_separator, "field 'mContactSeparator'");
  }

  @Override
  public void unbind() {
    ContactViewHolder3 target = this.target;
    // A second unbind call throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields stops a later unbind from reaching the holder
    // again.
    this.target = null;

    target.mRootView = null;
    target.mImgVwContactAvatar = null;
    target.mTxtVwName = null;
    target.mBtnAddAsFriend = null;
    target.mImgVwAddAsFriend = null;
    target.mImgVwFriendSource = null;
    target.mContactSeparator = null;
  }
}
