/*
 * Connects a LoginActivity to its inflated layout. The constructor looks up each required view by
 * id under source, stores typed references into the activity's fields, and attaches debounced
 * click listeners that forward to activity methods. Every view that gets a listener is also kept
 * in one of this object's own *View fields, so unbind can detach it later. unbind reverses the
 * work: it drops the target reference, nulls each activity field, then removes each listener. A
 * second unbind throws IllegalStateException. The layout must already be set on the activity,
 * because each lookup is required and fails when its id is absent.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public LoginActivity target;

  /**
   * Listener-bearing views are held here as well as in the activity. The forgot-password, new-user
   * and LinkedIn views exist only here, because the activity has no fields for them.
   */
  public View btnSignInWithGarvenexView;

  public View mBtnLoginSubmitView;

  public View mBtnRegisterView;

  public View mBtnFacebookSignInView;

  public View btnGoogleSignInView;

  public View forgotPasswordView;

  public View newUserView;

  public View linkedInSignInView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. The view is found untyped
    // first, so that one instance can be cast into the field, remembered here and given a
    // listener.
    View view;
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_sign_in_app_title, "field 'mTxtVwTitle'", AppCompatTextView.class);
    target.mVwGroupWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.img_vw_login_wifiestero, "field 'mVwGroupWifiesteroContainer'", ViewGroup.class);
    // The description string names both the field and the click method. It appears in the
    // exception message when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_signin_with_garvenex, "field 'btnSignInWithGarvenex' and method 'showGarvenexLoginFields'");
    target.btnSignInWithGarvenex = Utils.castView(view, R.id.btn_signin_with_garvenex, "field 'btnSignInWithGarvenex'", AppCompatButton.class);
    btnSignInWithGarvenexView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap runs
    // showGarvenexLoginFields once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showGarvenexLoginFields();
      }
    });
    target.edTxtEmail = Utils.findRequiredViewAsType(source, R.id.ed_txt_email, "field 'edTxtEmail'", GarvenexEditText.class);
    target.edTxtPassword = Utils.findRequiredViewAsType(source, R.id.ed_txt_password, "field 'edTxtPassword'", GarvenexEditText.class);
    // The submit button triggers signIn. The email and password fields are bound just above, so
    // they are set before any tap can reach signIn.
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'mBtnLoginSubmit' and method 'signIn'");
    target.mBtnLoginSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'mBtnLoginSubmit'", AppCompatButton.class);
    mBtnLoginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signIn();
      }
    });
    // The register button and the new-user text below both call newUser, giving two entry points
    // to one handler.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'newUser'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", AppCompatButton.class);
    mBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.newUser();
      }
    });
    // The Facebook, Google and LinkedIn views all forward to the single onClick(View). The clicked
    // view is passed along so the activity can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_facebook_sign_in, "field 'mBtnFacebookSignIn' and method 'onClick'");
    target.mBtnFacebookSignIn = Utils.castView(view, R.id.btn_facebook_sign_in, "field 'mBtnFacebookSignIn'", AppCompatButton.class);
    mBtnFacebookSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_google_sign_in, "field 'btnGoogleSignIn' and method 'onClick'");
    target.btnGoogleSignIn = Utils.castView(view, R.id.btn_google_sign_in, "field 'btnGoogleSignIn'", AppCompatButton.class);
    btnGoogleSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rootView is stored as a plain View, so no cast is done and any view type at that id is
    // accepted.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_login, "field 'loading'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_vw_login_screen, "field 'scrollView'", ScrollView.class);
    target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.txt_input_lay_password, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    target.mLayBtnsContainer = Utils.findRequiredViewAsType(source, R.id.lay_btns_container, "field 'mLayBtnsContainer'", ViewGroup.class);
    target.mLayGarvenexSignInContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_signin_with_garvenex, "field 'mLayGarvenexSignInContainer'", ViewGroup.class);
    target.mLabelOrContainer = Utils.findRequiredViewAsType(source, R.id.lay_or_label_container, "field 'mLabelOrContainer'", ViewGroup.class);
    // Method-only binding: the view gets a listener but no activity field, so this object's
    // forgotPasswordView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.vw_forgot_password, "method 'forgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vw_new_user, "method 'newUser'");
    newUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.newUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_linkedin_sign_in, "method 'onClick'");
    linkedInSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guard against a second unbind. Without it the field-clearing below would run against a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the activity fields are nulled, so any later unbind call
    // hits the guard above.
    this.target = null;

    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.btnSignInWithGarvenex = null;
    target.edTxtEmail = null;
    target.edTxtPassword = null;
    target.mBtnLoginSubmit = null;
    target.mBtnRegister = null;
    target.mBtnFacebookSignIn = null;
    target.btnGoogleSignIn = null;
    target.rootView = null;
    target.loading = null;
    target.scrollView = null;
    target.mPasswordTextInputLayout = null;
    target.mLayBtnsContainer = null;
    target.mLayGarvenexSignInContainer = null;
    target.mLabelOrContainer = null;

    // Each anonymous listener captures target. Removing the listeners stops views that outlive the
    // activity from keeping it reachable.
    btnSignInWithGarvenexView.setOnClickListener(null);
    btnSignInWithGarvenexView = null;
    mBtnLoginSubmitView.setOnClickListener(null);
    mBtnLoginSubmitView = null;
    mBtnRegisterView.setOnClickListener(null);
    mBtnRegisterView = null;
    mBtnFacebookSignInView.setOnClickListener(null);
    mBtnFacebookSignInView = null;
    btnGoogleSignInView.setOnClickListener(null);
    btnGoogleSignInView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    newUserView.setOnClickListener(null);
    newUserView = null;
    linkedInSignInView.setOnClickListener(null);
    linkedInSignInView = null;
  }
}
