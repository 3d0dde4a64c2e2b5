package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvenex.android.R;

/**
 * View holder for a promotion item.
 */
public final class PromotionViewHolder extends BaseViewHolder<AttachmentModel> {

    public final HomeListAdapter.PdfListener listener;
    /**
     * Built from itemView on the first getBinding call, then reused for every later bind of this
     * holder.
     */
    public final LazyValue binding = Lazies.lazyNoMode(new NoArgFunction<PromoItemBinding>() {
        @Override
        public PromoItemBinding invoke() {
            return PromoItemBinding.bind(itemView);
        }
    });

    /**
     * @param parent          parent view group
     * @param pdfClickHandler receives clicks on the item
     */
    public PromotionViewHolder(ViewGroup parent, HomeListAdapter.PdfListener pdfClickHandler) {
        // The row is inflated without attaching it to parent; the list attaches it later.
        super(ViewGroupExtensions.inflate$default(parent, R.layout.recycler_item_home_promotion, false, 2, null));
        this.listener = pdfClickHandler;
    }

    public final PromoItemBinding getBinding() {
        return (PromoItemBinding) binding.getValue();
    }

    @Override
    public void bind(final AttachmentModel attachment) {
        PromoItemBinding itemBinding = this.getBinding();

        View shimmerRoot = itemBinding.layoutPromoShimmerItem.getRoot();
        // Featured items show only the shimmer placeholder. Every view is set in both directions
        // because holders are recycled, so views hidden for a featured item must be shown again
        // when a normal item is bound.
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
            PlaceDTO placeForName = attachment.getCategory().getPlaceDTO();
            vwPromoTitleAvailable.setText(placeForName == null ? null : placeForName.getName());
            // getRating() goes straight into setVisibility, so it must return View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            vwPromoTitleAvailable.setVisibility(attachment.getRating());

            TextView txtVwCategory = itemBinding.txtVwCategory;
            PlaceDTO placeForCategory = attachment.getCategory().getPlaceDTO();
            txtVwCategory.setText(placeForCategory != null ? placeForCategory.getFormattedCategory() : null);

            RatingBar vwPromoRatingBar = itemBinding.vwPromoRatingBar;
            PlaceDTO placeForRating = attachment.getCategory().getPlaceDTO();
            // The rating stays 0 when the item has no place or the place has no average rating.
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
            // getRevision() is used as a color resource id resolved against this view's context.
            vwPromoRedeem.setTextColor(ContextColors.getColor(vwPromoRedeem.getContext(), attachment.getRevision()));

            View vwItemPromoSeparator = itemBinding.vwItemPromoSeparator;
            // As with getRating(), getMaxLength(), getPageSize() and getOffset() are passed as
            // visibility constants. Gift views share one value, and currency, number and discount
            // views share another.
            vwItemPromoSeparator.setVisibility(attachment.getMaxLength());

            View vwGift = itemBinding.imgGift;
            vwGift.setVisibility(attachment.getPageSize());

            TextView vwPromoImgGift = itemBinding.txtVwPromoImgGift;
            vwPromoImgGift.setVisibility(attachment.getPageSize());

            TextView vwPromoImgCurrency = itemBinding.txtVwPromoImgCurrency;
            // The currency visibility set here is overwritten by the isSelected() call below,
            // which decides what is shown.
            vwPromoImgCurrency.setVisibility(attachment.getOffset());

            TextView vwPromoImgNumber = itemBinding.txtVwPromoImgNumber;
            vwPromoImgNumber.setVisibility(attachment.getOffset());

            TextView vwPromoImgDiscount = itemBinding.txtVwPromoImgDiscount;
            vwPromoImgDiscount.setVisibility(attachment.getOffset());

            vwPromoImgNumber.setText(attachment.getLabel());
            vwPromoImgCurrency.setText(attachment.getDescription());
            vwPromoImgCurrency.setVisibility((attachment.isSelected()) ? View.VISIBLE : View.GONE);

            final PromotionViewHolder self = this;
            // Only non-featured items set a listener. The click reports the attachment captured in
            // this bind, so it is always the item currently bound.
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
