/*
 * Single that, on subscription, fetches one page of people at places for fixed query params and
 * emits it. Anything thrown is logged and forwarded to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class ParamsSingle3 extends Single<PeopleAtPlacesPage> {
   public final PeopleAtPlacesQueryParams params;

   public ParamsSingle3(PeopleAtPlacesQueryParams params) {
      super();
      Intrinsics.checkNotNullParameter(params, "params");
      this.params = params;
   }

   @Override
   public void subscribeActual(SingleObserver<? super PeopleAtPlacesPage> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      try {
         // A new repository holder is made for each subscription, so every subscribe repeats the
         // query synchronously on the subscribing thread.
         observer.onSuccess((new SyncRepositoryHolder()).getRepository().getUserPeople(this.params));
      } catch (Throwable e) {
         Logger.logError(e.getMessage(), e, (String)null, 4, (Object)null);
         observer.onError(e);
      }

   }
}
