/*
 * Finds the single label TextView for a UserInformationLabelDelegate holder in a row's view and
 * nulls it on unbind. The lookup throws if the id is missing or not a TextView, and a second
 * unbind throws IllegalStateException.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.facebook.R;

import butterknife.internal.Utils;

public class UserInformationLabelDelegate$ViewHolder_ViewBinding implements Unbinder {
  public UserInformationLabelDelegate.ViewHolder target;

  @UiThread
  public UserInformationLabelDelegate$ViewHolder_ViewBinding(
      UserInformationLabelDelegate.ViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInformationLabelDelegate.ViewHolder target = this.target;
    // Because target is cleared before the fields, the binding can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
