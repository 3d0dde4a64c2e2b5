/*
 * Resolves the nine view fields of a BillParticipantViewHolder by id in the source view and nulls
 * them again on unbind. The picture is checked as RoundedImageView, the root as ConstraintLayout
 * and the action label as a plain TextView, while the two row overlays are taken as untyped Views.
 * Each lookup throws if its id is missing, and unbind throws if called a second time.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class BillParticipantViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; cleared at unbind, which also marks the binding as spent.
   */
  public BillParticipantViewHolder target;

  public BillParticipantViewHolder_ViewBinding(BillParticipantViewHolder target, View source) {
    this.target = target;

    target.mImgVwItemPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_participant_item_picture, "field 'mImgVwItemPicture'", RoundedImageView.class);
    target.mImgVwFriendSource = Utils.findRequiredViewAsType(source, R.id.img_vw_friend_source_participant, "field 'mImgVwFriendSource'", AppCompatImageView.class);
    target.mImgAddAsFriend = Utils.findRequiredViewAsType(source, R.id.img_btn_participant_add_as_friend, "field 'mImgAddAsFriend'", AppCompatImageButton.class);
    target.mTxtVwName = Utils.findRequiredViewAsType(source, R.id.txt_vw_participant_name, "field 'mTxtVwName'", AppCompatTextView.class);
    target.mImgVwSelected = Utils.findRequiredViewAsType(source, R.id.img_vw_participant_selected, "field 'mImgVwSelected'", AppCompatImageView.class);
    // Typed as TextView to match the holder field, unlike the name view, which is an
    // AppCompatTextView.
    target.mTxtVwParticipantAction = Utils.findRequiredViewAsType(source, R.id.txt_vw_participant_action, "field 'mTxtVwParticipantAction'", TextView.class);
    target.mVmRowEnabled = Utils.findRequiredView(source, R.id.vw_row_enabled, "field 'mVmRowEnabled'");
    target.mVmRowDisabled = Utils.findRequiredView(source, R.id.vw_row_disabled, "field 'mVmRowDisabled'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.vw_participant_item_root, "field 'mRootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BillParticipantViewHolder target = this.target;
    // target is nulled before the fields so the guard trips on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgVwItemPicture = null;
    target.mImgVwFriendSource = null;
    target.mImgAddAsFriend = null;
    target.mTxtVwName = null;
    target.mImgVwSelected = null;
    target.mTxtVwParticipantAction = null;
    target.mVmRowEnabled = null;
    target.mVmRowDisabled = null;
    target.mRootView = null;
  }
}
