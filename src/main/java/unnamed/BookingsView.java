/*
 * Display contract for a bookings screen: progress, bookings list, empty state, errors, refreshed
 * places and a deleted booking.
 */
package unnamed;

import java.util.List;

public interface BookingsView extends Selectable, LoadingView {

    void showProgress();

    void hideProgress();

    void showFavorites(List<Booking> bookings);

    void showEmptyState();

    void hideEmptyState();

    void onError(String s);

    void updatePlaces(List<Booking> favorites);

    void onFavoriteDeleted(Booking booking);
}
