/*
 * Binds the name sign-up screen's six views into the fragment's public fields after the parent
 * binding has run. unbind clears them again, so the fragment keeps no references to a destroyed
 * view hierarchy. Every lookup is required, so a missing id or a view of the wrong type fails at
 * construction, and the message gives the field name.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class SignUpNameFragment_ViewBinding extends SignUpFragment_ViewBinding {
  public SignUpNameFragment target;

  public SignUpNameFragment_ViewBinding(SignUpNameFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLayGeneralContainer = Utils.findRequiredViewAsType(source, R.id.lay_signup_name_container, "field 'mLayGeneralContainer'", ViewGroup.class);
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_signun_name_app_title, "field 'mTxtVwTitle'", AppCompatTextView.class);
    target.mVwGroupWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.img_vw_signup_name_icon, "field 'mVwGroupWifiesteroContainer'", ViewGroup.class);
    target.mFirstNameTxt = Utils.findRequiredViewAsType(source, R.id.wf_txt_first_name, "field 'mFirstNameTxt'", TextView.class);
    target.mLastNameTxt = Utils.findRequiredViewAsType(source, R.id.wf_txt_last_name, "field 'mLastNameTxt'", TextView.class);
    target.mTxtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_name_subtitle, "field 'mTxtSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpNameFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayGeneralContainer = null;
    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.mFirstNameTxt = null;
    target.mLastNameTxt = null;
    target.mTxtSubtitle = null;

    // Parent cleanup runs last, mirroring the constructor, where the parent binds first.
    super.unbind();
  }
}
