/*
 * Binds the like-privacy settings screen's views into its activity and wires four radio buttons to
 * one click handler. The constructor looks up each view by id, stores it on the target, and keeps
 * the radio buttons in its own fields. unbind later uses those fields to detach the click
 * listeners and then clears every reference, so it must run once, after construction.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PrivacySettingsLikeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  public PrivacySettingsLikeActivity target;

  /**
   * Kept only so unbind can remove this button's listener; the other three option fields serve the
   * same role.
   */
  public View anyoneOptionView;

  public View menOnlyOptionView;

  public View womenOnlyOptionView;

  public View noOneOptionView;

  public PrivacySettingsLikeActivity_ViewBinding(final PrivacySettingsLikeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in the message.
    target.mToolbarChatPrivacySettings = Utils.findRequiredViewAsType(source, R.id.toolbar_chat_privacy_settings, "field 'mToolbarChatPrivacySettings'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.radio_btn_anyone_option_check, "field 'mRadioBtnAnyoneOptionCheck' and method 'onViewClicked'");
    target.mRadioBtnAnyoneOptionCheck = Utils.castView(view, R.id.radio_btn_anyone_option_check, "field 'mRadioBtnAnyoneOptionCheck'", RadioButton.class);
    anyoneOptionView = view;
    // All four options call the same onViewClicked with the clicked view, so the activity tells
    // the options apart by that view; the debouncing listener drops a click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_men_only_check, "field 'mRadioBtnMenOnlyCheck' and method 'onViewClicked'");
    target.mRadioBtnMenOnlyCheck = Utils.castView(view, R.id.radio_btn_men_only_check, "field 'mRadioBtnMenOnlyCheck'", RadioButton.class);
    menOnlyOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_women_only_check, "field 'mRadioBtnWomenOnlyCheck' and method 'onViewClicked'");
    target.mRadioBtnWomenOnlyCheck = Utils.castView(view, R.id.radio_btn_women_only_check, "field 'mRadioBtnWomenOnlyCheck'", RadioButton.class);
    womenOnlyOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_no_one_check, "field 'mRadioBtnNoOneCheck' and method 'onViewClicked'");
    target.mRadioBtnNoOneCheck = Utils.castView(view, R.id.radio_btn_no_one_check, "field 'mRadioBtnNoOneCheck'", RadioButton.class);
    noOneOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.like_privacy_settings_root_view, "field 'mRootView'", RelativeLayout.class);
    // Looked up only as View, so the loading indicator may be any kind of view in the layout.
    target.mLoading = Utils.findRequiredView(source, R.id.like_privacy_settings_loading, "field 'mLoading'");
  }

  @Override
  public void unbind() {
    PrivacySettingsLikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarChatPrivacySettings = null;
    target.mRadioBtnAnyoneOptionCheck = null;
    target.mRadioBtnMenOnlyCheck = null;
    target.mRadioBtnWomenOnlyCheck = null;
    target.mRadioBtnNoOneCheck = null;
    target.mRootView = null;
    target.mLoading = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the final target parameter.
    anyoneOptionView.setOnClickListener(null);
    anyoneOptionView = null;
    menOnlyOptionView.setOnClickListener(null);
    menOnlyOptionView = null;
    womenOnlyOptionView.setOnClickListener(null);
    womenOnlyOptionView = null;
    noOneOptionView.setOnClickListener(null);
    noOneOptionView = null;
  }
}
