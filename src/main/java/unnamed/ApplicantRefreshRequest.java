package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * A Single that fetches the applicant for one application id synchronously, on the subscribing
 * thread.
 */
public final class ApplicantRefreshRequest extends Single<Applicant2> {
    public final String applicationId;

    public ApplicantRefreshRequest(String applicationId) {
        super();
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        this.applicationId = applicationId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Applicant2> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Any failure is logged and delivered through onError, never thrown to the caller.
        try {
            observer.onSuccess(new NetworkApiFactory().getService().getApplicant(applicationId));
        } catch (Throwable t) {
            Logger.error(t.getMessage(), t,null, 4, null);
            observer.onError(t);
        }
    }
}
