/*
 * Runs one nearby search when subscribed and turns its answer into a page. blockingFirst waits for
 * the repository on the subscribing thread, and any failure, a refusal code included, reaches the
 * observer's onError instead of being thrown.
 */
package unnamed;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a parent place's sub-places (SubPlacesViewModel.createDataPage): the server's nearby
 * search (EventRepository.getNearbyPlaces) with the query's parentPlaceId, each place made a list
 * row by the view model's NearbyPresenter.
 */
public final class PlacesDataSource extends DataPage<Product> {
    public final PlaceSearchQuery queryParams;
    public final int page;
    public final NearbyPresenter placeRepository;

    public PlacesDataSource(PlaceSearchQuery queryParams, int page, NearbyPresenter placeRepository) {
        super(queryParams.getLimit(), 0L);
        this.queryParams = queryParams;
        this.page = page;
        this.placeRepository = placeRepository;
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<Product>> observer) {
        try {
            EventCodeResult codes = new EventCodeResult(-17, -31);
            NearbyResponse response = new SyncRepositoryHolder().getRepository().getNearbyPlaces(queryParams, codes).blockingFirst();
            // Only the first code of the pair counts as success; any other code fails with the
            // server's message.
            if (response.getCode() != codes.getPrimaryValue()) {
                throw new IllegalStateException(response.getMessage());
            }
            List<Product> items = new ArrayList<>();
            if (response.getPlaces() != null) {
                for (Place3 place : response.getPlaces()) {
                    items.add(placeRepository.toItem(place));
                }
            }
            boolean noMoreData = Boolean.TRUE.equals(response.getNoMoreData());
            // The next page key is page + 1 unless the server said there is no more: page 2 gives
            // 3, while a null noMoreData counts as more to load.
            observer.onSuccess(new GenericPagedResponse<>(items, 0L, noMoreData, noMoreData ? null : page + 1));
        } catch (Throwable e) {
            observer.onError(e);
        }
    }
}
