/*
 * Holds typed references to the views of the add-guest screen so callers need no repeated lookups.
 * The inflate methods build the layout from R.layout.activity_add_guest_to_line and pass its root
 * to bind. bind looks up each required child by ID, wraps the four included sub-layouts in their
 * own binding classes, and hands everything to the constructor. If any view is absent, binding
 * stops with an exception that names the missing ID. After construction every field is final, and
 * the object only exposes views.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;
import com.garvenex.v2.widget.GarvenexAutocompleteTextView;
import com.garvenex.v2.widget.GarvenexEditText;
import com.garvenex.widget.FormattedPhoneField;

public final class ActivityAddGuestToLineBinding implements ViewBinding {
  /**
   * The same object is also stored in contentLayout, because bind uses the root itself for both.
   */
  public final ConstraintLayout rootView;

  /**
   * Wraps the included view with ID footer; ActionButtonsBinding.bind resolves its inner views.
   */
  public final ActionButtonsBinding actionsGuestDetails;

  public final ImageView ivBackArrowGuestDetails;

  public final GarveNexCarouselRecyclerView rvPeopleCheckIn;

  /**
   * This is not a separate child: bind casts the root view and stores it here, so it is identical
   * to rootView.
   */
  public final ConstraintLayout contentLayout;

  public final PhoneCountryPickerBinding phoneCountryPickerGuestDetails;

  public final TextView llEmptyPeopleCheckIn;

  /**
   * Filled from the view with ID et_name_input_guest_details.
   */
  public final GarvenexAutocompleteTextView etNameGuestDetails;

  public final TextView lblNameGuestDetails;

  public final SearchView etNameFilterGuestDetails;

  public final NoConnectionBinding noConnectionLabel;

  public final View viewNonTouchGuestDetails;

  public final TextView lblPhoneGuestDetails;

  public final FormattedPhoneField etPhoneGuestDetails;

  public final ImageView ivSearchIconGuestDetails;

  public final TextView lblSelectFromPeopleCheckIn;

  /**
   * Filled from the view with ID refresh_guest_details.
   */
  public final SwipeRefreshLayout swipeRefreshGuestDetails;

  public final ScrollView scrollView;

  /**
   * Filled from the view with ID vw_toolbar_guest_details.
   */
  public final Toolbar toolbar;

  /**
   * Filled from the view with ID txt_location_selector.
   */
  public final TextView txtBranchGuestDetails;

  public final TextView lblUserInputValue;

  public final GarvenexEditText etUserInputValueGuestDetails;

  public final LoadingViewBinding loadingGuestDetails;

  /**
   * The parameters do not follow the field order, and many share a type such as TextView or
   * ImageView. Swapping two arguments of the same type would still compile but wire the wrong
   * views, so callers must match positions exactly.
   */
  public ActivityAddGuestToLineBinding(ConstraintLayout rootView,
      SearchView nameFilterView, GarvenexAutocompleteTextView nameInput,
      FormattedPhoneField phoneInput, GarvenexEditText userInputValue,
      ActionButtonsBinding footer, ImageView backArrow,
      ImageView searchIcon, TextView nameLabel, TextView phoneLabel,
      TextView selectFromPeopleLabel, TextView userInputLabel,
      TextView emptyPeopleLabel, LoadingViewBinding loading,
      NoConnectionBinding noConnectionLabel, PhoneCountryPickerBinding countryPicker,
      SwipeRefreshLayout refreshLayout, ConstraintLayout contentLayout,
      GarveNexCarouselRecyclerView peopleList, ScrollView scrollView,
      TextView locationSelector, View nonTouchView, Toolbar toolbar) {
    this.rootView = rootView;
    this.etNameFilterGuestDetails = nameFilterView;
    this.etNameGuestDetails = nameInput;
    this.etPhoneGuestDetails = phoneInput;
    this.etUserInputValueGuestDetails = userInputValue;
    this.actionsGuestDetails = footer;
    this.ivBackArrowGuestDetails = backArrow;
    this.ivSearchIconGuestDetails = searchIcon;
    this.lblNameGuestDetails = nameLabel;
    this.lblPhoneGuestDetails = phoneLabel;
    this.lblSelectFromPeopleCheckIn = selectFromPeopleLabel;
    this.lblUserInputValue = userInputLabel;
    this.llEmptyPeopleCheckIn = emptyPeopleLabel;
    this.loadingGuestDetails = loading;
    this.noConnectionLabel = noConnectionLabel;
    this.phoneCountryPickerGuestDetails = countryPicker;
    this.swipeRefreshGuestDetails = refreshLayout;
    this.contentLayout = contentLayout;
    this.rvPeopleCheckIn = peopleList;
    this.scrollView = scrollView;
    this.txtBranchGuestDetails = locationSelector;
    this.viewNonTouchGuestDetails = nonTouchView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers get the root without a cast.
    return rootView;
  }

  public static ActivityAddGuestToLineBinding inflate(LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the layout params declared on the XML root
    // against a container.
    return inflate(inflater, null, false);
  }

  public static ActivityAddGuestToLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attachment
    // it would return the parent rather than the inflated root, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_add_guest_to_line, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddGuestToLineBinding bind(View rootView) {
    // Holds the last ID tried, so after a break the error message names the exact view that was
    // not found.
    int id;
    // Every break leaves this labelled block, skips the return, and falls through to the throw
    // below.
    missingId: {
      id = R.id.et_name_filter_guest_details;
      SearchView nameFilterView = rootView.findViewById(id);
      if (nameFilterView == null) {
        break missingId;
      }

      id = R.id.et_name_input_guest_details;
      GarvenexAutocompleteTextView nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_phone_guest_details;
      FormattedPhoneField phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.et_user_input_value_guest_details;
      GarvenexEditText userInputValue = rootView.findViewById(id);
      if (userInputValue == null) {
        break missingId;
      }

      id = R.id.footer;
      // Included layouts are fetched as a plain View, then wrapped, and the wrapper's bind does
      // its own lookups.
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      ActionButtonsBinding footerBinding = ActionButtonsBinding.bind(footer);

      id = R.id.iv_back_arrow_guest_details;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.iv_search_icon_guest_details;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.lbl_name_guest_details;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.lbl_phone_guest_details;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.lbl_select_from_people_check_in;
      TextView selectFromPeopleLabel = rootView.findViewById(id);
      if (selectFromPeopleLabel == null) {
        break missingId;
      }

      id = R.id.lbl_user_input_value;
      TextView userInputLabel = rootView.findViewById(id);
      if (userInputLabel == null) {
        break missingId;
      }

      id = R.id.ll_empty_people_check_in;
      TextView emptyPeopleLabel = rootView.findViewById(id);
      if (emptyPeopleLabel == null) {
        break missingId;
      }

      id = R.id.loading_guest_details;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      LoadingViewBinding loadingBinding = LoadingViewBinding.bind(loading);

      id = R.id.no_connection_label;
      View noConnectionLabel = rootView.findViewById(id);
      if (noConnectionLabel == null) {
        break missingId;
      }
      NoConnectionBinding noConnectionLabelBinding = NoConnectionBinding.bind(noConnectionLabel);

      id = R.id.phone_country_picker_guest_details;
      View countryPicker = rootView.findViewById(id);
      if (countryPicker == null) {
        break missingId;
      }
      PhoneCountryPickerBinding countryPickerBinding = PhoneCountryPickerBinding.bind(countryPicker);

      id = R.id.refresh_guest_details;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException before
      // any further lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_people_check_in;
      GarveNexCarouselRecyclerView peopleList = rootView.findViewById(id);
      if (peopleList == null) {
        break missingId;
      }

      id = R.id.scroll_guest_details;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_location_selector;
      TextView locationSelector = rootView.findViewById(id);
      if (locationSelector == null) {
        break missingId;
      }

      id = R.id.view_non_touch_guest_details;
      View nonTouchView = rootView.findViewById(id);
      if (nonTouchView == null) {
        break missingId;
      }

      id = R.id.vw_toolbar_guest_details;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddGuestToLineBinding((ConstraintLayout) rootView, nameFilterView,
          nameInput, phoneInput, userInputValue, footerBinding, backArrow, searchIcon, nameLabel,
          phoneLabel, selectFromPeopleLabel, userInputLabel, emptyPeopleLabel, loadingBinding,
          noConnectionLabelBinding, countryPickerBinding, refreshLayout, contentLayout, peopleList,
          scrollView, locationSelector, nonTouchView, toolbar);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
