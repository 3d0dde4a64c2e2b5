/*
 * Shows one product row and relays taps on it to a ProductAdapter.ProductListener. bind stores the
 * ProductItem in the product field, sizes and shows the row from item values, fills every label
 * and ends by redrawing the check button. The three click handlers are attached once in the
 * constructor and read the product field, so they act on whatever item was bound last and do
 * nothing before the first bind. The check button either toggles the starred flag locally or asks
 * the listener to remove the product, and updateCheckState redraws the button from the starred and
 * enabled flags.
 */
package com.garvenex.v2.ui.viewholders;

import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.ProductAdapter;
import unnamed.ProductItem;

public class BPProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_vw_name)
    public AppCompatTextView mTxtVwName;
    @BindView(R.id.txt_vw_description)
    public AppCompatTextView mTxtVwDescription;
    @BindView(R.id.txt_vw_earn)
    public AppCompatTextView mTxtVwEarn;
    @BindView(R.id.txt_vw_double_earn)
    public AppCompatTextView mTxtVwDoubleEarn;
    @BindView(R.id.txt_vw_earn_title)
    public AppCompatTextView mTxtVwEarnTitle;
    @BindView(R.id.txt_vw_frequency)
    public AppCompatTextView mTxtVwFrequency;
    @BindView(R.id.txt_vw_duration_title)
    public AppCompatTextView mTxtVwDurationTitle;
    @BindView(R.id.txt_vw_duration)
    public AppCompatTextView mTxtVwDuration;
    @BindView(R.id.txt_vw_tos)
    public AppCompatTextView mTxtVwTos;
    @BindView(R.id.btn_check)
    public AppCompatImageButton mBtnCheck;
    @BindView(R.id.txt_vw_available_at)
    public AppCompatTextView mTxtAvailableAt;
    @BindView(R.id.txt_vw_available_at_locations)
    public AppCompatTextView mTxtAvailableAtLocations;
    @BindView(R.id.txt_vw_frequency_title)
    public View mTxtVwFrequencyTitle;

    /**
     * Item last passed to bind; it stays null until then, and every click handler ignores taps
     * while it is null.
     */
    public ProductItem product;

    public BPProductViewHolder(View itemView, ProductAdapter.ProductListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Listeners are set once per holder, not per bind; because they go through the product
        // field, a recycled holder acts on its newest item.
        mTxtVwTos.setOnClickListener(v -> onTosClicked(listener, v));
        mBtnCheck.setOnClickListener(v -> onCheckClicked(listener, v));
        mTxtAvailableAtLocations.setOnClickListener(v -> onLocationsClicked(listener, v));
    }

    /**
     * Reports the whole product through onProductClick; nothing happens without both a bound
     * product and a listener.
     */
    private void onTosClicked(ProductAdapter.ProductListener listener, View v) {
        if (product != null && listener != null)
            listener.onProductClick(product);
    }


    private void onCheckClicked(ProductAdapter.ProductListener listener, View v) {
        if (product == null || listener == null)
            return;

        if (product.isEnabled()) {
            // True only when the item's branch views are GONE; in that case the star flips locally
            // and the listener is not told.
            boolean addLocationsIsVisible = product.getBranchesVisibility() == View.GONE;

            if (addLocationsIsVisible) {
                product.setStarred(!product.isStarred());
                updateCheckState();
            } else if (product.getBpPlanDTO().getQtyTotalBranches() != null) {
                listener.onProductRemove(product);
                product.setStarred(!product.isStarred());
                updateCheckState();
            }
        } else {
            // A disabled product turns the tap into a retry request instead of a toggle.
            listener.onRetry();
        }
    }

    /**
     * Adds are requested only for enabled products, the same condition that gives the locations
     * text full opacity in bind.
     */
    private void onLocationsClicked(ProductAdapter.ProductListener listener, View v) {
        if (product != null && listener != null && product.isEnabled())
            listener.onProductAdd(product);
    }

    public void bind(ProductItem productItem) {
        product = productItem;

        // The cast needs the row to carry RecyclerView.LayoutParams; height, width and both
        // vertical margins come from the item, so an item with height 0 and margin 0 takes no
        // vertical space.
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        itemView.setVisibility(productItem.getVisibility());

        p.height = productItem.getHeight();
        p.width = productItem.getWidth();
        p.topMargin = productItem.getMargin();
        p.bottomMargin = productItem.getMargin();
        // Setting the params back makes the view request a new layout with the changed size.
        itemView.setLayoutParams(p);

        mTxtVwName.setText(productItem.getProductName());
        mTxtVwDescription.setText(productItem.getProductDescription());
        mTxtVwTos.setText(productItem.getTermsOfService());

        mTxtVwEarnTitle.setText(productItem.getSubtitle());
        mTxtVwEarn.setText(productItem.getPlanName());
        mTxtVwDoubleEarn.setVisibility(productItem.getPriceVisibility());
        mTxtVwDoubleEarn.setText(productItem.getPriceLabel());
        // The strike-through flag is OR-ed in, keeping any other paint flags; repeated binds leave
        // it set.
        mTxtVwDoubleEarn.setPaintFlags(mTxtVwDoubleEarn.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTxtVwDurationTitle.setText(productItem.getBadge());
        mTxtVwDuration.setText(productItem.getTrialDescriptionLabel());
        mTxtVwDuration.setVisibility(productItem.getTrialDescriptionVisibility());
        // Duration title and value share one visibility so they appear and vanish together; the
        // status label and its title do the same below.
        mTxtVwDurationTitle.setVisibility(productItem.getTrialDescriptionVisibility());
        mTxtVwFrequency.setText(productItem.getStatusLabel());
        mTxtVwFrequency.setVisibility(productItem.getStatusLabelVisibility());
        mTxtVwFrequencyTitle.setVisibility(productItem.getStatusLabelVisibility());
        mTxtAvailableAt.setVisibility(productItem.getBranchesVisibility());
        // Full opacity when the product is enabled, 0.3 when it is not.
        mTxtAvailableAtLocations.setAlpha(product.isEnabled() ? 1.f : 0.3f);
        mTxtAvailableAtLocations.setText(productItem.getLocationsLabel());
        mTxtAvailableAtLocations.setVisibility(productItem.getBranchesVisibility());

        // Runs last so the button reflects the product just stored.
        updateCheckState();
    }

    /**
     * Redraws the check button from the stored product: selected state and icon follow the starred
     * flag, and alpha is 1 when enabled and 0.5 when not. bind must have set product first.
     */
    public final void updateCheckState() {
        mBtnCheck.setSelected(product.isStarred());
        mBtnCheck.setImageResource(product.isStarred() ? R.drawable.ic_check_white : R.drawable.ic_selection);
        mBtnCheck.setAlpha(product.isEnabled() ? 1.f : 0.5f);
    }
}
