package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a business-profile call when subscribed and emits one LegacyLineDetails event: a 2xx
 * response gets the pair's success code (the body is handed to {@code onBody} to fill the event),
 * any other response gets the error code and the server's error message. A transport failure is
 * emitted as an error, as the event-code repositories do.
 */
public final class LegacyLineCall {

    private LegacyLineCall() {
    }

    public static <T> Observable<LegacyLineDetails> observe(Call<T> call, EventCodeResult codes,
                                                           BiConsumer<LegacyLineDetails, T> onBody) {
        return Observable.fromCallable(() -> {
            Response<T> response = call.execute();
            LegacyLineDetails event = new LegacyLineDetails();
            if (response.isSuccessful()) {
                event.setCode(codes.getPrimaryValue());
                if (onBody != null && response.body() != null) {
                    onBody.accept(event, response.body());
                }
            } else {
                event.setCode(codes.getSecondaryValue());
                event.setMessage(ApiError.fromResponse(response).getMessage());
            }
            return event;
        });
    }

    public static BusinessProfileApi api() {
        return ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
    }
}
