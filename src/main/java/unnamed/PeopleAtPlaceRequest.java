package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.Response;

/**
 * One page of the people checked in at a place (PlacesApi getPeopleAtPlace: GET
 * v1/places/peopleatplace/ with the place in the "Place" header), by the paging's limit, page, sort,
 * filter and the moment of the listing's first request. A refused page is a NetworkException.
 */
public final class PeopleAtPlaceRequest extends Single<PeopleAtPlacesPage> {

    public final String placeId;
    public final QueryParams paging;

    public PeopleAtPlaceRequest(String placeId, QueryParams paging) {
        this.placeId = placeId;
        this.paging = paging;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super PeopleAtPlacesPage> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<ApiResponse<PeopleAtPlacesPage>> response = ClientProvider.getClient().getRetrofit()
                    .create(PlacesApi.class)
                    .getPeopleAtPlace(placeId, paging.getLimit(), paging.getPage(), paging.getSortBy(),
                            paging.getFilter(), paging.getMomentInitialRequest())
                    .execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            observer.onSuccess(response.body().getEntity());
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
