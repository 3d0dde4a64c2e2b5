/*
 * View binding for the coupon filter screen: it holds direct references to the 23 views of layout
 * activity_coupon_filters under a CoordinatorLayout root. inflate builds the layout and hands it
 * to bind. bind looks up every view by id once and fails fast with the resource name of the first
 * missing one, so callers get either a complete binding or an exception. All fields are final and
 * set only by the constructor, so a binding never changes after bind returns.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

public final class CouponFiltersBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to CoordinatorLayout to fill
     * this field, and getRoot returns it.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Bound from btn_cancel_coupon_filter. This field and the clear and done buttons are the only
     * fields of type Button.
     */
    @NonNull
    public final Button cancelCouponFilter;

    @NonNull
    public final Button clearCouponFilter;

    /**
     * Bound from btn_coupon_filter_all. Like the other btn_coupon_filter_* ids, this view is held
     * as a TextView even though its id starts with btn.
     */
    @NonNull
    public final TextView couponFilterAll;

    @NonNull
    public final TextView couponFilterAllType;

    @NonNull
    public final TextView couponFilterDeclined;

    @NonNull
    public final TextView couponFilterFixedAmount;

    @NonNull
    public final TextView couponFilterGift;

    @NonNull
    public final TextView couponFilterLocation;

    @NonNull
    public final TextView couponFilterPending;

    @NonNull
    public final TextView couponFilterPercentage;

    @NonNull
    public final TextView couponFilterPromo;

    @NonNull
    public final TextView couponFilterValidated;

    @NonNull
    public final Button doneCouponFilter;

    /**
     * Bound from etxt_coupon_filter_name. bind casts to GarvenexEditText, so a plain EditText
     * under this id throws.
     */
    @NonNull
    public final GarvenexEditText couponFilterName;

    /**
     * Bound from img_coupon_filter_date. This field and the search image are ImageViews, so bind
     * throws if either id sits on a view that is not an ImageView.
     */
    @NonNull
    public final ImageView couponFilterDate;

    @NonNull
    public final ImageView couponFilterSearch;

    /**
     * Bound from lbl_coupon_filter_by_location. The four label fields map the
     * lbl_coupon_filter_by_* ids for location, promo, status and type.
     */
    @NonNull
    public final TextView labelCouponFilterByLocation;

    @NonNull
    public final TextView labelCouponFilterByPromo;

    @NonNull
    public final TextView labelCouponFilterByStatus;

    @NonNull
    public final TextView labelCouponFilterByType;

    /**
     * Bound from ll_footer_coupon_guest_details. The view under that id has to be a CardView or a
     * subclass of it for bind to succeed.
     */
    @NonNull
    public final CardView footerCouponGuestDetails;

    /**
     * Bound from txt_vw_coupon_filter_end_date. The start date field comes from
     * txt_vw_coupon_filter_start_date.
     */
    @NonNull
    public final TextView couponFilterEndDate;

    @NonNull
    public final TextView couponFilterStartDate;

    /**
     * Only stores the given views. No null or type checks happen here; bind performs those before
     * it calls this constructor.
     */
    public CouponFiltersBinding(@NonNull CoordinatorLayout rootView,
        @NonNull Button cancelCouponFilter, @NonNull Button clearCouponFilter,
        @NonNull TextView couponFilterAll, @NonNull TextView couponFilterAllType,
        @NonNull TextView couponFilterDeclined, @NonNull TextView couponFilterFixedAmount,
        @NonNull TextView couponFilterGift, @NonNull TextView couponFilterLocation,
        @NonNull TextView couponFilterPending, @NonNull TextView couponFilterPercentage,
        @NonNull TextView couponFilterPromo, @NonNull TextView couponFilterValidated,
        @NonNull Button doneCouponFilter, @NonNull GarvenexEditText couponFilterName,
        @NonNull ImageView couponFilterDate, @NonNull ImageView couponFilterSearch,
        @NonNull TextView labelCouponFilterByLocation, @NonNull TextView labelCouponFilterByPromo,
        @NonNull TextView labelCouponFilterByStatus, @NonNull TextView labelCouponFilterByType,
        @NonNull CardView footerCouponGuestDetails, @NonNull TextView couponFilterEndDate,
        @NonNull TextView couponFilterStartDate) {
        this.rootView = rootView;
        this.cancelCouponFilter = cancelCouponFilter;
        this.clearCouponFilter = clearCouponFilter;
        this.couponFilterAll = couponFilterAll;
        this.couponFilterAllType = couponFilterAllType;
        this.couponFilterDeclined = couponFilterDeclined;
        this.couponFilterFixedAmount = couponFilterFixedAmount;
        this.couponFilterGift = couponFilterGift;
        this.couponFilterLocation = couponFilterLocation;
        this.couponFilterPending = couponFilterPending;
        this.couponFilterPercentage = couponFilterPercentage;
        this.couponFilterPromo = couponFilterPromo;
        this.couponFilterValidated = couponFilterValidated;
        this.doneCouponFilter = doneCouponFilter;
        this.couponFilterName = couponFilterName;
        this.couponFilterDate = couponFilterDate;
        this.couponFilterSearch = couponFilterSearch;
        this.labelCouponFilterByLocation = labelCouponFilterByLocation;
        this.labelCouponFilterByPromo = labelCouponFilterByPromo;
        this.labelCouponFilterByStatus = labelCouponFilterByStatus;
        this.labelCouponFilterByType = labelCouponFilterByType;
        this.footerCouponGuestDetails = footerCouponGuestDetails;
        this.couponFilterEndDate = couponFilterEndDate;
        this.couponFilterStartDate = couponFilterStartDate;
    }

    /**
     * Required by ViewBinding. Returns the same root object on every call.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent. LayoutInflater then has no container to build layout params from,
     * so the root's layout_* attributes in the XML are dropped.
     */
    @NonNull
    public static CouponFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater so the root gets layout params of the parent's kind, but
     * attach is always false there. Attaching is done explicitly below, and the binding is built
     * from the root either way.
     */
    @NonNull
    public static CouponFiltersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coupon_filters, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in declaration order and stops at the first id that finds nothing, so if
     * several views are missing only the first one is reported. Each findViewById result is cast
     * to the declared type. A view of another class under a correct id therefore throws
     * ClassCastException instead of the NullPointerException below. For example, if
     * btn_done_coupon_filter is absent, the twelve earlier lookups succeed, id holds
     * R.id.btn_done_coupon_filter when the block is left, and the message names that resource.
     */
    @NonNull
    public static CouponFiltersBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.btn_cancel_coupon_filter;
            Button cancelCouponFilter = rootView.findViewById(id);
            if (cancelCouponFilter == null) {
                break missingId;
            }

            id = R.id.btn_clear_coupon_filter;
            Button clearCouponFilter = rootView.findViewById(id);
            if (clearCouponFilter == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_all;
            TextView couponFilterAll = rootView.findViewById(id);
            if (couponFilterAll == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_all_type;
            TextView couponFilterAllType = rootView.findViewById(id);
            if (couponFilterAllType == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_declined;
            TextView couponFilterDeclined = rootView.findViewById(id);
            if (couponFilterDeclined == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_fixed_amount;
            TextView couponFilterFixedAmount = rootView.findViewById(id);
            if (couponFilterFixedAmount == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_gift;
            TextView couponFilterGift = rootView.findViewById(id);
            if (couponFilterGift == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_location;
            TextView couponFilterLocation = rootView.findViewById(id);
            if (couponFilterLocation == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_pending;
            TextView couponFilterPending = rootView.findViewById(id);
            if (couponFilterPending == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_percentage;
            TextView couponFilterPercentage = rootView.findViewById(id);
            if (couponFilterPercentage == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_promo;
            TextView couponFilterPromo = rootView.findViewById(id);
            if (couponFilterPromo == null) {
                break missingId;
            }

            id = R.id.btn_coupon_filter_validated;
            TextView couponFilterValidated = rootView.findViewById(id);
            if (couponFilterValidated == null) {
                break missingId;
            }

            id = R.id.btn_done_coupon_filter;
            Button doneCouponFilter = rootView.findViewById(id);
            if (doneCouponFilter == null) {
                break missingId;
            }

            id = R.id.etxt_coupon_filter_name;
            GarvenexEditText couponFilterName = rootView.findViewById(id);
            if (couponFilterName == null) {
                break missingId;
            }

            id = R.id.img_coupon_filter_date;
            ImageView couponFilterDate = rootView.findViewById(id);
            if (couponFilterDate == null) {
                break missingId;
            }

            id = R.id.img_coupon_filter_search;
            ImageView couponFilterSearch = rootView.findViewById(id);
            if (couponFilterSearch == null) {
                break missingId;
            }

            id = R.id.lbl_coupon_filter_by_location;
            TextView labelCouponFilterByLocation = rootView.findViewById(id);
            if (labelCouponFilterByLocation == null) {
                break missingId;
            }

            id = R.id.lbl_coupon_filter_by_promo;
            TextView labelCouponFilterByPromo = rootView.findViewById(id);
            if (labelCouponFilterByPromo == null) {
                break missingId;
            }

            id = R.id.lbl_coupon_filter_by_status;
            TextView labelCouponFilterByStatus = rootView.findViewById(id);
            if (labelCouponFilterByStatus == null) {
                break missingId;
            }

            id = R.id.lbl_coupon_filter_by_type;
            TextView labelCouponFilterByType = rootView.findViewById(id);
            if (labelCouponFilterByType == null) {
                break missingId;
            }

            id = R.id.ll_footer_coupon_guest_details;
            CardView footerCouponGuestDetails = rootView.findViewById(id);
            if (footerCouponGuestDetails == null) {
                break missingId;
            }

            id = R.id.txt_vw_coupon_filter_end_date;
            TextView couponFilterEndDate = rootView.findViewById(id);
            if (couponFilterEndDate == null) {
                break missingId;
            }

            id = R.id.txt_vw_coupon_filter_start_date;
            TextView couponFilterStartDate = rootView.findViewById(id);
            if (couponFilterStartDate == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded. The cast requires the layout's root to
            // be a CoordinatorLayout and throws ClassCastException otherwise.
            return new CouponFiltersBinding((CoordinatorLayout) rootView, cancelCouponFilter,
                clearCouponFilter, couponFilterAll, couponFilterAllType, couponFilterDeclined,
                couponFilterFixedAmount, couponFilterGift, couponFilterLocation,
                couponFilterPending, couponFilterPercentage, couponFilterPromo,
                couponFilterValidated, doneCouponFilter, couponFilterName, couponFilterDate,
                couponFilterSearch, labelCouponFilterByLocation, labelCouponFilterByPromo,
                labelCouponFilterByStatus, labelCouponFilterByType, footerCouponGuestDetails,
                couponFilterEndDate, couponFilterStartDate);
        }
        // getResourceName returns the full package:type/entry form, for example a name ending in
        // id/btn_cancel_coupon_filter. That lets the message point straight at the id in the
        // layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        // This escapes from bind, and so from both inflate overloads, whenever the layout lacks
        // one of the required ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
