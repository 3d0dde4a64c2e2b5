package unnamed;

/**
 * The people search's contract (SearchUsersUseCase): the listener hears each page the server finds
 * for the query, or why the search failed.
 */
public interface SearchUsersContract {

    interface Listener {
        /**
         * A page of people matching the query: the people are the reply's tags.
         */
        void onSearchResult(ItemDetails result);

        void onError(String message);
    }
}
