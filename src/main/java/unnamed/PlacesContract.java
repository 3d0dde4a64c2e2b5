package unnamed;

/**
 * What a screen of a place's reviews asks of PlacesPresenter2: its lifecycle, the first page for a
 * place in an order, the next page near the end of the list, a retry, and a review reported for a
 * reason. Written from its implementation's overrides.
 */
public interface PlacesContract {

    void onStart();

    void onStop();

    void onDestroy();

    void onSearchSubmitted(String query, String sortby, String sorttype);

    void onLoadMore(String query, int position);

    void onRetry();

    void onPlaceClick(PlaceReview message, ChatMessage item);
}
