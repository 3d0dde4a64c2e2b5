/*
 * Supplies pages of AnalyticsPollsVm items for a business profile. Each page is a
 * BusinessProfileRequest built from the page index, the load size, the profile id, the filter and
 * an optional parent person's id.
 */
package unnamed;

public final class BusinessProfileRequestSource extends FlowPresenter<AnalyticsPollsVm> {
    public final Person parentProfile;

    public BusinessProfileRequestSource(BusinessProfile businessProfile, AnalyticsFilter analyticsFilter, Person parentProfile) {
        super(businessProfile, analyticsFilter);
        this.parentProfile = parentProfile;
    }

    @Override
    public DataPage<AnalyticsPollsVm> createDataPage(int index, int loadSize) {
        Person person = parentProfile;
        // A null parentProfile sends a null person id rather than failing.
        return new BusinessProfileRequest(index, getBusinessProfile().getId(), getAnalyticsFilter(), loadSize, person == null ? null : person.getId());
    }
}
