package unnamed;

import java.util.List;

/**
 * The business analytics list as BpAnalyticsPresenter drives it (BpAnalyticsFragment implements
 * it): the rows to show, the chart row redrawn in place, the refresh spinner and errors.
 */
public interface BpAnalyticsView {

    void setAnalyticsItems(List<ChartDataSet> items);

    void refreshAdapter();

    void showRefreshing();

    void hideRefreshing();

    void onError(String message);
}
