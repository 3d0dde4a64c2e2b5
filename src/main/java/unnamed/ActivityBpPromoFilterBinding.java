/*
 * Holds typed references to the views of the promo filter layout, looked up once so callers need
 * no repeated findViewById calls. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that is already inflated. bind looks up nine child views in a fixed order and
 * stops at the first one that is absent. It then throws with that view's resource name, so a
 * layout change that drops or renames an id fails at bind time rather than at first use.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class ActivityBpPromoFilterBinding implements ViewBinding {

    /**
     * This is the same view that was passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancelCouponFilter;

    @NonNull
    public final Button btnDoneCouponFilter;

    @NonNull
    public final CardView llFooterCouponPromoFilter;

    @NonNull
    public final SwipeRefreshLayout refreshLayPromoFilter;

    @NonNull
    public final RecyclerView rvPromoFilter;

    @NonNull
    public final TextView txtVwSelectAll;

    @NonNull
    public final View vwGreyContainer;

    @NonNull
    public final View vwSelectAllArea;

    @NonNull
    public final Toolbar vwToolbarSelectionPromoFilter;

    /**
     * The constructor stores the views without checking them, because the null checks are done in
     * bind; a direct caller must supply non-null views itself.
     */
    public ActivityBpPromoFilterBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final Button btnCancelCouponFilter,
            @NonNull final Button btnDoneCouponFilter,
            @NonNull final CardView llFooterCouponPromoFilter,
            @NonNull final SwipeRefreshLayout refreshLayPromoFilter,
            @NonNull final RecyclerView rvPromoFilter,
            @NonNull final TextView txtVwSelectAll,
            @NonNull final View vwGreyContainer,
            @NonNull final View vwSelectAllArea,
            @NonNull final Toolbar vwToolbarSelectionPromoFilter) {
        this.rootView = rootView;
        this.btnCancelCouponFilter = btnCancelCouponFilter;
        this.btnDoneCouponFilter = btnDoneCouponFilter;
        this.llFooterCouponPromoFilter = llFooterCouponPromoFilter;
        this.refreshLayPromoFilter = refreshLayPromoFilter;
        this.rvPromoFilter = rvPromoFilter;
        this.txtVwSelectAll = txtVwSelectAll;
        this.vwGreyContainer = vwGreyContainer;
        this.vwSelectAllArea = vwSelectAllArea;
        this.vwToolbarSelectionPromoFilter = vwToolbarSelectionPromoFilter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBpPromoFilterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBpPromoFilterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is always inflated with attach set to false and then added by hand below.
        // parent is still passed so that the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.activity_bp_promo_filter, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException;
        // the single-argument overload passes null with false, so it never reaches this.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBpPromoFilterBinding bind(@NonNull final View rootView) {
        // numId is declared outside the labelled block so that after a break it still holds the id
        // of the lookup that failed, and the error can name it.
        int numId;

        // Each step sets numId first and leaves the block on a null result. Only when all nine
        // views are found does the block return, so falling out of it always means a view is
        // missing.
        missingId: {
            numId = R.id.btn_cancel_coupon_filter;

            Button btnCancelCouponFilter = (Button)rootView.findViewById(numId);

            if (btnCancelCouponFilter == null) {
                break missingId;
            }

            numId = R.id.btn_done_coupon_filter;

            Button btnDoneCouponFilter = (Button)rootView.findViewById(numId);

            if (btnDoneCouponFilter == null) {
                break missingId;
            }

            numId = R.id.ll_footer_coupon_promo_filter;

            CardView llFooterCouponPromoFilter = (CardView)rootView.findViewById(numId);

            if (llFooterCouponPromoFilter == null) {
                break missingId;
            }

            numId = R.id.refresh_lay_promo_filter;

            SwipeRefreshLayout refreshLayPromoFilter = (SwipeRefreshLayout)rootView.findViewById(numId);

            if (refreshLayPromoFilter == null) {
                break missingId;
            }

            numId = R.id.rv_promo_filter;

            RecyclerView rvPromoFilter = (RecyclerView)rootView.findViewById(numId);

            if (rvPromoFilter == null) {
                break missingId;
            }

            numId = R.id.txt_vw_select_all;

            TextView txtVwSelectAll = (TextView)rootView.findViewById(numId);

            if (txtVwSelectAll == null) {
                break missingId;
            }

            numId = R.id.vw_grey_container;

            View vwGreyContainer = (View)rootView.findViewById(numId);

            if (vwGreyContainer == null) {
                break missingId;
            }

            numId = R.id.vw_select_all_area;

            View vwSelectAllArea = (View)rootView.findViewById(numId);

            if (vwSelectAllArea == null) {
                break missingId;
            }

            numId = R.id.vw_toolbar_selection_promo_filter;

            Toolbar vwToolbarSelectionPromoFilter = (Toolbar)rootView.findViewById(numId);

            if (vwToolbarSelectionPromoFilter == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so a root of another type
            // throws ClassCastException even after every child lookup has succeeded.
            return new ActivityBpPromoFilterBinding(
                    (ConstraintLayout) rootView,
                    btnCancelCouponFilter,
                    btnDoneCouponFilter,
                    llFooterCouponPromoFilter,
                    refreshLayPromoFilter,
                    rvPromoFilter,
                    txtVwSelectAll,
                    vwGreyContainer,
                    vwSelectAllArea,
                    vwToolbarSelectionPromoFilter);
        }
        // getResourceName gives the full package:type/entry form. For example, if the list is
        // missing, numId is R.id.rv_promo_filter and the message ends in id/rv_promo_filter.
        String resourceName = rootView.getResources().getResourceName(numId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
