package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PlacesPresenterImpl extends ProfileDetailPresenter implements PlacesPresenter {

    public Paginator paginator;
    public PlacesView3 view4;
    /**
     * appliedQuery is the query whose results are shown; pendingQuery is the one last requested.
     */
    public String appliedQuery = "";
    public String pendingQuery;

    public PlacesPresenterImpl(PlacesView3 view) {
        super(view);
        this.view4 = view;

        PlacesListener listener = new PlacesListener() {

            @Override
            public void onSearchResults(PlaceEvent event) {
                showSearchResults(event.getPlaces());
            }

            @Override
            public void onPlacesReplaced(PlaceEvent event) {
                replaceItems(event.getPlaces());
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        };

        // Paginator results come back through this listener: search pages go to showSearchResults
        // and replacements to replaceItems.
        paginator = new Paginator(listener);
    }

    @Override
    public void onItemChanged(Place3 place, ShareSettings settings) {

        // Only the id and share settings are sent; other fields of the given place are left out of
        // the request.
        Place3 p = new Place3();
        p.setId(place.getId());
        p.setPlaceShareWithDTO(settings);

        CreatePlaceListener placeListener = new CreatePlaceListener() {
            @Override
            public void onPlaceCreated(Place3 place) {
                if (view4 != null) {
                    view4.hideLoading();
                }
            }

            @Override
            public void onError(String message) {
                if (view4 != null) {
                    view4.onError(message);
                }
            }
        };

        new SharePlaceCommand(p, placeListener).execute();
    }

    @Override
    public void scrollToPosition(int lastVisibleItemPosition, LinearLayoutManager manager, int i) {
        // Loads the next page only at the list end when more pages remain; without background
        // permission an offline error is shown instead.
        if (GarveNexUtils.isListAtEnd(lastVisibleItemPosition, manager) && paginator.hasMore()) {
            if (GarveNexUtils.hasBackgroundPermission()) {
                view4.reset();
                paginator.loadNextPage();
            } else {
                showOfflineError();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusHolder.getInstance().register(this);
        onRetry();
    }

    @Override
    public void hideProgress() {
        if(view4 != null) {
            // Clears the query. Reloading happens now only if the view is selected; otherwise the
            // view is just marked selected.
            if (appliedQuery != null) {
                paginator.setQuery(null);
                pendingQuery = null;
                if(view4.isSelected()) {
                    onRetry();
                } else {
                    view4.setSelected(true);
                }
            } else {
                view4.setSelected(false);
            }

        }
    }

    @Override
    public void showError2(String query) {
        if(view4 != null) {
            // A new or null query resets the pager; repeating the applied query only deselects the
            // view.
            if(query == null || !query.equals(appliedQuery)) {
                paginator.setQuery(query);
                pendingQuery = query;
                if(view4.isSelected()) {
                    onRetry();
                } else {
                    view4.setSelected(true);
                }
            } else {
                view4.setSelected(false);
            }
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        if (view4 != null) {
            view4.hideLoader();
        }
    }

    public final void replaceItems(List<Place3> content) {

        Place3View view = view4;

        if(view != null) {
            view.refresh();

            List<Booking> contentList = ColorPicker.toBookings(content);
            view4.updatePlaces(contentList);
        }
    }

    public final void showSearchResults(List<Place3> places) {

        LoadingView loadingView = view4;
        if(loadingView != null) {
            // The pending query becomes the applied one only when results arrive, so showError2
            // compares against what is on screen.
            appliedQuery = pendingQuery;
            loadingView.clear();
            view4.hideLoader();
            if (places != null && !places.isEmpty()) {
                List<Booking> contentList = ColorPicker.toBookings(places);
                view4.showPlaces(contentList);
                view4.showLoading();
            } else {
                view4.showEmptyState();
            }
        }
    }

    public final void addPlace(PlaceEvent event) {
        Booking itemPinAction = new Booking(event.getPlace());
        PlacesView3 view = view4;
        if (view != null) {
            view.showPlace(itemPinAction);
        }
    }

    public void showOfflineError() {
        view4.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }

    @Override
    public void onRetry() {
        // Without background permission nothing is reset: the current list stays and an offline
        // error is shown.
        if (GarveNexUtils.hasBackgroundPermission()) {
            view4.clearPlaces();
            paginator.reset();
            paginator.setQuery(pendingQuery);
            paginator.load();
            view4.setSelected(false);
        } else {
            view4.hideLoader();
            showOfflineError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus that onPause registers with.
        EventBusHolder.getInstance().unregister(this);
    }


    @Subscribe
    public void onPlaceEvents(PlaceEvent event) {
        // 5877 adds one place, 5100 reloads only when the place is not public (false or null), and
        // 5879 always reloads; other codes are ignored.
        switch (event.getCode()) {
            case 5877:
                addPlace(event);
                break;
            case 5100:
                if(event.getPlace() != null) {
                    if(GarveNexUtils.isFalseOrNull(event.getPlace().isPublic())) {
                        onRetry();
                    }
                }
                break;
            case 5879:
                onRetry();
                break;
        }
    }

    @Subscribe
    public void onRefreshNearby(NearbyEvent event) {
        // Reloads only for events that are enabled and not dismissed.
        if(event.isEnabled() && !event.isDismissed()) {
            onRetry();
        }
    }
}
