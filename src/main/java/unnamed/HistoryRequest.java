package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One page of a job applicant's application history for a business profile (the jobs API's
 * getApplicant, at the paging's page and limit). Runs on the subscribing thread; a response that
 * is not 2xx, or one without a page, fails with HttpException.
 */
public final class HistoryRequest extends Single<ApplicantDetailsDto> {

    public final String applicantId;

    public final String bpId;

    public final QueryParams params;

    public HistoryRequest(String applicantId, String bpId, QueryParams params) {
        this.applicantId = applicantId;
        this.bpId = bpId;
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ApplicantDetailsDto> observer) {
        try {
            Response<ApiResponse<ApplicantDetailsDto>> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getApplicant(applicantId, bpId, params.getLimit(), params.getPage()).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            observer.onSuccess(response.body().getEntity());
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
