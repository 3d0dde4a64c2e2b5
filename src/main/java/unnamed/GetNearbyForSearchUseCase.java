package unnamed;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The places near a chosen position that a new location can be made from (the location form's
 * suggestions): GET v1/places/location/{latitude}/{longitude}/nearby/branch in the user's distance
 * unit. Runs on the subscribing thread; a response that is not 2xx fails with HttpException, an
 * empty body gives an empty list.
 */
public final class GetNearbyForSearchUseCase extends Single<List<Place3>> {
    public final Location location;

    public GetNearbyForSearchUseCase(Location location) {
        this.location = location;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<Place3>> observer) {
        observer.onSubscribe(Disposables.empty());
        List<Place3> places;
        try {
            Response<ApiResponse<PlacesResponse2>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class)
                    .getNearbyBranches(location.getLatitude(), location.getLongitude(), SessionManager.getInstance().getDistanceUnit(), null)
                    .execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            ApiResponse<PlacesResponse2> body = response.body();
            PlacesResponse2 entity = body != null ? body.getEntity() : null;
            places = entity != null && entity.getPlaces() != null ? entity.getPlaces() : new ArrayList<>();
        } catch (Throwable e) {
            observer.onError(e);
            return;
        }
        observer.onSuccess(places);
    }
}
