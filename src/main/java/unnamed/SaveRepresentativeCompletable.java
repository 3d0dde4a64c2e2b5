/*
 * Completable that transfers the representative role for a business profile when subscribed. Each
 * subscription makes one synchronous Retrofit execute() call on the subscribing thread, then
 * signals completion, or logs the failure and signals an error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class SaveRepresentativeCompletable extends Completable {
    public final String bpId;
    public final LinkBranchRequest representativeDTO;

    public SaveRepresentativeCompletable(String bpId, LinkBranchRequest representativeDTO) {
        this.bpId = bpId;
        this.representativeDTO = representativeDTO;
    }

    public final LinkBranchRequest getRepresentativeDTO() {
        return this.representativeDTO;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {

        try {
            // PUT businessprofile/{id}/representative/transfer: the user named becomes the representative.
            retrofit2.Response<kotlin.Unit> response = LegacyLineCall.api()
                    .transferRepresentative(this.bpId, this.getRepresentativeDTO()).execute();
            // A non-2xx reply does not throw on its own, so it is wrapped in an HttpException.
            // That routes it to the catch block and on to onError.
            if (!response.isSuccessful()) {
                throw new retrofit2.HttpException(response);
            }
            // The observer is null-checked before each signal, so a null observer gets no callback
            // while errors are still logged.
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            // Catches Throwable, so both HTTP and I/O failures are logged before they are passed
            // on.
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (observer != null) {
                observer.onError(e);
            }
        }

    }
}
