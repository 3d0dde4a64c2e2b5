package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

/**
 * Completable that makes a single synchronous save call each time it is subscribed, on whatever
 * thread the subscription runs.
 */
public final class SaveRepresentativeCompletable extends Completable {
    public final String bpId;
    public final RepresentativeDto representativeDTO;

    public SaveRepresentativeCompletable(String bpId, RepresentativeDto representativeDTO) {
        this.bpId = bpId;
        this.representativeDTO = representativeDTO;
    }

    public final RepresentativeDto getRepresentativeDTO() {
        return this.representativeDTO;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {

        try {
            (new ApiService2()).getApi().saveRepresentative(this.bpId, this.getRepresentativeDTO());
            // Null observers are tolerated; the call still runs and only the notification is
            // skipped.
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (observer != null) {
                observer.onError(e);
            }
        }

    }
}
