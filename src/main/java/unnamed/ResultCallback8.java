package unnamed;

/**
 * The answer of a paged load that comes back as a PlaceEvent (ShareWithPresenter's share-with
 * pages, the people picker's checked-in page, PostListFragment's like use case): the event, or
 * the error text to show.
 */
public interface ResultCallback8 {

    void onSuccess(PlaceEvent event);

    void onError(String errorText);
}
