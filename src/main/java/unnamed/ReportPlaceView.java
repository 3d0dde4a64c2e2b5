package unnamed;

import java.util.List;

/**
 * The report-a-place screen as its presenter (ReportWifiPresenter) drives it: the reasons to pick
 * from, the pending state while a report is sent, the duplicate picker, and the outcome.
 */
public interface ReportPlaceView {

    void showReportOptions(List<ReportOption> options);

    /** While true the screen takes no other choice. */
    void setReportPending(boolean reportPending);

    /** A duplicate report first needs the other place picked. */
    void openDuplicateSearch();

    void onReportSuccess();

    void onError(String message);
}
