/*
 * Holds typed references to the views of the job form layout and builds them from an inflated view
 * tree. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required id in turn inside a labeled block, wraps the included loading layout in its own
 * binding, and hands everything to the constructor. If an id finds no view, bind throws a
 * NullPointerException naming that id. getRoot returns the layout's root ConstraintLayout, which
 * is also exposed as vwJobDashboard.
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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.widget.DaysOfTheWeekView;
import com.garvenex.v2.widget.GarvenexEditText;
import com.garvenex.widget.CircleCheckButton;

/**
 * Every field is final and set once by the constructor; when built through bind, none of them is
 * null, because bind returns only after each lookup has succeeded.
 */
public final class BpJobBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind passes the same object as
   * vwJobDashboard, so both fields refer to one view.
   */
  public final ConstraintLayout rootView;

  public final View availableAtPlacesClickableArea;

  public final View availableSeparator;

  public final View bpJobFormBlocking;

  /**
   * A binding for an included layout rather than a view: bind finds the include's root by id and
   * lets LoadingViewBinding resolve the views inside it.
   */
  public final LoadingViewBinding bpJobLoading;

  public final ImageView btnBpJobAddLogo;

  public final Button btnCancelBpJob;

  public final Button btnDeleteBpJob;

  public final Button btnDoneBpJob;

  public final CircleCheckButton btnValidity;

  public final View compensationTimeSeparator;

  /**
   * Both compensation bounds use a custom EditText subtype, while the job title and description
   * fields are plain EditText.
   */
  public final GarvenexEditText edTxtCompensationFrom;

  public final GarvenexEditText edTxtCompensationTo;

  public final EditText edTxtJobDescription;

  public final EditText edTxtJobTitle;

  public final View employmentBenefitsSeparator;

  public final View employmentTypeSeparator;

  public final View employmentValiditySeparator;

  public final ImageView imgAvailableAtWarning;

  public final ImageView imgClockEnd;

  public final ImageView imgClockStart;

  public final ImageView imgDateEndValidity;

  public final ImageView imgDateStartValidity;

  public final RoundedImageView imgVwPicture;

  public final ProgressBar progressBar;

  public final LinearLayout relLayFooterBpJob;

  /**
   * Despite its name this is not the layout root: it is the ScrollView found by the id root_view
   * below the ConstraintLayout held in rootView.
   */
  public final ScrollView rootView1;

  public final TextView tvAddLogo;

  public final TextView tvDash;

  public final TextView txtNoEditPer;

  public final TextView txtValidityValue;

  public final TextView txtVwAvailableAt;

  public final TextView txtVwAvailableAtPaces;

  public final TextView txtVwBenefit;

  public final TextView txtVwCompensation;

  public final TextView txtVwCompensationTime;

  public final TextView txtVwCurrency;

  public final TextView txtVwDayOfWeek;

  public final TextView txtVwEmployeeBenefits;

  public final TextView txtVwEmploymentType;

  public final TextView txtVwEmploymentTypeInput;

  public final TextView txtVwJobDescription;

  public final TextView txtVwJobTitle;

  public final TextView txtVwTimeOfDateEndValidityValue;

  public final TextView txtVwTimeOfDateValidityValue;

  public final TextView txtVwTimeOfDay;

  public final TextView txtVwTimeOfEnd;

  public final TextView txtVwTimeOfEndValidity;

  public final TextView txtVwTimeOfEndValue;

  public final TextView txtVwTimeOfStart;

  public final TextView txtVwTimeOfStartValidity;

  public final TextView txtVwTimeOfStartValue;

  public final TextView txtVwValidity;

  public final DaysOfTheWeekView vwDayOfWeek;

  public final View vwDummyDetails;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup, so it can
   * never be reported as missing.
   */
  public final ConstraintLayout vwJobDashboard;

  public final Toolbar vwToolbarBpJob;

  /**
   * Stores each reference as given without checking for null; bind checks every view first, so a
   * direct call with nulls yields a binding whose fields may be null.
   */
  public BpJobBinding(ConstraintLayout rootView, View availableAtPlacesClickableArea,
      View availableSeparator, View bpJobFormBlocking,
      LoadingViewBinding bpJobLoading, ImageView btnBpJobAddLogo,
      Button btnCancelBpJob, Button btnDeleteBpJob, Button btnDoneBpJob,
      CircleCheckButton btnValidity, View compensationTimeSeparator,
      GarvenexEditText edTxtCompensationFrom, GarvenexEditText edTxtCompensationTo,
      EditText edTxtJobDescription, EditText edTxtJobTitle,
      View employmentBenefitsSeparator, View employmentTypeSeparator,
      View employmentValiditySeparator, ImageView imgAvailableAtWarning,
      ImageView imgClockEnd, ImageView imgClockStart,
      ImageView imgDateEndValidity, ImageView imgDateStartValidity,
      RoundedImageView imgVwPicture, ProgressBar progressBar,
      LinearLayout relLayFooterBpJob, ScrollView rootView1,
      TextView tvAddLogo, TextView tvDash, TextView txtNoEditPer,
      TextView txtValidityValue, TextView txtVwAvailableAt,
      TextView txtVwAvailableAtPaces, TextView txtVwBenefit,
      TextView txtVwCompensation, TextView txtVwCompensationTime,
      TextView txtVwCurrency, TextView txtVwDayOfWeek,
      TextView txtVwEmployeeBenefits, TextView txtVwEmploymentType,
      TextView txtVwEmploymentTypeInput, TextView txtVwJobDescription,
      TextView txtVwJobTitle, TextView txtVwTimeOfDateEndValidityValue,
      TextView txtVwTimeOfDateValidityValue, TextView txtVwTimeOfDay,
      TextView txtVwTimeOfEnd, TextView txtVwTimeOfEndValidity,
      TextView txtVwTimeOfEndValue, TextView txtVwTimeOfStart,
      TextView txtVwTimeOfStartValidity, TextView txtVwTimeOfStartValue,
      TextView txtVwValidity, DaysOfTheWeekView vwDayOfWeek,
      View vwDummyDetails, ConstraintLayout vwJobDashboard,
      Toolbar vwToolbarBpJob) {
    this.rootView = rootView;
    this.availableAtPlacesClickableArea = availableAtPlacesClickableArea;
    this.availableSeparator = availableSeparator;
    this.bpJobFormBlocking = bpJobFormBlocking;
    this.bpJobLoading = bpJobLoading;
    this.btnBpJobAddLogo = btnBpJobAddLogo;
    this.btnCancelBpJob = btnCancelBpJob;
    this.btnDeleteBpJob = btnDeleteBpJob;
    this.btnDoneBpJob = btnDoneBpJob;
    this.btnValidity = btnValidity;
    this.compensationTimeSeparator = compensationTimeSeparator;
    this.edTxtCompensationFrom = edTxtCompensationFrom;
    this.edTxtCompensationTo = edTxtCompensationTo;
    this.edTxtJobDescription = edTxtJobDescription;
    this.edTxtJobTitle = edTxtJobTitle;
    this.employmentBenefitsSeparator = employmentBenefitsSeparator;
    this.employmentTypeSeparator = employmentTypeSeparator;
    this.employmentValiditySeparator = employmentValiditySeparator;
    this.imgAvailableAtWarning = imgAvailableAtWarning;
    this.imgClockEnd = imgClockEnd;
    this.imgClockStart = imgClockStart;
    this.imgDateEndValidity = imgDateEndValidity;
    this.imgDateStartValidity = imgDateStartValidity;
    this.imgVwPicture = imgVwPicture;
    this.progressBar = progressBar;
    this.relLayFooterBpJob = relLayFooterBpJob;
    this.rootView1 = rootView1;
    this.tvAddLogo = tvAddLogo;
    this.tvDash = tvDash;
    this.txtNoEditPer = txtNoEditPer;
    this.txtValidityValue = txtValidityValue;
    this.txtVwAvailableAt = txtVwAvailableAt;
    this.txtVwAvailableAtPaces = txtVwAvailableAtPaces;
    this.txtVwBenefit = txtVwBenefit;
    this.txtVwCompensation = txtVwCompensation;
    this.txtVwCompensationTime = txtVwCompensationTime;
    this.txtVwCurrency = txtVwCurrency;
    this.txtVwDayOfWeek = txtVwDayOfWeek;
    this.txtVwEmployeeBenefits = txtVwEmployeeBenefits;
    this.txtVwEmploymentType = txtVwEmploymentType;
    this.txtVwEmploymentTypeInput = txtVwEmploymentTypeInput;
    this.txtVwJobDescription = txtVwJobDescription;
    this.txtVwJobTitle = txtVwJobTitle;
    this.txtVwTimeOfDateEndValidityValue = txtVwTimeOfDateEndValidityValue;
    this.txtVwTimeOfDateValidityValue = txtVwTimeOfDateValidityValue;
    this.txtVwTimeOfDay = txtVwTimeOfDay;
    this.txtVwTimeOfEnd = txtVwTimeOfEnd;
    this.txtVwTimeOfEndValidity = txtVwTimeOfEndValidity;
    this.txtVwTimeOfEndValue = txtVwTimeOfEndValue;
    this.txtVwTimeOfStart = txtVwTimeOfStart;
    this.txtVwTimeOfStartValidity = txtVwTimeOfStartValidity;
    this.txtVwTimeOfStartValue = txtVwTimeOfStartValue;
    this.txtVwValidity = txtVwValidity;
    this.vwDayOfWeek = vwDayOfWeek;
    this.vwDummyDetails = vwDummyDetails;
    this.vwJobDashboard = vwJobDashboard;
    this.vwToolbarBpJob = vwToolbarBpJob;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  public static BpJobBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is then used for
   * addView.
   */
  public static BpJobBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent; the parent, if given, only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_bp_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout, otherwise the casts near the end throw
   * ClassCastException. Lookups run in a fixed order and stop at the first id with no view, so
   * only that one id is reported even if several are missing.
   */
  public static BpJobBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block with break skips the return and falls through to the error path after it;
    // the only normal exit is the return at its end. The label shares its name with a local
    // declared after the block, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // Example: if no view has the id available_at_places_clickable_area, id still holds that
      // value after the break, and the thrown message ends with its full resource name.
      id = R.id.available_at_places_clickable_area;
      View availableAtPlacesClickableArea = rootView.findViewById(id);
      if (availableAtPlacesClickableArea == null) {
        break missingId;
      }

      id = R.id.available_separator;
      View availableSeparator = rootView.findViewById(id);
      if (availableSeparator == null) {
        break missingId;
      }

      id = R.id.bp_job_form_blocking;
      View bpJobFormBlocking = rootView.findViewById(id);
      if (bpJobFormBlocking == null) {
        break missingId;
      }

      id = R.id.bp_job_loading;
      View bpJobLoading = rootView.findViewById(id);
      if (bpJobLoading == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding; any checking of the views inside the included
      // layout happens in that call, not in this block.
      LoadingViewBinding binding_bpJobLoading = LoadingViewBinding.bind(bpJobLoading);

      id = R.id.btn_bp_job_add_logo;
      // findViewById takes its return type from the local, so a view of another class at this id
      // throws ClassCastException here instead of taking the missing-id path.
      ImageView btnBpJobAddLogo = rootView.findViewById(id);
      if (btnBpJobAddLogo == null) {
        break missingId;
      }

      id = R.id.btn_cancel_bp_job;
      Button btnCancelBpJob = rootView.findViewById(id);
      if (btnCancelBpJob == null) {
        break missingId;
      }

      id = R.id.btn_delete_bp_job;
      Button btnDeleteBpJob = rootView.findViewById(id);
      if (btnDeleteBpJob == null) {
        break missingId;
      }

      id = R.id.btn_done_bp_job;
      Button btnDoneBpJob = rootView.findViewById(id);
      if (btnDoneBpJob == null) {
        break missingId;
      }

      // The check button, and further on the picture, compensation inputs and day-of-week view,
      // are custom classes; the layout must place an instance of those classes or their subclasses
      // at these ids.
      id = R.id.btn_validity;
      CircleCheckButton btnValidity = rootView.findViewById(id);
      if (btnValidity == null) {
        break missingId;
      }

      id = R.id.compensation_time_separator;
      View compensationTimeSeparator = rootView.findViewById(id);
      if (compensationTimeSeparator == null) {
        break missingId;
      }

      id = R.id.ed_txt_compensation_from;
      GarvenexEditText edTxtCompensationFrom = rootView.findViewById(id);
      if (edTxtCompensationFrom == null) {
        break missingId;
      }

      id = R.id.ed_txt_compensation_to;
      GarvenexEditText edTxtCompensationTo = rootView.findViewById(id);
      if (edTxtCompensationTo == null) {
        break missingId;
      }

      id = R.id.ed_txt_job_description;
      EditText edTxtJobDescription = rootView.findViewById(id);
      if (edTxtJobDescription == null) {
        break missingId;
      }

      id = R.id.ed_txt_job_title;
      EditText edTxtJobTitle = rootView.findViewById(id);
      if (edTxtJobTitle == null) {
        break missingId;
      }

      id = R.id.employment_benefits_separator;
      View employmentBenefitsSeparator = rootView.findViewById(id);
      if (employmentBenefitsSeparator == null) {
        break missingId;
      }

      id = R.id.employment_type_separator;
      View employmentTypeSeparator = rootView.findViewById(id);
      if (employmentTypeSeparator == null) {
        break missingId;
      }

      id = R.id.employment_validity_separator;
      View employmentValiditySeparator = rootView.findViewById(id);
      if (employmentValiditySeparator == null) {
        break missingId;
      }

      id = R.id.img_available_at_warning;
      ImageView imgAvailableAtWarning = rootView.findViewById(id);
      if (imgAvailableAtWarning == null) {
        break missingId;
      }

      id = R.id.img_clock_end;
      ImageView imgClockEnd = rootView.findViewById(id);
      if (imgClockEnd == null) {
        break missingId;
      }

      id = R.id.img_clock_start;
      ImageView imgClockStart = rootView.findViewById(id);
      if (imgClockStart == null) {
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

      id = R.id.img_vw_picture;
      RoundedImageView imgVwPicture = rootView.findViewById(id);
      if (imgVwPicture == null) {
        break missingId;
      }

      // This id constant comes from the com.facebook R class rather than this app's R, so the
      // lookup matches only if the layout's progress bar carries that same id value.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_lay_footer_bp_job;
      LinearLayout relLayFooterBpJob = rootView.findViewById(id);
      if (relLayFooterBpJob == null) {
        break missingId;
      }

      // The local is named rootView1 because rootView is already taken by the parameter.
      id = R.id.root_view;
      ScrollView rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_add_logo;
      TextView tvAddLogo = rootView.findViewById(id);
      if (tvAddLogo == null) {
        break missingId;
      }

      id = R.id.tv_dash;
      TextView tvDash = rootView.findViewById(id);
      if (tvDash == null) {
        break missingId;
      }

      id = R.id.txt_no_edit_per;
      TextView txtNoEditPer = rootView.findViewById(id);
      if (txtNoEditPer == null) {
        break missingId;
      }

      id = R.id.txt_validity_value;
      TextView txtValidityValue = rootView.findViewById(id);
      if (txtValidityValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_available_at;
      TextView txtVwAvailableAt = rootView.findViewById(id);
      if (txtVwAvailableAt == null) {
        break missingId;
      }

      id = R.id.txt_vw_available_at_paces;
      TextView txtVwAvailableAtPaces = rootView.findViewById(id);
      if (txtVwAvailableAtPaces == null) {
        break missingId;
      }

      id = R.id.txt_vw_benefit;
      TextView txtVwBenefit = rootView.findViewById(id);
      if (txtVwBenefit == null) {
        break missingId;
      }

      id = R.id.txt_vw_compensation;
      TextView txtVwCompensation = rootView.findViewById(id);
      if (txtVwCompensation == null) {
        break missingId;
      }

      id = R.id.txt_vw_compensation_time;
      TextView txtVwCompensationTime = rootView.findViewById(id);
      if (txtVwCompensationTime == null) {
        break missingId;
      }

      id = R.id.txt_vw_currency;
      TextView txtVwCurrency = rootView.findViewById(id);
      if (txtVwCurrency == null) {
        break missingId;
      }

      id = R.id.txt_vw_day_of_week;
      TextView txtVwDayOfWeek = rootView.findViewById(id);
      if (txtVwDayOfWeek == null) {
        break missingId;
      }

      id = R.id.txt_vw_employee_benefits;
      TextView txtVwEmployeeBenefits = rootView.findViewById(id);
      if (txtVwEmployeeBenefits == null) {
        break missingId;
      }

      id = R.id.txt_vw_employment_type;
      TextView txtVwEmploymentType = rootView.findViewById(id);
      if (txtVwEmploymentType == null) {
        break missingId;
      }

      id = R.id.txt_vw_employment_type_input;
      TextView txtVwEmploymentTypeInput = rootView.findViewById(id);
      if (txtVwEmploymentTypeInput == null) {
        break missingId;
      }

      id = R.id.txt_vw_job_description;
      TextView txtVwJobDescription = rootView.findViewById(id);
      if (txtVwJobDescription == null) {
        break missingId;
      }

      id = R.id.txt_vw_job_title;
      TextView txtVwJobTitle = rootView.findViewById(id);
      if (txtVwJobTitle == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_date_end_validity_value;
      TextView txtVwTimeOfDateEndValidityValue = rootView.findViewById(id);
      if (txtVwTimeOfDateEndValidityValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_date_validity_value;
      TextView txtVwTimeOfDateValidityValue = rootView.findViewById(id);
      if (txtVwTimeOfDateValidityValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_day;
      TextView txtVwTimeOfDay = rootView.findViewById(id);
      if (txtVwTimeOfDay == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_end;
      TextView txtVwTimeOfEnd = rootView.findViewById(id);
      if (txtVwTimeOfEnd == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_end_validity;
      TextView txtVwTimeOfEndValidity = rootView.findViewById(id);
      if (txtVwTimeOfEndValidity == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_end_value;
      TextView txtVwTimeOfEndValue = rootView.findViewById(id);
      if (txtVwTimeOfEndValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_start;
      TextView txtVwTimeOfStart = rootView.findViewById(id);
      if (txtVwTimeOfStart == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_start_validity;
      TextView txtVwTimeOfStartValidity = rootView.findViewById(id);
      if (txtVwTimeOfStartValidity == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_of_start_value;
      TextView txtVwTimeOfStartValue = rootView.findViewById(id);
      if (txtVwTimeOfStartValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_validity;
      TextView txtVwValidity = rootView.findViewById(id);
      if (txtVwValidity == null) {
        break missingId;
      }

      id = R.id.vw_day_of_week;
      DaysOfTheWeekView vwDayOfWeek = rootView.findViewById(id);
      if (vwDayOfWeek == null) {
        break missingId;
      }

      id = R.id.vw_dummy_details;
      View vwDummyDetails = rootView.findViewById(id);
      if (vwDummyDetails == null) {
        break missingId;
      }

      // The root itself fills vwJobDashboard: it is cast rather than looked up, so this step has
      // no null check and cannot break to the error path; a root of another class throws
      // ClassCastException here.
      ConstraintLayout vwJobDashboard = (ConstraintLayout) rootView;

      // The toolbar is looked up last, after the root cast; the order of lookups only affects
      // which id is reported when several views are missing.
      id = R.id.vw_toolbar_bp_job;
      Toolbar vwToolbarBpJob = rootView.findViewById(id);
      if (vwToolbarBpJob == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, since many neighbours
      // share a type and a swap would compile but bind the wrong view. rootView is cast again here
      // and passed alongside vwJobDashboard, giving two fields for one object.
      return new BpJobBinding((ConstraintLayout) rootView, availableAtPlacesClickableArea,
          availableSeparator, bpJobFormBlocking, binding_bpJobLoading, btnBpJobAddLogo,
          btnCancelBpJob, btnDeleteBpJob, btnDoneBpJob, btnValidity, compensationTimeSeparator,
          edTxtCompensationFrom, edTxtCompensationTo, edTxtJobDescription, edTxtJobTitle,
          employmentBenefitsSeparator, employmentTypeSeparator, employmentValiditySeparator,
          imgAvailableAtWarning, imgClockEnd, imgClockStart, imgDateEndValidity,
          imgDateStartValidity, imgVwPicture, progressBar, relLayFooterBpJob, rootView1,
          tvAddLogo, tvDash, txtNoEditPer, txtValidityValue, txtVwAvailableAt, txtVwAvailableAtPaces,
          txtVwBenefit, txtVwCompensation, txtVwCompensationTime, txtVwCurrency, txtVwDayOfWeek,
          txtVwEmployeeBenefits, txtVwEmploymentType, txtVwEmploymentTypeInput, txtVwJobDescription,
          txtVwJobTitle, txtVwTimeOfDateEndValidityValue, txtVwTimeOfDateValidityValue,
          txtVwTimeOfDay, txtVwTimeOfEnd, txtVwTimeOfEndValidity, txtVwTimeOfEndValue,
          txtVwTimeOfStart, txtVwTimeOfStartValidity, txtVwTimeOfStartValue, txtVwValidity,
          vwDayOfWeek, vwDummyDetails, vwJobDashboard, vwToolbarBpJob);
    }
    // Reached only through a break; id holds the constant of the failed lookup, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, with the id name, makes a layout that lacks a view fail at bind time instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
