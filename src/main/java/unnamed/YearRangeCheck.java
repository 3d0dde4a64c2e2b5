/*
 * A three-argument check used by AnalyticsFilterPresenter.adjustRangeByYears. It measures the span
 * between two date strings in whole years plus a remainder and, when that exceeds the captured
 * limit, moves the view's start to the current date minus that many years through the presenter.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class YearRangeCheck extends Lambda<Boolean> implements Function3<String, String, String, Boolean> {
   public final int $limit;
   public final DateTime $currentDate;
   public final AnalyticsFilterPresenter this$0;
   public final StatsPeriod $type;

   public YearRangeCheck(int limit, DateTime currentDate, AnalyticsFilterPresenter presenter, StatsPeriod type) {
      super(3);
      this.$limit = limit;
      this.$currentDate = currentDate;
      this.this$0 = presenter;
      this.$type = type;
   }

   @Override
   public final Boolean invoke(String startDate, String endDate, String inputFormat) {
      Intrinsics.checkNotNullParameter(startDate, "startDate");
      Intrinsics.checkNotNullParameter(endDate, "endDate");
      Intrinsics.checkNotNullParameter(inputFormat, "inputFormat");
      TimeHelper formatter = TimeHelper.INSTANCE;
      int d = formatter.diffDates(startDate, endDate, inputFormat, 104);
      int m = formatter.differenceAfterAddingYears(startDate, endDate, inputFormat, d);
      int limit = this.$limit;
      boolean withinLimit;
      if (d <= limit && (d != limit || m <= 0)) {
         withinLimit = true;
      } else {
         DateTime startTime = this.$currentDate.plusYears(-limit);
         Intrinsics.checkNotNullExpressionValue(startTime, "currentDate.plusYears(-valueDiff)");
         String newStartDate = formatter.formatDate(startTime, inputFormat);
         AnalyticsFilterPresenter.access$applyDateRange(this.this$0, this.$currentDate, inputFormat, this.$type, newStartDate);
         withinLimit = false;
      }

      return withinLimit;
   }

}
