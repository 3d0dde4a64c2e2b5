/*
 * Adds to a task and a presenter lifecycle the reading and setting of a search filter, plus
 * reading a location selection.
 */
package unnamed;

public interface NearbySearchContract extends Task2, PresenterLifecycle {

    AnalyticsFilter getSearchFilter();

    void setSearchFilter(AnalyticsFilter filter);

    BusinessProfile getLocationSelection();

}
