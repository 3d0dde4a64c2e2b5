package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/*
 Single that loads an applicant by applicantId and emits it as an ApplicantProfile.
 If loading fails, the error is logged and passed to the observer's onError.
 */
public final class ApplicantFetchSingle extends Single<ApplicantProfile> {
    public final String applicantId;

    public ApplicantFetchSingle(String applicantId) {
        super();
        // Rejects a null id before the request is built.
        Intrinsics.checkNotNullParameter(applicantId, "applicantId");
        this.applicantId = applicantId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ApplicantProfile> singleObserver) {
        Intrinsics.checkNotNullParameter(singleObserver, "observer");
        try {
            // The request runs on whatever thread subscribes; the Single does not switch threads
            // itself.
            // The applicant is the user of the job application the id names.
            retrofit2.Response<ApiResponse<Person>> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getApplicationUser(this.applicantId).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new retrofit2.HttpException(response);
            }
            singleObserver.onSuccess(ApplicantProfile.from(response.body().getEntity()));
        } catch (Throwable e) {
            // Every failure, including errors thrown while mapping, is logged first and then
            // passed to onError.
            Logger.error(e.getMessage(), e, null, 4, null);
            singleObserver.onError(e);
        }
    }
}
