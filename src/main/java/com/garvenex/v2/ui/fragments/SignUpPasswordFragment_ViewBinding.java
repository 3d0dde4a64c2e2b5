/*
 * Binds the password sign-up screen's eight views, including the GarvenexEditText and the
 * validation image, into the fragment after the parent binding has bound its own. Each lookup is
 * required and type-checked, so a missing id or a mismatched view class fails here rather than
 * later inside the fragment. unbind clears every field it set and then calls the parent's unbind;
 * a second call throws.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import butterknife.internal.Utils;

public class SignUpPasswordFragment_ViewBinding extends SignUpFragment_ViewBinding {
  /**
   * Nulled by unbind, and its being null is how a repeated unbind is detected.
   */
  public SignUpPasswordFragment target;

  public SignUpPasswordFragment_ViewBinding(SignUpPasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLayGeneralContainer = Utils.findRequiredViewAsType(source, R.id.lay_signup_password_container, "field 'mLayGeneralContainer'", ViewGroup.class);
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_signun_password_app_title, "field 'mTxtVwTitle'", AppCompatTextView.class);
    target.mVwGroupWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.img_vw_signup_password_icon, "field 'mVwGroupWifiesteroContainer'", ViewGroup.class);
    // The requested class is GarvenexEditText, so the layout must use that widget for
    // wf_txt_password or the cast check fails.
    target.mPasswordTxt = Utils.findRequiredViewAsType(source, R.id.wf_txt_password, "field 'mPasswordTxt'", GarvenexEditText.class);
    target.mImgVwPassValidation = Utils.findRequiredViewAsType(source, R.id.img_vw_password_validation, "field 'mImgVwPassValidation'", AppCompatImageView.class);
    target.mLaySignUpPassContainer = Utils.findRequiredViewAsType(source, R.id.lay_signup_pass_container, "field 'mLaySignUpPassContainer'", ViewGroup.class);
    target.mTxtVwSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_signu_pass_subtitle, "field 'mTxtVwSubtitle'", TextView.class);
    target.mTxtVwExplanation = Utils.findRequiredViewAsType(source, R.id.txt_vw_password_explanation, "field 'mTxtVwExplanation'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayGeneralContainer = null;
    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.mPasswordTxt = null;
    target.mImgVwPassValidation = null;
    target.mLaySignUpPassContainer = null;
    target.mTxtVwSubtitle = null;
    target.mTxtVwExplanation = null;

    // Parent cleanup runs last, after this class's fields are cleared, mirroring the constructor,
    // where the parent binds first.
    super.unbind();
  }
}
