/*
 * Fills SignUpAgeFragment's view fields from the inflated layout, after the base binding has
 * handled the shared next label. The icon container and the age text are also kept here because
 * both get debounced click listeners that call showAgePicker. unbind nulls the fragment's fields,
 * removes those two listeners, then delegates to the base so the next label is cleared last. A
 * second unbind throws.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpAgeFragment_ViewBinding extends SignUpFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind. Null afterwards marks the binding as
   * cleared.
   */
  public SignUpAgeFragment target5;

  public View iconView;

  public View ageView;

  public SignUpAgeFragment_ViewBinding(final SignUpAgeFragment target, View source) {
    super(target, source);

    this.target5 = target;

    target.mLayGeneralContainer = Utils.findRequiredViewAsType(source, R.id.lay_signup_age_container, "field 'mLayGeneralContainer'", ViewGroup.class);
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_signun_age_app_title, "field 'mTxtVwTitle'", AppCompatTextView.class);
    View view;
    // findRequiredView throws if the id is absent. The description names both the field and the
    // click method for that error message.
    view = Utils.findRequiredView(source, R.id.lay_signup_age_icon, "field 'mVwGroupWifiesteroContainer' and method 'showAgePicker'");
    target.mVwGroupWifiesteroContainer = Utils.castView(view, R.id.lay_signup_age_icon, "field 'mVwGroupWifiesteroContainer'", ViewGroup.class);
    iconView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // reaches showAgePicker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showAgePicker();
      }
    });
    target.mTxtVwTermsConditions = Utils.findRequiredViewAsType(source, R.id.txt_vw_terms_conditions, "field 'mTxtVwTermsConditions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_vw_age, "field 'mAgeTxtVw' and method 'showAgePicker'");
    target.mAgeTxtVw = Utils.castView(view, R.id.txt_vw_age, "field 'mAgeTxtVw'", TextView.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showAgePicker();
      }
    });
    target.mTxtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_whats_age, "field 'mTxtSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpAgeFragment target = this.target5;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target.mLayGeneralContainer = null;
    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.mTxtVwTermsConditions = null;
    target.mAgeTxtVw = null;
    target.mTxtSubtitle = null;

    // Removing the listeners drops the views' references to the fragment that the anonymous
    // listeners hold.
    iconView.setOnClickListener(null);
    iconView = null;
    ageView.setOnClickListener(null);
    ageView = null;

    super.unbind();
  }
}
