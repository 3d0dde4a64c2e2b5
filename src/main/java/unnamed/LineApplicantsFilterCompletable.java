/*
 * Completable that runs the repository's exportLineApplicants call with the stored business
 * profile id, branch id, filter and path. The call runs on the subscribing thread when the
 * Completable is subscribed. The observer then gets onComplete, or onError with the thrown
 * exception after it has been logged.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import kotlin.jvm.internal.Intrinsics;

public final class LineApplicantsFilterCompletable extends Completable {
    public final String bpId;
    public final String branchId;
    public final LineApplicantsFilterDTO lineApplicantsFilterDTO;
    public final String path;

    public LineApplicantsFilterCompletable(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO, String path) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        Intrinsics.checkNotNullParameter(path, "path");
        this.bpId = bpId;
        this.branchId = branchId;
        this.lineApplicantsFilterDTO = lineApplicantsFilterDTO;
        this.path = path;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // An empty Disposable gives the observer something to dispose. Disposing it does not stop
        // the export already in progress; it only suppresses the later terminal signal.
        Disposable d = Disposables.empty();
        if (observer != null) {
            observer.onSubscribe(d);
        }
        try {
            new ApiClientFactory2().getRepository().exportLineApplicants(this.bpId, this.branchId, this.lineApplicantsFilterDTO, this.path);
            // The null and isDisposed checks skip signals once the observer is null or has
            // disposed.
            if (observer != null && !d.isDisposed()) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            // Errors are logged even when the observer has disposed or is null, so failures are
            // never dropped silently.
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (observer != null && !d.isDisposed()) {
                observer.onError(e);
            }
        }
    }
}
