/*
 * Wraps one repository call that applies a line's selected operations as an RxJava Completable.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class SelectOperationsCompletable extends Completable {

    public final String bpId;

    public final String lineId;

    public final SelectOperationsDto selectOperations;

    public SelectOperationsCompletable(String bpId, String lineId, SelectOperationsDto selectOperations) {
        this.bpId = bpId;
        this.lineId = lineId;
        this.selectOperations = selectOperations;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // The call runs synchronously on the subscribing thread; on any Throwable the message is
        // logged and the same error goes to onError, otherwise onComplete follows.
        try {
            new ApiClientFactory2().getRepository().selectLineOperations(this.bpId, this.lineId, this.selectOperations);
            observer.onComplete();
        } catch (Throwable exc) {
            Logger.logError(exc.getMessage(), exc, null, 4, null);
            observer.onError(exc);
        }
    }
}
