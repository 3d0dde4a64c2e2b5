/*
 * Friend-relationship repository over a remote source (FriendController) and a local store
 * (FriendRepository2), with the current user's id taken from SessionManager at each call. Reads
 * come from the local store. Writes go to the remote source, and doOnSuccessCode applies the
 * matching local change only to response items whose code equals the event's primary value.
 * Results reach callers either as returned Observables or, in fetchFriends, as events posted on
 * the shared event bus. The static accessors let the local callback classes reach the store and
 * the user id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class RelationshipRepository implements RelationshipCache {
    /**
     * Remote source used by every request that returns an Observable from the server.
     */
    public final FriendController remoteDataSource;
    public final FriendRepository2 localDataSource;

    public RelationshipRepository(FriendController friendController, FriendRepository2 friendRepository2) {
        this.remoteDataSource = friendController;
        this.localDataSource = friendRepository2;
    }

    /**
     * Read on every call, so results follow whoever is signed in at that moment.
     */
    public final String currentUserId() {
        return SessionManager.getInstance().getUserId();
    }

    public static final FriendRepository2 getLocalDataSource(RelationshipRepository repository) {
        return repository.localDataSource;
    }

    public static final String getUserId(RelationshipRepository repository) {
        return repository.currentUserId();
    }

    /**
     * Built from the local store only. A null or empty list gives a status message with the
     * secondary code, and a non-empty list gives a list response with the primary code. A null
     * eventCodeResult makes the code -1.
     */
    public static final RequestError buildRelationshipsResponse(RelationshipRepository repository, EventCodeResult eventCodeResult) {
        FriendRepository2 friendRepository2 = repository.localDataSource;
        String userId = repository.currentUserId();
        List<FriendRelation> relationships = friendRepository2.getRelationships(userId);
        RequestError requestError;
        if (relationships == null || relationships.isEmpty()) {
            requestError = ResponseFactory.getInstance().buildStatusMessageResponse("Error to get relationships",
                    eventCodeResult != null ? eventCodeResult.getSecondaryValue() : -1);
        } else {
            requestError = ResponseFactory.getInstance().buildFriendListResponse(relationships,
                    eventCodeResult != null ? eventCodeResult.getPrimaryValue() : -1);
        }
        return requestError;
    }

    @Override
    public List<FriendRelation> getRelationships() {
        FriendRepository2 friendRepository2 = this.localDataSource;
        return friendRepository2.getSortedRelationships(currentUserId());
    }

    @Override
    public List<FriendRelation> getPendingRelationships() {
        return this.localDataSource.getPendingRequests(currentUserId());
    }

    @Override
    public long getCacheTimestamp() {
        // The cache timestamp is the last friends sync time.
        return getLastSyncTime();
    }

    @Override
    public void saveRelationships(List<FriendRelation> friendRelationList) {
        // The owner id comes from ProfilePictureManager's current user, not SessionManager.
        // Without a current user nothing is saved, and a null list saves two empty lists. Each
        // relation adds one Relationship and one Friend at matching positions.
        List<Relationship> arrayList = new ArrayList<>();
        List<Friend> arrayList2 = new ArrayList<>();
        Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        String id = currentUser != null ? currentUser.getId() : null;
        if (id != null) {
            if (friendRelationList != null) {
                for (FriendRelation friendRelation : friendRelationList) {
                    arrayList.add(new Relationship(friendRelation, id));
                    Person friend = friendRelation.getFriend();
                    arrayList2.add(new Friend(friend));
                }
            }
            this.localDataSource.saveAll(arrayList, arrayList2);
        }
    }

    @Override
    public FriendRelation findRelationship(String str) {
        // The screens ask on the main thread, where the database refuses reads: the row is read on
        // the io thread and waited for.
        RelationshipWithUsers relationshipWithUsers = Maybe.fromCallable(() -> this.localDataSource.getRelationship(str))
                .subscribeOn(AppSchedulers.INSTANCE.io()).blockingGet();
        // If no row is found, the Maybe completes empty and blockingGet gives null, which is
        // returned as is.
        return relationshipWithUsers == null ? null : relationshipWithUsers.toApiModel();
    }

    @Override
    public void fetchFriends(EventCodeResult eventCodeResult) {
        FriendRepository2 friendRepository2 = this.localDataSource;
        // Unlike buildRelationshipsResponse, this reads eventCodeResult without a null check, and
        // the response is posted on the event bus instead of being returned.
        List<Person> friends = friendRepository2.getFriends(currentUserId());
        RequestError requestError;
        if (friends == null || friends.isEmpty()) {
            requestError = ResponseFactory.getInstance().buildStatusMessageResponse("Error to get friends.", eventCodeResult.getSecondaryValue());
            postEvent(requestError);
            return;
        }
        requestError = ResponseFactory.getInstance().buildListResponse(eventCodeResult.getPrimaryValue(), friends);
        postEvent(requestError);
    }

    @Override
    public Observable<RequestError> addRelationship(FriendRelation friendRelation, EventCodeResult eventCodeResult) {
        FriendRelation friendRelation2 = friendRelation;
        EventCodeResult eventCodeResult2 = eventCodeResult;
        Observable addFriend = this.remoteDataSource.addFriend(friendRelation2, eventCodeResult2);
        Observable observable = addFriend;
        int primaryValue = eventCodeResult2.getPrimaryValue();
        // Stores the relationship locally once the request succeeds
        final class AddRelationshipCallback extends Lambda implements UnaryFunction {
            public final void handleResult(RequestError requestError) {
                // The saved row is built from the friendRelation argument, not from the response.
                RelationshipRepository.getLocalDataSource(RelationshipRepository.this).saveRelationship(new Relationship(friendRelation, RelationshipRepository.getUserId(RelationshipRepository.this)));
            }

            @Override
            public Object invoke(Object object) {
                handleResult((RequestError) object);
                return Unit.INSTANCE;
            }

            AddRelationshipCallback() {
                super(1);
            }
        }

        // The local save runs only for items carrying the success code, and every item still
        // reaches the subscriber.
        return doOnSuccessCode(observable, primaryValue, new AddRelationshipCallback());
    }

    @Override
    public Observable<RequestError> removeRelationship(FriendRelation friendRelation, EventCodeResult eventCodeResult) {
        Observable removeFriendRequest = this.remoteDataSource.removeFriendRequest(friendRelation, eventCodeResult);
        Observable observable = removeFriendRequest;
        int primaryValue = eventCodeResult.getPrimaryValue();

        // Removes the friend locally once the request succeeds
        final class RemoveRelationshipCallback extends Lambda implements UnaryFunction {
            /**
             * The local row is removed by the friend's id from the argument.
             */
            public final void handleResult(RequestError requestError) {
                FriendRepository2 friendRepository2 = RelationshipRepository.getLocalDataSource(RelationshipRepository.this);
                String id = friendRelation.getFriend().getId();
                friendRepository2.removeRelationship(id);
            }

            @Override
            public Object invoke(Object object) {
                handleResult((RequestError) object);
                return Unit.INSTANCE;
            }

            RemoveRelationshipCallback() {
                super(1);
            }
        }

        return doOnSuccessCode(observable, primaryValue, new RemoveRelationshipCallback());
    }

    @Override
    public Observable<RequestError> observeRelationships(EventCodeResult eventCodeResult) {
        RelationshipRepository repo = this;
        // fromCallable defers the local read until subscription and repeats it for every
        // subscriber.
        return Observable.fromCallable(() -> buildRelationshipsResponse(repo, eventCodeResult));
    }

    @Override
    public Observable<RequestError> updateRelationship(FriendRelation friendRelation, EventCodeResult eventCodeResult) {
        FriendRelation friendRelation2 = friendRelation;
        EventCodeResult eventCodeResult2 = eventCodeResult;
        // The remote call made here is sendFriendRequest; on success the local status of the
        // relation becomes "conf".
        Observable updateFriend = this.remoteDataSource.sendFriendRequest(friendRelation2, eventCodeResult2);
        int primaryValue = eventCodeResult2.getPrimaryValue();

        // Marks the relationship as confirmed locally once the request succeeds
        final class UpdateRelationshipCallback extends Lambda implements UnaryFunction {
            public final void handleResult(RequestError requestError) {
                RelationshipRepository.getLocalDataSource(RelationshipRepository.this).updateStatus(friendRelation, "conf");
            }

            @Override
            public Object invoke(Object object) {
                handleResult((RequestError) object);
                return Unit.INSTANCE;
            }

            UpdateRelationshipCallback() {
                super(1);
            }
        }

        return doOnSuccessCode(updateFriend, primaryValue, new UpdateRelationshipCallback());
    }

    @Override
    public void deleteRelationship(FriendRelation friendRelation) {
        // A null relation is ignored; otherwise the friend is deleted by id.
        if (friendRelation != null) {
            FriendRepository2 friendRepository2 = this.localDataSource;
            String id = friendRelation.getFriend().getId();
            friendRepository2.deleteFriend(id);
        }
    }

    @Override
    public Observable<RequestError> fetchUpdatesSince(Long l, EventCodeResult eventCodeResult) {
        // Passes the timestamp straight to the remote source; the local store is not updated here.
        return this.remoteDataSource.fetchRelationship(l, eventCodeResult);
    }

    @Override
    public void clearRelationships() {
        FriendRepository2 friendRepository2 = this.localDataSource;
        // Clears only the current user's pending entries.
        friendRepository2.clearPending(currentUserId());
    }

    @Override
    public Observable<RequestError> getSuggestions(SuggestedFriendsNextPaging suggestedFriendsNextPaging, EventCodeResult eventCodeResult) {
        // getSuggestions and getPendingRequests only forward to remote calls, with no local write.
        return this.remoteDataSource.sendInvite(suggestedFriendsNextPaging, eventCodeResult);
    }

    @Override
    public Observable<RequestError> getPendingRequests(EventCodeResult eventCodeResult) {
        return this.remoteDataSource.fetchFriends(eventCodeResult);
    }

    @Override
    public long getLastSyncTime() {
        // DatabaseQuery keeps the time in the signed-in user's row (SyncType.FRIENDS); 0 without one.
        SyncState syncs = ClientProvider.getClient().getUserCache().getSyncs();
        return syncs == null ? 0L : syncs.getLastFriendsSync();
    }

    @Override
    public Observable<RequestError> sendFriendRequest(Person person, EventCodeResult eventCodeResult) {
        Observable addFriendByUser = this.remoteDataSource.updateFriend(person, eventCodeResult);
        int primaryValue = eventCodeResult.getPrimaryValue();

        // Stores the returned relationship locally once the request succeeds
        final class SendFriendRequestCallback extends Lambda implements UnaryFunction {
            public final void handleResult(RequestError requestError) {
                FriendRepository2 friendRepository2 = RelationshipRepository.getLocalDataSource(RelationshipRepository.this);
                // Unlike the other callbacks, this one stores the relation taken from the response
                // item itself.
                FriendRelation requestError1 = requestError.getSecondaryEntity();
                friendRepository2.sendFriendRequest(new RelationshipWithUsers(requestError1));
            }

            @Override
            public Object invoke(Object object) {
                handleResult((RequestError) object);
                return Unit.INSTANCE;
            }

            SendFriendRequestCallback() {
                super(1);
            }
        }

        return doOnSuccessCode(addFriendByUser, primaryValue, new SendFriendRequestCallback());
    }

    /**
     * The items of the request pass on unchanged; those that carry the request's success code
     * first go through onSuccess (the local store's update).
     */
    public static Observable<RequestError> doOnSuccessCode(Observable<RequestError> request, int successCode, UnaryFunction onSuccess) {
        // doOnNext runs before downstream sees the item, so an exception from onSuccess turns into
        // an error on the stream.
        return request.doOnNext(item -> {
            if (item.getCode() == successCode) {
                onSuccess.invoke(item);
            }
        });
    }

    public final void postEvent(Object obj) {
        // Posts to the process-wide event bus singleton.
        EventBusHolder.getInstance().post(obj);
    }
}
