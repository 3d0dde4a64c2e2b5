/*
 * Callbacks for showing dates, counts, schedule and status, a date picker, empty state and
 * progress, with getters returning the current date strings.
 */
package unnamed;

public interface JobDetailCallbacks {
    void setEndDate(String date);

    void setStartDate(String date);

    void showEmptyState();

    void showSchedule(StatsPeriod notify);

    void hideProgress();

    void showCount(int count);

    void showDatePicker();

    void showStatus(StatsPeriod notify);

    String getEndDate();

    String getStartDate();

    void dismissDialog();
}
