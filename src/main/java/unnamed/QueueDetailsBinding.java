/*
 * Holds typed references to the views of the activity_bp_queue_details layout that carry the IDs
 * listed in bind, so screen code can reach them without repeated lookups. Either inflate overload
 * builds the view tree from that layout and passes its root to bind; bind can also be called on a
 * tree that is already inflated. bind finds each view by ID and stops with an exception at the
 * first one it cannot find. It wraps the queue_details_loading view in its own LoadingViewBinding
 * and passes everything to the constructor, which only stores the references. The object keeps no
 * other state, every field is final, and getRoot returns the root ConstraintLayout.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.widget.DaysOfTheWeekView;
import com.garvenex.v2.widget.GarvenexEditText;
import com.garvenex.widget.CircleCheckButton;
import com.garvenex.widget.GarveNexSwitchCompat;

/**
 * Instances cannot change after construction because each field is final and set once in the
 * constructor. A binding therefore describes one specific view tree, and a layout inflated again
 * needs a new binding from inflate or bind.
 */
public final class QueueDetailsBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and the value getRoot returns. When the binding is built by
   * bind, the same rootView object is passed here and to rootLayoutAlias, so both fields refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed only as View, so the layout may put this ID on any widget class without a cast failure
   * in bind, but callers get only View methods through this field.
   */
  @NonNull
  public final View availableAtPlacesClickableArea;

  @NonNull
  public final View bpQueueFormBlocking;

  @NonNull
  public final ImageView btnAddLogoQueueDetails;

  @NonNull
  public final Button btnCancelQueueDetails;

  @NonNull
  public final Button btnDeleteQueueDetails;

  @NonNull
  public final Button btnDoneQueueDetails;

  @NonNull
  public final CircleCheckButton btnQueueValidity;

  @NonNull
  public final Button btnSeeQueueAdvanceOptions;

  @NonNull
  public final CircleCheckButton btnValidityQueueDetails;

  @NonNull
  public final View employmentBenefitsSeparator;

  @NonNull
  public final EditText etNumberOfTickets;

  @NonNull
  public final GarvenexEditText etQueueDescription;

  @NonNull
  public final EditText etQueuePrice;

  @NonNull
  public final EditText etQueueTicketPrefix;

  @NonNull
  public final GarvenexEditText etQueueTitle;

  @NonNull
  public final ImageView imgAvailableAtWarning;

  @NonNull
  public final ImageView imgDateEndValidity;

  @NonNull
  public final ImageView imgDateStartValidity;

  @NonNull
  public final ImageView imgDeleteInput;

  @NonNull
  public final ImageView imgDeleteOptionGroup;

  @NonNull
  public final ImageView ivClockEndQueueDetails;

  @NonNull
  public final ImageView ivClockStartQueueDetails;

  /**
   * The declared class comes from the makeramen RoundedImageView library, so the layout must
   * declare this ID on that class or a subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivPictureQueueDetails;

  @NonNull
  public final TextView lblQueuePriceCurrency;

  @NonNull
  public final TextView lblTitleQueueType;

  @NonNull
  public final DaysOfTheWeekView llDaysOfWeek;

  @NonNull
  public final LinearLayout llFooterQueueDetails;

  /**
   * Holds the nested binding built from the view found under queue_details_loading, not that View
   * itself; no field in this class stores the raw loading view.
   */
  @NonNull
  public final LoadingViewBinding queueDetailsLoading;

  @NonNull
  public final View queueValiditySeparator2;

  @NonNull
  public final TextView selectNumberOfPeopleWaiting;

  @NonNull
  public final TextView selectQueueEstimateWaitTime;

  @NonNull
  public final TextView selectReservationSlots;

  @NonNull
  public final GarveNexSwitchCompat switchUsersAddThemselves;

  @NonNull
  public final GarveNexSwitchCompat switchUsersMustCheckIn;

  @NonNull
  public final View switchesSeparator;

  @NonNull
  public final Toolbar toolbarQueueDetails;

  @NonNull
  public final TextView tvAddLogoQueueDetails;

  @NonNull
  public final TextView txtAvailableAtPlacesQueueDetails;

  @NonNull
  public final TextView txtAvailableAtQueueDetails;

  @NonNull
  public final TextView txtDateEndValidityValueQueueDetails;

  @NonNull
  public final TextView txtDateStartValidityValueQueueDetails;

  @NonNull
  public final TextView txtDaysOfWeekQueueDetails;

  @NonNull
  public final TextView txtMaxNumberOfTickets;

  @NonNull
  public final TextView txtNoEditPermission;

  @NonNull
  public final TextView txtNumberOfPeopleWaiting;

  @NonNull
  public final TextView txtNumberTicketsLimit;

  @NonNull
  public final TextView txtPartySize;

  @NonNull
  public final TextView txtPartySizeMax;

  @NonNull
  public final TextView txtPartySizeMin;

  @NonNull
  public final TextView txtPartySizeMinValue;

  @NonNull
  public final TextView txtPer;

  @NonNull
  public final TextView txtPreNotificationsPositionQueueDetails;

  @NonNull
  public final TextView txtQueueDescription;

  @NonNull
  public final TextView txtQueueEstimateWaitTime;

  @NonNull
  public final TextView txtQueuePartySizeMaxValue;

  @NonNull
  public final TextView txtQueuePositionLbl;

  @NonNull
  public final TextView txtQueuePreNotifications;

  @NonNull
  public final TextView txtQueueSamplePrefix;

  @NonNull
  public final TextView txtQueueTaxes;

  @NonNull
  public final TextView txtQueueTaxesApplied;

  @NonNull
  public final TextView txtQueueTicketPrefix;

  @NonNull
  public final TextView txtQueueTitle;

  @NonNull
  public final TextView txtQueueTitlePrice;

  @NonNull
  public final TextView txtQueueValidityValue;

  @NonNull
  public final TextView txtRequiredUserInput;

  @NonNull
  public final TextView txtRequiredUserInputSelect;

  /**
   * Held as a plain View, not a TextView, so any widget class may carry this ID and only View
   * methods are available through the field.
   */
  @NonNull
  public final View txtRequiredUserInputSeparator;

  @NonNull
  public final TextView txtReservationSlots;

  @NonNull
  public final TextView txtSelectedInput;

  @NonNull
  public final TextView txtSelectedOption;

  @NonNull
  public final TextView txtTimeOfDayQueueDetails;

  @NonNull
  public final TextView txtTimeOfEndQueueDetails;

  @NonNull
  public final TextView txtTimeOfEndValueQueueDetails;

  @NonNull
  public final TextView txtTimeOfStartQueueDetails;

  @NonNull
  public final TextView txtTimeOfStartValueQueueDetails;

  @NonNull
  public final TextView txtTitleQueueType;

  @NonNull
  public final TextView txtUserOptionGroup;

  @NonNull
  public final TextView txtUserOptionGroupSelect;

  @NonNull
  public final View txtUserOptionGroupSeparator;

  @NonNull
  public final TextView txtUsersAddThemselves;

  @NonNull
  public final TextView txtUsersMustCheckIn;

  @NonNull
  public final TextView txtValidityValue;

  @NonNull
  public final TextView txtVwTimeOfEndValidity;

  @NonNull
  public final TextView txtVwTimeOfStartValidity;

  @NonNull
  public final TextView txtVwValidity;

  @NonNull
  public final View userAddThemselvesSeparator;

  @NonNull
  public final View userMustCheckInSeparator;

  @NonNull
  public final View validitySeparator;

  @NonNull
  public final View vwDisabled;

  @NonNull
  public final View vwDummyQueueDetails;

  @NonNull
  public final ConstraintLayout vwQueueAdvanceOptions;

  /**
   * No ID lookup backs this field. bind fills it by casting rootView, so through bind it is the
   * same object as rootLayout and not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootLayoutAlias;

  @NonNull
  public final View vwSelectedOptionClickableArea;

  public QueueDetailsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View availableAtPlacesClickableArea, @NonNull View bpQueueFormBlocking,
      @NonNull ImageView btnAddLogoQueueDetails, @NonNull Button btnCancelQueueDetails,
      @NonNull Button btnDeleteQueueDetails, @NonNull Button btnDoneQueueDetails,
      @NonNull CircleCheckButton btnQueueValidity, @NonNull Button btnSeeQueueAdvanceOptions,
      @NonNull CircleCheckButton btnValidityQueueDetails,
      @NonNull View employmentBenefitsSeparator, @NonNull EditText etNumberOfTickets,
      @NonNull GarvenexEditText etQueueDescription, @NonNull EditText etQueuePrice,
      @NonNull EditText etQueueTicketPrefix, @NonNull GarvenexEditText etQueueTitle,
      @NonNull ImageView imgAvailableAtWarning, @NonNull ImageView imgDateEndValidity,
      @NonNull ImageView imgDateStartValidity, @NonNull ImageView imgDeleteInput,
      @NonNull ImageView imgDeleteOptionGroup, @NonNull ImageView ivClockEndQueueDetails,
      @NonNull ImageView ivClockStartQueueDetails, @NonNull RoundedImageView ivPictureQueueDetails,
      @NonNull TextView lblQueuePriceCurrency, @NonNull TextView lblTitleQueueType,
      @NonNull DaysOfTheWeekView llDaysOfWeek, @NonNull LinearLayout llFooterQueueDetails,
      @NonNull LoadingViewBinding queueDetailsLoading, @NonNull View queueValiditySeparator2,
      @NonNull TextView selectNumberOfPeopleWaiting,
      @NonNull TextView selectQueueEstimateWaitTime, @NonNull TextView selectReservationSlots,
      @NonNull GarveNexSwitchCompat switchUsersAddThemselves,
      @NonNull GarveNexSwitchCompat switchUsersMustCheckIn, @NonNull View switchesSeparator,
      @NonNull Toolbar toolbarQueueDetails, @NonNull TextView tvAddLogoQueueDetails,
      @NonNull TextView txtAvailableAtPlacesQueueDetails,
      @NonNull TextView txtAvailableAtQueueDetails,
      @NonNull TextView txtDateEndValidityValueQueueDetails,
      @NonNull TextView txtDateStartValidityValueQueueDetails,
      @NonNull TextView txtDaysOfWeekQueueDetails, @NonNull TextView txtMaxNumberOfTickets,
      @NonNull TextView txtNoEditPermission, @NonNull TextView txtNumberOfPeopleWaiting,
      @NonNull TextView txtNumberTicketsLimit, @NonNull TextView txtPartySize,
      @NonNull TextView txtPartySizeMax, @NonNull TextView txtPartySizeMin,
      @NonNull TextView txtPartySizeMinValue, @NonNull TextView txtPer,
      @NonNull TextView txtPreNotificationsPositionQueueDetails,
      @NonNull TextView txtQueueDescription, @NonNull TextView txtQueueEstimateWaitTime,
      @NonNull TextView txtQueuePartySizeMaxValue, @NonNull TextView txtQueuePositionLbl,
      @NonNull TextView txtQueuePreNotifications, @NonNull TextView txtQueueSamplePrefix,
      @NonNull TextView txtQueueTaxes, @NonNull TextView txtQueueTaxesApplied,
      @NonNull TextView txtQueueTicketPrefix, @NonNull TextView txtQueueTitle,
      @NonNull TextView txtQueueTitlePrice, @NonNull TextView txtQueueValidityValue,
      @NonNull TextView txtRequiredUserInput, @NonNull TextView txtRequiredUserInputSelect,
      @NonNull View txtRequiredUserInputSeparator, @NonNull TextView txtReservationSlots,
      @NonNull TextView txtSelectedInput, @NonNull TextView txtSelectedOption,
      @NonNull TextView txtTimeOfDayQueueDetails, @NonNull TextView txtTimeOfEndQueueDetails,
      @NonNull TextView txtTimeOfEndValueQueueDetails,
      @NonNull TextView txtTimeOfStartQueueDetails,
      @NonNull TextView txtTimeOfStartValueQueueDetails, @NonNull TextView txtTitleQueueType,
      @NonNull TextView txtUserOptionGroup, @NonNull TextView txtUserOptionGroupSelect,
      @NonNull View txtUserOptionGroupSeparator, @NonNull TextView txtUsersAddThemselves,
      @NonNull TextView txtUsersMustCheckIn, @NonNull TextView txtValidityValue,
      @NonNull TextView txtVwTimeOfEndValidity, @NonNull TextView txtVwTimeOfStartValidity,
      @NonNull TextView txtVwValidity, @NonNull View userAddThemselvesSeparator,
      @NonNull View userMustCheckInSeparator, @NonNull View validitySeparator,
      @NonNull View vwDisabled, @NonNull View vwDummyQueueDetails,
      @NonNull ConstraintLayout vwQueueAdvanceOptions, @NonNull ConstraintLayout rootLayoutAlias,
      @NonNull View vwSelectedOptionClickableArea) {
    // There is one assignment per field, in parameter order. Adding a view means adding a field, a
    // parameter, an assignment here, and both a lookup and an argument in bind.
    this.rootLayout = rootLayout;
    this.availableAtPlacesClickableArea = availableAtPlacesClickableArea;
    this.bpQueueFormBlocking = bpQueueFormBlocking;
    this.btnAddLogoQueueDetails = btnAddLogoQueueDetails;
    this.btnCancelQueueDetails = btnCancelQueueDetails;
    this.btnDeleteQueueDetails = btnDeleteQueueDetails;
    this.btnDoneQueueDetails = btnDoneQueueDetails;
    this.btnQueueValidity = btnQueueValidity;
    this.btnSeeQueueAdvanceOptions = btnSeeQueueAdvanceOptions;
    this.btnValidityQueueDetails = btnValidityQueueDetails;
    this.employmentBenefitsSeparator = employmentBenefitsSeparator;
    this.etNumberOfTickets = etNumberOfTickets;
    this.etQueueDescription = etQueueDescription;
    this.etQueuePrice = etQueuePrice;
    this.etQueueTicketPrefix = etQueueTicketPrefix;
    this.etQueueTitle = etQueueTitle;
    this.imgAvailableAtWarning = imgAvailableAtWarning;
    this.imgDateEndValidity = imgDateEndValidity;
    this.imgDateStartValidity = imgDateStartValidity;
    this.imgDeleteInput = imgDeleteInput;
    this.imgDeleteOptionGroup = imgDeleteOptionGroup;
    this.ivClockEndQueueDetails = ivClockEndQueueDetails;
    this.ivClockStartQueueDetails = ivClockStartQueueDetails;
    this.ivPictureQueueDetails = ivPictureQueueDetails;
    this.lblQueuePriceCurrency = lblQueuePriceCurrency;
    this.lblTitleQueueType = lblTitleQueueType;
    this.llDaysOfWeek = llDaysOfWeek;
    this.llFooterQueueDetails = llFooterQueueDetails;
    // This receives the LoadingViewBinding that bind created, so the constructor never sees the
    // raw loading view.
    this.queueDetailsLoading = queueDetailsLoading;
    this.queueValiditySeparator2 = queueValiditySeparator2;
    this.selectNumberOfPeopleWaiting = selectNumberOfPeopleWaiting;
    this.selectQueueEstimateWaitTime = selectQueueEstimateWaitTime;
    this.selectReservationSlots = selectReservationSlots;
    this.switchUsersAddThemselves = switchUsersAddThemselves;
    this.switchUsersMustCheckIn = switchUsersMustCheckIn;
    this.switchesSeparator = switchesSeparator;
    this.toolbarQueueDetails = toolbarQueueDetails;
    this.tvAddLogoQueueDetails = tvAddLogoQueueDetails;
    this.txtAvailableAtPlacesQueueDetails = txtAvailableAtPlacesQueueDetails;
    this.txtAvailableAtQueueDetails = txtAvailableAtQueueDetails;
    this.txtDateEndValidityValueQueueDetails = txtDateEndValidityValueQueueDetails;
    this.txtDateStartValidityValueQueueDetails = txtDateStartValidityValueQueueDetails;
    this.txtDaysOfWeekQueueDetails = txtDaysOfWeekQueueDetails;
    this.txtMaxNumberOfTickets = txtMaxNumberOfTickets;
    this.txtNoEditPermission = txtNoEditPermission;
    this.txtNumberOfPeopleWaiting = txtNumberOfPeopleWaiting;
    this.txtNumberTicketsLimit = txtNumberTicketsLimit;
    this.txtPartySize = txtPartySize;
    this.txtPartySizeMax = txtPartySizeMax;
    this.txtPartySizeMin = txtPartySizeMin;
    this.txtPartySizeMinValue = txtPartySizeMinValue;
    this.txtPer = txtPer;
    this.txtPreNotificationsPositionQueueDetails = txtPreNotificationsPositionQueueDetails;
    this.txtQueueDescription = txtQueueDescription;
    this.txtQueueEstimateWaitTime = txtQueueEstimateWaitTime;
    this.txtQueuePartySizeMaxValue = txtQueuePartySizeMaxValue;
    this.txtQueuePositionLbl = txtQueuePositionLbl;
    this.txtQueuePreNotifications = txtQueuePreNotifications;
    this.txtQueueSamplePrefix = txtQueueSamplePrefix;
    this.txtQueueTaxes = txtQueueTaxes;
    this.txtQueueTaxesApplied = txtQueueTaxesApplied;
    this.txtQueueTicketPrefix = txtQueueTicketPrefix;
    this.txtQueueTitle = txtQueueTitle;
    this.txtQueueTitlePrice = txtQueueTitlePrice;
    this.txtQueueValidityValue = txtQueueValidityValue;
    this.txtRequiredUserInput = txtRequiredUserInput;
    this.txtRequiredUserInputSelect = txtRequiredUserInputSelect;
    this.txtRequiredUserInputSeparator = txtRequiredUserInputSeparator;
    this.txtReservationSlots = txtReservationSlots;
    this.txtSelectedInput = txtSelectedInput;
    this.txtSelectedOption = txtSelectedOption;
    this.txtTimeOfDayQueueDetails = txtTimeOfDayQueueDetails;
    this.txtTimeOfEndQueueDetails = txtTimeOfEndQueueDetails;
    this.txtTimeOfEndValueQueueDetails = txtTimeOfEndValueQueueDetails;
    this.txtTimeOfStartQueueDetails = txtTimeOfStartQueueDetails;
    this.txtTimeOfStartValueQueueDetails = txtTimeOfStartValueQueueDetails;
    this.txtTitleQueueType = txtTitleQueueType;
    this.txtUserOptionGroup = txtUserOptionGroup;
    this.txtUserOptionGroupSelect = txtUserOptionGroupSelect;
    this.txtUserOptionGroupSeparator = txtUserOptionGroupSeparator;
    this.txtUsersAddThemselves = txtUsersAddThemselves;
    this.txtUsersMustCheckIn = txtUsersMustCheckIn;
    this.txtValidityValue = txtValidityValue;
    this.txtVwTimeOfEndValidity = txtVwTimeOfEndValidity;
    this.txtVwTimeOfStartValidity = txtVwTimeOfStartValidity;
    this.txtVwValidity = txtVwValidity;
    this.userAddThemselvesSeparator = userAddThemselvesSeparator;
    this.userMustCheckInSeparator = userMustCheckInSeparator;
    this.validitySeparator = validitySeparator;
    this.vwDisabled = vwDisabled;
    this.vwDummyQueueDetails = vwDummyQueueDetails;
    this.vwQueueAdvanceOptions = vwQueueAdvanceOptions;
    // Through bind this is the same object already stored in rootLayout, because both arguments
    // come from the one rootView.
    this.rootLayoutAlias = rootLayoutAlias;
    this.vwSelectedOptionClickableArea = vwSelectedOptionClickableArea;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, which Java
   * allows as a covariant override. Callers that hold this class get the layout type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout rather than rootLayoutAlias. Through bind the two are the same view, so
    // either would yield the same root.
    return rootLayout;
  }

  /**
   * Creates a detached tree. With no parent, the inflater has no container type to build
   * LayoutParams for the layout root from. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static QueueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the other
    // overload is never entered and the null parent is never touched.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_bp_queue_details and binds it. parent may be null only when
   * attachToParent is false. With attachToParent true and a null parent, the addView call throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static QueueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it create LayoutParams that suit that parent. With attachToRoot false, inflate
    // returns the layout root itself rather than the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_bp_queue_details, parent, false);
    // Attaching is done by hand after inflation so that root keeps pointing at the inflated
    // layout. addView with a single argument appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so lookups search only the inflated tree. If an ID is
    // missing, the exception from bind escapes even though root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and which contains every listed ID; it
   * inflates nothing. It either returns a binding with every field filled or throws, and never
   * returns a partly filled one. For example, a tree lacking txt_per passes every earlier lookup,
   * fails at that one, skips all later lookups and the constructor, and throws with a message
   * naming txt_per.
   */
  @NonNull
  public static QueueDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // The labeled block acts as a structured jump. Any break missingId leaves the block at once,
    // skips the return at its end, and falls through to the lines that build the exception. The
    // shared id variable tells those lines which lookup failed.
    missingId: {
      // id is set before each findViewById call, so at the moment of a break it holds the ID whose
      // lookup just came back empty.
      id = R.id.available_at_places_clickable_area;
      // findViewById checks rootView itself and then its descendants, returning null when nothing
      // matches. Because the local is a plain View, any widget class is accepted for this ID.
      View availableAtPlacesClickableArea = rootView.findViewById(id);
      if (availableAtPlacesClickableArea == null) {
        break missingId;
      }

      // Lookups run in the order written, which is alphabetical by ID. That order fixes which ID
      // the message names when several are missing. If both bp_queue_form_blocking and txt_per are
      // absent, only bp_queue_form_blocking is reported.
      id = R.id.bp_queue_form_blocking;
      View bpQueueFormBlocking = rootView.findViewById(id);
      if (bpQueueFormBlocking == null) {
        break missingId;
      }

      id = R.id.btn_add_logo_queue_details;
      // findViewById returns a generic type, so Java casts the result on assignment to this
      // ImageView local. A view with this ID but of an unrelated class fails with a
      // ClassCastException and never reaches the null check.
      ImageView btnAddLogoQueueDetails = rootView.findViewById(id);
      if (btnAddLogoQueueDetails == null) {
        break missingId;
      }

      id = R.id.btn_cancel_queue_details;
      // A subclass of Button passes this cast. Only a view outside the Button hierarchy fails, and
      // it fails with the cast exception, not the missing-view message.
      Button btnCancelQueueDetails = rootView.findViewById(id);
      if (btnCancelQueueDetails == null) {
        break missingId;
      }

      id = R.id.btn_delete_queue_details;
      Button btnDeleteQueueDetails = rootView.findViewById(id);
      if (btnDeleteQueueDetails == null) {
        break missingId;
      }

      id = R.id.btn_done_queue_details;
      Button btnDoneQueueDetails = rootView.findViewById(id);
      if (btnDoneQueueDetails == null) {
        break missingId;
      }

      id = R.id.btn_queue_validity;
      // The cast targets CircleCheckButton, so the layout must declare btn_queue_validity on that
      // class or a subclass of it. The same holds for btn_validity_queue_details below.
      CircleCheckButton btnQueueValidity = rootView.findViewById(id);
      if (btnQueueValidity == null) {
        break missingId;
      }

      id = R.id.btn_see_queue_advance_options;
      Button btnSeeQueueAdvanceOptions = rootView.findViewById(id);
      if (btnSeeQueueAdvanceOptions == null) {
        break missingId;
      }

      id = R.id.btn_validity_queue_details;
      CircleCheckButton btnValidityQueueDetails = rootView.findViewById(id);
      if (btnValidityQueueDetails == null) {
        break missingId;
      }

      id = R.id.employment_benefits_separator;
      View employmentBenefitsSeparator = rootView.findViewById(id);
      if (employmentBenefitsSeparator == null) {
        break missingId;
      }

      id = R.id.et_number_of_tickets;
      EditText etNumberOfTickets = rootView.findViewById(id);
      if (etNumberOfTickets == null) {
        break missingId;
      }

      id = R.id.et_queue_description;
      // This lookup requires GarvenexEditText for et_queue_description, whereas et_queue_price
      // below only requires EditText. The widget class chosen in the layout must satisfy each
      // local's type separately.
      GarvenexEditText etQueueDescription = rootView.findViewById(id);
      if (etQueueDescription == null) {
        break missingId;
      }

      id = R.id.et_queue_price;
      EditText etQueuePrice = rootView.findViewById(id);
      if (etQueuePrice == null) {
        break missingId;
      }

      id = R.id.et_queue_ticket_prefix;
      EditText etQueueTicketPrefix = rootView.findViewById(id);
      if (etQueueTicketPrefix == null) {
        break missingId;
      }

      id = R.id.et_queue_title;
      GarvenexEditText etQueueTitle = rootView.findViewById(id);
      if (etQueueTitle == null) {
        break missingId;
      }

      id = R.id.img_available_at_warning;
      ImageView imgAvailableAtWarning = rootView.findViewById(id);
      if (imgAvailableAtWarning == null) {
        break missingId;
      }

      id = R.id.img_date_end_validity;
      ImageView imgDateEndValidity = rootView.findViewById(id);
      if (imgDateEndValidity == null) {
        break missingId;
      }

      id = R.id.img_date_start_validity;
      ImageView imgDateStartValidity = rootView.findViewById(id);
      if (imgDateStartValidity == null) {
        break missingId;
      }

      id = R.id.img_delete_input;
      ImageView imgDeleteInput = rootView.findViewById(id);
      if (imgDeleteInput == null) {
        break missingId;
      }

      id = R.id.img_delete_option_group;
      ImageView imgDeleteOptionGroup = rootView.findViewById(id);
      if (imgDeleteOptionGroup == null) {
        break missingId;
      }

      id = R.id.iv_clock_end_queue_details;
      ImageView ivClockEndQueueDetails = rootView.findViewById(id);
      if (ivClockEndQueueDetails == null) {
        break missingId;
      }

      id = R.id.iv_clock_start_queue_details;
      ImageView ivClockStartQueueDetails = rootView.findViewById(id);
      if (ivClockStartQueueDetails == null) {
        break missingId;
      }

      id = R.id.iv_picture_queue_details;
      RoundedImageView ivPictureQueueDetails = rootView.findViewById(id);
      if (ivPictureQueueDetails == null) {
        break missingId;
      }

      id = R.id.lbl_queue_price_currency;
      TextView lblQueuePriceCurrency = rootView.findViewById(id);
      if (lblQueuePriceCurrency == null) {
        break missingId;
      }

      id = R.id.lbl_title_queue_type;
      TextView lblTitleQueueType = rootView.findViewById(id);
      if (lblTitleQueueType == null) {
        break missingId;
      }

      id = R.id.ll_days_of_week;
      // The cast requires DaysOfTheWeekView here, so a plain LinearLayout under ll_days_of_week
      // would fail the cast even though the next lookup accepts LinearLayout for
      // ll_footer_queue_details.
      DaysOfTheWeekView llDaysOfWeek = rootView.findViewById(id);
      if (llDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.ll_footer_queue_details;
      LinearLayout llFooterQueueDetails = rootView.findViewById(id);
      if (llFooterQueueDetails == null) {
        break missingId;
      }

      id = R.id.queue_details_loading;
      // Found as a plain View and checked for null first, because this view is the input to the
      // nested bind call on the next line.
      View queueDetailsLoading = rootView.findViewById(id);
      if (queueDetailsLoading == null) {
        break missingId;
      }
      // The nested binding looks up the loading view's own children. Any exception raised inside
      // that call propagates straight out of this method and does not pass through the message
      // built at the end.
      LoadingViewBinding binding_queueDetailsLoading = LoadingViewBinding.bind(queueDetailsLoading);

      id = R.id.queue_validity_separator2;
      View queueValiditySeparator2 = rootView.findViewById(id);
      if (queueValiditySeparator2 == null) {
        break missingId;
      }

      id = R.id.select_number_of_people_waiting;
      TextView selectNumberOfPeopleWaiting = rootView.findViewById(id);
      if (selectNumberOfPeopleWaiting == null) {
        break missingId;
      }

      id = R.id.select_queue_estimate_wait_time;
      TextView selectQueueEstimateWaitTime = rootView.findViewById(id);
      if (selectQueueEstimateWaitTime == null) {
        break missingId;
      }

      id = R.id.select_reservation_slots;
      TextView selectReservationSlots = rootView.findViewById(id);
      if (selectReservationSlots == null) {
        break missingId;
      }

      id = R.id.switch_users_add_themselves;
      // Both switch lookups cast to GarveNexSwitchCompat, so a stock switch widget under these IDs
      // fails here unless it is that class or a subclass.
      GarveNexSwitchCompat switchUsersAddThemselves = rootView.findViewById(id);
      if (switchUsersAddThemselves == null) {
        break missingId;
      }

      id = R.id.switch_users_must_check_in;
      GarveNexSwitchCompat switchUsersMustCheckIn = rootView.findViewById(id);
      if (switchUsersMustCheckIn == null) {
        break missingId;
      }

      id = R.id.switches_separator;
      View switchesSeparator = rootView.findViewById(id);
      if (switchesSeparator == null) {
        break missingId;
      }

      id = R.id.toolbar_queue_details;
      // The androidx.appcompat Toolbar is imported, not the platform android.widget.Toolbar. The
      // appcompat class extends ViewGroup directly, so a platform Toolbar with this ID fails the
      // cast.
      Toolbar toolbarQueueDetails = rootView.findViewById(id);
      if (toolbarQueueDetails == null) {
        break missingId;
      }

      id = R.id.tv_add_logo_queue_details;
      TextView tvAddLogoQueueDetails = rootView.findViewById(id);
      if (tvAddLogoQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_available_at_places_queue_details;
      TextView txtAvailableAtPlacesQueueDetails = rootView.findViewById(id);
      if (txtAvailableAtPlacesQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_available_at_queue_details;
      TextView txtAvailableAtQueueDetails = rootView.findViewById(id);
      if (txtAvailableAtQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_end_validity_value_queue_details;
      TextView txtDateEndValidityValueQueueDetails = rootView.findViewById(id);
      if (txtDateEndValidityValueQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_start_validity_value_queue_details;
      TextView txtDateStartValidityValueQueueDetails = rootView.findViewById(id);
      if (txtDateStartValidityValueQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_days_of_week_queue_details;
      TextView txtDaysOfWeekQueueDetails = rootView.findViewById(id);
      if (txtDaysOfWeekQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_max_number_of_tickets;
      TextView txtMaxNumberOfTickets = rootView.findViewById(id);
      if (txtMaxNumberOfTickets == null) {
        break missingId;
      }

      id = R.id.txt_no_edit_permission;
      TextView txtNoEditPermission = rootView.findViewById(id);
      if (txtNoEditPermission == null) {
        break missingId;
      }

      id = R.id.txt_number_of_people_waiting;
      TextView txtNumberOfPeopleWaiting = rootView.findViewById(id);
      if (txtNumberOfPeopleWaiting == null) {
        break missingId;
      }

      id = R.id.txt_number_tickets_limit;
      TextView txtNumberTicketsLimit = rootView.findViewById(id);
      if (txtNumberTicketsLimit == null) {
        break missingId;
      }

      id = R.id.txt_party_size;
      TextView txtPartySize = rootView.findViewById(id);
      if (txtPartySize == null) {
        break missingId;
      }

      id = R.id.txt_party_size_max;
      TextView txtPartySizeMax = rootView.findViewById(id);
      if (txtPartySizeMax == null) {
        break missingId;
      }

      id = R.id.txt_party_size_min;
      TextView txtPartySizeMin = rootView.findViewById(id);
      if (txtPartySizeMin == null) {
        break missingId;
      }

      id = R.id.txt_party_size_min_value;
      TextView txtPartySizeMinValue = rootView.findViewById(id);
      if (txtPartySizeMinValue == null) {
        break missingId;
      }

      id = R.id.txt_per;
      TextView txtPer = rootView.findViewById(id);
      if (txtPer == null) {
        break missingId;
      }

      id = R.id.txt_pre_notifications_position_queue_details;
      TextView txtPreNotificationsPositionQueueDetails = rootView.findViewById(id);
      if (txtPreNotificationsPositionQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_queue_description;
      TextView txtQueueDescription = rootView.findViewById(id);
      if (txtQueueDescription == null) {
        break missingId;
      }

      id = R.id.txt_queue_estimate_wait_time;
      TextView txtQueueEstimateWaitTime = rootView.findViewById(id);
      if (txtQueueEstimateWaitTime == null) {
        break missingId;
      }

      id = R.id.txt_queue_party_size_max_value;
      TextView txtQueuePartySizeMaxValue = rootView.findViewById(id);
      if (txtQueuePartySizeMaxValue == null) {
        break missingId;
      }

      id = R.id.txt_queue_position_lbl;
      TextView txtQueuePositionLbl = rootView.findViewById(id);
      if (txtQueuePositionLbl == null) {
        break missingId;
      }

      id = R.id.txt_queue_pre_notifications;
      TextView txtQueuePreNotifications = rootView.findViewById(id);
      if (txtQueuePreNotifications == null) {
        break missingId;
      }

      id = R.id.txt_queue_sample_prefix;
      TextView txtQueueSamplePrefix = rootView.findViewById(id);
      if (txtQueueSamplePrefix == null) {
        break missingId;
      }

      id = R.id.txt_queue_taxes;
      TextView txtQueueTaxes = rootView.findViewById(id);
      if (txtQueueTaxes == null) {
        break missingId;
      }

      id = R.id.txt_queue_taxes_applied;
      TextView txtQueueTaxesApplied = rootView.findViewById(id);
      if (txtQueueTaxesApplied == null) {
        break missingId;
      }

      id = R.id.txt_queue_ticket_prefix;
      TextView txtQueueTicketPrefix = rootView.findViewById(id);
      if (txtQueueTicketPrefix == null) {
        break missingId;
      }

      id = R.id.txt_queue_title;
      TextView txtQueueTitle = rootView.findViewById(id);
      if (txtQueueTitle == null) {
        break missingId;
      }

      id = R.id.txt_queue_title_price;
      TextView txtQueueTitlePrice = rootView.findViewById(id);
      if (txtQueueTitlePrice == null) {
        break missingId;
      }

      id = R.id.txt_queue_validity_value;
      TextView txtQueueValidityValue = rootView.findViewById(id);
      if (txtQueueValidityValue == null) {
        break missingId;
      }

      id = R.id.txt_required_user_input;
      TextView txtRequiredUserInput = rootView.findViewById(id);
      if (txtRequiredUserInput == null) {
        break missingId;
      }

      id = R.id.txt_required_user_input_select;
      TextView txtRequiredUserInputSelect = rootView.findViewById(id);
      if (txtRequiredUserInputSelect == null) {
        break missingId;
      }

      id = R.id.txt_required_user_input_separator;
      // Separator lookups such as this one use plain View locals, so no cast can fail for them;
      // only the null check applies.
      View txtRequiredUserInputSeparator = rootView.findViewById(id);
      if (txtRequiredUserInputSeparator == null) {
        break missingId;
      }

      id = R.id.txt_reservation_slots;
      TextView txtReservationSlots = rootView.findViewById(id);
      if (txtReservationSlots == null) {
        break missingId;
      }

      id = R.id.txt_selected_input;
      TextView txtSelectedInput = rootView.findViewById(id);
      if (txtSelectedInput == null) {
        break missingId;
      }

      id = R.id.txt_selected_option;
      TextView txtSelectedOption = rootView.findViewById(id);
      if (txtSelectedOption == null) {
        break missingId;
      }

      id = R.id.txt_time_of_day_queue_details;
      TextView txtTimeOfDayQueueDetails = rootView.findViewById(id);
      if (txtTimeOfDayQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_end_queue_details;
      TextView txtTimeOfEndQueueDetails = rootView.findViewById(id);
      if (txtTimeOfEndQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_end_value_queue_details;
      TextView txtTimeOfEndValueQueueDetails = rootView.findViewById(id);
      if (txtTimeOfEndValueQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_start_queue_details;
      TextView txtTimeOfStartQueueDetails = rootView.findViewById(id);
      if (txtTimeOfStartQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_start_value_queue_details;
      TextView txtTimeOfStartValueQueueDetails = rootView.findViewById(id);
      if (txtTimeOfStartValueQueueDetails == null) {
        break missingId;
      }

      id = R.id.txt_title_queue_type;
      TextView txtTitleQueueType = rootView.findViewById(id);
      if (txtTitleQueueType == null) {
        break missingId;
      }

      id = R.id.txt_user_option_group;
      TextView txtUserOptionGroup = rootView.findViewById(id);
      if (txtUserOptionGroup == null) {
        break missingId;
      }

      id = R.id.txt_user_option_group_select;
      TextView txtUserOptionGroupSelect = rootView.findViewById(id);
      if (txtUserOptionGroupSelect == null) {
        break missingId;
      }

      id = R.id.txt_user_option_group_separator;
      View txtUserOptionGroupSeparator = rootView.findViewById(id);
      if (txtUserOptionGroupSeparator == null) {
        break missingId;
      }

      id = R.id.txt_users_add_themselves;
      TextView txtUsersAddThemselves = rootView.findViewById(id);
      if (txtUsersAddThemselves == null) {
        break missingId;
      }

      id = R.id.txt_users_must_check_in;
      TextView txtUsersMustCheckIn = rootView.findViewById(id);
      if (txtUsersMustCheckIn == null) {
        break missingId;
      }

      id = R.id.txt_validity_value;
      TextView txtValidityValue = rootView.findViewById(id);
      if (txtValidityValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_end_validity;
      TextView txtVwTimeOfEndValidity = rootView.findViewById(id);
      if (txtVwTimeOfEndValidity == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_start_validity;
      TextView txtVwTimeOfStartValidity = rootView.findViewById(id);
      if (txtVwTimeOfStartValidity == null) {
        break missingId;
      }

      id = R.id.txt_vw_validity;
      TextView txtVwValidity = rootView.findViewById(id);
      if (txtVwValidity == null) {
        break missingId;
      }

      id = R.id.user_add_themselves_separator;
      View userAddThemselvesSeparator = rootView.findViewById(id);
      if (userAddThemselvesSeparator == null) {
        break missingId;
      }

      id = R.id.user_must_check_in_separator;
      View userMustCheckInSeparator = rootView.findViewById(id);
      if (userMustCheckInSeparator == null) {
        break missingId;
      }

      id = R.id.validity_separator;
      View validitySeparator = rootView.findViewById(id);
      if (validitySeparator == null) {
        break missingId;
      }

      id = R.id.vw_disabled;
      View vwDisabled = rootView.findViewById(id);
      if (vwDisabled == null) {
        break missingId;
      }

      id = R.id.vw_dummy_queue_details;
      View vwDummyQueueDetails = rootView.findViewById(id);
      if (vwDummyQueueDetails == null) {
        break missingId;
      }

      id = R.id.vw_queue_advance_options;
      // The cast requires ConstraintLayout for vw_queue_advance_options. If the layout changes
      // this container to another ViewGroup, both this local and the field type must change with
      // it.
      ConstraintLayout vwQueueAdvanceOptions = rootView.findViewById(id);
      if (vwQueueAdvanceOptions == null) {
        break missingId;
      }

      // This line casts without a lookup and leaves id unchanged. If rootView is not a
      // ConstraintLayout, it throws ClassCastException here, before the final lookup below runs,
      // so that lookup's ID would go unreported even if it were also missing.
      ConstraintLayout rootLayoutAlias = (ConstraintLayout) rootView;

      // This is the last lookup; only after it passes are all required views known to exist.
      id = R.id.vw_selected_option_clickable_area;
      View vwSelectedOptionClickableArea = rootView.findViewById(id);
      if (vwSelectedOptionClickableArea == null) {
        break missingId;
      }

      // This is the single exit on success. The arguments mirror the constructor's parameters one
      // for one, with the nested loading binding in place of the raw view. rootView is cast a
      // second time for the first argument, so it fills both rootLayout and rootLayoutAlias.
      return new QueueDetailsBinding((ConstraintLayout) rootView, availableAtPlacesClickableArea,
          bpQueueFormBlocking, btnAddLogoQueueDetails, btnCancelQueueDetails, btnDeleteQueueDetails,
          btnDoneQueueDetails, btnQueueValidity, btnSeeQueueAdvanceOptions, btnValidityQueueDetails,
          employmentBenefitsSeparator, etNumberOfTickets, etQueueDescription, etQueuePrice,
          etQueueTicketPrefix, etQueueTitle, imgAvailableAtWarning, imgDateEndValidity,
          imgDateStartValidity, imgDeleteInput, imgDeleteOptionGroup, ivClockEndQueueDetails,
          ivClockStartQueueDetails, ivPictureQueueDetails, lblQueuePriceCurrency, lblTitleQueueType,
          llDaysOfWeek, llFooterQueueDetails, binding_queueDetailsLoading, queueValiditySeparator2,
          selectNumberOfPeopleWaiting, selectQueueEstimateWaitTime, selectReservationSlots,
          switchUsersAddThemselves, switchUsersMustCheckIn, switchesSeparator, toolbarQueueDetails,
          tvAddLogoQueueDetails, txtAvailableAtPlacesQueueDetails, txtAvailableAtQueueDetails,
          txtDateEndValidityValueQueueDetails, txtDateStartValidityValueQueueDetails,
          txtDaysOfWeekQueueDetails, txtMaxNumberOfTickets, txtNoEditPermission,
          txtNumberOfPeopleWaiting, txtNumberTicketsLimit, txtPartySize, txtPartySizeMax,
          txtPartySizeMin, txtPartySizeMinValue, txtPer, txtPreNotificationsPositionQueueDetails,
          txtQueueDescription, txtQueueEstimateWaitTime, txtQueuePartySizeMaxValue,
          txtQueuePositionLbl, txtQueuePreNotifications, txtQueueSamplePrefix, txtQueueTaxes,
          txtQueueTaxesApplied, txtQueueTicketPrefix, txtQueueTitle, txtQueueTitlePrice,
          txtQueueValidityValue, txtRequiredUserInput, txtRequiredUserInputSelect,
          txtRequiredUserInputSeparator, txtReservationSlots, txtSelectedInput, txtSelectedOption,
          txtTimeOfDayQueueDetails, txtTimeOfEndQueueDetails, txtTimeOfEndValueQueueDetails,
          txtTimeOfStartQueueDetails, txtTimeOfStartValueQueueDetails, txtTitleQueueType,
          txtUserOptionGroup, txtUserOptionGroupSelect, txtUserOptionGroupSeparator,
          txtUsersAddThemselves, txtUsersMustCheckIn, txtValidityValue, txtVwTimeOfEndValidity,
          txtVwTimeOfStartValidity, txtVwValidity, userAddThemselvesSeparator,
          userMustCheckInSeparator, validitySeparator, vwDisabled, vwDummyQueueDetails,
          vwQueueAdvanceOptions, rootLayoutAlias, vwSelectedOptionClickableArea);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name in package:type/entry form. The message therefore shows a name ending in id/ and the
    // layout ID, for example id/btn_done_queue_details, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and of both inflate overloads
    // never receive a binding with absent views. The message is the fixed text followed by the
    // resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
