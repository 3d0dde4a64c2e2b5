/*
 * Holds direct references to the views of the activity_bp_item layout so callers can reach each
 * one without repeated lookups. inflate builds the view tree from that layout and hands it to
 * bind. bind searches the tree for each required id, wraps the item_details_loading subtree in a
 * LoadingViewBinding, and passes everything to the constructor. Once built, the object only keeps
 * final references and never searches again, so a view later replaced in the tree is not reflected
 * here. A layout lacking any required id makes bind throw instead of returning a partial binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.widget.DaysOfTheWeekView;
import com.garvenex.v2.widget.PlaceFilterButton;
import com.garvenex.v2.widget.GarvenexEditText;
import com.garvenex.widget.CircleCheckButton;

/**
 * Meets the ViewBinding getRoot contract by returning rootView. Every field is final and set once
 * by the constructor, which does no checks of its own, so bind is the path that ensures each
 * reference came from one tree.
 */
public final class BpItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the layout's top view, not the parent passed to inflate.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View found under bp_item_form_blocking, so anything beyond View methods needs
   * a cast.
   */
  @NonNull
  public final View bpItemFormBlocking;

  /**
   * This and the next two fields are found under btn_add_item_categories, btn_add_item_modifiers
   * and btn_add_item_options. Despite the btn prefix, the binding types them as TextView, not
   * Button.
   */
  @NonNull
  public final TextView btnAddItemCategories;

  @NonNull
  public final TextView btnAddItemModifiers;

  @NonNull
  public final TextView btnAddItemOptions;

  /**
   * Typed as ImageView even though its id, btn_add_logo_item_details, starts with btn_.
   */
  @NonNull
  public final ImageView btnAddLogoItemDetails;

  /**
   * This and the two fields below are real Button instances, found under btn_cancel_item_details,
   * btn_delete_item_details and btn_done_item_details.
   */
  @NonNull
  public final Button btnCancelItemDetails;

  @NonNull
  public final Button btnDeleteItemDetails;

  @NonNull
  public final Button btnDoneItemDetails;

  /**
   * PlaceFilterButton found under btn_price_variations_per_option; bind fails with
   * ClassCastException if the layout declares another class there.
   */
  @NonNull
  public final PlaceFilterButton btnPriceVariationsPerOption;

  /**
   * TextView found under btn_select_locations; selectLocationsClickableArea further down is a
   * separate View with its own id.
   */
  @NonNull
  public final TextView btnSelectLocations;

  /**
   * CircleCheckButton found under btn_validity_item_details.
   */
  @NonNull
  public final CircleCheckButton btnValidityItemDetails;

  /**
   * The description, name and sku fields are EditText, found under et_item_description,
   * et_item_name and et_item_sku; etItemPrice below is a separate widget type.
   */
  @NonNull
  public final EditText etItemDescription;

  @NonNull
  public final EditText etItemName;

  @NonNull
  public final GarvenexEditText etItemPrice;

  @NonNull
  public final EditText etItemSku;

  /**
   * ImageView found under img_available_at_warning.
   */
  @NonNull
  public final ImageView imgAvailableAtWarning;

  /**
   * Not a view but a nested binding, which bind builds from the subtree found under
   * item_details_loading.
   */
  @NonNull
  public final LoadingViewBinding itemDetailsLoading;

  /**
   * This and the next three ImageView fields come from iv_clock_end_item_details,
   * iv_clock_start_item_details, iv_date_end_validity_item_details and
   * iv_date_start_validity_item_details, in that order.
   */
  @NonNull
  public final ImageView ivClockEndItemDetails;

  @NonNull
  public final ImageView ivClockStartItemDetails;

  @NonNull
  public final ImageView ivDateEndValidityItemDetails;

  @NonNull
  public final ImageView ivDateStartValidityItemDetails;

  /**
   * RoundedImageView found under iv_picture_item_details.
   */
  @NonNull
  public final RoundedImageView ivPictureItemDetails;

  /**
   * Plain View found under line_validity_separator.
   */
  @NonNull
  public final View lineValiditySeparator;

  /**
   * Typed as DaysOfTheWeekView even though its id, ll_days_of_week, starts with ll_.
   */
  @NonNull
  public final DaysOfTheWeekView llDaysOfWeek;

  /**
   * LinearLayout found under ll_footer_item_details.
   */
  @NonNull
  public final LinearLayout llFooterItemDetails;

  /**
   * This and the next two fields are RecyclerView lists found under rv_categories_selected,
   * rv_modifiers_selected and rv_options_selected. The binding attaches no adapter or layout
   * manager, so callers must set those before anything is shown.
   */
  @NonNull
  public final RecyclerView rvCategoriesSelected;

  @NonNull
  public final RecyclerView rvModifiersSelected;

  @NonNull
  public final RecyclerView rvOptionsSelected;

  /**
   * Plain View found under select_locations_clickable_area.
   */
  @NonNull
  public final View selectLocationsClickableArea;

  /**
   * The androidx appcompat Toolbar, not the platform android.widget.Toolbar, found under
   * toolbar_item_details.
   */
  @NonNull
  public final Toolbar toolbarItemDetails;

  /**
   * From here through txtValidityValue every field is a TextView whose id is its name in snake
   * case. For example, txtItemName is found under txt_item_name and tvAddLogoItemDetails under
   * tv_add_logo_item_details.
   */
  @NonNull
  public final TextView tvAddLogoItemDetails;

  @NonNull
  public final TextView txtAvailableAtItemDetails;

  @NonNull
  public final TextView txtAvailableAtPlacesItemDetails;

  @NonNull
  public final TextView txtDateEndValidityItemDetails;

  @NonNull
  public final TextView txtDateEndValidityValueItemDetails;

  @NonNull
  public final TextView txtDateStartValidityItemDetails;

  @NonNull
  public final TextView txtDateStartValidityValueItemDetails;

  @NonNull
  public final TextView txtDaysOfWeekItemDetails;

  @NonNull
  public final TextView txtItemCategories;

  @NonNull
  public final TextView txtItemCurrency;

  @NonNull
  public final TextView txtItemDescription;

  @NonNull
  public final TextView txtItemModifiers;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemOptions;

  @NonNull
  public final TextView txtItemPrice;

  @NonNull
  public final TextView txtItemSku;

  @NonNull
  public final TextView txtNoEditPermission;

  @NonNull
  public final TextView txtTimeOfDayItemDetails;

  @NonNull
  public final TextView txtTimeOfEndItemDetails;

  @NonNull
  public final TextView txtTimeOfEndValueItemDetails;

  @NonNull
  public final TextView txtTimeOfStartItemDetails;

  @NonNull
  public final TextView txtTimeOfStartValueItemDetails;

  @NonNull
  public final TextView txtValidityItemDetails;

  @NonNull
  public final TextView txtValidityValue;

  /**
   * Plain View found under vw_dummy_item_details.
   */
  @NonNull
  public final View vwDummyItemDetails;

  /**
   * Same object as rootView: bind casts the root once more and passes it as the last constructor
   * argument.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Stores its arguments as given with no null or type checks, since the NonNull marks are
   * annotations only. Argument order must match the call in bind exactly; many neighbours share a
   * type, so a swap would still compile and assign views to the wrong fields.
   */
  public BpItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bpItemFormBlocking,
      @NonNull TextView btnAddItemCategories, @NonNull TextView btnAddItemModifiers,
      @NonNull TextView btnAddItemOptions, @NonNull ImageView btnAddLogoItemDetails,
      @NonNull Button btnCancelItemDetails, @NonNull Button btnDeleteItemDetails,
      @NonNull Button btnDoneItemDetails, @NonNull PlaceFilterButton btnPriceVariationsPerOption,
      @NonNull TextView btnSelectLocations, @NonNull CircleCheckButton btnValidityItemDetails,
      @NonNull EditText etItemDescription, @NonNull EditText etItemName,
      @NonNull GarvenexEditText etItemPrice, @NonNull EditText etItemSku,
      @NonNull ImageView imgAvailableAtWarning, @NonNull LoadingViewBinding itemDetailsLoading,
      @NonNull ImageView ivClockEndItemDetails, @NonNull ImageView ivClockStartItemDetails,
      @NonNull ImageView ivDateEndValidityItemDetails,
      @NonNull ImageView ivDateStartValidityItemDetails,
      @NonNull RoundedImageView ivPictureItemDetails, @NonNull View lineValiditySeparator,
      @NonNull DaysOfTheWeekView llDaysOfWeek, @NonNull LinearLayout llFooterItemDetails,
      @NonNull RecyclerView rvCategoriesSelected, @NonNull RecyclerView rvModifiersSelected,
      @NonNull RecyclerView rvOptionsSelected, @NonNull View selectLocationsClickableArea,
      @NonNull Toolbar toolbarItemDetails, @NonNull TextView tvAddLogoItemDetails,
      @NonNull TextView txtAvailableAtItemDetails,
      @NonNull TextView txtAvailableAtPlacesItemDetails,
      @NonNull TextView txtDateEndValidityItemDetails,
      @NonNull TextView txtDateEndValidityValueItemDetails,
      @NonNull TextView txtDateStartValidityItemDetails,
      @NonNull TextView txtDateStartValidityValueItemDetails,
      @NonNull TextView txtDaysOfWeekItemDetails, @NonNull TextView txtItemCategories,
      @NonNull TextView txtItemCurrency, @NonNull TextView txtItemDescription,
      @NonNull TextView txtItemModifiers, @NonNull TextView txtItemName,
      @NonNull TextView txtItemOptions, @NonNull TextView txtItemPrice,
      @NonNull TextView txtItemSku, @NonNull TextView txtNoEditPermission,
      @NonNull TextView txtTimeOfDayItemDetails, @NonNull TextView txtTimeOfEndItemDetails,
      @NonNull TextView txtTimeOfEndValueItemDetails,
      @NonNull TextView txtTimeOfStartItemDetails,
      @NonNull TextView txtTimeOfStartValueItemDetails, @NonNull TextView txtValidityItemDetails,
      @NonNull TextView txtValidityValue, @NonNull View vwDummyItemDetails,
      @NonNull ConstraintLayout container) {
    // Each assignment keeps a reference to the very view in the tree, so changes made through a
    // field show up on screen.
    this.rootView = rootView;
    this.bpItemFormBlocking = bpItemFormBlocking;
    this.btnAddItemCategories = btnAddItemCategories;
    this.btnAddItemModifiers = btnAddItemModifiers;
    this.btnAddItemOptions = btnAddItemOptions;
    this.btnAddLogoItemDetails = btnAddLogoItemDetails;
    this.btnCancelItemDetails = btnCancelItemDetails;
    this.btnDeleteItemDetails = btnDeleteItemDetails;
    this.btnDoneItemDetails = btnDoneItemDetails;
    this.btnPriceVariationsPerOption = btnPriceVariationsPerOption;
    this.btnSelectLocations = btnSelectLocations;
    this.btnValidityItemDetails = btnValidityItemDetails;
    this.etItemDescription = etItemDescription;
    this.etItemName = etItemName;
    this.etItemPrice = etItemPrice;
    this.etItemSku = etItemSku;
    this.imgAvailableAtWarning = imgAvailableAtWarning;
    this.itemDetailsLoading = itemDetailsLoading;
    this.ivClockEndItemDetails = ivClockEndItemDetails;
    this.ivClockStartItemDetails = ivClockStartItemDetails;
    this.ivDateEndValidityItemDetails = ivDateEndValidityItemDetails;
    this.ivDateStartValidityItemDetails = ivDateStartValidityItemDetails;
    this.ivPictureItemDetails = ivPictureItemDetails;
    this.lineValiditySeparator = lineValiditySeparator;
    this.llDaysOfWeek = llDaysOfWeek;
    this.llFooterItemDetails = llFooterItemDetails;
    this.rvCategoriesSelected = rvCategoriesSelected;
    this.rvModifiersSelected = rvModifiersSelected;
    this.rvOptionsSelected = rvOptionsSelected;
    this.selectLocationsClickableArea = selectLocationsClickableArea;
    this.toolbarItemDetails = toolbarItemDetails;
    this.tvAddLogoItemDetails = tvAddLogoItemDetails;
    this.txtAvailableAtItemDetails = txtAvailableAtItemDetails;
    this.txtAvailableAtPlacesItemDetails = txtAvailableAtPlacesItemDetails;
    this.txtDateEndValidityItemDetails = txtDateEndValidityItemDetails;
    this.txtDateEndValidityValueItemDetails = txtDateEndValidityValueItemDetails;
    this.txtDateStartValidityItemDetails = txtDateStartValidityItemDetails;
    this.txtDateStartValidityValueItemDetails = txtDateStartValidityValueItemDetails;
    this.txtDaysOfWeekItemDetails = txtDaysOfWeekItemDetails;
    this.txtItemCategories = txtItemCategories;
    this.txtItemCurrency = txtItemCurrency;
    this.txtItemDescription = txtItemDescription;
    this.txtItemModifiers = txtItemModifiers;
    this.txtItemName = txtItemName;
    this.txtItemOptions = txtItemOptions;
    this.txtItemPrice = txtItemPrice;
    this.txtItemSku = txtItemSku;
    this.txtNoEditPermission = txtNoEditPermission;
    this.txtTimeOfDayItemDetails = txtTimeOfDayItemDetails;
    this.txtTimeOfEndItemDetails = txtTimeOfEndItemDetails;
    this.txtTimeOfEndValueItemDetails = txtTimeOfEndValueItemDetails;
    this.txtTimeOfStartItemDetails = txtTimeOfStartItemDetails;
    this.txtTimeOfStartValueItemDetails = txtTimeOfStartValueItemDetails;
    this.txtValidityItemDetails = txtValidityItemDetails;
    this.txtValidityValue = txtValidityValue;
    this.vwDummyItemDetails = vwDummyItemDetails;
    this.container = container;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static BpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_bp_item and binds it. When parent is given, it is used to build the root's
   * layout params. Passing attachToParent as true needs a non-null parent, because the root is
   * then added to it.
   */
  @NonNull
  public static BpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. Attaching by hand afterwards keeps root pointing at the view that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_bp_item, parent, false);
    if (attachToParent) {
      // Appends root as parent's last child, using the layout params built during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, as long as its root is a
   * ConstraintLayout and every required id is found at or below it. It fails with
   * NullPointerException naming the first missing id, or with ClassCastException if all ids are
   * found but a view or the root has another type.
   */
  @NonNull
  public static BpItemBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing ends the lookup.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just tried, and
    // only the path where every lookup succeeds returns from inside it.
    missingId: {
      // Setting id before each lookup is what lets the code after the block report exactly which
      // view was missing.
      id = R.id.bp_item_form_blocking;
      // findViewById checks rootView itself and then its descendants, returning the first match;
      // if an id appears more than once, the first one found is bound.
      View bpItemFormBlocking = rootView.findViewById(id);
      if (bpItemFormBlocking == null) {
        break missingId;
      }

      id = R.id.btn_add_item_categories;
      // findViewById's generic return is assigned straight to TextView. A view of another type
      // under this id throws ClassCastException here instead of taking the missing-id path.
      TextView btnAddItemCategories = rootView.findViewById(id);
      if (btnAddItemCategories == null) {
        break missingId;
      }

      id = R.id.btn_add_item_modifiers;
      TextView btnAddItemModifiers = rootView.findViewById(id);
      if (btnAddItemModifiers == null) {
        break missingId;
      }

      id = R.id.btn_add_item_options;
      TextView btnAddItemOptions = rootView.findViewById(id);
      if (btnAddItemOptions == null) {
        break missingId;
      }

      id = R.id.btn_add_logo_item_details;
      ImageView btnAddLogoItemDetails = rootView.findViewById(id);
      if (btnAddLogoItemDetails == null) {
        break missingId;
      }

      id = R.id.btn_cancel_item_details;
      // Button here, unlike the btn_ entries above that are TextView, so a plain TextView under
      // this id would fail the cast.
      Button btnCancelItemDetails = rootView.findViewById(id);
      if (btnCancelItemDetails == null) {
        break missingId;
      }

      id = R.id.btn_delete_item_details;
      Button btnDeleteItemDetails = rootView.findViewById(id);
      if (btnDeleteItemDetails == null) {
        break missingId;
      }

      id = R.id.btn_done_item_details;
      Button btnDoneItemDetails = rootView.findViewById(id);
      if (btnDoneItemDetails == null) {
        break missingId;
      }

      id = R.id.btn_price_variations_per_option;
      // PlaceFilterButton is checked by the same assignment cast, so the layout must declare that
      // class or a subclass under this id.
      PlaceFilterButton btnPriceVariationsPerOption = rootView.findViewById(id);
      if (btnPriceVariationsPerOption == null) {
        break missingId;
      }

      id = R.id.btn_select_locations;
      TextView btnSelectLocations = rootView.findViewById(id);
      if (btnSelectLocations == null) {
        break missingId;
      }

      id = R.id.btn_validity_item_details;
      CircleCheckButton btnValidityItemDetails = rootView.findViewById(id);
      if (btnValidityItemDetails == null) {
        break missingId;
      }

      id = R.id.et_item_description;
      EditText etItemDescription = rootView.findViewById(id);
      if (etItemDescription == null) {
        break missingId;
      }

      id = R.id.et_item_name;
      EditText etItemName = rootView.findViewById(id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.et_item_price;
      GarvenexEditText etItemPrice = rootView.findViewById(id);
      if (etItemPrice == null) {
        break missingId;
      }

      id = R.id.et_item_sku;
      EditText etItemSku = rootView.findViewById(id);
      if (etItemSku == null) {
        break missingId;
      }

      id = R.id.img_available_at_warning;
      ImageView imgAvailableAtWarning = rootView.findViewById(id);
      if (imgAvailableAtWarning == null) {
        break missingId;
      }

      id = R.id.item_details_loading;
      // Only checked for presence as a plain View here; what it contains is left to
      // LoadingViewBinding.bind on the next line.
      View itemDetailsLoading = rootView.findViewById(id);
      if (itemDetailsLoading == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later id is missing, this nested binding is
      // simply dropped along with the rest.
      LoadingViewBinding binding_itemDetailsLoading = LoadingViewBinding.bind(itemDetailsLoading);

      id = R.id.iv_clock_end_item_details;
      ImageView ivClockEndItemDetails = rootView.findViewById(id);
      if (ivClockEndItemDetails == null) {
        break missingId;
      }

      id = R.id.iv_clock_start_item_details;
      ImageView ivClockStartItemDetails = rootView.findViewById(id);
      if (ivClockStartItemDetails == null) {
        break missingId;
      }

      id = R.id.iv_date_end_validity_item_details;
      ImageView ivDateEndValidityItemDetails = rootView.findViewById(id);
      if (ivDateEndValidityItemDetails == null) {
        break missingId;
      }

      id = R.id.iv_date_start_validity_item_details;
      ImageView ivDateStartValidityItemDetails = rootView.findViewById(id);
      if (ivDateStartValidityItemDetails == null) {
        break missingId;
      }

      id = R.id.iv_picture_item_details;
      RoundedImageView ivPictureItemDetails = rootView.findViewById(id);
      if (ivPictureItemDetails == null) {
        break missingId;
      }

      id = R.id.line_validity_separator;
      View lineValiditySeparator = rootView.findViewById(id);
      if (lineValiditySeparator == null) {
        break missingId;
      }

      id = R.id.ll_days_of_week;
      // The layout must declare DaysOfTheWeekView or a subclass here; a LinearLayout would fail
      // the cast despite the ll_ prefix.
      DaysOfTheWeekView llDaysOfWeek = rootView.findViewById(id);
      if (llDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.ll_footer_item_details;
      LinearLayout llFooterItemDetails = rootView.findViewById(id);
      if (llFooterItemDetails == null) {
        break missingId;
      }

      id = R.id.rv_categories_selected;
      RecyclerView rvCategoriesSelected = rootView.findViewById(id);
      if (rvCategoriesSelected == null) {
        break missingId;
      }

      id = R.id.rv_modifiers_selected;
      RecyclerView rvModifiersSelected = rootView.findViewById(id);
      if (rvModifiersSelected == null) {
        break missingId;
      }

      id = R.id.rv_options_selected;
      RecyclerView rvOptionsSelected = rootView.findViewById(id);
      if (rvOptionsSelected == null) {
        break missingId;
      }

      id = R.id.select_locations_clickable_area;
      View selectLocationsClickableArea = rootView.findViewById(id);
      if (selectLocationsClickableArea == null) {
        break missingId;
      }

      id = R.id.toolbar_item_details;
      // The cast target is the androidx Toolbar, so a platform Toolbar declared under this id
      // would throw ClassCastException.
      Toolbar toolbarItemDetails = rootView.findViewById(id);
      if (toolbarItemDetails == null) {
        break missingId;
      }

      id = R.id.tv_add_logo_item_details;
      TextView tvAddLogoItemDetails = rootView.findViewById(id);
      if (tvAddLogoItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_available_at_item_details;
      TextView txtAvailableAtItemDetails = rootView.findViewById(id);
      if (txtAvailableAtItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_available_at_places_item_details;
      TextView txtAvailableAtPlacesItemDetails = rootView.findViewById(id);
      if (txtAvailableAtPlacesItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_end_validity_item_details;
      TextView txtDateEndValidityItemDetails = rootView.findViewById(id);
      if (txtDateEndValidityItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_end_validity_value_item_details;
      TextView txtDateEndValidityValueItemDetails = rootView.findViewById(id);
      if (txtDateEndValidityValueItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_start_validity_item_details;
      TextView txtDateStartValidityItemDetails = rootView.findViewById(id);
      if (txtDateStartValidityItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_start_validity_value_item_details;
      TextView txtDateStartValidityValueItemDetails = rootView.findViewById(id);
      if (txtDateStartValidityValueItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_days_of_week_item_details;
      TextView txtDaysOfWeekItemDetails = rootView.findViewById(id);
      if (txtDaysOfWeekItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_item_categories;
      TextView txtItemCategories = rootView.findViewById(id);
      if (txtItemCategories == null) {
        break missingId;
      }

      id = R.id.txt_item_currency;
      TextView txtItemCurrency = rootView.findViewById(id);
      if (txtItemCurrency == null) {
        break missingId;
      }

      id = R.id.txt_item_description;
      TextView txtItemDescription = rootView.findViewById(id);
      if (txtItemDescription == null) {
        break missingId;
      }

      id = R.id.txt_item_modifiers;
      TextView txtItemModifiers = rootView.findViewById(id);
      if (txtItemModifiers == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      TextView txtItemName = rootView.findViewById(id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txt_item_options;
      TextView txtItemOptions = rootView.findViewById(id);
      if (txtItemOptions == null) {
        break missingId;
      }

      id = R.id.txt_item_price;
      TextView txtItemPrice = rootView.findViewById(id);
      if (txtItemPrice == null) {
        break missingId;
      }

      id = R.id.txt_item_sku;
      TextView txtItemSku = rootView.findViewById(id);
      if (txtItemSku == null) {
        break missingId;
      }

      id = R.id.txt_no_edit_permission;
      TextView txtNoEditPermission = rootView.findViewById(id);
      if (txtNoEditPermission == null) {
        break missingId;
      }

      id = R.id.txt_time_of_day_item_details;
      TextView txtTimeOfDayItemDetails = rootView.findViewById(id);
      if (txtTimeOfDayItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_end_item_details;
      TextView txtTimeOfEndItemDetails = rootView.findViewById(id);
      if (txtTimeOfEndItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_end_value_item_details;
      TextView txtTimeOfEndValueItemDetails = rootView.findViewById(id);
      if (txtTimeOfEndValueItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_start_item_details;
      TextView txtTimeOfStartItemDetails = rootView.findViewById(id);
      if (txtTimeOfStartItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_start_value_item_details;
      TextView txtTimeOfStartValueItemDetails = rootView.findViewById(id);
      if (txtTimeOfStartValueItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_validity_item_details;
      TextView txtValidityItemDetails = rootView.findViewById(id);
      if (txtValidityItemDetails == null) {
        break missingId;
      }

      id = R.id.txt_validity_value;
      TextView txtValidityValue = rootView.findViewById(id);
      if (txtValidityValue == null) {
        break missingId;
      }

      id = R.id.vw_dummy_item_details;
      // Last lookup; reaching the line after this check means every required view exists.
      View vwDummyItemDetails = rootView.findViewById(id);
      if (vwDummyItemDetails == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so container needs no id. This is where a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Argument order mirrors the constructor. rootView is cast again here, container is the same
      // object, and the nested binding takes the place of the raw loading view.
      return new BpItemBinding((ConstraintLayout) rootView, bpItemFormBlocking,
          btnAddItemCategories, btnAddItemModifiers, btnAddItemOptions, btnAddLogoItemDetails,
          btnCancelItemDetails, btnDeleteItemDetails, btnDoneItemDetails,
          btnPriceVariationsPerOption, btnSelectLocations, btnValidityItemDetails, etItemDescription,
          etItemName, etItemPrice, etItemSku, imgAvailableAtWarning, binding_itemDetailsLoading,
          ivClockEndItemDetails, ivClockStartItemDetails, ivDateEndValidityItemDetails,
          ivDateStartValidityItemDetails, ivPictureItemDetails, lineValiditySeparator,
          llDaysOfWeek, llFooterItemDetails, rvCategoriesSelected, rvModifiersSelected,
          rvOptionsSelected, selectLocationsClickableArea, toolbarItemDetails,
          tvAddLogoItemDetails, txtAvailableAtItemDetails, txtAvailableAtPlacesItemDetails,
          txtDateEndValidityItemDetails, txtDateEndValidityValueItemDetails,
          txtDateStartValidityItemDetails, txtDateStartValidityValueItemDetails,
          txtDaysOfWeekItemDetails, txtItemCategories, txtItemCurrency, txtItemDescription,
          txtItemModifiers, txtItemName, txtItemOptions, txtItemPrice, txtItemSku,
          txtNoEditPermission, txtTimeOfDayItemDetails, txtTimeOfEndItemDetails,
          txtTimeOfEndValueItemDetails, txtTimeOfStartItemDetails, txtTimeOfStartValueItemDetails,
          txtValidityItemDetails, txtValidityValue, vwDummyItemDetails, container);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // name, such as a name ending in id/bp_item_form_blocking, and throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to the message, giving for example "Missing required view with
    // ID: " followed by the name ending in id/txt_item_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
