/*
 * Drives a places screen. It loads pages of places through a Paginator, applies search queries,
 * shares and deletes places through background tasks, and reloads on event-bus events. init must
 * run first, since it registers with the event bus and starts the first load, and onDestroy
 * unregisters. pendingQuery holds the query for the next load and appliedQuery the one whose
 * results are shown. search and clearSearch compare against appliedQuery to skip needless reloads.
 * Every page load needs Wi-Fi; without it the view gets an offline error instead.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PlacesPresenterImpl extends BasePresenter6 implements PlacesPresenter {

    public Paginator paginator;
    public PlacesView3 view4;
    /**
     * Starts as "" rather than null, so a first clearSearch still clears the query and reloads.
     */
    public String appliedQuery = "";
    public String pendingQuery;

    public PlacesPresenterImpl(PlacesView3 view) {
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

        // Paginator results come back through this listener: the first page of a load or search
        // goes to showSearchResults and each next page to replaceItems.
        paginator = new Paginator(listener);
    }

    @Override
    public void sharePlace(Place3 place, ShareSettings settings) {

        // Only the id and the new share settings are sent, in a fresh Place3 rather than the
        // object passed in.
        Place3 p = new Place3();
        p.setId(place.getId());
        p.setPlaceShareWithDTO(settings);

        PlaceCallback placeListener = new PlaceCallback() {
            @Override
            public void onSuccess(Place3 place) {
                if (view4 != null) {
                    view4.onPlacesUpdated();
                }
            }

            @Override
            public void onError(String message) {
                if (view4 != null) {
                    view4.onError(message);
                }
            }
        };

        new UpdatePlaceTask(p, placeListener).execute();
    }

    @Override
    public void onListScrolled(int lastVisibleItemPosition, LinearLayoutManager manager, int i) {
        // Loads the next page only when the last visible row is at the list end and the paginator
        // reports more pages. The progress indicator is shown first.
        if (GarveNexUtils.isListAtEnd(lastVisibleItemPosition, manager) && paginator.hasMore()) {
            if (GarveNexUtils.isOnWifi()) {
                view4.showProgress();
                paginator.loadNextPage();
            } else {
                showOfflineError();
            }
        }
    }

    @Override
    public void init() {
        EventBusHolder.getInstance().register(this);
        refresh();
    }

    @Override
    public void clearSearch() {
        if(view4 != null) {
            // A null appliedQuery means the shown results had no query, so the view is only
            // deselected. When the view is not selected, it is only marked selected and no load
            // starts here.
            if (appliedQuery != null) {
                paginator.setQuery(null);
                pendingQuery = null;
                if(view4.isSelected()) {
                    refresh();
                } else {
                    view4.setSelected(true);
                }
            } else {
                view4.setSelected(false);
            }

        }
    }

    @Override
    public void search(String query) {
        if(view4 != null) {
            // Example: with "cafe" applied, searching "cafe" again only deselects the view, while
            // "bar" becomes the pending query and reloads. A null query always takes the reload
            // path.
            if(query == null || !query.equals(appliedQuery)) {
                paginator.setQuery(query);
                pendingQuery = query;
                if(view4.isSelected()) {
                    refresh();
                } else {
                    view4.setSelected(true);
                }
            } else {
                view4.setSelected(false);
            }
        }
    }

    public void showError(String message) {
        if (view4 != null) {
            view4.onError(message);
            view4.hideLoading();
        }
    }

    /**
     * Unlike showSearchResults, an empty page here does not switch the view to the empty state.
     */
    public final void replaceItems(List<Place3> content) {

        PlacesView3 view = view4;

        if(view != null) {
            view.hideProgress();

            List<Booking> contentList = ColorPicker.toBookings(content);
            view4.showPlaces(contentList);
        }
    }

    public final void showSearchResults(List<Place3> places) {

        PlacesView3 loadingView = view4;
        if(loadingView != null) {
            // The pending query becomes the applied one only when results arrive, so search
            // compares against what is on screen.
            appliedQuery = pendingQuery;
            loadingView.stopRefreshing();
            view4.hideLoading();
            // A null or empty first page shows the empty state instead of the list.
            if (places != null && !places.isEmpty()) {
                List<Booking> contentList = ColorPicker.toBookings(places);
                view4.updatePlaces(contentList);
                view4.showList();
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

    @Override
    public void deletePlace(Place3 place) {
        // The row goes once the server has removed the place (DELETE v1/places/delete/soft).
        new DeletePlacePresenter(place, new PlaceCallback() {
            @Override
            public void onSuccess(Place3 deleted) {
                if (view4 != null) {
                    // Builds the removed row from the place passed to deletePlace, not from the
                    // callback's argument.
                    view4.onPlaceRemoved(new Booking(place));
                }
            }

            @Override
            public void onError(String message) {
                if (view4 != null) {
                    view4.onError(message);
                }
            }
        }).execute();
    }

    public void showOfflineError() {
        view4.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }

    @Override
    public void refresh() {
        if (GarveNexUtils.isOnWifi()) {
            view4.startRefreshing();
            // The query is set after reset, so the new load uses pendingQuery whether or not reset
            // clears it.
            paginator.reset();
            paginator.setQuery(pendingQuery);
            paginator.load();
            view4.setSelected(false);
        } else {
            view4.hideLoading();
            showOfflineError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus that init registers with.
        EventBusHolder.getInstance().unregister(this);
    }


    @Subscribe
    public void onPlaceEvents(PlaceEvent event) {
        // Codes other than 5877, 5100 and 5879 are ignored.
        switch (event.getCode()) {
            case 5877:
                addPlace(event);
                break;
            case 5100:
                if(event.getPlace() != null) {
                    // Refreshes only when the place is not public, counting a null flag as not
                    // public.
                    if(GarveNexUtils.isFalseOrNull(event.getPlace().isPublic())) {
                        refresh();
                    }
                }
                break;
            case 5879:
                refresh();
                break;
        }
    }

    @Subscribe
    public void onRefreshNearby(RefreshNearbyEvent event) {
        // Reloads only when a place was created and it is not public.
        if(event.shouldRefresh() && !event.isPublic()) {
            refresh();
        }
    }
}
