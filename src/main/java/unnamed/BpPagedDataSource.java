package unnamed;

public final class BpPagedDataSource extends BaseListViewModel<JobApplicantsFilter> {
    public final String bpId;

    /**
     * The page argument is not passed to the request; only bpId and limit are forwarded.
     */
    @Override
    public DataPage<JobApplicantsFilter> createDataPage(int page, int limit) {
        return new BpPageRequest(this.bpId, limit, 0, 4, null);
    }

    /**
     * Filter changes and resets are deliberately ignored by this source.
     */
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
