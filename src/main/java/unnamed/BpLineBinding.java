/*
 * Gives typed, direct references to every view with an ID in the activity_bp_line layout, so
 * callers avoid repeated lookups. Either inflate overload inflates that layout and hands the root
 * to bind. bind finds each required child by ID in a fixed order, stops at the first absent one
 * and throws a NullPointerException naming it, and otherwise passes all found views to the
 * constructor. The nested loading area is wrapped in its own LoadingViewBinding rather than stored
 * as a bare View. The root must be a ConstraintLayout, and it is stored twice, as rootView and as
 * lineDetailsLayout.
 */
package unnamed;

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
import com.garvenex.widget.CircleCheckButton;
import com.garvenex.widget.GarveNexSwitchCompat;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from. Inflating again yields a new binding holding new view objects.
 */
public final class BpLineBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and to lineDetailsLayout, so when built
   * through bind the two fields are identical references.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View availableSeparator;

  @NonNull
  public final View bpLineFormBlocking;

  @NonNull
  public final ImageView btnAddLogoLineDetails;

  @NonNull
  public final Button btnCancelLineDetails;

  @NonNull
  public final Button btnDeleteLineDetails;

  @NonNull
  public final Button btnDoneLineDetails;

  @NonNull
  public final CircleCheckButton btnValidityLineDetails;

  @NonNull
  public final EditText etLineDescription;

  @NonNull
  public final EditText etLineTicketPrefix;

  @NonNull
  public final EditText etLineTitle;

  @NonNull
  public final EditText etLineUserInput;

  @NonNull
  public final ImageView ivClockEndLineDetails;

  @NonNull
  public final ImageView ivClockStartLineDetails;

  @NonNull
  public final ImageView ivDateEndValidityLineDetails;

  @NonNull
  public final ImageView ivDateStartValidityLineDetails;

  @NonNull
  public final RoundedImageView ivPictureLineDetails;

  /**
   * Holds a binding rather than a view. The loading views are reached through this object, and its
   * own root is the view found under the line_details_loading ID.
   */
  @NonNull
  public final LoadingViewBinding lineDetailsLoading;

  @NonNull
  public final View lineValiditySeparator;

  /**
   * Declared as DaysOfTheWeekView, so the XML element with this ID must be that class or a
   * subclass. Any other class makes bind fail with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  public final DaysOfTheWeekView llDaysOfWeek;

  @NonNull
  public final LinearLayout llFooterLineDetails;

  @NonNull
  public final GarveNexSwitchCompat switchEstimateWaitTime;

  @NonNull
  public final GarveNexSwitchCompat switchUsersAddThemselves;

  @NonNull
  public final GarveNexSwitchCompat switchUsersMustCheckIn;

  @NonNull
  public final View switchesSeparator;

  /**
   * This is the AppCompat Toolbar, so a platform android.widget.Toolbar in the layout under this
   * ID would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarLineDetails;

  @NonNull
  public final TextView tvAddLogoLineDetails;

  @NonNull
  public final TextView txtAvailableAtLineDetails;

  @NonNull
  public final TextView txtAvailableAtPlacesLineDetails;

  @NonNull
  public final TextView txtDateEndValidityLineDetails;

  @NonNull
  public final TextView txtDateEndValidityValueLineDetails;

  @NonNull
  public final TextView txtDateStartValidityLineDetails;

  @NonNull
  public final TextView txtDateStartValidityValueLineDetails;

  @NonNull
  public final TextView txtDaysOfWeekLineDetails;

  @NonNull
  public final TextView txtEstimateWaitTime;

  @NonNull
  public final TextView txtLineDescription;

  @NonNull
  public final TextView txtLineTicketPrefix;

  @NonNull
  public final TextView txtLineTitle;

  @NonNull
  public final TextView txtLineUserInput;

  @NonNull
  public final TextView txtMaxValueLineDetails;

  @NonNull
  public final TextView txtNoEditPermission;

  @NonNull
  public final TextView txtPreNotifications;

  @NonNull
  public final TextView txtPreNotificationsPositionLineDetails;

  @NonNull
  public final TextView txtSelectFormatLineDetails;

  @NonNull
  public final TextView txtTimeOfDayLineDetails;

  @NonNull
  public final TextView txtTimeOfEndLineDetails;

  @NonNull
  public final TextView txtTimeOfEndValueLineDetails;

  @NonNull
  public final TextView txtTimeOfStartLineDetails;

  @NonNull
  public final TextView txtTimeOfStartValueLineDetails;

  @NonNull
  public final TextView txtUsersAddThemselves;

  @NonNull
  public final TextView txtUsersMustCheckIn;

  @NonNull
  public final TextView txtValidityLineDetails;

  @NonNull
  public final TextView txtValidityValue;

  @NonNull
  public final TextView txtWhenPositionLbl;

  @NonNull
  public final View userAddThemselvesSeparator;

  @NonNull
  public final View userMustCheckInSeparator;

  @NonNull
  public final View vwDummyLineDetails;

  /**
   * The root view itself, cast in bind and kept alongside rootView under the layout root's own
   * ID-style name.
   */
  @NonNull
  public final ConstraintLayout lineDetailsLayout;

  public BpLineBinding(@NonNull ConstraintLayout rootView, @NonNull View availableSeparator,
                       @NonNull View bpLineFormBlocking, @NonNull ImageView btnAddLogoLineDetails,
                       @NonNull Button btnCancelLineDetails, @NonNull Button btnDeleteLineDetails,
                       @NonNull Button btnDoneLineDetails,
                       @NonNull CircleCheckButton btnValidityLineDetails,
                       @NonNull EditText etLineDescription, @NonNull EditText etLineTicketPrefix,
                       @NonNull EditText etLineTitle, @NonNull EditText etLineUserInput,
                       @NonNull ImageView ivClockEndLineDetails,
                       @NonNull ImageView ivClockStartLineDetails,
                       @NonNull ImageView ivDateEndValidityLineDetails,
                       @NonNull ImageView ivDateStartValidityLineDetails,
                       @NonNull RoundedImageView ivPictureLineDetails,
                       @NonNull LoadingViewBinding lineDetailsLoading,
                       @NonNull View lineValiditySeparator, @NonNull DaysOfTheWeekView llDaysOfWeek,
                       @NonNull LinearLayout llFooterLineDetails,
                       @NonNull GarveNexSwitchCompat switchEstimateWaitTime,
                       @NonNull GarveNexSwitchCompat switchUsersAddThemselves,
                       @NonNull GarveNexSwitchCompat switchUsersMustCheckIn,
                       @NonNull View switchesSeparator, @NonNull Toolbar toolbarLineDetails,
                       @NonNull TextView tvAddLogoLineDetails,
                       @NonNull TextView txtAvailableAtLineDetails,
                       @NonNull TextView txtAvailableAtPlacesLineDetails,
                       @NonNull TextView txtDateEndValidityLineDetails,
                       @NonNull TextView txtDateEndValidityValueLineDetails,
                       @NonNull TextView txtDateStartValidityLineDetails,
                       @NonNull TextView txtDateStartValidityValueLineDetails,
                       @NonNull TextView txtDaysOfWeekLineDetails,
                       @NonNull TextView txtEstimateWaitTime, @NonNull TextView txtLineDescription,
                       @NonNull TextView txtLineTicketPrefix, @NonNull TextView txtLineTitle,
                       @NonNull TextView txtLineUserInput,
                       @NonNull TextView txtMaxValueLineDetails,
                       @NonNull TextView txtNoEditPermission,
                       @NonNull TextView txtPreNotifications,
                       @NonNull TextView txtPreNotificationsPositionLineDetails,
                       @NonNull TextView txtSelectFormatLineDetails,
                       @NonNull TextView txtTimeOfDayLineDetails,
                       @NonNull TextView txtTimeOfEndLineDetails,
                       @NonNull TextView txtTimeOfEndValueLineDetails,
                       @NonNull TextView txtTimeOfStartLineDetails,
                       @NonNull TextView txtTimeOfStartValueLineDetails,
                       @NonNull TextView txtUsersAddThemselves,
                       @NonNull TextView txtUsersMustCheckIn,
                       @NonNull TextView txtValidityLineDetails, @NonNull TextView txtValidityValue,
                       @NonNull TextView txtWhenPositionLbl,
                       @NonNull View userAddThemselvesSeparator,
                       @NonNull View userMustCheckInSeparator,
                       @NonNull View vwDummyLineDetails,
                       @NonNull ConstraintLayout lineDetailsLayout) {
    this.rootView = rootView;
    this.availableSeparator = availableSeparator;
    this.bpLineFormBlocking = bpLineFormBlocking;
    this.btnAddLogoLineDetails = btnAddLogoLineDetails;
    this.btnCancelLineDetails = btnCancelLineDetails;
    this.btnDeleteLineDetails = btnDeleteLineDetails;
    this.btnDoneLineDetails = btnDoneLineDetails;
    this.btnValidityLineDetails = btnValidityLineDetails;
    this.etLineDescription = etLineDescription;
    this.etLineTicketPrefix = etLineTicketPrefix;
    this.etLineTitle = etLineTitle;
    this.etLineUserInput = etLineUserInput;
    this.ivClockEndLineDetails = ivClockEndLineDetails;
    this.ivClockStartLineDetails = ivClockStartLineDetails;
    this.ivDateEndValidityLineDetails = ivDateEndValidityLineDetails;
    this.ivDateStartValidityLineDetails = ivDateStartValidityLineDetails;
    this.ivPictureLineDetails = ivPictureLineDetails;
    this.lineDetailsLoading = lineDetailsLoading;
    this.lineValiditySeparator = lineValiditySeparator;
    this.llDaysOfWeek = llDaysOfWeek;
    this.llFooterLineDetails = llFooterLineDetails;
    this.switchEstimateWaitTime = switchEstimateWaitTime;
    this.switchUsersAddThemselves = switchUsersAddThemselves;
    this.switchUsersMustCheckIn = switchUsersMustCheckIn;
    this.switchesSeparator = switchesSeparator;
    this.toolbarLineDetails = toolbarLineDetails;
    this.tvAddLogoLineDetails = tvAddLogoLineDetails;
    this.txtAvailableAtLineDetails = txtAvailableAtLineDetails;
    this.txtAvailableAtPlacesLineDetails = txtAvailableAtPlacesLineDetails;
    this.txtDateEndValidityLineDetails = txtDateEndValidityLineDetails;
    this.txtDateEndValidityValueLineDetails = txtDateEndValidityValueLineDetails;
    this.txtDateStartValidityLineDetails = txtDateStartValidityLineDetails;
    this.txtDateStartValidityValueLineDetails = txtDateStartValidityValueLineDetails;
    this.txtDaysOfWeekLineDetails = txtDaysOfWeekLineDetails;
    this.txtEstimateWaitTime = txtEstimateWaitTime;
    this.txtLineDescription = txtLineDescription;
    this.txtLineTicketPrefix = txtLineTicketPrefix;
    this.txtLineTitle = txtLineTitle;
    this.txtLineUserInput = txtLineUserInput;
    this.txtMaxValueLineDetails = txtMaxValueLineDetails;
    this.txtNoEditPermission = txtNoEditPermission;
    this.txtPreNotifications = txtPreNotifications;
    this.txtPreNotificationsPositionLineDetails = txtPreNotificationsPositionLineDetails;
    this.txtSelectFormatLineDetails = txtSelectFormatLineDetails;
    this.txtTimeOfDayLineDetails = txtTimeOfDayLineDetails;
    this.txtTimeOfEndLineDetails = txtTimeOfEndLineDetails;
    this.txtTimeOfEndValueLineDetails = txtTimeOfEndValueLineDetails;
    this.txtTimeOfStartLineDetails = txtTimeOfStartLineDetails;
    this.txtTimeOfStartValueLineDetails = txtTimeOfStartValueLineDetails;
    this.txtUsersAddThemselves = txtUsersAddThemselves;
    this.txtUsersMustCheckIn = txtUsersMustCheckIn;
    this.txtValidityLineDetails = txtValidityLineDetails;
    this.txtValidityValue = txtValidityValue;
    this.txtWhenPositionLbl = txtWhenPositionLbl;
    this.userAddThemselvesSeparator = userAddThemselvesSeparator;
    this.userMustCheckInSeparator = userMustCheckInSeparator;
    this.vwDummyLineDetails = vwDummyLineDetails;
    this.lineDetailsLayout = lineDetailsLayout;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, the same ConstraintLayout
   * that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
    // parent. Its layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. The inflater still
    // uses parent, if given, to build LayoutParams from the root's layout_ attributes. Attaching
    // is done by hand below, so the call returns the layout root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_bp_line, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and bind searches only under the inflated root, not under the
    // parent.
    return bind(root);
  }

  @NonNull
  public static BpLineBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step. When a lookup fails, the break leaves it set to
    // that view's ID, which the code after the block turns into the error message.
    int id;
    // A labeled block used as a single exit: every failed lookup breaks out of it, and only the
    // path where all lookups succeed reaches the return inside. Lookups run in the order written,
    // so when several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.available_separator;
      View availableSeparator = rootView.findViewById(id);
      if (availableSeparator == null) {
        break missingId;
      }

      // Plain View lookups like this one accept any view class in the layout; only the typed
      // lookups constrain the class of the XML element.
      id = R.id.bp_line_form_blocking;
      View bpLineFormBlocking = rootView.findViewById(id);
      if (bpLineFormBlocking == null) {
        break missingId;
      }

      id = R.id.btn_add_logo_line_details;
      // The result is cast to the declared local type on assignment. A view of another class under
      // this ID throws ClassCastException before the null check can run.
      ImageView btnAddLogoLineDetails = rootView.findViewById(id);
      if (btnAddLogoLineDetails == null) {
        break missingId;
      }

      id = R.id.btn_cancel_line_details;
      Button btnCancelLineDetails = rootView.findViewById(id);
      if (btnCancelLineDetails == null) {
        break missingId;
      }

      id = R.id.btn_delete_line_details;
      Button btnDeleteLineDetails = rootView.findViewById(id);
      if (btnDeleteLineDetails == null) {
        break missingId;
      }

      id = R.id.btn_done_line_details;
      Button btnDoneLineDetails = rootView.findViewById(id);
      if (btnDoneLineDetails == null) {
        break missingId;
      }

      id = R.id.btn_validity_line_details;
      // CircleCheckButton, or a subclass of it, must be the class in the XML for this ID.
      CircleCheckButton btnValidityLineDetails = rootView.findViewById(id);
      if (btnValidityLineDetails == null) {
        break missingId;
      }

      id = R.id.et_line_description;
      EditText etLineDescription = rootView.findViewById(id);
      if (etLineDescription == null) {
        break missingId;
      }

      id = R.id.et_line_ticket_prefix;
      EditText etLineTicketPrefix = rootView.findViewById(id);
      if (etLineTicketPrefix == null) {
        break missingId;
      }

      id = R.id.et_line_title;
      EditText etLineTitle = rootView.findViewById(id);
      if (etLineTitle == null) {
        break missingId;
      }

      id = R.id.et_line_user_input;
      EditText etLineUserInput = rootView.findViewById(id);
      if (etLineUserInput == null) {
        break missingId;
      }

      id = R.id.iv_clock_end_line_details;
      ImageView ivClockEndLineDetails = rootView.findViewById(id);
      if (ivClockEndLineDetails == null) {
        break missingId;
      }

      id = R.id.iv_clock_start_line_details;
      ImageView ivClockStartLineDetails = rootView.findViewById(id);
      if (ivClockStartLineDetails == null) {
        break missingId;
      }

      id = R.id.iv_date_end_validity_line_details;
      ImageView ivDateEndValidityLineDetails = rootView.findViewById(id);
      if (ivDateEndValidityLineDetails == null) {
        break missingId;
      }

      id = R.id.iv_date_start_validity_line_details;
      ImageView ivDateStartValidityLineDetails = rootView.findViewById(id);
      if (ivDateStartValidityLineDetails == null) {
        break missingId;
      }

      id = R.id.iv_picture_line_details;
      // Requires the RoundedImageView class from its library; a plain ImageView under this ID
      // would fail the cast.
      RoundedImageView ivPictureLineDetails = rootView.findViewById(id);
      if (ivPictureLineDetails == null) {
        break missingId;
      }

      id = R.id.line_details_loading;
      // Found as a plain View first, so that a missing include reports its own ID through the
      // shared error path.
      View lineDetailsLoading = rootView.findViewById(id);
      if (lineDetailsLoading == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null. Any exception it
      // throws propagates out of this bind before the later lookups run.
      LoadingViewBinding binding_lineDetailsLoading = LoadingViewBinding.bind(lineDetailsLoading);

      id = R.id.line_validity_separator;
      View lineValiditySeparator = rootView.findViewById(id);
      if (lineValiditySeparator == null) {
        break missingId;
      }

      id = R.id.ll_days_of_week;
      DaysOfTheWeekView llDaysOfWeek = rootView.findViewById(id);
      if (llDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.ll_footer_line_details;
      // Cast to LinearLayout, so any LinearLayout subclass in the XML is accepted here.
      LinearLayout llFooterLineDetails = rootView.findViewById(id);
      if (llFooterLineDetails == null) {
        break missingId;
      }

      id = R.id.switch_estimate_wait_time;
      // All three switches must be GarveNexSwitchCompat in the XML. A stock SwitchCompat with the
      // same ID fails the cast.
      GarveNexSwitchCompat switchEstimateWaitTime = rootView.findViewById(id);
      if (switchEstimateWaitTime == null) {
        break missingId;
      }

      id = R.id.switch_users_add_themselves;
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

      id = R.id.toolbar_line_details;
      // The cast target is the AppCompat Toolbar imported above.
      Toolbar toolbarLineDetails = rootView.findViewById(id);
      if (toolbarLineDetails == null) {
        break missingId;
      }

      id = R.id.tv_add_logo_line_details;
      // TextView lookups also accept TextView subclasses, such as Button or EditText, under these
      // IDs.
      TextView tvAddLogoLineDetails = rootView.findViewById(id);
      if (tvAddLogoLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_available_at_line_details;
      TextView txtAvailableAtLineDetails = rootView.findViewById(id);
      if (txtAvailableAtLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_available_at_places_line_details;
      TextView txtAvailableAtPlacesLineDetails = rootView.findViewById(id);
      if (txtAvailableAtPlacesLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_end_validity_line_details;
      TextView txtDateEndValidityLineDetails = rootView.findViewById(id);
      if (txtDateEndValidityLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_end_validity_value_line_details;
      TextView txtDateEndValidityValueLineDetails = rootView.findViewById(id);
      if (txtDateEndValidityValueLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_start_validity_line_details;
      TextView txtDateStartValidityLineDetails = rootView.findViewById(id);
      if (txtDateStartValidityLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_date_start_validity_value_line_details;
      TextView txtDateStartValidityValueLineDetails = rootView.findViewById(id);
      if (txtDateStartValidityValueLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_days_of_week_line_details;
      TextView txtDaysOfWeekLineDetails = rootView.findViewById(id);
      if (txtDaysOfWeekLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_estimate_wait_time;
      TextView txtEstimateWaitTime = rootView.findViewById(id);
      if (txtEstimateWaitTime == null) {
        break missingId;
      }

      id = R.id.txt_line_description;
      TextView txtLineDescription = rootView.findViewById(id);
      if (txtLineDescription == null) {
        break missingId;
      }

      id = R.id.txt_line_ticket_prefix;
      TextView txtLineTicketPrefix = rootView.findViewById(id);
      if (txtLineTicketPrefix == null) {
        break missingId;
      }

      id = R.id.txt_line_title;
      TextView txtLineTitle = rootView.findViewById(id);
      if (txtLineTitle == null) {
        break missingId;
      }

      id = R.id.txt_line_user_input;
      TextView txtLineUserInput = rootView.findViewById(id);
      if (txtLineUserInput == null) {
        break missingId;
      }

      id = R.id.txt_max_value_line_details;
      TextView txtMaxValueLineDetails = rootView.findViewById(id);
      if (txtMaxValueLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_no_edit_permission;
      TextView txtNoEditPermission = rootView.findViewById(id);
      if (txtNoEditPermission == null) {
        break missingId;
      }

      id = R.id.txt_pre_notifications;
      TextView txtPreNotifications = rootView.findViewById(id);
      if (txtPreNotifications == null) {
        break missingId;
      }

      id = R.id.txt_pre_notifications_position_line_details;
      TextView txtPreNotificationsPositionLineDetails = rootView.findViewById(id);
      if (txtPreNotificationsPositionLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_select_format_line_details;
      TextView txtSelectFormatLineDetails = rootView.findViewById(id);
      if (txtSelectFormatLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_day_line_details;
      TextView txtTimeOfDayLineDetails = rootView.findViewById(id);
      if (txtTimeOfDayLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_end_line_details;
      TextView txtTimeOfEndLineDetails = rootView.findViewById(id);
      if (txtTimeOfEndLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_end_value_line_details;
      TextView txtTimeOfEndValueLineDetails = rootView.findViewById(id);
      if (txtTimeOfEndValueLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_start_line_details;
      TextView txtTimeOfStartLineDetails = rootView.findViewById(id);
      if (txtTimeOfStartLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_time_of_start_value_line_details;
      TextView txtTimeOfStartValueLineDetails = rootView.findViewById(id);
      if (txtTimeOfStartValueLineDetails == null) {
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

      id = R.id.txt_validity_line_details;
      TextView txtValidityLineDetails = rootView.findViewById(id);
      if (txtValidityLineDetails == null) {
        break missingId;
      }

      id = R.id.txt_validity_value;
      TextView txtValidityValue = rootView.findViewById(id);
      if (txtValidityValue == null) {
        break missingId;
      }

      id = R.id.txt_when_position_lbl;
      TextView txtWhenPositionLbl = rootView.findViewById(id);
      if (txtWhenPositionLbl == null) {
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

      id = R.id.vw_dummy_line_details;
      // Last lookup; reaching the next statement means every required child was found.
      View vwDummyLineDetails = rootView.findViewById(id);
      if (vwDummyLineDetails == null) {
        break missingId;
      }

      // Casts the argument itself without a check. If the view passed to bind is not a
      // ConstraintLayout, this throws ClassCastException even though every child lookup already
      // succeeded, so bind expects the root of this layout.
      ConstraintLayout lineDetailsLayout = (ConstraintLayout) rootView;
      // Arguments must follow the constructor's parameter order exactly. Most parameters share a
      // type, so swapping two views of the same type would compile and quietly cross the fields.
      return new BpLineBinding(lineDetailsLayout, availableSeparator, bpLineFormBlocking,
          btnAddLogoLineDetails, btnCancelLineDetails, btnDeleteLineDetails, btnDoneLineDetails,
          btnValidityLineDetails, etLineDescription, etLineTicketPrefix, etLineTitle,
          etLineUserInput, ivClockEndLineDetails, ivClockStartLineDetails,
          ivDateEndValidityLineDetails, ivDateStartValidityLineDetails, ivPictureLineDetails,
          binding_lineDetailsLoading, lineValiditySeparator, llDaysOfWeek, llFooterLineDetails,
          switchEstimateWaitTime, switchUsersAddThemselves, switchUsersMustCheckIn,
          switchesSeparator, toolbarLineDetails, tvAddLogoLineDetails, txtAvailableAtLineDetails,
          txtAvailableAtPlacesLineDetails, txtDateEndValidityLineDetails,
          txtDateEndValidityValueLineDetails, txtDateStartValidityLineDetails,
          txtDateStartValidityValueLineDetails, txtDaysOfWeekLineDetails, txtEstimateWaitTime,
          txtLineDescription, txtLineTicketPrefix, txtLineTitle, txtLineUserInput,
          txtMaxValueLineDetails, txtNoEditPermission, txtPreNotifications,
          txtPreNotificationsPositionLineDetails, txtSelectFormatLineDetails,
          txtTimeOfDayLineDetails, txtTimeOfEndLineDetails, txtTimeOfEndValueLineDetails,
          txtTimeOfStartLineDetails, txtTimeOfStartValueLineDetails, txtUsersAddThemselves,
          txtUsersMustCheckIn, txtValidityLineDetails, txtValidityValue, txtWhenPositionLbl,
          userAddThemselvesSeparator, userMustCheckInSeparator, vwDummyLineDetails,
          lineDetailsLayout);
    }
    // Reached only through a break. getResourceName turns the int ID into the full resource name
    // in package:type/entry form, for example ending in id/txt_validity_value when that TextView
    // is absent. If the resources do not know the ID at all, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
