package unnamed;

import io.reactivex.Observable;

import java.util.List;

/**
 * The user's friendships: kept on the device and changed on the server (RelationshipRepository),
 * handed out by FriendRepository. The server calls emit one RequestError each, with the request's
 * primary code on success and its secondary code on failure.
 */
public interface RelationshipCache {

    List<FriendRelation> getRelationships();

    /** The friend requests others sent the user, still unanswered (kept on the device). */
    List<FriendRelation> getPendingRelationships();

    long getCacheTimestamp();

    void saveRelationships(List<FriendRelation> relationships);

    FriendRelation findRelationship(String friendId);

    void fetchFriends(EventCodeResult eventCodeResult);

    Observable<RequestError> addRelationship(FriendRelation relation, EventCodeResult eventCodeResult);

    Observable<RequestError> removeRelationship(FriendRelation relation, EventCodeResult eventCodeResult);

    Observable<RequestError> observeRelationships(EventCodeResult eventCodeResult);

    Observable<RequestError> updateRelationship(FriendRelation relation, EventCodeResult eventCodeResult);

    void deleteRelationship(FriendRelation relation);

    Observable<RequestError> fetchUpdatesSince(Long since, EventCodeResult eventCodeResult);

    void clearRelationships();

    Observable<RequestError> getSuggestions(SuggestedFriendsNextPaging paging, EventCodeResult eventCodeResult);

    Observable<RequestError> getPendingRequests(EventCodeResult eventCodeResult);

    long getLastSyncTime();

    Observable<RequestError> sendFriendRequest(Person person, EventCodeResult eventCodeResult);
}
