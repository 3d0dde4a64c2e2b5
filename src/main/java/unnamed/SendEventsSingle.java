/*
 * Single that, on each subscription, fetches events for the stored params from a repository
 * obtained through a new SyncRepositoryHolder and emits the result; any Throwable is logged and
 * passed to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SendEventsSingle extends Single<EventsResponse> {
    public final EventsParams eventsParams;

    public SendEventsSingle(EventsParams eventsParams) {
        Intrinsics.checkNotNullParameter(eventsParams, "eventsParams");

        this.eventsParams = eventsParams;
    }

    @Override
    public void subscribeActual(SingleObserver<? super EventsResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Runs synchronously on the subscribing thread, and every subscription repeats the fetch.
        try {
            observer.onSuccess(
                    new SyncRepositoryHolder()
                            .getRepository()
                            .getEventsByParams(eventsParams));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }

    }
}
