/*
 * A Completable that, on each subscription, synchronously calls deleteBp with the stored id on a
 * new API service, then signals completion, or logs the thrown error and passes it on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class BpDeleteCompletable extends Completable {
	public final String bpId;

	public BpDeleteCompletable(String bpId) {
		super();
		Intrinsics.checkNotNullParameter(bpId, "bpId");
		this.bpId = bpId;
	}

	@Override
	public void subscribeActual(final CompletableObserver observer) {
		try {
			(new ApiService2()).getService().deleteBp(this.bpId);
			// With a null observer the delete still runs; only the signal is skipped.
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
