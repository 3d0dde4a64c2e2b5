package unnamed;

/**
 * What the report-a-place screen asks of its presenter (ReportWifiPresenter).
 */
public interface ReportPlacePresenter {

    void loadReportOptions(Place3 place);

    void handleReportOption(ReportOption reportOption);

    /** Sends the duplicate report once the other place is picked. */
    void reportDuplicate(Place3 place);

    void onDestroy();
}
