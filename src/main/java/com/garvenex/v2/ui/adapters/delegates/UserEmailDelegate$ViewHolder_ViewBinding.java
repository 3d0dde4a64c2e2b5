/*
 * Binds the e-mail row holder's text, button and optional separator from a row's view, and nulls
 * them on unbind. The text and button lookups throw if a view is missing or has the wrong type.
 * The separator uses a plain findViewById, so a layout without it leaves that field null instead
 * of failing.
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

public class UserEmailDelegate$ViewHolder_ViewBinding implements Unbinder {
  public UserEmailDelegate.ViewHolder target;

  @UiThread
  public UserEmailDelegate$ViewHolder_ViewBinding(UserEmailDelegate.ViewHolder target, View source) {
    this.target = target;

    target.userContactMailText = Utils.findRequiredViewAsType(source, R.id.user_contact_mail_text, "field 'userContactMailText'", TextView.class);
    target.emailButton = Utils.findRequiredViewAsType(source, R.id.user_contact_send_mail_button, "field 'emailButton'", ImageView.class);
    // A plain lookup is used because the holder field is @Nullable. There is no cast check and no
    // exception here.
    target.emailSeparator = source.findViewById(R.id.user_logininfo_separator_email);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEmailDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userContactMailText = null;
    target.emailButton = null;
    target.emailSeparator = null;
  }
}
