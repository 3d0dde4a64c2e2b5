/*
 * Single that, when subscribed, fetches place data for a place ID and location from the
 * repository, caches the returned entity and emits the response. The work runs synchronously on
 * the subscribing thread. Any failure is logged and passed to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class GetNearbyPlaceRequest extends Single<ApiResponse<Place3>> {
   public final EventRepository client;
   public final GeoPointDto location;
   public final String placeId;

   public GetNearbyPlaceRequest(String placeId, GeoPointDto location) {
      super();
      Intrinsics.checkNotNullParameter(placeId, "placeId");
      Intrinsics.checkNotNullParameter(location, "location");
      this.placeId = placeId;
      this.location = location;
      // The repository is looked up once at construction, so every subscription to this request
      // uses the same client.
      this.client = (new SyncRepositoryHolder()).getRepository();
   }

   public final EventRepository getClient() {
      return this.client;
   }

   @Override
   public void subscribeActual(SingleObserver<? super ApiResponse<Place3>> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      try {
         ApiResponse<Place3> response = this.getClient().getPlacesByLocation(this.placeId, this.location);
         // Caching runs before emission, so a failure while caching turns a successfully fetched
         // response into an error.
         this.getClient().cachePlace(response.getEntity());
         observer.onSuccess(response);
      } catch (Throwable e) {
         Logger.error(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }
}
