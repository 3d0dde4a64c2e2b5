/*
 * Looks up the fifteen views that a login-info phone row needs and stores them in the fields of
 * LoginInfoPhoneDelegate.ViewHolder, then clears those same fields on unbind. The constructor
 * fills the holder once. unbind may run only once after that, because a second call finds holder
 * already null and throws.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.FormattedPhoneField;

import butterknife.internal.Utils;

public class LoginInfoPhoneDelegate$ViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder whose fields were filled; unbind sets it to null and checks it to detect a repeated
   * unbind.
   */
  public LoginInfoPhoneDelegate.ViewHolder holder;

  /**
   * Every lookup is required: Butter Knife's Utils throws if the id is absent from source, and the
   * AsType variants also throw if the view is not of the given class. A layout missing any of
   * these ids therefore fails here, not at first use.
   */
  public LoginInfoPhoneDelegate$ViewHolder_ViewBinding(LoginInfoPhoneDelegate.ViewHolder holder, View source) {
    this.holder = holder;
    holder.userContactPhoneText = Utils.findRequiredViewAsType(source, R.id.user_contact_phone_text, "field 'userContactPhoneText'", TextView.class);
    holder.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    holder.deletePhoneButton = Utils.findRequiredViewAsType(source, R.id.delete_phone_button, "field 'deletePhoneButton'", ImageView.class);
    // Lookups without a class argument return a plain View, which matches the View-typed container
    // fields of the holder.
    holder.verificationContainer = Utils.findRequiredView(source, R.id.verification_container, "field 'verificationContainer'");
    holder.resendPhoneCodeButton = Utils.findRequiredViewAsType(source, R.id.btn_resend_phone_code, "field 'resendPhoneCodeButton'", Button.class);
    holder.verifyPhoneBtn = Utils.findRequiredViewAsType(source, R.id.btn_verify_phone, "field 'verifyPhoneBtn'", Button.class);
    holder.phoneCodeEdtTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt_phone_code, "field 'phoneCodeEdtTxt'", EditText.class);
    holder.phoneInfoContainer = Utils.findRequiredView(source, R.id.phone_info_container, "field 'phoneInfoContainer'");
    holder.editPhoneLayout = Utils.findRequiredView(source, R.id.edit_phone_layout, "field 'editPhoneLayout'");
    holder.backToVerifyBtn = Utils.findRequiredViewAsType(source, R.id.btn_back_to_verify, "field 'backToVerifyBtn'", Button.class);
    holder.editPhoneDoneBtn = Utils.findRequiredViewAsType(source, R.id.btn_edit_phone_done, "field 'editPhoneDoneBtn'", Button.class);
    holder.editPhoneEdTxt = Utils.findRequiredViewAsType(source, R.id.ed_txt_phone, "field 'editPhoneEdTxt'", FormattedPhoneField.class);
    holder.imgVwFlag = Utils.findRequiredViewAsType(source, R.id.img_vw_flag, "field 'imgVwFlag'", ImageView.class);
    holder.txtVwAreaCode = Utils.findRequiredViewAsType(source, R.id.txt_vw_area_code, "field 'txtVwAreaCode'", TextView.class);
    holder.areaCodeContainer = Utils.findRequiredView(source, R.id.lin_lay_area_code_container, "field 'areaCodeContainer'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the views below can still be cleared
    // through the local.
    LoginInfoPhoneDelegate.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.userContactPhoneText = null;
    holder.label = null;
    holder.deletePhoneButton = null;
    holder.verificationContainer = null;
    holder.resendPhoneCodeButton = null;
    holder.verifyPhoneBtn = null;
    holder.phoneCodeEdtTxt = null;
    holder.phoneInfoContainer = null;
    holder.editPhoneLayout = null;
    holder.backToVerifyBtn = null;
    holder.editPhoneDoneBtn = null;
    holder.editPhoneEdTxt = null;
    holder.imgVwFlag = null;
    holder.txtVwAreaCode = null;
    holder.areaCodeContainer = null;
  }
}
