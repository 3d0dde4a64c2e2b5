package unnamed;

import io.reactivex.Observable;

import java.util.List;

/**
 * The people you may know of the people tab, page by page (FriendsApi suggestions: POST
 * v1/users/suggestions with the paging the server handed back last). getPages starts over: the
 * first page comes as a PeoplePage carrying the suggested people (none when that request fails, so
 * the tab still loads its people). retry asks for the next page and tells the listener the people
 * it got, that there are no more, or the error.
 */
public class PageSource {

    static final int DONE = 1;
    static final int FAILED = 2;

    public interface Listener {
        void onNoMore();

        void onFriends(List<Person> people);

        void onError(String message);
    }

    public Listener listener;
    public SuggestedFriendsNextPaging paging = new SuggestedFriendsNextPaging();
    public final FriendRepository friends = new FriendRepository();

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Observable<PeoplePage> getPages() {
        paging = new SuggestedFriendsNextPaging();
        return friends.getRelationshipCache().getSuggestions(paging, new EventCodeResult(DONE, FAILED))
                .map(event -> {
                    PeoplePage page = new PeoplePage();
                    if (event.getCode() == DONE) {
                        keepPaging(event);
                        page.setFriends(event.getPrimaryEntities());
                    }
                    return page;
                })
                .onErrorReturn(error -> new PeoplePage());
    }

    public void retry() {
        if (paging.getNoMoreData()) {
            if (listener != null) {
                listener.onNoMore();
            }
            return;
        }
        UseCaseExecutor.execute(friends.getRelationshipCache().getSuggestions(paging, new EventCodeResult(DONE, FAILED)))
                .subscribe(event -> {
                    if (listener == null) {
                        return;
                    }
                    if (event.getCode() == DONE) {
                        keepPaging(event);
                        listener.onFriends(event.getPrimaryEntities());
                    } else {
                        listener.onError(event.getMessage());
                    }
                }, error -> {
                    if (listener != null) {
                        listener.onError(error.getMessage());
                    }
                });
    }

    private void keepPaging(RequestError event) {
        if (event.getStatus() != null) {
            paging = event.getStatus();
        }
    }
}
