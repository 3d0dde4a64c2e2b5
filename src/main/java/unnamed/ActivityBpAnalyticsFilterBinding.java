/*
 * Wraps the filter screen's inflated layout so callers reach its views through typed fields
 * instead of repeated lookups. Callers use inflate, which builds the view tree from the layout
 * resource and hands it to bind, or they call bind directly on a tree they already have. bind
 * finds each required view by id in a fixed order, builds the nested footer binding, and passes
 * everything to the constructor. The first id that finds nothing ends the search with an exception
 * naming that id. After construction the fields never change, and getRoot returns the layout's
 * top-level view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.v2.widget.PlaceFilterButton;

public final class ActivityBpAnalyticsFilterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * container receives the same object as rootView, because bind passes the root view for both
   * arguments.
   */
  public final ConstraintLayout container;

  public final PlaceFilterButton dayFilterButton;

  public final PlaceFilterButton hourFilterButton;

  public final PlaceFilterButton monthFilterButton;

  public final PlaceFilterButton weekFilterButton;

  public final PlaceFilterButton yearFilterButton;

  public final AppCompatButton locationsButton;

  /**
   * footer is a separate binding built over the included footer view, so the footer's children are
   * reached through footer's own fields.
   */
  public final FooterBinding footer;

  public final LinearLayout dateFilterContainer;

  public final LinearLayout timeFilterContainer;

  public final LinearLayout timeFilterContainer2;

  public final AppCompatTextView endDateText;

  public final AppCompatTextView groupByText;

  public final AppCompatTextView selectText;

  public final AppCompatTextView startDateText;

  public ActivityBpAnalyticsFilterBinding(ConstraintLayout rootView, ConstraintLayout container,
      PlaceFilterButton dayFilterButton, PlaceFilterButton hourFilterButton,
      PlaceFilterButton monthFilterButton, PlaceFilterButton weekFilterButton,
      PlaceFilterButton yearFilterButton, AppCompatButton locationsButton,
      FooterBinding footer, LinearLayout dateFilterContainer,
      LinearLayout timeFilterContainer, LinearLayout timeFilterContainer2,
      AppCompatTextView endDateText, AppCompatTextView groupByText,
      AppCompatTextView selectText, AppCompatTextView startDateText) {
    this.rootView = rootView;
    this.container = container;
    this.dayFilterButton = dayFilterButton;
    this.hourFilterButton = hourFilterButton;
    this.monthFilterButton = monthFilterButton;
    this.weekFilterButton = weekFilterButton;
    this.yearFilterButton = yearFilterButton;
    this.locationsButton = locationsButton;
    this.footer = footer;
    this.dateFilterContainer = dateFilterContainer;
    this.timeFilterContainer = timeFilterContainer;
    this.timeFilterContainer2 = timeFilterContainer2;
    this.endDateText = endDateText;
    this.groupByText = groupByText;
    this.selectText = selectText;
    this.startDateText = startDateText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent layout parameters to resolve against and
   * is not attached anywhere.
   */
  public static ActivityBpAnalyticsFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBpAnalyticsFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout's own root
    // rather than parent; the explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_bp_analytics_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required view is absent, and ClassCastException if
   * rootView or a found view is not of the expected type.
   */
  public static ActivityBpAnalyticsFilterBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below. id is set
    // just before each lookup, so after a break it holds exactly the id that was not found; the
    // lookup order decides which missing id is reported first.
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.btn_bp_analytics_filter_day;
      PlaceFilterButton dayFilterButton = (PlaceFilterButton) rootView.findViewById(id);
      if (dayFilterButton == null) {
        break missingId;
      }

      id = R.id.btn_bp_analytics_filter_hour;
      PlaceFilterButton hourFilterButton = (PlaceFilterButton) rootView.findViewById(id);
      if (hourFilterButton == null) {
        break missingId;
      }

      id = R.id.btn_bp_analytics_filter_month;
      PlaceFilterButton monthFilterButton = (PlaceFilterButton) rootView.findViewById(id);
      if (monthFilterButton == null) {
        break missingId;
      }

      id = R.id.btn_bp_analytics_filter_week;
      PlaceFilterButton weekFilterButton = (PlaceFilterButton) rootView.findViewById(id);
      if (weekFilterButton == null) {
        break missingId;
      }

      id = R.id.btn_bp_analytics_filter_year;
      PlaceFilterButton yearFilterButton = (PlaceFilterButton) rootView.findViewById(id);
      if (yearFilterButton == null) {
        break missingId;
      }

      id = R.id.btn_locations;
      AppCompatButton locationsButton = (AppCompatButton) rootView.findViewById(id);
      if (locationsButton == null) {
        break missingId;
      }

      id = R.id.filter_footer;
      // The footer is looked up as a plain View because only its presence is checked here;
      // FooterBinding.bind then resolves the footer's own children.
      View filterfooter = rootView.findViewById(id);
      if (filterfooter == null) {
        break missingId;
      }
      FooterBinding footer = FooterBinding.bind(filterfooter);

      id = R.id.lay_bp_analytics_date_filter_cont;
      LinearLayout dateFilterContainer = (LinearLayout) rootView.findViewById(id);
      if (dateFilterContainer == null) {
        break missingId;
      }

      id = R.id.lay_bp_analytics_time_filter_container;
      LinearLayout timeFilterContainer = (LinearLayout) rootView.findViewById(id);
      if (timeFilterContainer == null) {
        break missingId;
      }

      id = R.id.lay_bp_analytics_time_filter_container2;
      LinearLayout timeFilterContainer2 = (LinearLayout) rootView.findViewById(id);
      if (timeFilterContainer2 == null) {
        break missingId;
      }

      id = R.id.txt_vw_bp_analytics_end_date;
      AppCompatTextView endDateText = (AppCompatTextView) rootView.findViewById(id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.txt_vw_bp_analytics_group_by;
      AppCompatTextView groupByText = (AppCompatTextView) rootView.findViewById(id);
      if (groupByText == null) {
        break missingId;
      }

      id = R.id.txt_vw_bp_analytics_select;
      AppCompatTextView selectText = (AppCompatTextView) rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.txt_vw_bp_analytics_start_date;
      AppCompatTextView startDateText = (AppCompatTextView) rootView.findViewById(id);
      if (startDateText == null) {
        break missingId;
      }

      return new ActivityBpAnalyticsFilterBinding((ConstraintLayout) rootView, constraintLayout, dayFilterButton,
          hourFilterButton, monthFilterButton, weekFilterButton, yearFilterButton, locationsButton,
          footer, dateFilterContainer, timeFilterContainer, timeFilterContainer2, endDateText,
          groupByText, selectText, startDateText);
    }
    // getResourceName turns the numeric id into its full resource name in the package:type/entry
    // form, so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
