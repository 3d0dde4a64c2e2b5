/*
 * Drives an analytics date filter screen. It keeps an AnalyticsFilter holding a grouping period
 * and a start/end date range, and pushes display-formatted dates to a callback view. refresh seeds
 * a default fourteen-day range, bind resets the range for a chosen period, and setItems restores a
 * saved filter. clear checks the view's current dates against a per-period maximum span, through
 * adjustRangeByDays or through validateRange with MonthRangeCheck or YearRangeCheck, which clamp
 * the start date via applyDateRange when the span is too long. Every view call is guarded because
 * onDestroy sets view to null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class AnalyticsFilterPresenter implements ScreenContract {
   /**
    * Becomes null after onDestroy; each method reads it into a local and checks for null before
    * use.
    */
   public JobDetailCallbacks view;
   /**
    * The current filter state; getItems returns this same instance and setItems replaces it.
    */
   public AnalyticsFilter filter;

   public AnalyticsFilterPresenter(JobDetailCallbacks view) {
      this.view = view;
      this.filter = new AnalyticsFilter();
   }

   /**
    * Static entry point through which MonthRangeCheck and YearRangeCheck call applyDateRange on
    * the presenter they captured.
    */
   public static final void access$applyDateRange(AnalyticsFilterPresenter presenter, DateTime now, String dateFormat, StatsPeriod type, String startDate) {
      presenter.applyDateRange(now, dateFormat, type, startDate);
   }

   @Override
   public AnalyticsFilter getItems() {
      return this.filter;
   }

   @Override
   public void refresh() {
      JobDetailCallbacks view = this.view;
      if (view != null) {
         view.showDatePicker();
         DateTime dateTime = new DateTime(System.currentTimeMillis()).plusDays(-14);
         TimeHelper formatter = TimeHelper.INSTANCE;
         Intrinsics.checkNotNullExpressionValue(dateTime, "dateTime");
         String startFormat = GarveNexApplication.getInstance().getString(R.string.analytics_filter_format);
         Intrinsics.checkNotNullExpressionValue(startFormat, "getInstance().getString(\u2026.analytics_filter_format)");
         String startDate = formatter.formatDate(dateTime, startFormat);
         view.setStartDate(startDate);
         String endFormat = GarveNexApplication.getInstance().getString(R.string.analytics_filter_format);
         Intrinsics.checkNotNullExpressionValue(endFormat, "getInstance().getString(\u2026.analytics_filter_format)");
         String endDate = formatter.formatToday(endFormat);
         view.setEndDate(endDate);
         view.hideProgress();
         String backendFormat = GarveNexApplication.getInstance().getString(R.string.backend_analytics_filter_format);
         // The DTO holds backend-formatted strings while the view holds display-formatted ones;
         // setItems converts between the two.
         DateFilterDTO dateFilter = new DateFilterDTO(formatter.formatDate(dateTime, backendFormat), formatter.formatToday(backendFormat), null);
         this.filter.setBpAnalyticsDateFilterDTO(dateFilter);
         // Grouping defaults to DAY, which matches the two-week span that buildDateRange also
         // gives for DAY.
         this.filter.setGroupingType(StatsPeriod.DAY);
         view.showCount(this.filter.getLocations());
      }
   }

   /**
    * Computes the default span for a period, ending now in the filter's time zone: HOUR covers 2
    * days, DAY 2 weeks, WEEK 1 month, MONTH 1 year and YEAR 4 years. Both ends use the display
    * format. A null type makes the enum switch throw NullPointerException.
    */
   public final Pair<String, String> buildDateRange(StatsPeriod type) {
      DateTimeZone tz = DateTimeZone.forID(this.filter.getTimeZoneId());
      DateTime now = new DateTime(tz);
      String dateFormat = GarveNexApplication.getInstance().getString(R.string.analytics_filter_format);
      Intrinsics.checkNotNullExpressionValue(dateFormat, "getInstance().getString(\u2026.analytics_filter_format)");
      DateTime startTime;
      switch (type) {
         case HOUR:
            startTime = now.plusDays(-2);
            break;
         case DAY:
            startTime = now.plusWeeks(-2);
            break;
         case WEEK:
            startTime = now.plusMonths(-1);
            break;
         case MONTH:
            startTime = now.plusYears(-1);
            break;
         case YEAR:
            startTime = now.plusYears(-4);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      TimeHelper formatter = TimeHelper.INSTANCE;
      Intrinsics.checkNotNullExpressionValue(startTime, "startTime");
      String beg = formatter.formatDate(startTime, dateFormat);
      String end = formatter.formatDate(now, dateFormat);
      return new Pair<>(beg, end);
   }

   /**
    * Sets the end to now and the start to the given string, then calls showStatus with the period;
    * it does nothing once the view is gone.
    */
   public final void applyDateRange(DateTime now, String dateFormat, StatsPeriod type, String startDate) {
      JobDetailCallbacks view = this.view;
      if (view != null) {
         view.setEndDate(TimeHelper.INSTANCE.formatDate(now, dateFormat));
         view.setStartDate(startDate);
         view.showStatus(type);
      }
   }

   /**
    * Picks the longest allowed span for each period: 3 days for HOUR, 1 month for DAY, 6 months
    * for WEEK, 3 years for MONTH and 5 years for YEAR. Returns true only when the view's range is
    * valid and within that span; false means either the range was clamped or the empty state was
    * shown.
    */
   public final boolean shouldResetRange(StatsPeriod type) {
      DateTimeZone tz = DateTimeZone.forID(this.filter.getTimeZoneId());
      DateTime now = new DateTime(tz);
      boolean result;
      switch (type) {
         case HOUR:
            result = this.adjustRangeByDays(type, 3, now);
            break;
         case DAY:
            result = this.adjustRangeByMonths(type, 1, now);
            break;
         case WEEK:
            result = this.adjustRangeByMonths(type, 6, now);
            break;
         case MONTH:
            result = this.adjustRangeByYears(type, 3, now);
            break;
         case YEAR:
            result = this.adjustRangeByYears(type, 5, now);
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   /**
    * Follows the same flow as validateRange, with a day count written inline. Missing view dates
    * are treated as empty strings. Example: with daysDiff 3, a range whose diffDates count is 5
    * has its start reset to now minus 3 days and false is returned, while a count of 3 passes and
    * returns true.
    */
   public final boolean adjustRangeByDays(StatsPeriod type, int daysDiff, DateTime now) {
      String dateFormat = GarveNexApplication.getInstance().getString(R.string.analytics_filter_format);
      Intrinsics.checkNotNullExpressionValue(dateFormat, "getInstance().getString(\u2026.analytics_filter_format)");
      TimeHelper formatter = TimeHelper.INSTANCE;
      JobDetailCallbacks currentView = this.view;
      String startDate = currentView == null ? null : currentView.getStartDate();
      currentView = this.view;
      String endDate = currentView == null ? null : currentView.getEndDate();
      boolean withinLimit = false;
      if (TimeHelper.isStartNotAfterEndLocalizedDefault(formatter, startDate == null ? "" : startDate, endDate == null ? "" : endDate, dateFormat, false, 8, null)) {
         currentView = this.view;
         startDate = currentView == null ? null : currentView.getStartDate();
         if (startDate == null) {
            startDate = "";
         }
         currentView = this.view;
         endDate = currentView == null ? null : currentView.getEndDate();
         // The dates are read again from the view before counting, and null values again become
         // empty strings.
         if (formatter.diffDates(startDate, endDate != null ? endDate : "", dateFormat, 94) > daysDiff) {
            DateTime startTime = now.plusDays(-daysDiff);
            Intrinsics.checkNotNullExpressionValue(startTime, "currentDate.plusDays(-daysDiff)");
            this.applyDateRange(now, dateFormat, type, formatter.formatDate(startTime, dateFormat));
         } else {
            withinLimit = true;
         }
      } else {
         currentView = this.view;
         if (currentView != null) {
            // An invalid range shows the empty state and returns false without changing the dates.
            currentView.showEmptyState();
         }
      }

      return withinLimit;
   }

   /**
    * Delegates to validateRange with a check that counts months and clamps the start to now minus
    * limit months.
    */
   public final boolean adjustRangeByMonths(StatsPeriod type, int limit, DateTime now) {
      return this.validateRange(new MonthRangeCheck(limit, now, this, type));
   }

   @Override
   public void setItems(AnalyticsFilter filter) {
      Intrinsics.checkNotNullParameter(filter, "filter");
      this.filter = filter;
      JobDetailCallbacks view = this.view;
      if (view != null) {
         StatsPeriod groupingType = filter.getGroupingType();
         if (groupingType != null) {
            this.bind(groupingType);
         }

         DateFilterDTO dateFilter = filter.getBpAnalyticsDateFilterDTO();
         if (dateFilter != null) {
            String backendFormat = GarveNexApplication.getInstance().getString(R.string.backend_analytics_filter_format);
            Intrinsics.checkNotNullExpressionValue(backendFormat, "getInstance().getString(\u2026_analytics_filter_format)");
            String outputFormat = GarveNexApplication.getInstance().getString(R.string.analytics_filter_format);
            Intrinsics.checkNotNullExpressionValue(outputFormat, "getInstance().getString(\u2026.analytics_filter_format)");
            TimeHelper formatter = TimeHelper.INSTANCE;
            String startDate = TimeHelper.formatDateStringDefault(formatter, dateFilter.getStartDate(), backendFormat, outputFormat, false, false, 24, null);
            String endDate = TimeHelper.formatDateStringDefault(formatter, dateFilter.getEndDate(), backendFormat, outputFormat, false, false, 24, null);
            view.setStartDate(startDate);
            view.setEndDate(endDate);
         }

         // Runs while the view exists whether or not a grouping type or DTO was present, after any
         // date updates.
         view.showCount(this.filter.getLocations());
      }
   }

   // Runs the check on the view's current dates when they form a valid range, else shows the empty state
   public final boolean validateRange(Function3<? super String, ? super String, ? super String, Boolean> check) {
      String dateFormat = GarveNexApplication.getInstance().getString(R.string.analytics_filter_format);
      Intrinsics.checkNotNullExpressionValue(dateFormat, "getInstance().getString(\u2026.analytics_filter_format)");
      TimeHelper formatter = TimeHelper.INSTANCE;
      JobDetailCallbacks currentView = this.view;
      String startDate = currentView == null ? null : currentView.getStartDate();
      currentView = this.view;
      String endDate = currentView == null ? null : currentView.getEndDate();
      boolean result;
      // Missing view dates become empty strings before the check, and the check receives the
      // display format as its third argument.
      if (TimeHelper.isStartNotAfterEndLocalizedDefault(formatter, startDate == null ? "" : startDate, endDate == null ? "" : endDate, dateFormat, false, 8, null)) {
         currentView = this.view;
         startDate = currentView == null ? null : currentView.getStartDate();
         if (startDate == null) {
            startDate = "";
         }
         currentView = this.view;
         endDate = currentView == null ? null : currentView.getEndDate();
         // The check itself may clamp the start date, in which case it returns false.
         result = check.invoke(startDate, endDate != null ? endDate : "", dateFormat).booleanValue();
      } else {
         // An invalid range never reaches the check.
         result = false;
         currentView = this.view;
         if (currentView != null) {
            currentView.showEmptyState();
         }
      }

      return result;
   }

   /**
    * Delegates to validateRange with a check that compares whole years plus a remainder and clamps
    * the start to now minus limit years.
    */
   public final boolean adjustRangeByYears(StatsPeriod type, int limit, DateTime now) {
      return this.validateRange(new YearRangeCheck(limit, now, this, type));
   }

   @Override
   public void onDestroy() {
      // The screen is gone: later view calls are skipped.
      this.view = null;
   }

   @Override
   public void clear() {
      StatsPeriod groupingType = this.filter.getGroupingType();
      if (groupingType != null && this.shouldResetRange(groupingType)) {
         JobDetailCallbacks view = this.view;
         if (view != null) {
            view.dismissDialog();
         }
      }
   }

   @Override
   public void bind(StatsPeriod type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.filter.setGroupingType(type);
      Pair<String, String> dateRange = this.buildDateRange(type);
      JobDetailCallbacks view = this.view;
      if (view != null) {
         view.showDatePicker();
         view.showSchedule(type);
         view.setStartDate(dateRange.getFirst());
         view.setEndDate(dateRange.getSecond());
      }
   }

}
