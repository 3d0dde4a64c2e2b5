/*
 * Binds the gender sign-up screen's views to the fragment's fields after the parent binding has
 * bound its own. It routes clicks on both the female and the male row to the fragment's single
 * onViewClicked handler. Each lookup is required, so a layout missing one of these ids fails at
 * bind time, and the message quotes the field name. unbind nulls the fragment's fields, detaches
 * both click listeners and then lets the parent binding clean up; calling it a second time throws.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpGenderFragment_ViewBinding extends SignUpFragment_ViewBinding {
  /**
   * Lets unbind reach the fragment, and its being null marks the binding as already cleared.
   */
  public SignUpGenderFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still detach this row's listener after
   * that field has been nulled.
   */
  public View viewFemaleGender;

  public View viewMaleGender;

  public SignUpGenderFragment_ViewBinding(SignUpGenderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLayGeneralContainer = Utils.findRequiredViewAsType(source, R.id.lay_signup_gender_container, "field 'mLayGeneralContainer'", ViewGroup.class);
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_signun_name_app_title, "field 'mTxtVwTitle'", AppCompatTextView.class);
    target.mVwGroupWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.img_vw_signup_gender_icon, "field 'mVwGroupWifiesteroContainer'", ViewGroup.class);
    target.mTxtVwSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_which_are_you, "field 'mTxtVwSubtitle'", TextView.class);
    target.mLayGenderContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_gender_container, "field 'mLayGenderContainer'", ViewGroup.class);
    viewFemaleGender = Utils.findRequiredView(source, R.id.lin_lay_female_gender, "field 'mLinLayFemaleGender' and method 'onViewClicked'");
    target.mLinLayFemaleGender = viewFemaleGender;
    // The listener is debounced, so rapid repeated taps are dropped. The handler gets the clicked
    // view, and that view is the only thing telling the female row from the male row.
    viewFemaleGender.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    viewMaleGender = Utils.findRequiredView(source, R.id.lin_lay_male_gender, "field 'mLinLayMaleGender' and method 'onViewClicked'");
    target.mLinLayMaleGender = viewMaleGender;
    viewMaleGender.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpGenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayGeneralContainer = null;
    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.mTxtVwSubtitle = null;
    target.mLayGenderContainer = null;
    target.mLinLayFemaleGender = null;
    target.mLinLayMaleGender = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into a
    // fragment that has been unbound.
    viewFemaleGender.setOnClickListener(null);
    viewFemaleGender = null;
    viewMaleGender.setOnClickListener(null);
    viewMaleGender = null;
    super.unbind();
  }
}
