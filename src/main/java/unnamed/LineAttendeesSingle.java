/*
 * Wraps a blocking attendees lookup in an RxJava Single. Each subscription calls getLineAttendees
 * with the stored query on a repository from a new ApiClientFactory2, on the subscribing thread.
 * It emits the page on success, or logs the error and passes it to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import org.jetbrains.annotations.NotNull;

public final class LineAttendeesSingle extends Single<AttendeesPage> {
   @NotNull
   public final LineAttendeesQuery queryParams;

    public LineAttendeesSingle(@NotNull LineAttendeesQuery lineAttendeesQueryParams) {
    Intrinsics.checkNotNullParameter(lineAttendeesQueryParams, "lineAttendeesQueryParams");
        this.queryParams = lineAttendeesQueryParams;
    }

    @Override
    public void subscribeActual(@NotNull SingleObserver<? super AttendeesPage> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");

        try {
      // A new factory is created per subscription, so subscribing twice makes two lookups.
      AttendeesPage data = new ApiClientFactory2()
              .getRepository()
              .getLineAttendees(queryParams);
            observer.onSuccess(data);
        } catch (Throwable e) {
            Logger.errorWithDefaults(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
