package unnamed;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One page of a business profile's jobs, for all its locations (BpLocationViewModel): the page
 * and limit it was made with (JobAtPlaceService.getBpJobs, the call BPJobsViewModel pages through),
 * each job as a BpJob row. Written from its caller.
 */
public final class BpJobsDataPage extends DataPage<BpJob> {

    public final String bpId;
    public final int page;

    public BpJobsDataPage(String bpId, int limit, int page) {
        super(limit, null);
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
        this.page = page;
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<BpJob>> observer) {
        try {
            retrofit2.Response<ApiResponse<JobsListDto>> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getBpJobs(bpId, getLimit(), page).execute();
            observer.onSuccess(toPage(response));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

    /** The jobs of a reply as a page of rows; a refused reply is an HttpException. */
    static GenericPagedResponse<BpJob> toPage(retrofit2.Response<ApiResponse<JobsListDto>> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
            throw new retrofit2.HttpException(response);
        }
        JobsListDto result = response.body().getEntity();
        List<BpJob> rows = result.getJobs() == null ? new ArrayList<>() : BpJob.FACTORY.createList(result.getJobs());
        boolean noMoreData = result.getNoMoreData();
        return new GenericPagedResponse<>(rows, 0L, noMoreData, noMoreData ? null : result.getNextPage());
    }
}
