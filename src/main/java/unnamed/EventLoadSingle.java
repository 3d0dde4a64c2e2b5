/*
 * A Single that, on each subscription, fetches the events list for the stored params through a new
 * SyncRepositoryHolder, on the subscribing thread, and emits it.
 */
package unnamed;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleObserver;

public final class EventLoadSingle extends Single<EventsResponse> {
   public final PlaceEventsParams eventsParams;

   public EventLoadSingle(PlaceEventsParams eventsParams) {
      Intrinsics.checkNotNullParameter(eventsParams, "eventsParams");
      this.eventsParams = eventsParams;
   }

   @Override
   public void subscribeActual(SingleObserver<? super EventsResponse> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      // Any throwable, including one from the repository lookup, is logged and then passed to
      // onError.
      try {
         observer.onSuccess(new SyncRepositoryHolder().getRepository().getEventsList(this.eventsParams));
      } catch (Throwable error) {
         Logger.logError(error.getMessage(), error, null, 4, null);
         observer.onError(error);
      }
   }
}
