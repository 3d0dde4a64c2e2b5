/*
 * Runs the follow call synchronously on the subscribing thread as a one-shot Completable: a
 * successful response completes, while any other response or thrown exception ends in onError.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Follows a person (POST v1/users/followpeople/follow); completes when the server accepts it.
 */
public final class FollowRequest extends Completable {

    public final Person person;

    public FollowRequest(Person person) {
        this.person = person;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Signalled before any result, as the observer contract requires; the empty disposable
        // means disposing does not cancel a request already under way.
        observer.onSubscribe(Disposables.empty());
        try {
            FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
            Response<EmptyResponse> response = api.followPeople(new FriendRequestBody(person.getId())).execute();
            if (response.isSuccessful()) {
                observer.onComplete();
            } else {
                // A non-2xx response, such as a 404, reaches the observer as an HttpException that
                // carries the response.
                observer.onError(new HttpException(response));
            }
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
