/*
 * A three-argument check used by AnalyticsFilterPresenter.adjustRangeByMonths. It counts the
 * months between a start and an end date string and, when the count exceeds the captured limit,
 * moves the view's start to the current date minus that many months through the presenter.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class MonthRangeCheck extends Lambda<Boolean> implements Function3<String, String, String, Boolean> {
   public final int $limit;
   public final DateTime $currentDate;
   public final AnalyticsFilterPresenter this$0;
   public final StatsPeriod $type;

   public MonthRangeCheck(int limit, DateTime currentDate, AnalyticsFilterPresenter presenter, StatsPeriod type) {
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
      int diff = formatter.diffDates(startDate, endDate, inputFormat, 103);
      int limit = this.$limit;
      boolean withinLimit;
      if (diff > limit) {
         DateTime startTime = this.$currentDate.plusMonths(-limit);
         Intrinsics.checkNotNullExpressionValue(startTime, "currentDate.plusMonths(-valueDiff)");
         String newStartDate = formatter.formatDate(startTime, inputFormat);
         AnalyticsFilterPresenter.access$applyDateRange(this.this$0, this.$currentDate, inputFormat, this.$type, newStartDate);
         withinLimit = false;
      } else {
         withinLimit = true;
      }

      return withinLimit;
   }

}
