/*
 * Runs the whole fetch on the subscribing thread: it gets the friends response for userId, fills
 * the cache, writes the friends sync time and only then emits the list, so the sync record is set
 * before observers see the data; any throwable along the way is logged and sent to onError
 * instead.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

/*Loads the user's friend relationships, caches them and records the time of the sync.*/
public final class DatabaseQuery extends Single<List<? extends FriendRelation>> {
  public final long userId;

  public DatabaseQuery(long userId) {
    this.userId = userId;
  }

  @Override public void subscribeActual(
      SingleObserver<? super List<? extends FriendRelation>> observer) {
    try {
      RelationshipCache relationshipCache = new FriendRepository().getRelationshipCache();

      FriendsWrapper response =
          new LazyRepositoryHolder().getRepository().getFriends(userId);

      List<FriendRelation> relationships = response.getRelationships();

      // A null list is replaced by an empty one, so onSuccess never receives null.
      if (relationships == null) {
        relationships = new ArrayList<>();
      }

      if (!relationships.isEmpty()) {
        relationshipCache.saveRelationships(relationships);
      }
      // Stays 1 when the response has no timestamp.
      long timestamp = 1;

      if (response.getTimestamp() != null) {
        timestamp = response.getTimestamp().longValue();
      }

      ClientProvider.getClient().getSyncStore().setLastSync(SyncType.FRIENDS, timestamp);

      observer.onSuccess(relationships);
    } catch (Throwable t) {
      Logger.error(t.getMessage(), t, null, 4, null);
      observer.onError(t);
    }
  }
}
