package unnamed;

/**
 * The business analytics screen's presenter (BPAnalyticsActivity): holds the profile and the
 * current filter, hands a new filter on to the screen's list, and tells the screen of a tapped
 * chart bar.
 */
public interface AnalyticsPresenter extends PresenterLifecycle {

    void start();

    void applyFilter(AnalyticsFilter filter);

    AnalyticsFilter getFilter();

    BusinessProfile getBusinessProfile();
}
