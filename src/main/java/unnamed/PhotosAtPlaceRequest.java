package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.Response;

/**
 * One page of the people checked in at places around (PlacesApi getPeopleAtPlaces: GET
 * v1/places/peopleatplaces/), by the paging's limit, page, distance and gender filters, the moment of
 * the listing's first request and the position (left out when unknown). The other user's screen
 * pages through these profiles (OtherUserPresenter.loadMorePhotos). A refused page is a
 * NetworkException.
 */
public final class PhotosAtPlaceRequest extends Single<PeopleAtPlacesPage> {

    public final PeopleAtPlacesQueryParams paging;

    public PhotosAtPlaceRequest(PeopleAtPlacesQueryParams paging) {
        this.paging = paging;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super PeopleAtPlacesPage> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<ApiResponse<PeopleAtPlacesPage>> response = ClientProvider.getClient().getRetrofit()
                    .create(PlacesApi.class)
                    .getPeopleAtPlaces(paging.getLimit(), paging.getPage(), paging.getFilterDistance(),
                            paging.getFilterByGender(), paging.getInitialRequestMillis(),
                            paging.getLatitude(), paging.getLongitude())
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
