/*
 * Binds the coupon PIN dialog: a content LinearLayout, the PIN field, submit and cancel buttons,
 * and a progress part bound through ProgressBarBinding. inflate builds dialog_enter_pin and
 * optionally attaches it. bind then checks the five views in order before wrapping the FrameLayout
 * root.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

import unnamed.ProgressBarBinding;

/**
 * Holds the views of the coupon PIN dialog (layout dialog_enter_pin; CouponPinDialog).
 */
public final class DialogEnterPinBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout layoutContent;

  public final EditText etxtPin;

  public final Button btnSubmit;

  public final Button btnCancel;

  /**
   * The progress part is a separate binding over the view with id progress_coupons, so its
   * children are reached through it.
   */
  public final ProgressBarBinding progressCoupons;

  public DialogEnterPinBinding(FrameLayout rootView, LinearLayout layoutContent, EditText etxtPin,
      Button btnSubmit, Button btnCancel, ProgressBarBinding progressCoupons) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.etxtPin = etxtPin;
    this.btnSubmit = btnSubmit;
    this.btnCancel = btnCancel;
    this.progressCoupons = progressCoupons;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogEnterPinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEnterPinBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEnterPinBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, and a null result breaks out of the labelled block so the
    // throw below names that id. Say layout_content and etxt_pin are found but btn_submit is
    // absent: id is btn_submit, and the message ends with its resource name.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.etxt_pin;
      EditText etxtPin = rootView.findViewById(id);
      if (etxtPin == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progress_coupons;
      // Looked up as a plain View because only ProgressBarBinding.bind uses it, and that call runs
      // only after this null check.
      View progressCoupons = rootView.findViewById(id);
      if (progressCoupons == null) {
        break missingId;
      }

      return new DialogEnterPinBinding((FrameLayout) rootView, layoutContent, etxtPin, btnSubmit,
          btnCancel, ProgressBarBinding.bind(progressCoupons));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
