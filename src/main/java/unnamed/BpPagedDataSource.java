/*
 * Builds a BpPageRequest for each page and limit, always scoped to the bpId given at construction.
 * BaseListViewModel decides when pages are requested. Query changes and submissions are ignored,
 * so filter text never alters the requests.
 */
package unnamed;

public final class BpPagedDataSource extends BaseListViewModel<JobApplicantsFilter> {
    public final String bpId;

    /**
     * The request carries bpId, the page and the limit.
     */
    @Override
    public DataPage<JobApplicantsFilter> createDataPage(int page, int limit) {
        return new BpPageRequest(this.bpId, page, limit);
    }

    @Override
    public void onQueryChanged(String filter) {
    }

    @Override
    public void onQuerySubmitted(String filter) {
    }

    public BpPagedDataSource(String bpId) {
        this.bpId = bpId;
    }
}
