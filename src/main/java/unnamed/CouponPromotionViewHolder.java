/*
 * Shows one coupon promotion as a card in a list and passes taps on it to the listener given at
 * construction. The item layout is inflated into the parent before the holder exists, and the view
 * binding is created lazily from that view the first time it is needed. Each bind call copies the
 * view model's texts, rating, color and visibility flags onto the card and replaces its click
 * listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvenex.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CouponPromotionViewHolder extends BaseViewHolder<CouponPromotionAtPlaceVM> {
    public final ViewGroup parent;
    public final CouponPromotionsAdapter.ItemClickListener listener;
    public final Lazy<PromoCardBinding> bindingDelegate;

    public CouponPromotionViewHolder(ViewGroup parent, CouponPromotionsAdapter.ItemClickListener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_home_promotion_card, false));
        this.parent = parent;
        this.listener = listener;
        // The binding is created on first use from the inflated item view.
        this.bindingDelegate = LazyKt.lazy(() -> PromoCardBinding.bind(itemView));
    }

    /**
     * The first call creates the binding and later calls return the same one, so every bind reuses
     * it.
     */
    public final PromoCardBinding getBinding() {
        return (PromoCardBinding) this.bindingDelegate.getValue();
    }

    @Override
    public void bind(final CouponPromotionAtPlaceVM item) {
        PromoCardBinding itemBinding = getBinding();

        itemBinding.txtVwPromoCardTitleAvailable.setText(item.getTitle());
        TextView textView = itemBinding.txtVwPromoCardTitleAvailable;
        CharSequence charSequence = item.getTitle();
        boolean z = false;
        // A null or empty title hides the title view rather than leaving a blank line. Here 8 is
        // View.GONE and 0 is View.VISIBLE.
        if (charSequence == null || charSequence.length() == 0) {
            z = true;
        }
        textView.setVisibility(z ? 8 : 0);
        itemBinding.txtVwPromoCardCategory.setText(item.getHours());
        RatingBar ratingBar = itemBinding.vwPromoRatingBar;
        Place3 placeDTO = item.getPromotionDTO().getPlaceDTO();
        // The rating falls back to 0 when the promotion has no place or the place has no average
        // rating. For example, a null place shows zero stars.
        float rating = 0.0f;
        if (placeDTO != null) {
            Float averageRating = placeDTO.getAverageRating();
            if (averageRating != null) {
                rating = averageRating;
            }
        }
        ratingBar.setRating(rating);
        itemBinding.txtVwPromoCardRedeem.setText(item.getRedeemText());
        itemBinding.txtVwPromoCardRedeem.setTextColor(ResourceUtils.getColor(item.getRedeemColor()));
        ImageView imageView = itemBinding.imgGift;
        // The gift icon and its caption share one flag, and so do the number and discount views
        // below. The currency view instead follows isFixed.
        imageView.setVisibility(item.isGiftIconVisible() ? 0 : 8);
        TextView textView2 = itemBinding.txtVwPromoImgGift;
        textView2.setVisibility(item.isGiftIconVisible() ? 0 : 8);
        itemBinding.txtVwPromoImgCurrency.setText(item.getTriangleText());
        TextView textView3 = itemBinding.txtVwPromoImgNumber;
        textView3.setVisibility(item.isPercentageVisible() ? 0 : 8);
        itemBinding.txtVwPromoImgNumber.setText(item.getDiscountShort());
        TextView textView4 = itemBinding.txtVwPromoImgDiscount;
        textView4.setVisibility(item.isPercentageVisible() ? 0 : 8);
        TextView textView5 = itemBinding.txtVwPromoImgCurrency;
        textView5.setVisibility(item.isFixed() ? 0 : 8);

        // The listener is set again on every bind, so a recycled holder reports the item it shows
        // now rather than an earlier one.
        itemBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onItemClicked(CouponPromotionViewHolder.this, item, view);
            }
        });
    }

    public static final void onItemClicked(CouponPromotionViewHolder holder, CouponPromotionAtPlaceVM item, View view) {
        holder.listener.onItemSelected(item);
    }
}
