/*
 * Connects CouponRedeemFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and stores it in the fragment. It gives the three clickable
 * views debouncing listeners, and each listener calls onViewClicked. It keeps its own references
 * to those three views so unbind can detach their listeners after clearing the fragment's fields.
 * unbind works once; a second call throws.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CouponRedeemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public CouponRedeemFragment target;

  public View dotsView;

  public View shareView;

  /**
   * The terms layout has no field in the fragment, so this reference is the only way unbind can
   * reach its listener.
   */
  public View termsView;

  public CouponRedeemFragment_ViewBinding(final CouponRedeemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. A layout missing any of these
    // views therefore fails at bind time rather than on first use.
    target.mVwGroupRoot = Utils.findRequiredView(source, R.id.lay_participants_root_view, "field 'mVwGroupRoot'");
    target.mVwProgress = Utils.findRequiredView(source, R.id.progress_coupons_redeem, "field 'mVwProgress'");
    target.mTxtVwDiscValue = Utils.findRequiredViewAsType(source, R.id.txt_vw_redeem_percentage, "field 'mTxtVwDiscValue'", TextView.class);
    target.mTxtVwDiscount = Utils.findRequiredViewAsType(source, R.id.txt_vw_redeem_disc_lbl, "field 'mTxtVwDiscount'", TextView.class);
    target.mTxtVwPeopleInBill = Utils.findRequiredViewAsType(source, R.id.txt_vw_number_claimed, "field 'mTxtVwPeopleInBill'", TextView.class);
    target.mTxtVwBusinessName = Utils.findRequiredViewAsType(source, R.id.txt_vw_business_name, "field 'mTxtVwBusinessName'", TextView.class);
    target.mTxtVwCouponId = Utils.findRequiredViewAsType(source, R.id.txt_vw_coupon_id, "field 'mTxtVwCouponId'", TextView.class);
    target.mTxtVwRedeemedBy = Utils.findRequiredViewAsType(source, R.id.txt_vw_redeemed_by, "field 'mTxtVwRedeemedBy'", TextView.class);
    target.mTxtVwValidatedAt = Utils.findRequiredViewAsType(source, R.id.txt_vw_validated_at, "field 'mTxtVwValidatedAt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vw_btn_dots_clickable_area, "field 'vwDotsClickableArea' and method 'onViewClicked'");
    target.vwDotsClickableArea = view;
    dotsView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.vw_btn_share_clickable_area, "field 'vwBtnShareClickableArea' and method 'onViewClicked'");
    target.vwBtnShareClickableArea = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.txtVwRedeemCurrencyLbl = Utils.findRequiredViewAsType(source, R.id.txt_vw_redeem_currency_lbl, "field 'txtVwRedeemCurrencyLbl'", TextView.class);
    target.groupDiscount = Utils.findRequiredViewAsType(source, R.id.group_discount, "field 'groupDiscount'", Group.class);
    target.groupGift = Utils.findRequiredViewAsType(source, R.id.group_gift, "field 'groupGift'", Group.class);
    view = Utils.findRequiredView(source, R.id.lay_terms_and_cond, "method 'onViewClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    CouponRedeemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.mVwGroupRoot = null;
    target.mVwProgress = null;
    target.mTxtVwDiscValue = null;
    target.mTxtVwDiscount = null;
    target.mTxtVwPeopleInBill = null;
    target.mTxtVwBusinessName = null;
    target.mTxtVwCouponId = null;
    target.mTxtVwRedeemedBy = null;
    target.mTxtVwValidatedAt = null;
    target.vwDotsClickableArea = null;
    target.vwBtnShareClickableArea = null;
    target.txtVwRedeemCurrencyLbl = null;
    target.groupDiscount = null;
    target.groupGift = null;

    // Removing the listeners drops the references their anonymous classes hold to the fragment.
    dotsView.setOnClickListener(null);
    dotsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
