/*
 * Holds typed references to the widgets of the layout that the inflate overloads load, so callers
 * reach each one through a field instead of repeated id lookups. An instance comes either from
 * inflate, which builds a new view tree and passes its root to bind, or from calling bind directly
 * on a tree built elsewhere. bind looks up the ids one by one in a fixed order and stops at the
 * first lookup that returns null, throwing with that id's resource name. When every lookup
 * succeeds, bind passes all the found views to the constructor. Every field is final and set once
 * in the constructor, and getRoot returns the ScrollView at the top of the tree.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvenex.android.R;
import com.garvenex.v2.widget.DaysOfTheWeekView;
import com.garvenex.v2.widget.GarvenexEditText;
import com.garvenex.widget.CircleCheckButton;
import com.garvenex.widget.PromoCheckButton;
import com.garvenex.widget.GarveNexSwitchCompat;

/**
 * Implements the ViewBinding contract, whose only method, getRoot, is narrowed here to return
 * ScrollView. Being final, the class cannot be subclassed, and it keeps no state beyond the view
 * references set at construction.
 */
public final class PromoDetailBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the view it receives to ScrollView, so a layout whose
   * root is of any other class cannot produce an instance through bind.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Declared as a plain View, so only View methods such as visibility, layout params and listeners
   * are reachable without a cast; bind accepts any View subclass under this id.
   */
  @NonNull
  public final View automaticallyValidateCouponsSeparatorTop;

  @NonNull
  public final View branchSelectionClickableArea;

  /**
   * A field's declared type must be the class of the view under that id in the layout, or a
   * superclass of it, because bind's generic findViewById casts on assignment.
   */
  @NonNull
  public final AppCompatImageButton btnAddPromoImage;

  /**
   * These three check-button fields share one custom type. This class only stores them: it sets no
   * listeners, checked state or grouping among them.
   */
  @NonNull
  public final PromoCheckButton btnFixedAmount;

  @NonNull
  public final PromoCheckButton btnGift;

  @NonNull
  public final PromoCheckButton btnPercentageDiscount;

  @NonNull
  public final CircleCheckButton btnTimeOfDay;

  @NonNull
  public final CircleCheckButton btnValidity;

  @NonNull
  public final View couponLimitSeparatorTop;

  /**
   * Input fields of the custom edit-text type; the binding reads no text from them and applies no
   * parsing or validation.
   */
  @NonNull
  public final GarvenexEditText edTxtMaximumSpendsInput;

  @NonNull
  public final GarvenexEditText edTxtMinimumSpendsInput;

  @NonNull
  public final View focusView;

  /**
   * Typed as the framework ImageView rather than the AppCompat subclass used by the neighbouring
   * image fields, so AppCompat-specific methods need a cast on this one.
   */
  @NonNull
  public final ImageView imgAvailableAtWarning;

  @NonNull
  public final AppCompatImageView imgBpImage;

  @NonNull
  public final AppCompatImageView imgBpImageWf;

  @NonNull
  public final AppCompatImageView imgClockEnd;

  @NonNull
  public final AppCompatImageView imgClockStart;

  @NonNull
  public final AppCompatImageView imgDateEndValidity;

  @NonNull
  public final AppCompatImageView imgDateStartValidity;

  /**
   * Plain label fields typed as AppCompatTextView; nothing in this class sets their text, so they
   * show whatever the layout or later calls give them.
   */
  @NonNull
  public final AppCompatTextView lblFixedAmount;

  @NonNull
  public final AppCompatTextView lblGift;

  @NonNull
  public final AppCompatTextView lblPercentageDiscount;

  @NonNull
  public final View promoFormBlocking;

  @NonNull
  public final View requestTableSeparatorBottom;

  @NonNull
  public final View requestTableSeparatorTop;

  /**
   * Both switches share the custom switch type; their checked state comes from the layout or later
   * callers, since the binding does not read or set it.
   */
  @NonNull
  public final GarveNexSwitchCompat switchAutomaticallyValidateCoupons;

  @NonNull
  public final GarveNexSwitchCompat switchRequestTable;

  /**
   * Typed as the framework TextView, unlike most text fields here, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView txtAutomaticallyValidateCoupons;

  @NonNull
  public final AppCompatTextView txtPromoAddPhotoLabel;

  @NonNull
  public final AppCompatTextView txtRangePercentageMax;

  @NonNull
  public final AppCompatTextView txtRangePercentageMin;

  @NonNull
  public final TextView txtRequestTable;

  @NonNull
  public final AppCompatTextView txtSeparator;

  @NonNull
  public final AppCompatTextView txtSeparator2;

  @NonNull
  public final AppCompatTextView txtSeparatorPercentage;

  @NonNull
  public final AppCompatTextView txtTimeOfDay;

  @NonNull
  public final AppCompatTextView txtValidityValue;

  @NonNull
  public final AppCompatTextView txtVwAvailableAt;

  @NonNull
  public final AppCompatTextView txtVwBranches;

  @NonNull
  public final AppCompatTextView txtVwDayOfWeek;

  @NonNull
  public final AppCompatTextView txtVwDiscAppliesCurrency;

  @NonNull
  public final AppCompatTextView txtVwDiscount;

  @NonNull
  public final AppCompatTextView txtVwMaxCoupValCurrency;

  @NonNull
  public final AppCompatTextView txtVwMaxCouponValue;

  @NonNull
  public final AppCompatTextView txtVwMaxCouponValueTitle;

  @NonNull
  public final TextView txtVwMaxNumberCouponsTitle;

  /**
   * Despite the txtVw prefix, this field holds an edit-text input, not a plain label. The declared
   * type, not the name, decides which methods are available.
   */
  @NonNull
  public final GarvenexEditText txtVwMaxValInput;

  @NonNull
  public final GarvenexEditText txtVwMaxValPercentageInput;

  @NonNull
  public final GarvenexEditText txtVwMinValInput;

  @NonNull
  public final GarvenexEditText txtVwMinValPercentageInput;

  @NonNull
  public final AppCompatTextView txtVwName;

  @NonNull
  public final GarvenexEditText txtVwNameInput;

  @NonNull
  public final TextView txtVwPerPromoLimit;

  @NonNull
  public final TextView txtVwPerPromoPersonLimit;

  /**
   * Another edit-text field whose name reads like a label; the promo limit and person limit inputs
   * each sit beside TextView fields, which are declared separately and are not inputs.
   */
  @NonNull
  public final GarvenexEditText txtVwPromoLimit;

  @NonNull
  public final TextView txtVwPromoLimitTime;

  @NonNull
  public final GarvenexEditText txtVwPromoPersonLimit;

  @NonNull
  public final TextView txtVwPromoPersonLimitTime;

  @NonNull
  public final AppCompatTextView txtVwTimeOfDateEndValidityValue;

  @NonNull
  public final AppCompatTextView txtVwTimeOfDateValidityValue;

  @NonNull
  public final AppCompatTextView txtVwTimeOfDay;

  @NonNull
  public final AppCompatTextView txtVwTimeOfEnd;

  @NonNull
  public final AppCompatTextView txtVwTimeOfEndValidity;

  @NonNull
  public final AppCompatTextView txtVwTimeOfEndValue;

  @NonNull
  public final AppCompatTextView txtVwTimeOfStart;

  @NonNull
  public final AppCompatTextView txtVwTimeOfStartValidity;

  @NonNull
  public final AppCompatTextView txtVwTimeOfStartValue;

  @NonNull
  public final AppCompatTextView txtVwTos;

  /**
   * An edit-text input, while the txtVwTos field above it is a plain AppCompatTextView; the two
   * are bound to different ids and are not linked by this class.
   */
  @NonNull
  public final GarvenexEditText txtVwTosValue;

  @NonNull
  public final AppCompatTextView txtVwValid;

  @NonNull
  public final AppCompatTextView txtVwValidity;

  @NonNull
  public final AppCompatTextView txtVwValueRange;

  @NonNull
  public final AppCompatTextView txtVwValueRangeCurrency;

  @NonNull
  public final AppCompatTextView txtVwWhyRange;

  /**
   * Declared with its exact custom class so that its own methods can be called without a cast;
   * bind fails with a ClassCastException if the layout puts another class under this id.
   */
  @NonNull
  public final DaysOfTheWeekView vwDayOfWeek;

  @NonNull
  public final View vwDummyPromoDetails;

  /**
   * Same object as rootView when built by bind, which casts the root a second time instead of
   * looking up a child by id. Code that needs the scroll container can use either field.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View vwSeparator1;

  /**
   * The four time and validity area fields are plain Views, so they expose no text or image
   * methods even though the fields named beside them do.
   */
  @NonNull
  public final View vwTimeOfEndArea;

  @NonNull
  public final View vwTimeOfEndValidityArea;

  @NonNull
  public final View vwTimeOfStartArea;

  @NonNull
  public final View vwTimeOfStartValidityArea;

  public PromoDetailBinding(@NonNull ScrollView rootView,
      @NonNull View automaticallyValidateCouponsSeparatorTop,
      @NonNull View branchSelectionClickableArea, @NonNull AppCompatImageButton btnAddPromoImage,
      @NonNull PromoCheckButton btnFixedAmount, @NonNull PromoCheckButton btnGift,
      @NonNull PromoCheckButton btnPercentageDiscount, @NonNull CircleCheckButton btnTimeOfDay,
      @NonNull CircleCheckButton btnValidity, @NonNull View couponLimitSeparatorTop,
      @NonNull GarvenexEditText edTxtMaximumSpendsInput,
      @NonNull GarvenexEditText edTxtMinimumSpendsInput, @NonNull View focusView,
      @NonNull ImageView imgAvailableAtWarning, @NonNull AppCompatImageView imgBpImage,
      @NonNull AppCompatImageView imgBpImageWf, @NonNull AppCompatImageView imgClockEnd,
      @NonNull AppCompatImageView imgClockStart, @NonNull AppCompatImageView imgDateEndValidity,
      @NonNull AppCompatImageView imgDateStartValidity, @NonNull AppCompatTextView lblFixedAmount,
      @NonNull AppCompatTextView lblGift, @NonNull AppCompatTextView lblPercentageDiscount,
      @NonNull View promoFormBlocking, @NonNull View requestTableSeparatorBottom,
      @NonNull View requestTableSeparatorTop,
      @NonNull GarveNexSwitchCompat switchAutomaticallyValidateCoupons,
      @NonNull GarveNexSwitchCompat switchRequestTable,
      @NonNull TextView txtAutomaticallyValidateCoupons,
      @NonNull AppCompatTextView txtPromoAddPhotoLabel,
      @NonNull AppCompatTextView txtRangePercentageMax,
      @NonNull AppCompatTextView txtRangePercentageMin, @NonNull TextView txtRequestTable,
      @NonNull AppCompatTextView txtSeparator, @NonNull AppCompatTextView txtSeparator2,
      @NonNull AppCompatTextView txtSeparatorPercentage, @NonNull AppCompatTextView txtTimeOfDay,
      @NonNull AppCompatTextView txtValidityValue, @NonNull AppCompatTextView txtVwAvailableAt,
      @NonNull AppCompatTextView txtVwBranches, @NonNull AppCompatTextView txtVwDayOfWeek,
      @NonNull AppCompatTextView txtVwDiscAppliesCurrency, @NonNull AppCompatTextView txtVwDiscount,
      @NonNull AppCompatTextView txtVwMaxCoupValCurrency,
      @NonNull AppCompatTextView txtVwMaxCouponValue,
      @NonNull AppCompatTextView txtVwMaxCouponValueTitle,
      @NonNull TextView txtVwMaxNumberCouponsTitle, @NonNull GarvenexEditText txtVwMaxValInput,
      @NonNull GarvenexEditText txtVwMaxValPercentageInput,
      @NonNull GarvenexEditText txtVwMinValInput, @NonNull GarvenexEditText txtVwMinValPercentageInput,
      @NonNull AppCompatTextView txtVwName, @NonNull GarvenexEditText txtVwNameInput,
      @NonNull TextView txtVwPerPromoLimit, @NonNull TextView txtVwPerPromoPersonLimit,
      @NonNull GarvenexEditText txtVwPromoLimit, @NonNull TextView txtVwPromoLimitTime,
      @NonNull GarvenexEditText txtVwPromoPersonLimit,
      @NonNull TextView txtVwPromoPersonLimitTime,
      @NonNull AppCompatTextView txtVwTimeOfDateEndValidityValue,
      @NonNull AppCompatTextView txtVwTimeOfDateValidityValue,
      @NonNull AppCompatTextView txtVwTimeOfDay, @NonNull AppCompatTextView txtVwTimeOfEnd,
      @NonNull AppCompatTextView txtVwTimeOfEndValidity,
      @NonNull AppCompatTextView txtVwTimeOfEndValue,
      @NonNull AppCompatTextView txtVwTimeOfStart,
      @NonNull AppCompatTextView txtVwTimeOfStartValidity,
      @NonNull AppCompatTextView txtVwTimeOfStartValue, @NonNull AppCompatTextView txtVwTos,
      @NonNull GarvenexEditText txtVwTosValue, @NonNull AppCompatTextView txtVwValid,
      @NonNull AppCompatTextView txtVwValidity, @NonNull AppCompatTextView txtVwValueRange,
      @NonNull AppCompatTextView txtVwValueRangeCurrency,
      @NonNull AppCompatTextView txtVwWhyRange, @NonNull DaysOfTheWeekView vwDayOfWeek,
      @NonNull View vwDummyPromoDetails, @NonNull ScrollView scrollView,
      @NonNull View vwSeparator1, @NonNull View vwTimeOfEndArea,
      @NonNull View vwTimeOfEndValidityArea, @NonNull View vwTimeOfStartArea,
      @NonNull View vwTimeOfStartValidityArea) {
    // Plain reference assignment: each field points at the very view instance passed in, so later
    // changes to that view are seen through the field.
    this.rootView = rootView;
    this.automaticallyValidateCouponsSeparatorTop = automaticallyValidateCouponsSeparatorTop;
    this.branchSelectionClickableArea = branchSelectionClickableArea;
    this.btnAddPromoImage = btnAddPromoImage;
    this.btnFixedAmount = btnFixedAmount;
    this.btnGift = btnGift;
    this.btnPercentageDiscount = btnPercentageDiscount;
    this.btnTimeOfDay = btnTimeOfDay;
    this.btnValidity = btnValidity;
    this.couponLimitSeparatorTop = couponLimitSeparatorTop;
    this.edTxtMaximumSpendsInput = edTxtMaximumSpendsInput;
    this.edTxtMinimumSpendsInput = edTxtMinimumSpendsInput;
    this.focusView = focusView;
    this.imgAvailableAtWarning = imgAvailableAtWarning;
    this.imgBpImage = imgBpImage;
    this.imgBpImageWf = imgBpImageWf;
    this.imgClockEnd = imgClockEnd;
    this.imgClockStart = imgClockStart;
    this.imgDateEndValidity = imgDateEndValidity;
    this.imgDateStartValidity = imgDateStartValidity;
    this.lblFixedAmount = lblFixedAmount;
    this.lblGift = lblGift;
    this.lblPercentageDiscount = lblPercentageDiscount;
    this.promoFormBlocking = promoFormBlocking;
    this.requestTableSeparatorBottom = requestTableSeparatorBottom;
    this.requestTableSeparatorTop = requestTableSeparatorTop;
    this.switchAutomaticallyValidateCoupons = switchAutomaticallyValidateCoupons;
    this.switchRequestTable = switchRequestTable;
    this.txtAutomaticallyValidateCoupons = txtAutomaticallyValidateCoupons;
    this.txtPromoAddPhotoLabel = txtPromoAddPhotoLabel;
    this.txtRangePercentageMax = txtRangePercentageMax;
    this.txtRangePercentageMin = txtRangePercentageMin;
    this.txtRequestTable = txtRequestTable;
    this.txtSeparator = txtSeparator;
    this.txtSeparator2 = txtSeparator2;
    this.txtSeparatorPercentage = txtSeparatorPercentage;
    this.txtTimeOfDay = txtTimeOfDay;
    this.txtValidityValue = txtValidityValue;
    this.txtVwAvailableAt = txtVwAvailableAt;
    this.txtVwBranches = txtVwBranches;
    this.txtVwDayOfWeek = txtVwDayOfWeek;
    this.txtVwDiscAppliesCurrency = txtVwDiscAppliesCurrency;
    this.txtVwDiscount = txtVwDiscount;
    this.txtVwMaxCoupValCurrency = txtVwMaxCoupValCurrency;
    this.txtVwMaxCouponValue = txtVwMaxCouponValue;
    this.txtVwMaxCouponValueTitle = txtVwMaxCouponValueTitle;
    this.txtVwMaxNumberCouponsTitle = txtVwMaxNumberCouponsTitle;
    this.txtVwMaxValInput = txtVwMaxValInput;
    this.txtVwMaxValPercentageInput = txtVwMaxValPercentageInput;
    this.txtVwMinValInput = txtVwMinValInput;
    this.txtVwMinValPercentageInput = txtVwMinValPercentageInput;
    this.txtVwName = txtVwName;
    this.txtVwNameInput = txtVwNameInput;
    this.txtVwPerPromoLimit = txtVwPerPromoLimit;
    this.txtVwPerPromoPersonLimit = txtVwPerPromoPersonLimit;
    this.txtVwPromoLimit = txtVwPromoLimit;
    this.txtVwPromoLimitTime = txtVwPromoLimitTime;
    this.txtVwPromoPersonLimit = txtVwPromoPersonLimit;
    this.txtVwPromoPersonLimitTime = txtVwPromoPersonLimitTime;
    this.txtVwTimeOfDateEndValidityValue = txtVwTimeOfDateEndValidityValue;
    this.txtVwTimeOfDateValidityValue = txtVwTimeOfDateValidityValue;
    this.txtVwTimeOfDay = txtVwTimeOfDay;
    this.txtVwTimeOfEnd = txtVwTimeOfEnd;
    this.txtVwTimeOfEndValidity = txtVwTimeOfEndValidity;
    this.txtVwTimeOfEndValue = txtVwTimeOfEndValue;
    this.txtVwTimeOfStart = txtVwTimeOfStart;
    this.txtVwTimeOfStartValidity = txtVwTimeOfStartValidity;
    this.txtVwTimeOfStartValue = txtVwTimeOfStartValue;
    this.txtVwTos = txtVwTos;
    this.txtVwTosValue = txtVwTosValue;
    this.txtVwValid = txtVwValid;
    this.txtVwValidity = txtVwValidity;
    this.txtVwValueRange = txtVwValueRange;
    this.txtVwValueRangeCurrency = txtVwValueRangeCurrency;
    this.txtVwWhyRange = txtVwWhyRange;
    this.vwDayOfWeek = vwDayOfWeek;
    this.vwDummyPromoDetails = vwDummyPromoDetails;
    // When called from bind, scrollView and rootView receive the same object, so these two
    // assignments give two fields that refer to one view.
    this.scrollView = scrollView;
    this.vwSeparator1 = vwSeparator1;
    this.vwTimeOfEndArea = vwTimeOfEndArea;
    this.vwTimeOfEndValidityArea = vwTimeOfEndValidityArea;
    this.vwTimeOfStartArea = vwTimeOfStartArea;
    this.vwTimeOfStartValidityArea = vwTimeOfStartValidityArea;
  }

  /**
   * Returns the root stored at construction. The covariant ScrollView return type still satisfies
   * ViewBinding's View-typed getRoot, and lets callers use scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch in the overload below is never taken.
    // The inflated root's layout_ attributes get no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new tree and binds it. parent may be null only when attachToParent is false; with
   * true and a null parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static PromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns the layout's own root rather than the
    // parent. A non-null parent is still used to build layout params matching that parent's type
    // for the root.
    View root = inflater.inflate(R.layout.activity_bppromo_detail, parent, false);
    if (attachToParent) {
      // Adding the view by hand gives the same tree as inflating with attach set, while root keeps
      // pointing at the inflated view that bind needs as its starting point.
      parent.addView(root);
    }
    // bind either returns a fully populated binding or throws. With attachToParent true, root has
    // already been added to parent by the time such a throw happens.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, as long as it is a ScrollView that contains every id
   * looked up below. Example: a tree missing the view with id btn_gift makes this method throw and
   * return nothing, even if every other view is present.
   */
  @NonNull
  public static PromoDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block works as an early exit: break jumps past the return to the throw at the
    // end. Because id is set before each lookup, it still holds the failed lookup's value when the
    // break runs. Example: if btn_gift is absent, id equals R.id.btn_gift at the throw, and the
    // message names that resource.
    missingId: {
      // id must be reassigned before each findViewById call. Setting it afterwards would make the
      // error report the previous view's id instead of the missing one.
      id = R.id.automatically_validate_coupons_separator_top;
      // findViewById checks rootView itself as well as its descendants and returns the first match
      // in a depth-first walk, so an id used twice in the tree binds whichever copy is reached
      // first.
      View automaticallyValidateCouponsSeparatorTop = rootView.findViewById(id);
      if (automaticallyValidateCouponsSeparatorTop == null) {
        break missingId;
      }

      id = R.id.branch_selection_clickable_area;
      View branchSelectionClickableArea = rootView.findViewById(id);
      if (branchSelectionClickableArea == null) {
        break missingId;
      }

      id = R.id.btn_add_promo_image;
      // findViewById is generic, so its result is cast to the variable's type on assignment. If
      // the view under this id is of another class, a ClassCastException is thrown here instead of
      // the missing-view exception.
      AppCompatImageButton btnAddPromoImage = rootView.findViewById(id);
      if (btnAddPromoImage == null) {
        break missingId;
      }

      id = R.id.btn_fixed_amount;
      PromoCheckButton btnFixedAmount = rootView.findViewById(id);
      if (btnFixedAmount == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      PromoCheckButton btnGift = rootView.findViewById(id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_percentage_discount;
      PromoCheckButton btnPercentageDiscount = rootView.findViewById(id);
      if (btnPercentageDiscount == null) {
        break missingId;
      }

      id = R.id.btn_time_of_day;
      CircleCheckButton btnTimeOfDay = rootView.findViewById(id);
      if (btnTimeOfDay == null) {
        break missingId;
      }

      id = R.id.btn_validity;
      CircleCheckButton btnValidity = rootView.findViewById(id);
      if (btnValidity == null) {
        break missingId;
      }

      id = R.id.coupon_limit_separator_top;
      View couponLimitSeparatorTop = rootView.findViewById(id);
      if (couponLimitSeparatorTop == null) {
        break missingId;
      }

      id = R.id.ed_txt_maximum_spends_input;
      GarvenexEditText edTxtMaximumSpendsInput = rootView.findViewById(id);
      if (edTxtMaximumSpendsInput == null) {
        break missingId;
      }

      id = R.id.ed_txt_minimum_spends_input;
      GarvenexEditText edTxtMinimumSpendsInput = rootView.findViewById(id);
      if (edTxtMinimumSpendsInput == null) {
        break missingId;
      }

      // Lookups run in the fixed order of these blocks, so when several ids are absent only the
      // earliest one in this order is reported. Finding all of them may take several runs.
      id = R.id.focus_view;
      View focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.img_available_at_warning;
      ImageView imgAvailableAtWarning = rootView.findViewById(id);
      if (imgAvailableAtWarning == null) {
        break missingId;
      }

      id = R.id.img_bp_image;
      AppCompatImageView imgBpImage = rootView.findViewById(id);
      if (imgBpImage == null) {
        break missingId;
      }

      id = R.id.img_bp_image_wf;
      AppCompatImageView imgBpImageWf = rootView.findViewById(id);
      if (imgBpImageWf == null) {
        break missingId;
      }

      id = R.id.img_clock_end;
      AppCompatImageView imgClockEnd = rootView.findViewById(id);
      if (imgClockEnd == null) {
        break missingId;
      }

      id = R.id.img_clock_start;
      AppCompatImageView imgClockStart = rootView.findViewById(id);
      if (imgClockStart == null) {
        break missingId;
      }

      id = R.id.img_date_end_validity;
      AppCompatImageView imgDateEndValidity = rootView.findViewById(id);
      if (imgDateEndValidity == null) {
        break missingId;
      }

      id = R.id.img_date_start_validity;
      AppCompatImageView imgDateStartValidity = rootView.findViewById(id);
      if (imgDateStartValidity == null) {
        break missingId;
      }

      id = R.id.lbl_fixed_amount;
      AppCompatTextView lblFixedAmount = rootView.findViewById(id);
      if (lblFixedAmount == null) {
        break missingId;
      }

      id = R.id.lbl_gift;
      AppCompatTextView lblGift = rootView.findViewById(id);
      if (lblGift == null) {
        break missingId;
      }

      id = R.id.lbl_percentage_discount;
      AppCompatTextView lblPercentageDiscount = rootView.findViewById(id);
      if (lblPercentageDiscount == null) {
        break missingId;
      }

      id = R.id.promo_form_blocking;
      View promoFormBlocking = rootView.findViewById(id);
      if (promoFormBlocking == null) {
        break missingId;
      }

      id = R.id.request_table_separator_bottom;
      View requestTableSeparatorBottom = rootView.findViewById(id);
      if (requestTableSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.request_table_separator_top;
      View requestTableSeparatorTop = rootView.findViewById(id);
      if (requestTableSeparatorTop == null) {
        break missingId;
      }

      // When all views are present, the order of lookups does not change the result; it only
      // decides which id is named when a view is missing.
      id = R.id.switch_automatically_validate_coupons;
      GarveNexSwitchCompat switchAutomaticallyValidateCoupons = rootView.findViewById(id);
      if (switchAutomaticallyValidateCoupons == null) {
        break missingId;
      }

      id = R.id.switch_request_table;
      GarveNexSwitchCompat switchRequestTable = rootView.findViewById(id);
      if (switchRequestTable == null) {
        break missingId;
      }

      id = R.id.txt_automatically_validate_coupons;
      TextView txtAutomaticallyValidateCoupons = rootView.findViewById(id);
      if (txtAutomaticallyValidateCoupons == null) {
        break missingId;
      }

      id = R.id.txt_promo_add_photo_label;
      AppCompatTextView txtPromoAddPhotoLabel = rootView.findViewById(id);
      if (txtPromoAddPhotoLabel == null) {
        break missingId;
      }

      id = R.id.txt_range_percentage_max;
      AppCompatTextView txtRangePercentageMax = rootView.findViewById(id);
      if (txtRangePercentageMax == null) {
        break missingId;
      }

      id = R.id.txt_range_percentage_min;
      AppCompatTextView txtRangePercentageMin = rootView.findViewById(id);
      if (txtRangePercentageMin == null) {
        break missingId;
      }

      id = R.id.txt_request_table;
      TextView txtRequestTable = rootView.findViewById(id);
      if (txtRequestTable == null) {
        break missingId;
      }

      id = R.id.txt_separator;
      AppCompatTextView txtSeparator = rootView.findViewById(id);
      if (txtSeparator == null) {
        break missingId;
      }

      id = R.id.txt_separator_2;
      AppCompatTextView txtSeparator2 = rootView.findViewById(id);
      if (txtSeparator2 == null) {
        break missingId;
      }

      id = R.id.txt_separator_percentage;
      AppCompatTextView txtSeparatorPercentage = rootView.findViewById(id);
      if (txtSeparatorPercentage == null) {
        break missingId;
      }

      id = R.id.txt_time_of_day;
      AppCompatTextView txtTimeOfDay = rootView.findViewById(id);
      if (txtTimeOfDay == null) {
        break missingId;
      }

      id = R.id.txt_validity_value;
      AppCompatTextView txtValidityValue = rootView.findViewById(id);
      if (txtValidityValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_available_at;
      AppCompatTextView txtVwAvailableAt = rootView.findViewById(id);
      if (txtVwAvailableAt == null) {
        break missingId;
      }

      id = R.id.txt_vw_branches;
      AppCompatTextView txtVwBranches = rootView.findViewById(id);
      if (txtVwBranches == null) {
        break missingId;
      }

      id = R.id.txt_vw_day_of_week;
      AppCompatTextView txtVwDayOfWeek = rootView.findViewById(id);
      if (txtVwDayOfWeek == null) {
        break missingId;
      }

      id = R.id.txt_vw_disc_applies_currency;
      AppCompatTextView txtVwDiscAppliesCurrency = rootView.findViewById(id);
      if (txtVwDiscAppliesCurrency == null) {
        break missingId;
      }

      id = R.id.txt_vw_discount;
      AppCompatTextView txtVwDiscount = rootView.findViewById(id);
      if (txtVwDiscount == null) {
        break missingId;
      }

      id = R.id.txt_vw_max_coup_val_currency;
      AppCompatTextView txtVwMaxCoupValCurrency = rootView.findViewById(id);
      if (txtVwMaxCoupValCurrency == null) {
        break missingId;
      }

      id = R.id.txt_vw_max_coupon_value;
      AppCompatTextView txtVwMaxCouponValue = rootView.findViewById(id);
      if (txtVwMaxCouponValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_max_coupon_value_title;
      AppCompatTextView txtVwMaxCouponValueTitle = rootView.findViewById(id);
      if (txtVwMaxCouponValueTitle == null) {
        break missingId;
      }

      id = R.id.txt_vw_max_number_coupons_title;
      TextView txtVwMaxNumberCouponsTitle = rootView.findViewById(id);
      if (txtVwMaxNumberCouponsTitle == null) {
        break missingId;
      }

      // The local variable's type, the field's type and the constructor parameter's type for this
      // id must change together. If they drift apart, the code fails to compile or bind throws a
      // ClassCastException.
      id = R.id.txt_vw_max_val_input;
      GarvenexEditText txtVwMaxValInput = rootView.findViewById(id);
      if (txtVwMaxValInput == null) {
        break missingId;
      }

      id = R.id.txt_vw_max_val_percentage_input;
      GarvenexEditText txtVwMaxValPercentageInput = rootView.findViewById(id);
      if (txtVwMaxValPercentageInput == null) {
        break missingId;
      }

      id = R.id.txt_vw_min_val_input;
      GarvenexEditText txtVwMinValInput = rootView.findViewById(id);
      if (txtVwMinValInput == null) {
        break missingId;
      }

      id = R.id.txt_vw_min_val_percentage_input;
      GarvenexEditText txtVwMinValPercentageInput = rootView.findViewById(id);
      if (txtVwMinValPercentageInput == null) {
        break missingId;
      }

      id = R.id.txt_vw_name;
      AppCompatTextView txtVwName = rootView.findViewById(id);
      if (txtVwName == null) {
        break missingId;
      }

      id = R.id.txt_vw_name_input;
      GarvenexEditText txtVwNameInput = rootView.findViewById(id);
      if (txtVwNameInput == null) {
        break missingId;
      }

      id = R.id.txt_vw_per_promo_limit;
      TextView txtVwPerPromoLimit = rootView.findViewById(id);
      if (txtVwPerPromoLimit == null) {
        break missingId;
      }

      id = R.id.txt_vw_per_promo_person_limit;
      TextView txtVwPerPromoPersonLimit = rootView.findViewById(id);
      if (txtVwPerPromoPersonLimit == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_limit;
      GarvenexEditText txtVwPromoLimit = rootView.findViewById(id);
      if (txtVwPromoLimit == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_limit_time;
      TextView txtVwPromoLimitTime = rootView.findViewById(id);
      if (txtVwPromoLimitTime == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_person_limit;
      GarvenexEditText txtVwPromoPersonLimit = rootView.findViewById(id);
      if (txtVwPromoPersonLimit == null) {
        break missingId;
      }

      id = R.id.txt_vw_promo_person_limit_time;
      TextView txtVwPromoPersonLimitTime = rootView.findViewById(id);
      if (txtVwPromoPersonLimitTime == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_date_end_validity_value;
      AppCompatTextView txtVwTimeOfDateEndValidityValue = rootView.findViewById(id);
      if (txtVwTimeOfDateEndValidityValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_date_validity_value;
      AppCompatTextView txtVwTimeOfDateValidityValue = rootView.findViewById(id);
      if (txtVwTimeOfDateValidityValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_day;
      AppCompatTextView txtVwTimeOfDay = rootView.findViewById(id);
      if (txtVwTimeOfDay == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_end;
      AppCompatTextView txtVwTimeOfEnd = rootView.findViewById(id);
      if (txtVwTimeOfEnd == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_end_validity;
      AppCompatTextView txtVwTimeOfEndValidity = rootView.findViewById(id);
      if (txtVwTimeOfEndValidity == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_end_value;
      AppCompatTextView txtVwTimeOfEndValue = rootView.findViewById(id);
      if (txtVwTimeOfEndValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_start;
      AppCompatTextView txtVwTimeOfStart = rootView.findViewById(id);
      if (txtVwTimeOfStart == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_start_validity;
      AppCompatTextView txtVwTimeOfStartValidity = rootView.findViewById(id);
      if (txtVwTimeOfStartValidity == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_start_value;
      AppCompatTextView txtVwTimeOfStartValue = rootView.findViewById(id);
      if (txtVwTimeOfStartValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_tos;
      AppCompatTextView txtVwTos = rootView.findViewById(id);
      if (txtVwTos == null) {
        break missingId;
      }

      id = R.id.txt_vw_tos_value;
      GarvenexEditText txtVwTosValue = rootView.findViewById(id);
      if (txtVwTosValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_valid;
      AppCompatTextView txtVwValid = rootView.findViewById(id);
      if (txtVwValid == null) {
        break missingId;
      }

      id = R.id.txt_vw_validity;
      AppCompatTextView txtVwValidity = rootView.findViewById(id);
      if (txtVwValidity == null) {
        break missingId;
      }

      id = R.id.txt_vw_value_range;
      AppCompatTextView txtVwValueRange = rootView.findViewById(id);
      if (txtVwValueRange == null) {
        break missingId;
      }

      id = R.id.txt_vw_value_range_currency;
      AppCompatTextView txtVwValueRangeCurrency = rootView.findViewById(id);
      if (txtVwValueRangeCurrency == null) {
        break missingId;
      }

      id = R.id.txt_vw_why_range;
      AppCompatTextView txtVwWhyRange = rootView.findViewById(id);
      if (txtVwWhyRange == null) {
        break missingId;
      }

      // The custom days-of-week class is checked here by the implicit cast, so a plain View placed
      // under this id in the layout fails at this line.
      id = R.id.vw_day_of_week;
      DaysOfTheWeekView vwDayOfWeek = rootView.findViewById(id);
      if (vwDayOfWeek == null) {
        break missingId;
      }

      id = R.id.vw_dummy_promo_details;
      View vwDummyPromoDetails = rootView.findViewById(id);
      if (vwDummyPromoDetails == null) {
        break missingId;
      }

      // The scroll container is the root itself rather than a child found by id, so this step has
      // no null check and cannot break the block. A root of another class throws
      // ClassCastException here, but only after every earlier lookup has succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups resume after the cast; a view missing from here on is still reported by its id,
      // even though the root cast has already passed.
      id = R.id.vw_separator_1;
      View vwSeparator1 = rootView.findViewById(id);
      if (vwSeparator1 == null) {
        break missingId;
      }

      id = R.id.vw_time_of_end_area;
      View vwTimeOfEndArea = rootView.findViewById(id);
      if (vwTimeOfEndArea == null) {
        break missingId;
      }

      id = R.id.vw_time_of_end_validity_area;
      View vwTimeOfEndValidityArea = rootView.findViewById(id);
      if (vwTimeOfEndValidityArea == null) {
        break missingId;
      }

      id = R.id.vw_time_of_start_area;
      View vwTimeOfStartArea = rootView.findViewById(id);
      if (vwTimeOfStartArea == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the next statement means every id was found
      // with a compatible type.
      id = R.id.vw_time_of_start_validity_area;
      View vwTimeOfStartValidityArea = rootView.findViewById(id);
      if (vwTimeOfStartValidityArea == null) {
        break missingId;
      }

      // Each local is non-null here, since any null would have broken out of the block above.
      // rootView is cast again for the first argument, so the binding's rootView and scrollView
      // refer to one object. Many neighbouring arguments share a type, so swapping two of them
      // would still compile but bind the wrong views.
      return new PromoDetailBinding((ScrollView) rootView, automaticallyValidateCouponsSeparatorTop,
          branchSelectionClickableArea, btnAddPromoImage, btnFixedAmount, btnGift,
          btnPercentageDiscount, btnTimeOfDay, btnValidity, couponLimitSeparatorTop,
          edTxtMaximumSpendsInput, edTxtMinimumSpendsInput, focusView, imgAvailableAtWarning,
          imgBpImage, imgBpImageWf, imgClockEnd, imgClockStart, imgDateEndValidity,
          imgDateStartValidity, lblFixedAmount, lblGift, lblPercentageDiscount, promoFormBlocking,
          requestTableSeparatorBottom, requestTableSeparatorTop, switchAutomaticallyValidateCoupons,
          switchRequestTable, txtAutomaticallyValidateCoupons, txtPromoAddPhotoLabel,
          txtRangePercentageMax, txtRangePercentageMin, txtRequestTable, txtSeparator,
          txtSeparator2, txtSeparatorPercentage, txtTimeOfDay, txtValidityValue, txtVwAvailableAt,
          txtVwBranches, txtVwDayOfWeek, txtVwDiscAppliesCurrency, txtVwDiscount,
          txtVwMaxCoupValCurrency, txtVwMaxCouponValue, txtVwMaxCouponValueTitle,
          txtVwMaxNumberCouponsTitle, txtVwMaxValInput, txtVwMaxValPercentageInput,
          txtVwMinValInput, txtVwMinValPercentageInput, txtVwName, txtVwNameInput,
          txtVwPerPromoLimit, txtVwPerPromoPersonLimit, txtVwPromoLimit, txtVwPromoLimitTime,
          txtVwPromoPersonLimit, txtVwPromoPersonLimitTime, txtVwTimeOfDateEndValidityValue,
          txtVwTimeOfDateValidityValue, txtVwTimeOfDay, txtVwTimeOfEnd, txtVwTimeOfEndValidity,
          txtVwTimeOfEndValue, txtVwTimeOfStart, txtVwTimeOfStartValidity, txtVwTimeOfStartValue,
          txtVwTos, txtVwTosValue, txtVwValid, txtVwValidity, txtVwValueRange,
          txtVwValueRangeCurrency, txtVwWhyRange, vwDayOfWeek, vwDummyPromoDetails, scrollView,
          vwSeparator1, vwTimeOfEndArea, vwTimeOfEndValidityArea, vwTimeOfStartArea,
          vwTimeOfStartValidityArea);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; if the id is not in the root's resources, it throws
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw replaces any return on this path, so bind never hands back a partially filled
    // binding. Callers can tell which view was missing only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
