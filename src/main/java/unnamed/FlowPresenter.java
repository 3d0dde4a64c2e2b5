package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the business analytics lists (BaseBpActivity's screens: check-ins, coupons, polls, poll
 * participants): a paged list of one business profile under one analytics filter. These lists
 * have no search box, so query changes do nothing.
 */
public abstract class FlowPresenter<T> extends BaseListViewModel<T> {
    public final BusinessProfile businessProfile;
    public final AnalyticsFilter analyticsFilter;

    public FlowPresenter(BusinessProfile businessProfile, AnalyticsFilter analyticsFilter) {
        Intrinsics.checkNotNullParameter(businessProfile, "businessProfile");
        Intrinsics.checkNotNullParameter(analyticsFilter, "analyticsFilter");
        this.businessProfile = businessProfile;
        this.analyticsFilter = analyticsFilter;
    }

    public final BusinessProfile getBusinessProfile() {
        return businessProfile;
    }

    public final AnalyticsFilter getAnalyticsFilter() {
        return analyticsFilter;
    }

    @Override
    public void onQueryChanged(String query) {
    }

    @Override
    public void onQuerySubmitted(String query) {
    }
}
