package unnamed;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The splash's initial places sync (J01): the places of the session's current city that changed
 * since the stored sync time (all of them once the splash has reset it to -1), page by page from
 * v1/places/nearby/sync/byCity. A successful sync stores its time, as PlaceRemoteDataSource does.
 */
public final class DataSource {
    public static final DataSource INSTANCE = new DataSource();

    private PlacesApi api;

    private DataSource() {
    }

    private synchronized PlacesApi getApi() {
        if (api == null) {
            api = ClientProvider.getClient().getRetrofit().create(PlacesApi.class);
        }
        return api;
    }

    public Single<List<Place3>> load() {
        return Single.fromCallable(() -> {
            AddressDTO address = SessionManager.getInstance().getAddress();
            String cityHash = address != null ? address.getCityHash() : null;
            Long lastSync = AppPreferences.INSTANCE.getSyncPlaceTimestamp();
            Long lastModification = lastSync == null || lastSync == -1L ? null : lastSync;
            QueryParams params = new QueryParams();
            List<Place3> places = new ArrayList<>();
            Integer page = params.getPage();
            while (page != null) {
                Response<EntityResponse5> response = getApi().getNearbyPlacesByCity(params.getLimit(), page, null, cityHash, lastModification).execute();
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                PlacesResponse2 inner = response.body() != null ? response.body().getResponseInner() : null;
                if (inner == null) {
                    break;
                }
                if (inner.getPlaces() != null) {
                    places.addAll(inner.getPlaces());
                }
                page = inner.getNextPage();
            }
            AppPreferences.INSTANCE.setSyncPlaceTimestamp(new DateTime().getMillis());
            return places;
        });
    }
}
