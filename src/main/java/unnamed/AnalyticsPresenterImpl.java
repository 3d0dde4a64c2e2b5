package unnamed;

import org.greenrobot.eventbus.Subscribe;

/**
 * BPAnalyticsActivity's presenter. A filter applied here goes to the list's presenter as a
 * FilterChangedEvent; a chart bar tapped in the list (ChartValueEvent) takes that list's filter
 * and goes to the screen, which opens the stat's detail list.
 */
public final class AnalyticsPresenterImpl implements AnalyticsPresenter {

    public EntryListener view;
    public final BusinessProfile businessProfile;
    public AnalyticsFilter filter;

    public AnalyticsPresenterImpl(EntryListener view, BusinessProfile businessProfile) {
        this.view = view;
        this.businessProfile = businessProfile;
    }

    @Override
    public void start() {
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void applyFilter(AnalyticsFilter filter) {
        this.filter = filter;
        EventBusHolder.getInstance().post(new FilterChangedEvent(filter));
    }

    @Override
    public AnalyticsFilter getFilter() {
        return filter;
    }

    @Override
    public BusinessProfile getBusinessProfile() {
        return businessProfile;
    }

    @Subscribe
    public void onChartValueSelected(ChartValueEvent event) {
        filter = event.getFilter();
        if (view != null) {
            view.onEntryChanged(event.getEntry());
        }
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
        view = null;
    }
}
