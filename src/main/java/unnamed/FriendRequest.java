/*
 * Sends the friend request synchronously on whatever thread subscribes: a 2xx reply completes the
 * observer, and any other reply or thrown exception becomes its error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Sends a person a friend request (POST v1/users/friends, FriendsApi.addFriend); completes when the
 * server accepts it. UserRelationViewModel.reportUser runs it.
 */
public final class FriendRequest extends Completable {

    public final Person person;

    public FriendRequest(Person person) {
        this.person = person;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // The empty disposable is not tied to the call, so disposing does not stop the blocking
        // execute.
        observer.onSubscribe(Disposables.empty());
        try {
            FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
            Response<UserResponse> response = api.addFriend(new FriendRequestBody(person.getId())).execute();
            if (response.isSuccessful()) {
                observer.onComplete();
            } else {
                // HttpException keeps the reply, so the subscriber can read its status code.
                observer.onError(new HttpException(response));
            }
        } catch (Exception e) {
            // Failures in building the client or sending the call reach the observer instead of
            // propagating.
            observer.onError(e);
        }
    }
}
