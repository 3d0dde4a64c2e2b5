/*
 * Binds the forgot-password views into a ForgotPasswordActivity and routes the cancel and done
 * clicks to its cancel and forgotPassword methods. The two clickable views are kept in fields so
 * that unbind can detach their debouncing listeners. unbind also nulls the activity's view fields
 * and throws if it is called a second time.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  public ForgotPasswordActivity target;

  public View cancelButtonView;

  public View doneButtonView;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mForgotPasswordEmailInput = Utils.findRequiredViewAsType(source, R.id.edt_txt_email, "field 'mForgotPasswordEmailInput'", EditText.class);
    // The cancel button both fills mBtnCancel and triggers cancel(); the done button below does
    // the same for mValBtnDone and forgotPassword().
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'cancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.val_btn_done, "field 'mValBtnDone' and method 'forgotPassword'");
    target.mValBtnDone = Utils.castView(view, R.id.val_btn_done, "field 'mValBtnDone'", Button.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPassword();
      }
    });
    // mLoading and mMainContainer are bound as plain View without a type check.
    target.mLoading = Utils.findRequiredView(source, R.id.forgot_loading_layout, "field 'mLoading'");
    target.mMainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
  }

  @Override
  public void unbind() {
    // target is set to null before cleanup starts, so a second call throws here instead of
    // reaching listener fields that are already null.
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgotPasswordEmailInput = null;
    target.mBtnCancel = null;
    target.mValBtnDone = null;
    target.mLoading = null;
    target.mMainContainer = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
