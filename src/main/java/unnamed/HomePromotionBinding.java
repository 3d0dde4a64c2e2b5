/*
 * Looks up each view of a promotion card once, when bind wraps an already-inflated row, and keeps
 * them as final fields; the shimmer placeholder is wrapped in its own ShimmerItemBinding. A layout
 * lacking any of these ids fails at bind with a NullPointerException that names the resource, not
 * later when the holder reads the view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for recycler_item_home_promotion: a promotion card of the promotions-at-places
 * carousel (PromotionViewHolder) with its loading placeholder. The views the holder reads, plain.
 */
public final class HomePromotionBinding implements ViewBinding {
    public final View rootView;
    public final ShimmerItemBinding layoutPromoShimmerItem;
    public final ImageView imgPromotion;
    public final ImageView imgGift;
    public final TextView txtVwPromoImgGift;
    public final TextView txtVwPromoImgNumber;
    public final TextView txtVwPromoImgCurrency;
    public final TextView txtVwPromoImgDiscount;
    public final View vwItemPromoSeparator;
    public final TextView txtVwPromoTitleAvailable;
    public final TextView txtVwCategory;
    public final RatingBar vwPromoRatingBar;
    public final TextView txtVwPromoRedeem;

    private HomePromotionBinding(View rootView) {
        this.rootView = rootView;
        // Nested binding: the shimmer container is found first, then its children are bound by
        // ShimmerItemBinding.
        this.layoutPromoShimmerItem = ShimmerItemBinding.bind(find(rootView, R.id.layout_promo_shimmer_item));
        this.imgPromotion = find(rootView, R.id.img_promotion);
        this.imgGift = find(rootView, R.id.img_gift);
        this.txtVwPromoImgGift = find(rootView, R.id.txt_vw_promo_img_gift);
        this.txtVwPromoImgNumber = find(rootView, R.id.txt_vw_promo_img_number);
        this.txtVwPromoImgCurrency = find(rootView, R.id.txt_vw_promo_img_currency);
        this.txtVwPromoImgDiscount = find(rootView, R.id.txt_vw_promo_img_discount);
        this.vwItemPromoSeparator = find(rootView, R.id.vw_item_promo_separator);
        this.txtVwPromoTitleAvailable = find(rootView, R.id.txt_vw_promo_title_available);
        this.txtVwCategory = find(rootView, R.id.txt_vw_category);
        this.vwPromoRatingBar = find(rootView, R.id.vw_promo_rating_bar);
        this.txtVwPromoRedeem = find(rootView, R.id.txt_vw_promo_redeem);
    }

    /**
     * T is inferred from the field being assigned, so a view of another class fails with
     * ClassCastException at that assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the id into its resource name, so the message points at the
            // missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Does not inflate; the caller passes the inflated recycler_item_home_promotion row.
     */
    public static HomePromotionBinding bind(View rootView) {
        return new HomePromotionBinding(rootView);
    }
}
