/*
 * Binds the phone row holder's number text, call icon, SMS icon and separator from a row's view,
 * and nulls all four on unbind. Every lookup here is required, so a layout missing any of these
 * ids fails when the holder is created. Unbind may run only once.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class UserPhoneDelegate$ViewHolder_ViewBinding implements Unbinder {
  public UserPhoneDelegate.ViewHolder target;

  @UiThread
  public UserPhoneDelegate$ViewHolder_ViewBinding(UserPhoneDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.userContactPhoneNumberText = Utils.findRequiredViewAsType(source, R.id.user_contact_phone_number_text, "field 'userContactPhoneNumberText'", TextView.class);
    target.userContactPhoneCallIcon = Utils.findRequiredViewAsType(source, R.id.user_contact_phone_call_icon, "field 'userContactPhoneCallIcon'", ImageView.class);
    target.userContactSendSmsIcon = Utils.findRequiredViewAsType(source, R.id.user_contact_send_sms_icon, "field 'userContactSendSmsIcon'", ImageView.class);
    // findRequiredView skips the type cast because the field is a plain View, but it still throws
    // when the id is absent.
    target.userPhoneSeparator = Utils.findRequiredView(source, R.id.user_logininfo_separator_phone, "field 'userPhoneSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPhoneDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userContactPhoneNumberText = null;
    target.userContactPhoneCallIcon = null;
    target.userContactSendSmsIcon = null;
    target.userPhoneSeparator = null;
  }
}
