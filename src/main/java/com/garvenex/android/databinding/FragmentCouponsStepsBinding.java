/*
 * Binds the coupon steps page and splits it into four nested bindings: the steps, the checked-in
 * people, the terms and the loading card. Every lookup goes through find, which throws a
 * NullPointerException naming the absent id, so a binding is built only when all its views exist.
 * The outer constructor finds each nested part's root under the page root and passes it to that
 * part's constructor, which then looks up its own children under that part. inflate builds
 * fragment_coupons_steps and goes through bind, the only caller of the private constructor.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.widget.CircularSeekBar;

/**
 * Holds the views of the coupon steps page (layout fragment_coupons_steps; CouponsFragment), its
 * steps, checked-in, terms and loading parts each as its own binding.
 */
public final class FragmentCouponsStepsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout layCouponsRoot;
    public final SwipeRefreshLayout swipeRefreshCoupons;
    public final ImageView imgVwWifiesteroCoupon;
    public final TextView txtVwPromoName;
    /**
     * Plain View fields such as this one, layStepsParentContainer and layNoParticipants accept any
     * view type in the layout, since their find result is only assigned as View.
     */
    public final View layPromoSubtitleContainer;
    public final TextView txtVwMinSpending;
    public final CircularSeekBar circularSeekBarCoupons;
    public final TextView txtVwDiscount;
    public final TextView txtVwAvailableDays;
    public final TextView txtVwAvailableTime;
    public final TextView txtVwExpiration;
    public final TextView txtVwNotAvailableMsg;
    public final View layStepsParentContainer;
    public final Steps laySteps;
    public final ImageView imgVwPromoUnavailable;
    public final TextView txtVwPromoUnavailable;
    public final View layNoParticipants;
    public final TextView txtVwParticipantsQty;
    public final CheckedIn layCheckedIn;
    public final TermsAndCond layTermsAndCond;
    public final ImageView btnShare;
    public final View vwBtnShareClickableArea;
    public final Loading layLoading;

    private FragmentCouponsStepsBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Same reference as rootView under a second name, so layCouponsRoot and getRoot return one
        // view.
        this.layCouponsRoot = rootView;
        this.swipeRefreshCoupons = find(rootView, R.id.swipe_refresh_coupons);
        this.imgVwWifiesteroCoupon = find(rootView, R.id.img_vw_wifiestero_coupon);
        this.txtVwPromoName = find(rootView, R.id.txt_vw_promo_name);
        this.layPromoSubtitleContainer = find(rootView, R.id.lay_promo_subtitle_container);
        this.txtVwMinSpending = find(rootView, R.id.txt_vw_min_spending);
        this.circularSeekBarCoupons = find(rootView, R.id.circular_seek_bar_coupons);
        this.txtVwDiscount = find(rootView, R.id.txt_vw_discount);
        this.txtVwAvailableDays = find(rootView, R.id.txt_vw_available_days);
        this.txtVwAvailableTime = find(rootView, R.id.txt_vw_available_time);
        this.txtVwExpiration = find(rootView, R.id.txt_vw_expiration);
        this.txtVwNotAvailableMsg = find(rootView, R.id.txt_vw_not_available_msg);
        this.layStepsParentContainer = find(rootView, R.id.lay_steps_parent_container);
        // find's type parameter is inferred from the Steps constructor's LinearLayout parameter,
        // so a lay_steps view of another type throws ClassCastException at this call.
        this.laySteps = new Steps(find(rootView, R.id.lay_steps));
        this.imgVwPromoUnavailable = find(rootView, R.id.img_vw_promo_unavailable);
        this.txtVwPromoUnavailable = find(rootView, R.id.txt_vw_promo_unavailable);
        this.layNoParticipants = find(rootView, R.id.lay_no_participants);
        this.txtVwParticipantsQty = find(rootView, R.id.txt_vw_participants_qty);
        // The CheckedIn and TermsAndCond roots must be FrameLayouts for the same reason; their
        // children are then searched under those roots, not under the whole page.
        this.layCheckedIn = new CheckedIn(find(rootView, R.id.lay_checked_in));
        this.layTermsAndCond = new TermsAndCond(find(rootView, R.id.lay_terms_and_cond));
        this.btnShare = find(rootView, R.id.btn_share);
        this.vwBtnShareClickableArea = find(rootView, R.id.vw_btn_share_clickable_area);
        this.layLoading = new Loading(find(rootView, R.id.lay_loading));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentCouponsStepsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCouponsStepsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used for layout parameters; when attachToParent is true it must be non-null,
        // and the view is added before bind runs, so a failed lookup still leaves the view
        // attached.
        View root = inflater.inflate(R.layout.fragment_coupons_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCouponsStepsBinding bind(View rootView) {
        // The cast needs a FrameLayout root; any absent view throws from find inside the
        // constructor, so a partly filled binding is never returned.
        return new FragmentCouponsStepsBinding((FrameLayout) rootView);
    }

    /** The view of that id under root; a missing one fails as a generated binding fails. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message ends with the id's full resource name, for example that of lay_steps,
            // which tells which view of the layout is absent. getResourceName itself throws
            // Resources.NotFoundException if the id has no name.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        // The cast is unchecked because of erasure; the real check happens at the caller, where
        // the result is assigned to its declared type.
        return (T) view;
    }

    /** The two steps (check in, photo) with their states. */
    public static final class Steps implements ViewBinding {
        public final LinearLayout rootView;
        public final ImageView imgVwStepOne;
        public final TextView txtVwStepOne;
        public final ImageView imgVwStepTwo;
        public final TextView txtVwStepTwo;
        public final TextView txtVwStepTwoHint;
        public final View layStepBadge;
        public final View layStepAction;
        public final View layStepPending;
        public final View layStepDone;

        /**
         * Looks up the nine step views under the steps root only, through the shared find, so any
         * one that is absent stops the whole page binding.
         */
        Steps(LinearLayout rootView) {
            this.rootView = rootView;
            this.imgVwStepOne = find(rootView, R.id.img_vw_step_one);
            this.txtVwStepOne = find(rootView, R.id.txt_vw_step_one);
            this.imgVwStepTwo = find(rootView, R.id.img_vw_step_two);
            this.txtVwStepTwo = find(rootView, R.id.txt_vw_step_two);
            this.txtVwStepTwoHint = find(rootView, R.id.txt_vw_step_two_hint);
            this.layStepBadge = find(rootView, R.id.lay_step_badge);
            this.layStepAction = find(rootView, R.id.lay_step_action);
            this.layStepPending = find(rootView, R.id.lay_step_pending);
            this.layStepDone = find(rootView, R.id.lay_step_done);
        }

        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    /** The people checked in at the place. */
    public static final class CheckedIn implements ViewBinding {
        public final FrameLayout rootView;
        public final View layCheckedInContent;
        public final View vwCheckedInClickableArea;

        /**
         * Both children are searched under the checked-in root; the clickable area is a view
         * separate from the content.
         */
        CheckedIn(FrameLayout rootView) {
            this.rootView = rootView;
            this.layCheckedInContent = find(rootView, R.id.lay_checked_in_content);
            this.vwCheckedInClickableArea = find(rootView, R.id.vw_checked_in_clickable_area);
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }
    }

    /** The promotion's terms. */
    public static final class TermsAndCond implements ViewBinding {
        public final FrameLayout rootView;
        public final View vwTermsClickableArea;

        /**
         * Holds only the terms part's clickable area; its other views are not referenced.
         */
        TermsAndCond(FrameLayout rootView) {
            this.rootView = rootView;
            this.vwTermsClickableArea = find(rootView, R.id.vw_terms_clickable_area);
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }
    }

    /** The loading card. */
    public static final class Loading implements ViewBinding {
        public final FrameLayout rootView;
        public final ProgressBar progressLoading;

        /**
         * The progress bar is found under the loading card's root, and the cast at find's caller
         * needs progress_loading to be a ProgressBar.
         */
        Loading(FrameLayout rootView) {
            this.rootView = rootView;
            this.progressLoading = find(rootView, R.id.progress_loading);
        }

        @Override
        public FrameLayout getRoot() {
            return rootView;
        }
    }
}
