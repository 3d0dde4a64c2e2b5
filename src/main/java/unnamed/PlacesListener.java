package unnamed;

/**
 * What the user's place list pager (Paginator) tells its presenter: the first page of a load or
 * search, each next page, or the error's message.
 */
public interface PlacesListener {
    void onSearchResults(PlaceEvent event);

    void onPlacesReplaced(PlaceEvent event);

    void onError(String message);
}
