/*
 * ButterKnife view binder for WifiValidationActivity: the constructor looks up each annotated view
 * in source, writes it into the activity's fields and routes clicks on the Done and Cancel buttons
 * to onClick. unbind reverses all of it. The two button views are kept in fields only so unbind
 * can detach their listeners, and unbind may succeed just once per instance.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.ValidableButton;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class WifiValidationActivity_ViewBinding implements Unbinder {
  public WifiValidationActivity target;

  public View doneButtonView;

  public View cancelButtonView;

  public WifiValidationActivity_ViewBinding(final WifiValidationActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtVwNetworkName = Utils.findRequiredViewAsType(source, R.id.txt_vw_network_name, "field 'mTxtVwNetworkName'", TextView.class);
    target.mValEdTxtPassword = Utils.findRequiredViewAsType(source, R.id.val_ed_txt_password, "field 'mValEdTxtPassword'", EditText.class);
    target.mValEdTxtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.val_ed_txt_password_confirm, "field 'mValEdTxtConfirmPassword'", EditText.class);
    target.mTxtVwValidationWarning = Utils.findRequiredViewAsType(source, R.id.txt_vw_validation_warning, "field 'mTxtVwValidationWarning'", TextView.class);
    target.mTxtVwErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_vw_error_message, "field 'mTxtVwErrorMessage'", TextView.class);
    // The Done button is fetched once as a plain View, cast to ValidableButton for the field, and
    // the same view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.val_btn_done, "field 'mBtnDone' and method 'onClick'");
    target.mBtnDone = Utils.castView(view, R.id.val_btn_done, "field 'mBtnDone'", ValidableButton.class);
    doneButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted back to the
    // main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinLayConfirmPasswordContainer = Utils.findRequiredView(source, R.id.lin_lay_confirm_password_container, "field 'mLinLayConfirmPasswordContainer'");
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    // Cancel has no field in the activity; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiValidationActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtVwNetworkName = null;
    target.mValEdTxtPassword = null;
    target.mValEdTxtConfirmPassword = null;
    target.mTxtVwValidationWarning = null;
    target.mTxtVwErrorMessage = null;
    target.mBtnDone = null;
    target.mLinLayConfirmPasswordContainer = null;
    target.mRootView = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
