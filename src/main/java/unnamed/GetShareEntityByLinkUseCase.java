/*
 * Subscribing runs fetchLink through Single.fromCallable, so the blocking call happens on the
 * subscribing thread and anything it throws reaches the observer as onError. fetchLink separates
 * two failures: a non-2xx status raises HttpException carrying the response, and a 2xx without a
 * body or entity raises IllegalStateException.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The share link of an entity (ShareEntityViewModel): the server makes it from the request
 * (POST v1/places/dynamiclink) and answers it as the response's entity.
 */
public final class GetShareEntityByLinkUseCase extends Single<DynamicLinkResponseDTO> {
    public final ContentActionRequest request;

    public GetShareEntityByLinkUseCase(ContentActionRequest request) {
        this.request = request;
    }

    @Override
    public void subscribeActual(SingleObserver<? super DynamicLinkResponseDTO> observer) {
        // fromCallable supplies the onSuccess and onError wiring that a hand-written try/catch
        // would otherwise need.
        Single.fromCallable(this::fetchLink).subscribe(observer);
    }

    private DynamicLinkResponseDTO fetchLink() throws Exception {
        PlacesApi api = ClientProvider.getClient().getRetrofit().create(PlacesApi.class);
        Response<ApiResponse<DynamicLinkResponseDTO>> response = api.getDynamicLink(request).execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        // A 204 passes the status check but Retrofit gives it no body, so it ends here.
        if (response.body() == null || response.body().getEntity() == null) {
            throw new IllegalStateException("No share link in the response");
        }
        return response.body().getEntity();
    }
}
