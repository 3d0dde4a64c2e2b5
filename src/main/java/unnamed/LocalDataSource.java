package unnamed;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The users kept on the device: the User table with its related rows, and a cache in memory of
 * the users already read from it.
 */
public final class LocalDataSource {
    public final UserDao userDao;
    public final Map<String, ActionResult> cache = new ConcurrentHashMap<>();

    public LocalDataSource(UserDao userDao) {
        this.userDao = userDao;
    }

    /**
     * The user from the cache, else read from the database and cached.
     */
    public Single<ActionResult> findAsync(String userId) {
        ActionResult cached = cache.get(userId);
        if (cached != null) {
            return Single.just(cached);
        }
        return userDao.getUserWithRelationsSingle(userId).doOnSuccess(user -> cache.put(userId, user));
    }

    /**
     * Forgets the users read so far; the next reads go to the database.
     */
    public void clearCache() {
        cache.clear();
    }
}
