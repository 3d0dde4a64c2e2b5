/*
 * Generated ButterKnife binding for PromotionCarouselItemViewHolder. The constructor looks up each
 * annotated view in the source view by id and assigns it to the matching public field, and unbind
 * sets those fields back to null. ButterKnife.bind in the holder's constructor creates this
 * object. unbind may run only once, because a second call finds target already null and throws.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.android.R;

public class PromotionCarouselItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and so it records whether the bindings are still
   * live.
   */
  public PromotionCarouselItemViewHolder target;

  public PromotionCarouselItemViewHolder_ViewBinding(PromotionCarouselItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view is of another class, so layout changes must keep ids and types in step with the
    // holder's fields.
    target.mLayGeneralContainer = Utils.findRequiredViewAsType(source, R.id.lay_promo_general_container, "field 'mLayGeneralContainer'", ViewGroup.class);
    target.mTxtVwPromoTitleAvailable = Utils.findRequiredViewAsType(source, R.id.txt_vw_promo_title_available, "field 'mTxtVwPromoTitleAvailable'", AppCompatTextView.class);
    target.mTxtVwPromoDays = Utils.findRequiredViewAsType(source, R.id.txt_vw_promo_days, "field 'mTxtVwPromoDays'", AppCompatTextView.class);
    target.mTxtVwPromoTime = Utils.findRequiredViewAsType(source, R.id.txt_vw_promo_time, "field 'mTxtVwPromoTime'", AppCompatTextView.class);
    target.mTxtVwPromoDuration = Utils.findRequiredViewAsType(source, R.id.txt_vw_promo_duration, "field 'mTxtVwPromoDuration'", AppCompatTextView.class);
    target.mTxtVwPromoRedeem = Utils.findRequiredViewAsType(source, R.id.txt_vw_promo_redeem, "field 'mTxtVwPromoRedeem'", AppCompatTextView.class);
    // The separator is looked up with findRequiredView and no cast, since its field is a plain
    // View; the id must still exist.
    target.mSeparator = Utils.findRequiredView(source, R.id.vw_item_promo_separator, "field 'mSeparator'");
    target.mImgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'mImgGift'", ImageView.class);
    target.mTextVwPromoImgGift = Utils.findRequiredViewAsType(source, R.id.txt_vw_promo_img_gift, "field 'mTextVwPromoImgGift'", TextView.class);
    target.mTxtVwPromoImgCurrency = Utils.findRequiredViewAsType(source, R.id.txt_vw_promo_img_currency, "field 'mTxtVwPromoImgCurrency'", TextView.class);
    target.mTxtVwPromoImgNumber = Utils.findRequiredViewAsType(source, R.id.txt_vw_promo_img_number, "field 'mTxtVwPromoImgNumber'", TextView.class);
    target.mTxtVwPromoImgDiscount = Utils.findRequiredViewAsType(source, R.id.txt_vw_promo_img_discount, "field 'mTxtVwPromoImgDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionCarouselItemViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call reaches the guard above.
    this.target = null;

    // Nulling the fields releases the view references held by the holder; its bind and click code
    // must not run after this.
    target.mLayGeneralContainer = null;
    target.mTxtVwPromoTitleAvailable = null;
    target.mTxtVwPromoDays = null;
    target.mTxtVwPromoTime = null;
    target.mTxtVwPromoDuration = null;
    target.mTxtVwPromoRedeem = null;
    target.mSeparator = null;
    target.mImgGift = null;
    target.mTextVwPromoImgGift = null;
    target.mTxtVwPromoImgCurrency = null;
    target.mTxtVwPromoImgNumber = null;
    target.mTxtVwPromoImgDiscount = null;
  }
}
