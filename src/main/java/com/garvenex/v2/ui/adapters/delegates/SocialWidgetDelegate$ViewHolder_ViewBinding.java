/*
 * Looks up each view the social widget holder needs in a row's view and stores it in that holder's
 * public fields. Unbind clears those fields again. The constructor runs every lookup at once, so
 * building the binding fails if a required id is missing or has the wrong type. Each binding can
 * be unbound only once.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class SocialWidgetDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. Unbind sets this to null, which marks the binding as
   * released.
   */
  public SocialWidgetDelegate.ViewHolder target;

  @UiThread
  public SocialWidgetDelegate$ViewHolder_ViewBinding(SocialWidgetDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view can't be cast, and names the
    // field in its message.
    target.mVwSocialWidgetRoot = Utils.findRequiredViewAsType(source, R.id.vw_social_widget_root, "field 'mVwSocialWidgetRoot'", ViewGroup.class);
    target.mBtnRefreshLinks = Utils.findRequiredViewAsType(source, R.id.tog_btn_refresh, "field 'mBtnRefreshLinks'", ImageButton.class);
    target.mAddressBook = Utils.findRequiredViewAsType(source, R.id.tog_btn_address_book, "field 'mAddressBook'", ImageButton.class);
    target.mFacebook = Utils.findRequiredViewAsType(source, R.id.tog_btn_facebook, "field 'mFacebook'", ImageButton.class);
    target.mGoogle = Utils.findRequiredViewAsType(source, R.id.tog_btn_gmail, "field 'mGoogle'", ImageButton.class);
    target.mMicrosoft = Utils.findRequiredViewAsType(source, R.id.tog_btn_outlook, "field 'mMicrosoft'", ImageButton.class);
    target.mLinkedIn = Utils.findRequiredViewAsType(source, R.id.tog_btn_linkedin, "field 'mLinkedIn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialWidgetDelegate.ViewHolder target = this.target;
    // A second unbind finds target null and throws, rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwSocialWidgetRoot = null;
    target.mBtnRefreshLinks = null;
    target.mAddressBook = null;
    target.mFacebook = null;
    target.mGoogle = null;
    target.mMicrosoft = null;
    target.mLinkedIn = null;
  }
}
