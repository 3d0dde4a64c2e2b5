/*
 * Turns each page request for one business profile into an AnalyticsPeopleSingle, built from the
 * profile's id, the current analytics filter and the limit.
 */
package unnamed;

public final class BusinessProfilePagingFactory extends FlowPresenter<AnalyticsCheckInsVM> {
   public BusinessProfilePagingFactory(BusinessProfile bpDTO, AnalyticsFilter bpAnalyticsFilter) {
      super(bpDTO, bpAnalyticsFilter);
   }

   @Override
   public DataPage<AnalyticsCheckInsVM> createDataPage(int pageId, int limit) {
      return new AnalyticsPeopleSingle(pageId, this.getBusinessProfile().getId(), this.getAnalyticsFilter(), limit);
   }
}
