package unnamed;

import io.reactivex.Single;

import java.util.List;

/**
 * The user's friend relations as the screens read them: lookups in the relations kept on the
 * device (FriendRepository's RelationshipCache) and a fetch of the changes from the server
 * (DatabaseQuery, which saves them into the same cache).
 */
public final class FriendsFetcher {

    public interface Listener {
        void onLoaded(List<FriendRelation> relations);
    }

    public final RelationshipCache cache = new FriendRepository().getRelationshipCache();

    /** The stored relation with this user, or null when there is none. */
    public FriendRelation getRelation(String userId) {
        return userId == null ? null : cache.findRelationship(userId);
    }

    public FriendRelation fetch(String userId) {
        return getRelation(userId);
    }

    public FriendRelation findFriend(String userId) {
        return getRelation(userId);
    }

    /** Fetches the relations changed since the last sync into the cache (the cache read on the io thread too). */
    public void refresh() {
        UseCaseExecutor.execute(Single.defer(() -> new DatabaseQuery(cache.getLastSyncTime())))
                .subscribe(relations -> { }, t -> GarveNexUtils.logError("FriendsFetcher", t.getMessage()));
    }

    public void fetchSince(long since) {
        UseCaseExecutor.execute(new DatabaseQuery(since))
                .subscribe(relations -> { }, t -> GarveNexUtils.logError("FriendsFetcher", t.getMessage()));
    }

    /**
     * Fetches the changes, then hands over all stored relations (also when the fetch failed). The
     * stored relations are read on the io thread: the database refuses reads on the main thread.
     */
    public void fetch(Listener listener) {
        UseCaseExecutor.execute(Single.defer(() -> new DatabaseQuery(cache.getLastSyncTime()))
                .map(relations -> cache.getRelationships())
                .onErrorReturn(t -> cache.getRelationships()))
                .subscribe(listener::onLoaded, t -> GarveNexUtils.logError("FriendsFetcher", t.getMessage()));
    }
}
