package unnamed;

import io.reactivex.SingleObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of the jobs of one location of a business profile (BpLocationViewModel, when it is
 * given a branch): JobAtPlaceService.getBranchJobsList with the page and limit it was made with,
 * each job as a BpJob row. Written from its caller.
 */
public final class BranchJobsDataPage extends DataPage<BpJob> {

    public final String bpId;
    public final String branchId;
    public final int page;

    public BranchJobsDataPage(String bpId, String branchId, int limit, int page) {
        super(limit, null);
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
        this.branchId = branchId;
        this.page = page;
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<BpJob>> observer) {
        try {
            retrofit2.Response<ApiResponse<JobsListDto>> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getBranchJobsList(bpId, branchId, getLimit(), page).execute();
            observer.onSuccess(BpJobsDataPage.toPage(response));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
