package unnamed;

import org.greenrobot.eventbus.Subscribe;

/**
 * The public places page of "My places" (PublicPlacesFragment): the private list's presenter
 * (PlacesPresenterImpl) over the user's public places (GET v1/places/public); it reloads when one of
 * the user's public places was created or deleted elsewhere.
 */
public class PublicPlacesPresenter extends PlacesPresenterImpl {

    public PublicPlacesPresenter(PlacesView3 view) {
        super(view);
        paginator.setPublicPlaces(true);
    }

    @Override
    @Subscribe
    public void onPlaceEvents(PlaceEvent event) {
        // 5100 (a place deleted) concerns this list only for a public place.
        if (event.getCode() == 5100) {
            if (event.getPlace() != null && Boolean.TRUE.equals(event.getPlace().isPublic())) {
                refresh();
            }
        } else {
            super.onPlaceEvents(event);
        }
    }

    @Override
    @Subscribe
    public void onRefreshNearby(RefreshNearbyEvent event) {
        if (event.shouldRefresh() && event.isPublic()) {
            refresh();
        }
    }
}
