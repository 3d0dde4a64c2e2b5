package unnamed;

/**
 * What NearbyPeopleUseCase tells the people tab: a first page of people at places (the list is
 * replaced), a next page (added to the list), or the error text.
 */
public interface PageCallback {

    void onLoaded(PlaceEvent page);

    void onAppended(PlaceEvent page);

    void onError(String message);
}
