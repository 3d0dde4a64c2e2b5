/*
 * Connects the local-business fragment's fields to views in its inflated layout. It also routes
 * the start and cancel buttons to the fragment's handlers through debouncing click listeners. The
 * two clickable views are kept in their own fields so unbind can detach their listeners; unbind
 * also nulls every bound field. Unbind may be called once; a second call throws.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/* Generated class from Butter Knife. Do not modify! */
public class BPCreationLocalBusinessFragment_ViewBinding implements Unbinder {
  public BPCreationLocalBusinessFragment target;

  /**
   * Kept only so unbind can remove the start button's listener.
   */
  public View startButtonView;

  /**
   * Kept only so unbind can remove the cancel button's listener; the fragment has no field for
   * this button.
   */
  public View cancelButtonView;

  /**
   * Each required lookup throws if the id is missing, and typed lookups also throw on a wrong view
   * class. The error message names the field or method that needed the view.
   */
  public BPCreationLocalBusinessFragment_ViewBinding(final BPCreationLocalBusinessFragment target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", AppCompatImageView.class);
    target.imgBpLocalStore = Utils.findRequiredViewAsType(source, R.id.img_bp_local_store, "field 'imgBpLocalStore'", RelativeLayout.class);
    target.txtBpTitle = Utils.findRequiredViewAsType(source, R.id.txt_bp_title, "field 'txtBpTitle'", AppCompatTextView.class);
    target.txtBpDesc = Utils.findRequiredViewAsType(source, R.id.txt_bp_desc, "field 'txtBpDesc'", AppCompatTextView.class);
    target.vwBpSeparator = Utils.findRequiredView(source, R.id.vw_bp_separator, "field 'vwBpSeparator'");
    target.txtBpFeatures = Utils.findRequiredViewAsType(source, R.id.txt_bp_features, "field 'txtBpFeatures'", AppCompatTextView.class);
    target.txtBpFeaturesDesc = Utils.findRequiredViewAsType(source, R.id.txt_bp_features_description, "field 'txtBpFeaturesDesc'", AppCompatTextView.class);
    target.txtBpProfitSharing = Utils.findRequiredViewAsType(source, R.id.txt_bp_profit_sharing, "field 'txtBpProfitSharing'", AppCompatTextView.class);
    target.txtBpProfitSharingDesc = Utils.findRequiredViewAsType(source, R.id.txt_bp_profit_sharing_description, "field 'txtBpProfitSharingDesc'", AppCompatTextView.class);
    target.txtBpCost = Utils.findRequiredViewAsType(source, R.id.txt_bp_cost, "field 'txtBpCost'", AppCompatTextView.class);
    target.txtBpCostDesc = Utils.findRequiredViewAsType(source, R.id.txt_bp_cost_description, "field 'txtBpCostDesc'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the click handler; the cast into the field's type
    // follows separately.
    view = Utils.findRequiredView(source, R.id.btn_bp_start, "field 'btnBpStart' and method 'onViewClicked'");
    target.btnBpStart = Utils.castView(view, R.id.btn_bp_start, "field 'btnBpStart'", AppCompatButton.class);
    startButtonView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself on the
    // main thread, so onViewClicked is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vwCardContainer = Utils.findRequiredViewAsType(source, R.id.vw_card_container, "field 'vwCardContainer'", ConstraintLayout.class);
    // The cancel view is looked up only to attach onCancelClicked; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btn_bp_wizard_cancel, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BPCreationLocalBusinessFragment target = this.target;
    // target is nulled on the next line, so a repeated unbind is reported instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgBpLocalStore = null;
    target.txtBpTitle = null;
    target.txtBpDesc = null;
    target.vwBpSeparator = null;
    target.txtBpFeatures = null;
    target.txtBpFeaturesDesc = null;
    target.txtBpProfitSharing = null;
    target.txtBpProfitSharingDesc = null;
    target.txtBpCost = null;
    target.txtBpCostDesc = null;
    target.btnBpStart = null;
    target.vwCardContainer = null;

    // Removing the listeners stops the views from keeping anonymous classes that reference the
    // fragment.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
