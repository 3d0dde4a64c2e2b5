package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * The automatic check-in where the user's Wi-Fi and location say they are
 * (POST v1/places/auto/checkin/wifi, PlacesApi.checkinWifi). 201: checked in, the place comes back;
 * 412: already checked in, the error body names that place's id; anything else fails (as
 * PlaceRemoteDataSource.checkInAutomatically reads the same reply). The callback runs on a
 * background thread.
 */
public class CheckInDTO {

    public interface Callback {
        void onSuccess(PlaceEvent event);

        void onFailure(PlaceEvent event);

        void onAlreadyCheckedIn(PlaceEvent event);
    }

    public final CheckInRequest request;
    public final Callback callback;

    public CheckInDTO(CheckInRequest request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void execute() {
        Single.fromCallable(this::send)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> deliver(response), error -> callback.onFailure(failure(error.getMessage())));
    }

    private Response<PlaceWrapper> send() throws Exception {
        return ClientProvider.getClient().getRetrofit().create(PlacesApi.class).checkinWifi(request).execute();
    }

    private void deliver(Response<PlaceWrapper> response) throws Exception {
        if (response.code() == 201) {
            PlaceEvent event = new PlaceEvent();
            event.place = response.body() != null ? response.body().getPlaceDTO() : null;
            event.setCode(201);
            callback.onSuccess(event);
        } else if (response.code() == 412) {
            Place3 place = new Place3();
            place.setId(placeIdOf(response.errorBody() != null ? response.errorBody().string() : null));
            PlaceEvent event = new PlaceEvent();
            event.place = place;
            event.setCode(412);
            callback.onAlreadyCheckedIn(event);
        } else {
            callback.onFailure(failure(response.message()));
        }
    }

    private static String placeIdOf(String body) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            JsonElement placeId = json.get("placeId");
            return placeId != null && !placeId.isJsonNull() ? placeId.getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static PlaceEvent failure(String message) {
        PlaceEvent event = new PlaceEvent();
        event.setMessage(message);
        return event;
    }
}
