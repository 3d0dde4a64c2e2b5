package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * Sends one more "you are being called" notification to a serving applicant, when subscribed;
 * completes when the server has sent it.
 */
public final class ServingNotifyCompletable extends Completable {

    public final String bpId;
    public final String applicationId;

    public ServingNotifyCompletable(String bpId, String applicationId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        this.bpId = bpId;
        this.applicationId = applicationId;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            new ApiClientFactory2().getRepository().notifyCalling(this.bpId, this.applicationId);
            observer.onComplete();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
