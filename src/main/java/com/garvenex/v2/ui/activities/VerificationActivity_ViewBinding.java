/*
 * Looks up each of VerificationActivity's views in the source view and stores it in the activity's
 * fields, then attaches debounced click listeners that forward to the activity's handlers. The
 * constructor does all the wiring in one pass. The four clickable views are also kept in this
 * object's own fields, so unbind() can detach their listeners after it has nulled the activity's
 * fields. The target field doubles as the bound flag, so unbind() can run only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires VerificationActivity's views and click handlers from the given source view; unbind()
 * reverses it. The @OnClick without an id (onViewClicked) is bound to the source view itself, as
 * ButterKnife binds an id-less click.
 */
public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() sees null and throws.
   */
  public VerificationActivity target;

  /**
   * Kept only so unbind() can remove the click listener placed on the root source view itself.
   */
  public View sourceView;

  /**
   * Each View field here holds a clickable view so unbind() can clear its listener; the activity's
   * own field for that view is nulled separately.
   */
  public View mBtnUpdateView;

  public View mVwEmailLabelContainerView;

  public View mBtnResendEmailCodeView;

  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener: findRequiredView returns a plain View,
    // which is then cast for the typed field and kept for the listener.
    View view;
    // Each lookup throws if the id is missing from the source or the view is not of the given
    // class; the string names the field in that error.
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_title, "field 'mTxtVwTitle'", TextView.class);
    target.mVwGroupWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.vw_group_garvenex_container, "field 'mVwGroupWifiesteroContainer'", AppCompatImageView.class);
    target.mLayFieldsContainer = Utils.findRequiredViewAsType(source, R.id.lay_fields_container, "field 'mLayFieldsContainer'", ViewGroup.class);
    target.mUserEmailEditTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt_user_email, "field 'mUserEmailEditTxt'", GarvenexEditText.class);
    target.mLinLayEmailVerifContainer = Utils.findRequiredView(source, R.id.lin_lay_email_verification_container, "field 'mLinLayEmailVerifContainer'");
    target.mLayEmailContainer = Utils.findRequiredViewAsType(source, R.id.lay_email_container, "field 'mLayEmailContainer'", ViewGroup.class);
    target.mUserEmailLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_email_label, "field 'mUserEmailLabel'", TextView.class);
    target.mEdTxtEmailCode = Utils.findRequiredViewAsType(source, R.id.edt_txt_code, "field 'mEdTxtEmailCode'", GarvenexEditText.class);
    // The description names both the field and the handler, so an error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.btn_resend_email_code, "field 'mBtnResendEmailCode' and method 'onValidationViewClicked'");
    target.mBtnResendEmailCode = Utils.castView(view, R.id.btn_resend_email_code, "field 'mBtnResendEmailCode'", AppCompatButton.class);
    mBtnResendEmailCodeView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so the handler can tell which view fired.
        target.onValidationViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'mBtnUpdate' and method 'updateEmail'");
    target.mBtnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'mBtnUpdate'", AppCompatButton.class);
    mBtnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updateEmail();
      }
    });
    target.mRootView = Utils.findRequiredView(source, R.id.verification_container, "field 'mRootView'");
    target.mImgVwEmailValid = Utils.findRequiredViewAsType(source, R.id.img_vw_email_valid, "field 'mImgVwEmailValid'", AppCompatImageView.class);
    target.mTxtInEmailContainer = Utils.findRequiredViewAsType(source, R.id.txt_in_email_container, "field 'mTxtInEmailContainer'", TextInputLayout.class);
    target.mVwEmailEditTextContainer = Utils.findRequiredViewAsType(source, R.id.vw_email_edit_text_container, "field 'mVwEmailEditTextContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.vw_email_label_container, "field 'mVwEmailLabelContainer' and method 'showEditMode'");
    // Stored as a plain View, so no cast is needed before it is assigned.
    target.mVwEmailLabelContainer = view;
    mVwEmailLabelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showEditMode();
      }
    });
    target.mTxtVwUpdateLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_update_label, "field 'mTxtVwUpdateLabel'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.vw_loading, "field 'mLoading'", ViewGroup.class);
    target.mVerificationTitleTxtVw = Utils.findRequiredViewAsType(source, R.id.txt_vw_verification_title, "field 'mVerificationTitleTxtVw'", TextView.class);
    sourceView = source;
    // The root gets its listener last; onViewClicked takes no view argument.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a repeated call fails
    // at the null check instead of clearing twice.
    VerificationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.mLayFieldsContainer = null;
    target.mUserEmailEditTxt = null;
    target.mLinLayEmailVerifContainer = null;
    target.mLayEmailContainer = null;
    target.mUserEmailLabel = null;
    target.mEdTxtEmailCode = null;
    target.mBtnResendEmailCode = null;
    target.mBtnUpdate = null;
    target.mRootView = null;
    target.mImgVwEmailValid = null;
    target.mTxtInEmailContainer = null;
    target.mVwEmailEditTextContainer = null;
    target.mVwEmailLabelContainer = null;
    target.mTxtVwUpdateLabel = null;
    target.mLoading = null;
    target.mVerificationTitleTxtVw = null;

    // The listeners capture target, so they are removed from the kept views; otherwise a click
    // after unbind would still call into the activity.
    mBtnResendEmailCodeView.setOnClickListener(null);
    mBtnResendEmailCodeView = null;
    mBtnUpdateView.setOnClickListener(null);
    mBtnUpdateView = null;
    mVwEmailLabelContainerView.setOnClickListener(null);
    mVwEmailLabelContainerView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
