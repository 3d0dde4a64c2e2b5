/*
 * Connects the profile wizard frame layout to code, and its one constructor does every lookup.
 * inflate() builds the LinearLayout root, optionally adds it to a parent, and hands it to the
 * constructor, which finds the icon, the title and the container. No lookup is checked, so a field
 * is null when the inflated layout has no view with that id.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Holds the views of a profile wizard page's frame (layout layout_complete_user_info_wizard): the
 * page's icon and title, and the container its own layout is inflated into.
 */
public final class LayoutCompleteUserInfoWizardBinding implements ViewBinding {
  /**
   * rootView and lytUserProfileWizardRoot are always the same LinearLayout, because the layout's
   * root is the wizard root itself.
   */
  public final LinearLayout rootView;
  public final LinearLayout lytUserProfileWizardRoot;
  public final ImageView imgVwUserProfileWizardIcon;
  public final TextView txtVwTitleUserProfileWizardLbl;
  public final FrameLayout vwUserInfoContainer;

  public LayoutCompleteUserInfoWizardBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.lytUserProfileWizardRoot = rootView;
    // findViewById results are stored as they are; a missing id leaves null here rather than
    // throwing.
    this.imgVwUserProfileWizardIcon = rootView.findViewById(R.id.img_vw_user_profile_wizard_icon);
    this.txtVwTitleUserProfileWizardLbl = rootView.findViewById(R.id.txt_vw_title_user_profile_wizard_lbl);
    this.vwUserInfoContainer = rootView.findViewById(R.id.vw_user_info_container);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCompleteUserInfoWizardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCompleteUserInfoWizardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added, so the returned binding holds the new root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_complete_user_info_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LayoutCompleteUserInfoWizardBinding((LinearLayout) root);
  }
}
