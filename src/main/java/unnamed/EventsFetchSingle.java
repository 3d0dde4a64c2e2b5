/*
 * Single that, on subscription, synchronously loads linked events for the given parameters from
 * the sync repository. It then emits the result exactly once, or logs the failure and emits it as
 * an error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class EventsFetchSingle extends Single<EventsResponse> {

    public final EventsParams eventsParams;

    public EventsFetchSingle(EventsParams eventsParams) {
        Intrinsics.checkNotNullParameter(eventsParams, "eventsParams");
        this.eventsParams = eventsParams;
    }

    @Override
    public void subscribeActual(SingleObserver<? super EventsResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The subscription gets an empty disposable, so disposing it cannot interrupt the blocking
        // load.
        observer.onSubscribe(Disposables.empty());
        EventsResponse response;
        try {
            response = new SyncRepositoryHolder().getRepository().getLinkedEvents(this.eventsParams);
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            observer.onError(th);
            // Returning here keeps onSuccess from running after onError, because a Single emits
            // one terminal signal.
            return;
        }
        // onSuccess sits outside the try, so an exception thrown by the observer is not logged and
        // re-sent as a load error.
        observer.onSuccess(response);
    }
}
