/*
 * Wraps one blocking report call in a Completable. Each subscription builds a repository from
 * ApiClientFactory2 and sends the id and the DTO on the subscribing thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Reports a line application (POST /v1/places/report/place, the id in the place header) with the
 * given reason.
 */
public final class ReportLineCompletable extends Completable {

    public final String applicationId;

    public final ReportLineDTO reportLineDTO;

    /**
     * Both arguments must be non-null; a null throws here, before anything is sent.
     */
    public ReportLineCompletable(String applicationId, ReportLineDTO reportLineDTO) {
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(reportLineDTO, "reportLineDTO");
        this.applicationId = applicationId;
        this.reportLineDTO = reportLineDTO;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // The observer gets its disposable before any terminal event. This empty disposable is
        // never checked, so disposing does not stop the call.
        observer.onSubscribe(Disposables.empty());
        try {
            new ApiClientFactory2().getRepository().reportPlaceIssue(this.applicationId, this.reportLineDTO);
        } catch (Throwable e) {
            // Any Throwable, runtime errors included, is logged and then passed to onError; the
            // return keeps onComplete from following it.
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        observer.onComplete();
    }
}
