/*
 * Binds an AttachmentModel into a promotion row, splitting on isFeatured: featured items show the
 * shimmer layout, hide each detail view and drop the click listener, while other items fill in
 * title, category, rating, redeem text and badges and forward row clicks to the PdfListener. The
 * binding is made from itemView through a LazyValue and read through getBinding. Several
 * visibilities come straight from AttachmentModel getters rather than from isFeatured.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvenex.android.R;

import kotlin.jvm.functions.Function0;

/**
 * View holder for a promotion item.
 */
public final class PromotionViewHolder extends BaseViewHolder<AttachmentModel> {

    public final WallAdapter.PdfListener listener;
    /**
     * The Function0 binds the itemView already inflated in the constructor rather than inflating
     * again, so the binding refers to the views handed to the superclass.
     */
    public final LazyValue binding = LazyKt2.lazyNoMode(new Function0<HomePromotionBinding>() {
        @Override
        public HomePromotionBinding invoke() {
            return HomePromotionBinding.bind(itemView);
        }
    });

    /**
     * @param parent          parent view group
     * @param pdfClickHandler receives clicks on the item
     */
    public PromotionViewHolder(ViewGroup parent, WallAdapter.PdfListener pdfClickHandler) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_home_promotion, false));
        this.listener = pdfClickHandler;
    }

    public final HomePromotionBinding getBinding() {
        return (HomePromotionBinding) binding.getValue();
    }

    @Override
    public void bind(final AttachmentModel attachment) {
        HomePromotionBinding itemBinding = this.getBinding();

        View shimmerRoot = itemBinding.layoutPromoShimmerItem.getRoot();
        // The shimmer and the four views below are mutually exclusive: the shimmer shows exactly
        // when those views are hidden.
        shimmerRoot.setVisibility(attachment.isFeatured() ? View.VISIBLE : View.GONE);

        View imgPromotion = itemBinding.imgPromotion;
        // Show imgPromotion only if is not a featured item.
        imgPromotion.setVisibility(attachment.isFeatured() ? View.GONE : View.VISIBLE);

        View category = itemBinding.txtVwCategory;
        // Show category only if is not a featured item.
        category.setVisibility(attachment.isFeatured() ? View.GONE : View.VISIBLE);

        View txtVwPromoRedeem = itemBinding.txtVwPromoRedeem;
        // Show txtVwPromoRedeem only if is not a featured item.
        txtVwPromoRedeem.setVisibility(attachment.isFeatured() ? View.GONE : View.VISIBLE);

        View promoRatingBar = itemBinding.vwPromoRatingBar;
        // Show promoRatingBar only if is not a featured item.
        promoRatingBar.setVisibility(attachment.isFeatured() ? View.GONE : View.VISIBLE);

        if (attachment.isFeatured()) {
            // Holders are reused across items, so a listener set while binding a non-featured item
            // must be cleared here, or tapping a featured row would still call onPdfClicked with
            // that older attachment.
            itemBinding.getRoot().setOnClickListener(null);

            View vwPromoImgCurrency = itemBinding.txtVwPromoImgCurrency;
            vwPromoImgCurrency.setVisibility(View.GONE);

            View vwPromoTitleAvailable = itemBinding.txtVwPromoTitleAvailable;
            vwPromoTitleAvailable.setVisibility(View.GONE);

            View vwPromoImgDiscount = itemBinding.txtVwPromoImgDiscount;
            vwPromoImgDiscount.setVisibility(View.GONE);

            View vwPromoImgGift = itemBinding.txtVwPromoImgGift;
            vwPromoImgGift.setVisibility(View.GONE);

            View txtVwPromoImgNumber = itemBinding.txtVwPromoImgNumber;
            txtVwPromoImgNumber.setVisibility(View.GONE);

            View imgGift = itemBinding.imgGift;
            imgGift.setVisibility(View.GONE);

            View vwItemPromoSeparator = itemBinding.vwItemPromoSeparator;
            vwItemPromoSeparator.setVisibility(View.GONE);
        } else {
            // Show and load data for not featured items

            TextView vwPromoTitleAvailable = itemBinding.txtVwPromoTitleAvailable;
            Place3 placeForName = attachment.getCategory().getPlaceDTO();
            // getPlaceDTO may be null and is read afresh for each view; a null place gives null
            // text, which clears the TextView instead of leaving a previous item's name.
            vwPromoTitleAvailable.setText(placeForName == null ? null : placeForName.getName());
            // getRating is passed as a View visibility value, not a numeric rating.
            vwPromoTitleAvailable.setVisibility(attachment.getRating());

            TextView txtVwCategory = itemBinding.txtVwCategory;
            Place3 placeForCategory = attachment.getCategory().getPlaceDTO();
            txtVwCategory.setText(placeForCategory != null ? placeForCategory.getFormattedCategory() : null);

            RatingBar vwPromoRatingBar = itemBinding.vwPromoRatingBar;
            Place3 placeForRating = attachment.getCategory().getPlaceDTO();
            // Falls back to 0f when the place or its average rating is null; a place rated 4.5
            // gives 4.5, a missing place gives 0.
            float averageRating = 0f;
            if (placeForRating != null) {
                Float rating = placeForRating.getAverageRating();
                if (rating != null) {
                    averageRating = rating;
                }
            }
            vwPromoRatingBar.setRating(averageRating);

            TextView vwPromoRedeem = itemBinding.txtVwPromoRedeem;
            vwPromoRedeem.setText(attachment.getQuery());
            // getRevision is used as a color resource id, resolved against the redeem view's own
            // context.
            vwPromoRedeem.setTextColor(ContextCompat.getColor(vwPromoRedeem.getContext(), attachment.getRevision()));

            View vwItemPromoSeparator = itemBinding.vwItemPromoSeparator;
            // The separator, gift and badge views take their visibility directly from
            // getMaxLength, getPageSize and getOffset, so those getters must return View
            // visibility constants.
            vwItemPromoSeparator.setVisibility(attachment.getMaxLength());

            View vwGift = itemBinding.imgGift;
            vwGift.setVisibility(attachment.getPageSize());

            TextView vwPromoImgGift = itemBinding.txtVwPromoImgGift;
            vwPromoImgGift.setVisibility(attachment.getPageSize());

            TextView vwPromoImgCurrency = itemBinding.txtVwPromoImgCurrency;
            vwPromoImgCurrency.setVisibility(attachment.getOffset());

            TextView vwPromoImgNumber = itemBinding.txtVwPromoImgNumber;
            vwPromoImgNumber.setVisibility(attachment.getOffset());

            TextView vwPromoImgDiscount = itemBinding.txtVwPromoImgDiscount;
            vwPromoImgDiscount.setVisibility(attachment.getOffset());

            vwPromoImgNumber.setText(attachment.getLabel());
            vwPromoImgCurrency.setText(attachment.getDescription());
            // Replaces the getOffset visibility set above for the currency view, so isSelected
            // alone decides whether it shows; this call must stay after the earlier one.
            vwPromoImgCurrency.setVisibility((attachment.isSelected()) ? View.VISIBLE : View.GONE);

            final PromotionViewHolder self = this;
            // The anonymous listener captures the final attachment, so a click reports the item
            // bound at this time.
            getBinding().getRoot().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            self.listener.onPdfClicked(attachment);
                        }
                    });
        }
    }
}
