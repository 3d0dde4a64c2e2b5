/*
 * Fills one promotion card from an AttachmentModel and forwards taps on the card to a
 * WallAdapter.PdfListener. The constructor binds the view fields through ButterKnife before it
 * stores the listener, so the fields are usable as soon as the holder exists. bind copies texts
 * and visibility values from the model into the card. bindClickListener is a separate call that
 * attaches the tap handler for that same item. A recycled holder needs both calls for each new
 * item, or a tap still reports the item it was last given.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.AttachmentModel;
import unnamed.WallAdapter;

/**
 * Holds the views of a single promotion card shown in the promotions carousel.
 */
public class PromotionCarouselItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lay_promo_general_container)
    public ViewGroup mLayGeneralContainer;
    @BindView(R.id.txt_vw_promo_title_available)
    public AppCompatTextView mTxtVwPromoTitleAvailable;
    @BindView(R.id.txt_vw_promo_days)
    public AppCompatTextView mTxtVwPromoDays;
    @BindView(R.id.txt_vw_promo_time)
    public AppCompatTextView mTxtVwPromoTime;
    @BindView(R.id.txt_vw_promo_duration)
    public AppCompatTextView mTxtVwPromoDuration;
    @BindView(R.id.txt_vw_promo_redeem)
    public AppCompatTextView mTxtVwPromoRedeem;
    @BindView(R.id.vw_item_promo_separator)
    public View mSeparator;
    @BindView(R.id.img_gift)
    public ImageView mImgGift;
    @BindView(R.id.txt_vw_promo_img_gift)
    public TextView mTextVwPromoImgGift;
    @BindView(R.id.txt_vw_promo_img_currency)
    public TextView mTxtVwPromoImgCurrency;
    @BindView(R.id.txt_vw_promo_img_number)
    public TextView mTxtVwPromoImgNumber;
    @BindView(R.id.txt_vw_promo_img_discount)
    public TextView mTxtVwPromoImgDiscount;


    /**
     * Set once in the constructor and called directly by onContainerClick.
     */
    public final WallAdapter.PdfListener listener;

    public PromotionCarouselItemViewHolder(View view, WallAdapter.PdfListener listener) {
        super(view);
        // ButterKnife.bind finds the generated _ViewBinding class and fills the @BindView fields
        // from itemView; it throws if a required id is absent.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * The tapped view is ignored; only the item captured by bindClickListener reaches the
     * listener.
     */
    private void onContainerClick(AttachmentModel item, View view) {
        listener.onPdfClicked(item);
    }

    public void bindClickListener(AttachmentModel item) {
        // Replaces any earlier click listener on the container, so the lambda holds the item from
        // the latest call.
        mLayGeneralContainer.setOnClickListener(view -> onContainerClick(item, view));
    }

    public void bind(AttachmentModel item) {

        mTxtVwPromoTitleAvailable.setText(item.getTitleAvailableText());
        // setVisibility expects View.VISIBLE, INVISIBLE or GONE, so getRating must yield one of
        // those constants; the same holds for getDurationVisibility, getMaxLength, getPageSize and
        // getOffset below.
        mTxtVwPromoTitleAvailable.setVisibility(item.getRating());
        mTxtVwPromoDays.setText(item.getDaysText());
        mTxtVwPromoTime.setText(item.getTimeText());
        mTxtVwPromoDuration.setVisibility(item.getDurationVisibility());
        // Only a value of exactly 0 picks the fixed lbl_promo_card_expiration_today string; any
        // other value, negative included, such as 3, picks lbl_promotion_expires_on filled with
        // getExpirationDate(). The text is set even when the duration view is hidden.
        mTxtVwPromoDuration.setText(item.getDaysUntilExpiration() == 0 ? mTxtVwPromoDuration.getContext().getResources().getString(R.string.lbl_promo_card_expiration_today) : mTxtVwPromoDuration.getContext().getResources().getString(R.string.lbl_promotion_expires_on, item.getExpirationDate()));
        mTxtVwPromoRedeem.setText(item.getQuery());
        // getRevision (the redeem colour) must return a color resource id, not a resolved color; ContextCompat
        // resolves it against the current theme.
        mTxtVwPromoRedeem.setTextColor(ContextCompat.getColor(mTxtVwPromoRedeem.getContext(), item.getRevision()));
        mSeparator.setVisibility(item.getMaxLength());


        // The gift image and its label share one visibility value, so they appear or hide
        // together.
        mImgGift.setVisibility(item.getPageSize());
        mTextVwPromoImgGift.setVisibility(item.getPageSize());

        // The currency, number and discount views share getOffset's visibility; the currency
        // label's visibility is set again at the end of bind.
        mTxtVwPromoImgCurrency.setVisibility(item.getOffset());
        mTxtVwPromoImgNumber.setVisibility(item.getOffset());
        mTxtVwPromoImgDiscount.setVisibility(item.getOffset());

        // Texts are set even when the badge is hidden, so a recycled card does not keep the
        // previous item's values.
        mTxtVwPromoImgNumber.setText(item.getLabel());
        mTxtVwPromoImgCurrency.setText(item.getDescription());
        // This runs after the group visibility above, so the currency label follows
        // isSelected (the currency flag) even when the discount badge is shown.
        mTxtVwPromoImgCurrency.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }
}
