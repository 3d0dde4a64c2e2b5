/*
 * Binds the phone sign-up screen's nine fields into the fragment after the parent binding has run.
 * It also makes the area-code row, which has no field of its own, open the country picker through
 * openFlagActivity. Each lookup is required, so a missing id or wrong view type fails during
 * construction, and the message quotes the name. unbind clears the fields, detaches the row's
 * listener, then hands over to the parent, and it throws if run a second time.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvenex.android.R;
import com.garvenex.widget.FormattedPhoneField;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpPhoneFragment_ViewBinding extends SignUpFragment_ViewBinding {
  public SignUpPhoneFragment target;

  /**
   * Only the binding holds this view, and only so unbind can remove its click listener.
   */
  public View viewAreaCodeContainer;

  public SignUpPhoneFragment_ViewBinding(SignUpPhoneFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLayGeneralContainer = Utils.findRequiredViewAsType(source, R.id.lay_signup_phone_container, "field 'mLayGeneralContainer'", ViewGroup.class);
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_signun_phone_app_title, "field 'mTxtVwTitle'", AppCompatTextView.class);
    target.mVwGroupWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.img_vw_signup_phone_icon, "field 'mVwGroupWifiesteroContainer'", ViewGroup.class);
    target.mFormattedPhoneField = Utils.findRequiredViewAsType(source, R.id.wf_txt_phone, "field 'mFormattedPhoneField'", FormattedPhoneField.class);
    target.mFlagImageView = Utils.findRequiredViewAsType(source, R.id.img_vw_flag, "field 'mFlagImageView'", ImageView.class);
    target.mAreaCodeTxt = Utils.findRequiredViewAsType(source, R.id.txt_vw_area_code, "field 'mAreaCodeTxt'", TextView.class);
    target.mTxtVwSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_phone_title, "field 'mTxtVwSubtitle'", TextView.class);
    target.mTxtVwExplanation = Utils.findRequiredViewAsType(source, R.id.txt_vw_phone_explanation, "field 'mTxtVwExplanation'", TextView.class);
    target.mLayPassContainer = Utils.findRequiredViewAsType(source, R.id.vw_phone_container, "field 'mLayPassContainer'", ViewGroup.class);
    // The description names only the method, because the fragment keeps no field for this row.
    viewAreaCodeContainer = Utils.findRequiredView(source, R.id.lin_lay_area_code_container, "method 'openFlagActivity'");
    // Debounced, so rapid repeated taps are dropped rather than each calling openFlagActivity.
    viewAreaCodeContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openFlagActivity();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayGeneralContainer = null;
    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.mFormattedPhoneField = null;
    target.mFlagImageView = null;
    target.mAreaCodeTxt = null;
    target.mTxtVwSubtitle = null;
    target.mTxtVwExplanation = null;
    target.mLayPassContainer = null;

    // The listener is removed before the reference is dropped, so the row no longer calls into the
    // unbound fragment.
    viewAreaCodeContainer.setOnClickListener(null);
    viewAreaCodeContainer = null;
    super.unbind();
  }
}
