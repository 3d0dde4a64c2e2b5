/*
 * Holds typed references to the child views of a promo card layout whose root is a FrameLayout.
 * bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first id that is missing. The constructor only stores the references, and getRoot
 * returns the root view that was given to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvenex.android.R;

public final class PromoCardBinding implements ViewBinding {
  /**
   * Refers to the same view as root, since bind passes the view it received for both fields.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgPromotion;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView txtVwPromoCardCategory;

  @NonNull
  public final TextView txtVwPromoCardRedeem;

  @NonNull
  public final TextView txtVwPromoCardTitleAvailable;

  @NonNull
  public final TextView txtVwPromoImgCurrency;

  @NonNull
  public final TextView txtVwPromoImgDiscount;

  @NonNull
  public final TextView txtVwPromoImgGift;

  @NonNull
  public final TextView txtVwPromoImgNumber;

  @NonNull
  public final TextView txtVwPromoImgNumberDummy;

  @NonNull
  public final RatingBar vwPromoRatingBar;

  public PromoCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgGift,
      @NonNull ImageView imgPromotion, @NonNull FrameLayout root,
      @NonNull TextView txtVwPromoCardCategory, @NonNull TextView txtVwPromoCardRedeem,
      @NonNull TextView txtVwPromoCardTitleAvailable, @NonNull TextView txtVwPromoImgCurrency,
      @NonNull TextView txtVwPromoImgDiscount, @NonNull TextView txtVwPromoImgGift,
      @NonNull TextView txtVwPromoImgNumber, @NonNull TextView txtVwPromoImgNumberDummy,
      @NonNull RatingBar vwPromoRatingBar) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.imgPromotion = imgPromotion;
    this.root = root;
    this.txtVwPromoCardCategory = txtVwPromoCardCategory;
    this.txtVwPromoCardRedeem = txtVwPromoCardRedeem;
    this.txtVwPromoCardTitleAvailable = txtVwPromoCardTitleAvailable;
    this.txtVwPromoImgCurrency = txtVwPromoImgCurrency;
    this.txtVwPromoImgDiscount = txtVwPromoImgDiscount;
    this.txtVwPromoImgGift = txtVwPromoImgGift;
    this.txtVwPromoImgNumber = txtVwPromoImgNumber;
    this.txtVwPromoImgNumberDummy = txtVwPromoImgNumberDummy;
    this.vwPromoRatingBar = vwPromoRatingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view for the
    // error message.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw below.
    missingId: {
      id = R.id.img_gift;
      // The cast throws ClassCastException if a view with this id exists but has a different type.
      ImageView imgGift = (ImageView) rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_promotion;
      ImageView imgPromotion = (ImageView) rootView.findViewById(id);
      if (imgPromotion == null) {
        break missingId;
      }

      // Not looked up by id, so it can never be missing; the cast fails if the given view is not a
      // FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.txt_vw_promo_card_category;
      TextView txtVwPromoCardCategory = (TextView) rootView.findViewById(id);
      if (txtVwPromoCardCategory == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_card_redeem;
      TextView txtVwPromoCardRedeem = (TextView) rootView.findViewById(id);
      if (txtVwPromoCardRedeem == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_card_title_available;
      TextView txtVwPromoCardTitleAvailable = (TextView) rootView.findViewById(id);
      if (txtVwPromoCardTitleAvailable == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_img_currency;
      TextView txtVwPromoImgCurrency = (TextView) rootView.findViewById(id);
      if (txtVwPromoImgCurrency == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_img_discount;
      TextView txtVwPromoImgDiscount = (TextView) rootView.findViewById(id);
      if (txtVwPromoImgDiscount == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_img_gift;
      TextView txtVwPromoImgGift = (TextView) rootView.findViewById(id);
      if (txtVwPromoImgGift == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_img_number;
      TextView txtVwPromoImgNumber = (TextView) rootView.findViewById(id);
      if (txtVwPromoImgNumber == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_img_number_dummy;
      TextView txtVwPromoImgNumberDummy = (TextView) rootView.findViewById(id);
      if (txtVwPromoImgNumberDummy == null) {
        break missingId;
      }

      id = R.id.vw_promo_rating_bar;
      RatingBar vwPromoRatingBar = (RatingBar) rootView.findViewById(id);
      if (vwPromoRatingBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new PromoCardBinding((FrameLayout) rootView, imgGift, imgPromotion, root,
          txtVwPromoCardCategory, txtVwPromoCardRedeem, txtVwPromoCardTitleAvailable,
          txtVwPromoImgCurrency, txtVwPromoImgDiscount, txtVwPromoImgGift, txtVwPromoImgNumber,
          txtVwPromoImgNumberDummy, vwPromoRatingBar);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
