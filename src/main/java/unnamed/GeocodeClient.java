package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * PlaceGeocoder's client of the maps geocoding web service (maps/api/geocode/json, the Retrofit
 * that NetworkModule.provideGoogleMapsRetrofit builds, with the app's key). getApi().geocode looks
 * an address up near a location, reverseGeocode looks a location up; both answer on the main
 * thread with the request's language and the service's results (GeoCodeResponse).
 */
public class GeocodeClient {

    interface GeocodeService {
        @GET("geocode/json")
        Call<GeoCodeResponse> geocode(@Query("address") String address, @Query("bounds") String bounds,
                                      @Query("language") String language, @Query("key") String key);

        @GET("geocode/json")
        Call<GeoCodeResponse> reverseGeocode(@Query("latlng") String latLng, @Query("language") String language,
                                             @Query("key") String key);
    }

    /** Half the side of the box around the location that a forward lookup prefers, in degrees. */
    static final double BOUNDS_SPAN = 0.05;

    public final Api api = new Api();

    public Api getApi() {
        return api;
    }

    public static class Api {
        public GeocodeService service;

        public GeocodeService getService() {
            if (service == null) {
                GarveNexApplication app = GarveNexApplication.getInstance();
                service = NetworkModule.provideGoogleMapsRetrofit(new OkHttpClient(), new GoogleSignatureContainer(app))
                        .create(GeocodeService.class);
            }
            return service;
        }

        /**
         * The results for the address, preferring those around the location; with no address, the
         * location's own results (as reverseGeocode).
         */
        public void geocode(String address, Location location, String language, Callback callback) {
            if (address == null || address.isEmpty()) {
                reverseGeocode(location, language, callback);
                return;
            }
            String bounds = location == null ? null : String.format(Locale.US, "%f,%f|%f,%f",
                    location.getLatitude() - BOUNDS_SPAN, location.getLongitude() - BOUNDS_SPAN,
                    location.getLatitude() + BOUNDS_SPAN, location.getLongitude() + BOUNDS_SPAN);
            send(getService().geocode(address, bounds, language, key()), language, callback);
        }

        /**
         * The location's own results; with no location there is nothing to look up, so no results,
         * which the callers read as an invalid address.
         */
        public void reverseGeocode(Location location, String language, Callback callback) {
            if (location == null) {
                callback.onItemsLoaded(language, Collections.emptyList());
                return;
            }
            String latLng = String.format(Locale.US, "%f,%f", location.getLatitude(), location.getLongitude());
            send(getService().reverseGeocode(latLng, language, key()), language, callback);
        }

        static String key() {
            return GarveNexApplication.getInstance().getString(R.string.google_maps_api_key);
        }

        static void send(Call<GeoCodeResponse> call, String language, Callback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            call.enqueue(new retrofit2.Callback<GeoCodeResponse>() {
                @Override
                public void onResponse(Call<GeoCodeResponse> call, Response<GeoCodeResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        List<GeoCodeDto> results = response.body().getGeoCodeDTOs();
                        main.post(() -> callback.onItemsLoaded(language, results));
                    } else {
                        String message = "Geocoding failed: HTTP " + response.code();
                        main.post(() -> callback.onFailure(message));
                    }
                }

                @Override
                public void onFailure(Call<GeoCodeResponse> call, Throwable t) {
                    String message = t.getMessage() != null ? t.getMessage() : t.toString();
                    main.post(() -> callback.onFailure(message));
                }
            });
        }
    }
}
