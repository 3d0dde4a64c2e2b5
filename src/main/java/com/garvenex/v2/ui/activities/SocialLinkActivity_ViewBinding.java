/*
 * Looks up the social-link screen's views in a given root view, stores them in the activity's
 * fields, and routes taps on five link buttons and a next label to the activity's link and next
 * methods. Each clickable view is also kept in a field here so that unbind can detach its listener
 * later. The constructor runs once the layout exists. unbind may run only once: it clears the
 * activity's fields and removes every listener it set, and a second call throws
 * IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SocialLinkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is what marks
   * the binding as cleared.
   */
  public SocialLinkActivity target;

  /**
   * Kept only so unbind can remove the click listener from the Outlook button; the other View
   * fields below serve the same purpose for their buttons.
   */
  public View microsoftView;

  public View facebookView;

  public View googleView;

  public View linkedInView;

  public View addressbookView;

  public View nextView;

  /**
   * Each required lookup throws an exception, naming its description string, when the id is absent
   * from source or the view has another type, so a layout change that breaks a binding shows up at
   * bind time.
   */
  public SocialLinkActivity_ViewBinding(final SocialLinkActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the target field,
    // saved for unbind, and then given its listener.
    View view;
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_signun_social_app_title, "field 'mTxtVwTitle'", TextView.class);
    target.mVwGroupWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.img_vw_signup_social_icon, "field 'mVwGroupWifiesteroContainer'", ViewGroup.class);
    target.mLayNameContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_name_container, "field 'mLayNameContainer'", ViewGroup.class);
    target.mLaySocialButtons = Utils.findRequiredViewAsType(source, R.id.lay_social_btns_container, "field 'mLaySocialButtons'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tog_btn_address_book, "field 'mAddressbook' and method 'linkAddressbook'");
    target.mAddressbook = Utils.castView(view, R.id.tog_btn_address_book, "field 'mAddressbook'", ImageButton.class);
    addressbookView = view;
    // DebouncingOnClickListener drops taps that arrive right after an accepted one, so a quick
    // double tap calls linkAddressbook once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.linkAddressbook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tog_btn_facebook, "field 'mFacebook' and method 'linkFacebook'");
    target.mFacebook = Utils.castView(view, R.id.tog_btn_facebook, "field 'mFacebook'", ImageButton.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.linkFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tog_btn_gmail, "field 'mGoogle' and method 'linkGoogle'");
    target.mGoogle = Utils.castView(view, R.id.tog_btn_gmail, "field 'mGoogle'", ImageButton.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.linkGoogle();
      }
    });
    // The Outlook button fills mMicrosoft and its tap calls linkOutlook.
    view = Utils.findRequiredView(source, R.id.tog_btn_outlook, "field 'mMicrosoft' and method 'linkOutlook'");
    target.mMicrosoft = Utils.castView(view, R.id.tog_btn_outlook, "field 'mMicrosoft'", ImageButton.class);
    microsoftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.linkOutlook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tog_btn_linkedin, "field 'mLinkedIn' and method 'linkLinkedIn'");
    target.mLinkedIn = Utils.castView(view, R.id.tog_btn_linkedin, "field 'mLinkedIn'", ImageButton.class);
    linkedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.linkLinkedIn();
      }
    });
    target.mRelLayFooterSocialLink = Utils.findRequiredView(source, R.id.rel_lay_footer_social_link, "field 'mRelLayFooterSocialLink'");
    target.mVwLoadingContainer = Utils.findRequiredView(source, R.id.rel_lay_loading_container, "field 'mVwLoadingContainer'");
    target.mRootView = Utils.findRequiredView(source, R.id.vw_social_link_root, "field 'mRootView'");
    // The next label has no target field; it is looked up only to attach the onNextClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.txt_vw_social_next, "method 'onNextClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SocialLinkActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.mLayNameContainer = null;
    target.mLaySocialButtons = null;
    target.mAddressbook = null;
    target.mFacebook = null;
    target.mGoogle = null;
    target.mMicrosoft = null;
    target.mLinkedIn = null;
    target.mRelLayFooterSocialLink = null;
    target.mVwLoadingContainer = null;
    target.mRootView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    addressbookView.setOnClickListener(null);
    addressbookView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    microsoftView.setOnClickListener(null);
    microsoftView = null;
    linkedInView.setOnClickListener(null);
    linkedInView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
