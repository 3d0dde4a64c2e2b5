package unnamed;

import io.reactivex.schedulers.Schedulers;

/**
 * Reloads the signed-in user's friends into the local relationship store after a friendship
 * changed outside the app's screens (a request accepted from a notification): the same sync the
 * splash runs (DatabaseQuery), in the background; a failure is only logged there.
 */
public class FriendListRefresher {

    public void refresh() {
        new DatabaseQuery(0L)
                .subscribeOn(Schedulers.io())
                .subscribe(relations -> { }, error -> { });
    }
}
