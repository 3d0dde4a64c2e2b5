/*
 * Binds the views of the price-variations activity layout to typed fields so callers can use them
 * without repeated lookups. An instance comes from one of the inflate overloads, or from bind on a
 * view that is already inflated. Both inflate overloads end in bind, which looks up each required
 * child by ID and throws if any one is absent. The root view also serves as the container field,
 * so two fields refer to the same ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class ActivityItemPriceVariationsBinding implements ViewBinding {
    public final Button btnCancelPriceVariations;
    public final Button btnDonePriceVariations;
    public final LinearLayout llFooterPriceVariations;
    public final ProgressBar progressBar;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final ConstraintLayout rootView;

    /**
     * Stores the views exactly as passed and does no checks, so bind is the path that ensures no
     * field is null.
     */
    public ActivityItemPriceVariationsBinding(ConstraintLayout rootView, Button btnCancelPriceVariations, Button btnDonePriceVariations, LinearLayout llFooterPriceVariations, ProgressBar progressBar, ConstraintLayout container, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.btnCancelPriceVariations = btnCancelPriceVariations;
        this.btnDonePriceVariations = btnDonePriceVariations;
        this.llFooterPriceVariations = llFooterPriceVariations;
        this.progressBar = progressBar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so no layout params from a parent are applied to
     * the root.
     */
    public static ActivityItemPriceVariationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityItemPriceVariationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is asked for, so the view
        // returned is the layout root and not the parent; the attach is then done by hand. When
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_item_price_variations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its ID in id before the lookup, so a break leaves id naming the missing
     * view for the error message. rootView must be a ConstraintLayout because it is cast twice;
     * any other type throws ClassCastException instead of the missing-view error.
     */
    public static ActivityItemPriceVariationsBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_cancel_price_variations;
            Button btnCancelPriceVariations = rootView.findViewById(id);
            if (btnCancelPriceVariations == null) {
                break missingId;
            }

            id = R.id.btn_done_price_variations;
            Button btnDonePriceVariations = rootView.findViewById(id);
            if (btnDonePriceVariations == null) {
                break missingId;
            }

            id = R.id.ll_footer_item_price_variations;
            LinearLayout llFooterPriceVariations = rootView.findViewById(id);
            if (llFooterPriceVariations == null) {
                break missingId;
            }

            id = R.id.progress_item_price_variations;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The container is the root itself, not a child, so it needs no lookup and no null
            // check.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.rv_item_price_variations;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar_item_price_variations;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityItemPriceVariationsBinding((ConstraintLayout) rootView, btnCancelPriceVariations, btnDonePriceVariations, llFooterPriceVariations, progressBar, container, recyclerView, toolbar);
        }
        // Reached only through a break; getResourceName turns the last ID tried into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
