/*
 * Looks up each of SignUpEmailFragment's views by id, casts it to its declared type and assigns it
 * to the fragment, after the base binding has handled the shared next label. No click listeners
 * are set here, so unbind only nulls the fragment's fields and then lets the base clear its own.
 * Calling unbind twice throws IllegalStateException because the target reference is cleared on the
 * first call.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

import butterknife.internal.Utils;

public class SignUpEmailFragment_ViewBinding extends SignUpFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind, and serves as the flag for whether the
   * binding is still live.
   */
  public SignUpEmailFragment target6;

  public SignUpEmailFragment_ViewBinding(SignUpEmailFragment target, View source) {
    super(target, source);

    this.target6 = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the message names the field.
    target.mLayGeneralContainer = Utils.findRequiredViewAsType(source, R.id.lay_signup_email_container, "field 'mLayGeneralContainer'", ViewGroup.class);
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_signun_email_app_title, "field 'mTxtVwTitle'", AppCompatTextView.class);
    target.mVwGroupWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.img_vw_signup_email_icon, "field 'mVwGroupWifiesteroContainer'", ViewGroup.class);
    target.mTxtVwSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_whats_email, "field 'mTxtVwSubtitle'", TextView.class);
    target.mEmailContainer = Utils.findRequiredViewAsType(source, R.id.txt_in_email_container, "field 'mEmailContainer'", TextInputLayout.class);
    target.mEmailTxt = Utils.findRequiredViewAsType(source, R.id.wf_txt_email, "field 'mEmailTxt'", GarvenexEditText.class);
    target.mImgVwEmailValid = Utils.findRequiredViewAsType(source, R.id.img_vw_email_validation, "field 'mImgVwEmailValid'", AppCompatImageView.class);
    target.mTxtVwDescription = Utils.findRequiredViewAsType(source, R.id.txt_vw_email_description, "field 'mTxtVwDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpEmailFragment target = this.target6;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;

    target.mLayGeneralContainer = null;
    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.mTxtVwSubtitle = null;
    target.mEmailContainer = null;
    target.mEmailTxt = null;
    target.mImgVwEmailValid = null;
    target.mTxtVwDescription = null;

    // The base unbind runs last and clears mTxtVwNext and its click listener.
    super.unbind();
  }
}
