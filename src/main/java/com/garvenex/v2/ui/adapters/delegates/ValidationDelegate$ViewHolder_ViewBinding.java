/*
 * Binds the code input and the validate and edit buttons for a ValidationDelegate holder from a
 * row's view, and releases them on unbind. All three lookups are required and type checked, so a
 * missing or mistyped view fails when the holder is built. Unbind can run only once.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ValidationDelegate$ViewHolder_ViewBinding implements Unbinder {
  public ValidationDelegate.ViewHolder target;

  @UiThread
  public ValidationDelegate$ViewHolder_ViewBinding(ValidationDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.mEdTxtPhoneCode = Utils.findRequiredViewAsType(source, R.id.ed_txt_phone_code, "field 'mEdTxtPhoneCode'", EditText.class);
    target.mBtnValidate = Utils.findRequiredViewAsType(source, R.id.btn_validate, "field 'mBtnValidate'", Button.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidationDelegate.ViewHolder target = this.target;
    // Once target is null, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdTxtPhoneCode = null;
    target.mBtnValidate = null;
    target.mBtnEdit = null;
  }
}
