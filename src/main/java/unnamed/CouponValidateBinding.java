/*
 * Gives typed access to the views of the activity_coupon_validate layout: one final field per view
 * with an id, plus the root. inflate builds the view tree and passes it to bind. bind looks up
 * every required view in turn and either returns a fully filled binding or throws on the first
 * view that cannot be found. Going by the field names, the screen has parallel pending, validated
 * and declined sections, each with an empty-state card and message, refresh group and icons,
 * progress bar, list and heading, alongside filter labels, a toolbar and a location picker.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class CouponValidateBinding implements ViewBinding {
  /**
   * The inflated root view; getRoot returns this same object.
   */
  public final ConstraintLayout rootView;

  public final CardView cardVwEmptyDeclinedCoupon;

  public final CardView cardVwEmptyPendingCoupon;

  public final CardView cardVwEmptyValidatedCoupon;

  public final TextView couponAllFilter;

  public final TextView couponDeclinedFilter;

  public final View couponFilterDivider;

  public final ImageView couponFilterMenu;

  public final View couponFilterSepereter;

  public final TextView couponLocationFilter;

  public final TextView couponPendingFilter;

  public final TextView couponTypeFilter;

  public final TextView couponValidatedFilter;

  public final Group groupRefreshDeclined;

  public final Group groupRefreshPending;

  public final Group groupRefreshValidated;

  public final ImageView imgCouponsMenu;

  public final ImageView imgRefreshDeclinedCoupons;

  public final ImageView imgRefreshDeclinedCouponsContainer;

  public final ImageView imgRefreshPendingCoupons;

  public final ImageView imgRefreshPendingCouponsContainer;

  public final ImageView imgRefreshValidatedCoupons;

  public final ImageView imgRefreshValidatedCouponsContainer;

  public final ImageView imgStartCouponLocation;

  /**
   * A nested binding made from the included loading view, not a raw view, so callers can reach
   * that view's own children.
   */
  public final LoadingViewBinding loadingCv;

  public final ProgressBar progressBarCvDeclinedList;

  public final ProgressBar progressBarCvPendingList;

  public final ProgressBar progressBarCvValidatedList;

  public final RecyclerView rcCvDeclinedList;

  public final RecyclerView rcCvPendingList;

  public final RecyclerView rcCvValidatedList;

  public final SwipeRefreshLayout refreshPendingValidationCoupons;

  /**
   * The same object as rootView, because bind casts the root itself instead of searching for a
   * child.
   */
  public final ConstraintLayout rootLayout;

  public final Toolbar toolbarCouponValidate;

  public final TextView txtDeclinedCouponsHeading;

  public final TextView txtEmptyDeclinedCouponMessage;

  public final TextView txtEmptyPendingCouponMessage;

  public final TextView txtEmptyValidatedCouponMessage;

  public final TextView txtPendingCouponsHeading;

  public final TextView txtStartCouponLocation;

  public final TextView txtValidatedCouponsHeading;

  public final HorizontalScrollView vwCouponFilters;

  public final ConstraintLayout vwCouponValidateSelectLocation;

  /**
   * Only stores references; every presence check happens in bind before this constructor is
   * called.
   */
  public CouponValidateBinding(ConstraintLayout rootView,
      CardView cardVwEmptyDeclinedCoupon, CardView cardVwEmptyPendingCoupon,
      CardView cardVwEmptyValidatedCoupon, TextView couponAllFilter,
      TextView couponDeclinedFilter, View couponFilterDivider,
      ImageView couponFilterMenu, View couponFilterSepereter,
      TextView couponLocationFilter, TextView couponPendingFilter,
      TextView couponTypeFilter, TextView couponValidatedFilter,
      Group groupRefreshDeclined, Group groupRefreshPending,
      Group groupRefreshValidated, ImageView imgCouponsMenu,
      ImageView imgRefreshDeclinedCoupons,
      ImageView imgRefreshDeclinedCouponsContainer,
      ImageView imgRefreshPendingCoupons,
      ImageView imgRefreshPendingCouponsContainer,
      ImageView imgRefreshValidatedCoupons,
      ImageView imgRefreshValidatedCouponsContainer,
      ImageView imgStartCouponLocation, LoadingViewBinding loadingCv,
      ProgressBar progressBarCvDeclinedList, ProgressBar progressBarCvPendingList,
      ProgressBar progressBarCvValidatedList, RecyclerView rcCvDeclinedList,
      RecyclerView rcCvPendingList, RecyclerView rcCvValidatedList,
      SwipeRefreshLayout refreshPendingValidationCoupons,
      ConstraintLayout rootLayout, Toolbar toolbarCouponValidate,
      TextView txtDeclinedCouponsHeading, TextView txtEmptyDeclinedCouponMessage,
      TextView txtEmptyPendingCouponMessage, TextView txtEmptyValidatedCouponMessage,
      TextView txtPendingCouponsHeading, TextView txtStartCouponLocation,
      TextView txtValidatedCouponsHeading, HorizontalScrollView vwCouponFilters,
      ConstraintLayout vwCouponValidateSelectLocation) {
    this.rootView = rootView;
    this.cardVwEmptyDeclinedCoupon = cardVwEmptyDeclinedCoupon;
    this.cardVwEmptyPendingCoupon = cardVwEmptyPendingCoupon;
    this.cardVwEmptyValidatedCoupon = cardVwEmptyValidatedCoupon;
    this.couponAllFilter = couponAllFilter;
    this.couponDeclinedFilter = couponDeclinedFilter;
    this.couponFilterDivider = couponFilterDivider;
    this.couponFilterMenu = couponFilterMenu;
    this.couponFilterSepereter = couponFilterSepereter;
    this.couponLocationFilter = couponLocationFilter;
    this.couponPendingFilter = couponPendingFilter;
    this.couponTypeFilter = couponTypeFilter;
    this.couponValidatedFilter = couponValidatedFilter;
    this.groupRefreshDeclined = groupRefreshDeclined;
    this.groupRefreshPending = groupRefreshPending;
    this.groupRefreshValidated = groupRefreshValidated;
    this.imgCouponsMenu = imgCouponsMenu;
    this.imgRefreshDeclinedCoupons = imgRefreshDeclinedCoupons;
    this.imgRefreshDeclinedCouponsContainer = imgRefreshDeclinedCouponsContainer;
    this.imgRefreshPendingCoupons = imgRefreshPendingCoupons;
    this.imgRefreshPendingCouponsContainer = imgRefreshPendingCouponsContainer;
    this.imgRefreshValidatedCoupons = imgRefreshValidatedCoupons;
    this.imgRefreshValidatedCouponsContainer = imgRefreshValidatedCouponsContainer;
    this.imgStartCouponLocation = imgStartCouponLocation;
    this.loadingCv = loadingCv;
    this.progressBarCvDeclinedList = progressBarCvDeclinedList;
    this.progressBarCvPendingList = progressBarCvPendingList;
    this.progressBarCvValidatedList = progressBarCvValidatedList;
    this.rcCvDeclinedList = rcCvDeclinedList;
    this.rcCvPendingList = rcCvPendingList;
    this.rcCvValidatedList = rcCvValidatedList;
    this.refreshPendingValidationCoupons = refreshPendingValidationCoupons;
    this.rootLayout = rootLayout;
    this.toolbarCouponValidate = toolbarCouponValidate;
    this.txtDeclinedCouponsHeading = txtDeclinedCouponsHeading;
    this.txtEmptyDeclinedCouponMessage = txtEmptyDeclinedCouponMessage;
    this.txtEmptyPendingCouponMessage = txtEmptyPendingCouponMessage;
    this.txtEmptyValidatedCouponMessage = txtEmptyValidatedCouponMessage;
    this.txtPendingCouponsHeading = txtPendingCouponsHeading;
    this.txtStartCouponLocation = txtStartCouponLocation;
    this.txtValidatedCouponsHeading = txtValidatedCouponsHeading;
    this.vwCouponFilters = vwCouponFilters;
    this.vwCouponValidateSelectLocation = vwCouponValidateSelectLocation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything.
   */
  public static CouponValidateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponValidateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so inflate returns the layout's own root rather than
    // the parent, which is what bind needs. Attaching is done by hand afterwards. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_coupon_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CouponValidateBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below the block knows
    // which view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it. Only the
    // path where every view is found returns from inside the block.
    missingId: {
      id = R.id.card_vw_empty_declined_coupon;
      // findViewById searches the whole subtree under rootView. A view with the right id but a
      // different class fails with ClassCastException here, not with the missing-id error.
      CardView cardVwEmptyDeclinedCoupon = rootView.findViewById(id);
      if (cardVwEmptyDeclinedCoupon == null) {
        break missingId;
      }

      // Lookups run in the order of the constructor's parameters and stop at the first miss, so
      // the error names only that first missing view.
      id = R.id.card_vw_empty_pending_coupon;
      CardView cardVwEmptyPendingCoupon = rootView.findViewById(id);
      if (cardVwEmptyPendingCoupon == null) {
        break missingId;
      }

      id = R.id.card_vw_empty_validated_coupon;
      CardView cardVwEmptyValidatedCoupon = rootView.findViewById(id);
      if (cardVwEmptyValidatedCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_all_filter;
      TextView couponAllFilter = rootView.findViewById(id);
      if (couponAllFilter == null) {
        break missingId;
      }

      id = R.id.coupon_declined_filter;
      TextView couponDeclinedFilter = rootView.findViewById(id);
      if (couponDeclinedFilter == null) {
        break missingId;
      }

      id = R.id.coupon_filter_divider;
      // Typed as a plain View, so any widget class carrying this id passes the check.
      View couponFilterDivider = rootView.findViewById(id);
      if (couponFilterDivider == null) {
        break missingId;
      }

      id = R.id.coupon_filter_menu;
      ImageView couponFilterMenu = rootView.findViewById(id);
      if (couponFilterMenu == null) {
        break missingId;
      }

      id = R.id.coupon_filter_sepereter;
      // Typed as a plain View like the divider above, so the widget class behind this id is not
      // checked.
      View couponFilterSepereter = rootView.findViewById(id);
      if (couponFilterSepereter == null) {
        break missingId;
      }

      id = R.id.coupon_location_filter;
      TextView couponLocationFilter = rootView.findViewById(id);
      if (couponLocationFilter == null) {
        break missingId;
      }

      id = R.id.coupon_pending_filter;
      TextView couponPendingFilter = rootView.findViewById(id);
      if (couponPendingFilter == null) {
        break missingId;
      }

      id = R.id.coupon_type_filter;
      TextView couponTypeFilter = rootView.findViewById(id);
      if (couponTypeFilter == null) {
        break missingId;
      }

      id = R.id.coupon_validated_filter;
      TextView couponValidatedFilter = rootView.findViewById(id);
      if (couponValidatedFilter == null) {
        break missingId;
      }

      id = R.id.group_refresh_declined;
      // Group is a ConstraintLayout helper, but it is found and null-checked like any other view.
      Group groupRefreshDeclined = rootView.findViewById(id);
      if (groupRefreshDeclined == null) {
        break missingId;
      }

      id = R.id.group_refresh_pending;
      Group groupRefreshPending = rootView.findViewById(id);
      if (groupRefreshPending == null) {
        break missingId;
      }

      id = R.id.group_refresh_validated;
      Group groupRefreshValidated = rootView.findViewById(id);
      if (groupRefreshValidated == null) {
        break missingId;
      }

      id = R.id.img_coupons_menu;
      ImageView imgCouponsMenu = rootView.findViewById(id);
      if (imgCouponsMenu == null) {
        break missingId;
      }

      id = R.id.img_refresh_declined_coupons;
      ImageView imgRefreshDeclinedCoupons = rootView.findViewById(id);
      if (imgRefreshDeclinedCoupons == null) {
        break missingId;
      }

      id = R.id.img_refresh_declined_coupons_container;
      ImageView imgRefreshDeclinedCouponsContainer = rootView.findViewById(id);
      if (imgRefreshDeclinedCouponsContainer == null) {
        break missingId;
      }

      id = R.id.img_refresh_pending_coupons;
      ImageView imgRefreshPendingCoupons = rootView.findViewById(id);
      if (imgRefreshPendingCoupons == null) {
        break missingId;
      }

      id = R.id.img_refresh_pending_coupons_container;
      ImageView imgRefreshPendingCouponsContainer = rootView.findViewById(id);
      if (imgRefreshPendingCouponsContainer == null) {
        break missingId;
      }

      id = R.id.img_refresh_validated_coupons;
      ImageView imgRefreshValidatedCoupons = rootView.findViewById(id);
      if (imgRefreshValidatedCoupons == null) {
        break missingId;
      }

      id = R.id.img_refresh_validated_coupons_container;
      ImageView imgRefreshValidatedCouponsContainer = rootView.findViewById(id);
      if (imgRefreshValidatedCouponsContainer == null) {
        break missingId;
      }

      id = R.id.img_start_coupon_location;
      ImageView imgStartCouponLocation = rootView.findViewById(id);
      if (imgStartCouponLocation == null) {
        break missingId;
      }

      id = R.id.loading_cv;
      // The included layout's root is found as a plain View, and LoadingViewBinding then resolves
      // that layout's own children from it.
      View loadingCv = rootView.findViewById(id);
      if (loadingCv == null) {
        break missingId;
      }
      // Any error from this nested bind is raised there and does not pass through the missing-id
      // path below.
      LoadingViewBinding binding_loadingCv = LoadingViewBinding.bind(loadingCv);

      id = R.id.progress_bar_cv_declined_list;
      // The progress bars and lists below follow the same pattern: a null result aborts the bind
      // before any binding object exists.
      ProgressBar progressBarCvDeclinedList = rootView.findViewById(id);
      if (progressBarCvDeclinedList == null) {
        break missingId;
      }

      id = R.id.progress_bar_cv_pending_list;
      ProgressBar progressBarCvPendingList = rootView.findViewById(id);
      if (progressBarCvPendingList == null) {
        break missingId;
      }

      id = R.id.progress_bar_cv_validated_list;
      ProgressBar progressBarCvValidatedList = rootView.findViewById(id);
      if (progressBarCvValidatedList == null) {
        break missingId;
      }

      id = R.id.rc_cv_declined_list;
      RecyclerView rcCvDeclinedList = rootView.findViewById(id);
      if (rcCvDeclinedList == null) {
        break missingId;
      }

      id = R.id.rc_cv_pending_list;
      RecyclerView rcCvPendingList = rootView.findViewById(id);
      if (rcCvPendingList == null) {
        break missingId;
      }

      id = R.id.rc_cv_validated_list;
      RecyclerView rcCvValidatedList = rootView.findViewById(id);
      if (rcCvValidatedList == null) {
        break missingId;
      }

      id = R.id.refresh_pending_validation_coupons;
      // A missing refresh layout stops the bind like any other miss, even though it comes late in
      // the order.
      SwipeRefreshLayout refreshPendingValidationCoupons = rootView.findViewById(id);
      if (refreshPendingValidationCoupons == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_coupon_validate;
      // The Toolbar type here is the AppCompat one, so the layout must use that class for the
      // assignment to succeed.
      Toolbar toolbarCouponValidate = rootView.findViewById(id);
      if (toolbarCouponValidate == null) {
        break missingId;
      }

      id = R.id.txt_declined_coupons_heading;
      TextView txtDeclinedCouponsHeading = rootView.findViewById(id);
      if (txtDeclinedCouponsHeading == null) {
        break missingId;
      }

      id = R.id.txt_empty_declined_coupon_message;
      TextView txtEmptyDeclinedCouponMessage = rootView.findViewById(id);
      if (txtEmptyDeclinedCouponMessage == null) {
        break missingId;
      }

      id = R.id.txt_empty_pending_coupon_message;
      TextView txtEmptyPendingCouponMessage = rootView.findViewById(id);
      if (txtEmptyPendingCouponMessage == null) {
        break missingId;
      }

      id = R.id.txt_empty_validated_coupon_message;
      TextView txtEmptyValidatedCouponMessage = rootView.findViewById(id);
      if (txtEmptyValidatedCouponMessage == null) {
        break missingId;
      }

      id = R.id.txt_pending_coupons_heading;
      TextView txtPendingCouponsHeading = rootView.findViewById(id);
      if (txtPendingCouponsHeading == null) {
        break missingId;
      }

      id = R.id.txt_start_coupon_location;
      TextView txtStartCouponLocation = rootView.findViewById(id);
      if (txtStartCouponLocation == null) {
        break missingId;
      }

      id = R.id.txt_validated_coupons_heading;
      TextView txtValidatedCouponsHeading = rootView.findViewById(id);
      if (txtValidatedCouponsHeading == null) {
        break missingId;
      }

      id = R.id.vw_coupon_filters;
      HorizontalScrollView vwCouponFilters = rootView.findViewById(id);
      if (vwCouponFilters == null) {
        break missingId;
      }

      id = R.id.vw_coupon_validate_select_location;
      // This is the last lookup. Reaching the return below means all the views were found.
      ConstraintLayout vwCouponValidateSelectLocation = rootView.findViewById(id);
      if (vwCouponValidateSelectLocation == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rootLayout refer to the same
      // object.
      return new CouponValidateBinding((ConstraintLayout) rootView, cardVwEmptyDeclinedCoupon,
          cardVwEmptyPendingCoupon, cardVwEmptyValidatedCoupon, couponAllFilter,
          couponDeclinedFilter, couponFilterDivider, couponFilterMenu, couponFilterSepereter,
          couponLocationFilter, couponPendingFilter, couponTypeFilter, couponValidatedFilter,
          groupRefreshDeclined, groupRefreshPending, groupRefreshValidated, imgCouponsMenu,
          imgRefreshDeclinedCoupons, imgRefreshDeclinedCouponsContainer, imgRefreshPendingCoupons,
          imgRefreshPendingCouponsContainer, imgRefreshValidatedCoupons,
          imgRefreshValidatedCouponsContainer, imgStartCouponLocation, binding_loadingCv,
          progressBarCvDeclinedList, progressBarCvPendingList, progressBarCvValidatedList,
          rcCvDeclinedList, rcCvPendingList, rcCvValidatedList, refreshPendingValidationCoupons,
          rootLayout, toolbarCouponValidate, txtDeclinedCouponsHeading,
          txtEmptyDeclinedCouponMessage, txtEmptyPendingCouponMessage,
          txtEmptyValidatedCouponMessage, txtPendingCouponsHeading, txtStartCouponLocation,
          txtValidatedCouponsHeading, vwCouponFilters, vwCouponValidateSelectLocation);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which means the layout and this binding
    // do not match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
