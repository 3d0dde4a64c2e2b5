package unnamed;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Ends a friendship with a person (DELETE v1/users/friends/, the person's id in the OtherUser
 * header); on success the relation kept on the device is dropped too. The listener hears the
 * outcome on the main thread, as with AcceptFriendshipTask: the reply's status code and, on
 * failure, its message.
 */
public class FriendRemoveAction {

    public final Person user;
    public RequestCallback listener;

    public FriendRemoveAction(Person user) {
        this.user = user;
    }

    public void setListener(RequestCallback listener) {
        this.listener = listener;
    }

    public void execute() {
        Single.fromCallable(this::send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, error -> deliver(failure(error.getMessage())));
    }

    private RequestError send() throws Exception {
        FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
        Response<Object> response = api.removeFriend(user.getId()).execute();
        RequestError result = response.isSuccessful() ? new RequestError() : failure(response.message());
        result.mCode = response.code();
        if (response.isSuccessful()) {
            RelationshipCache cache = new FriendRepository().getRelationshipCache();
            FriendRelation relation = cache.findRelationship(user.getId());
            if (relation != null) {
                cache.deleteRelationship(relation);
            }
        }
        return result;
    }

    private static RequestError failure(String message) {
        RequestError error = new RequestError();
        error.mMessage = message;
        return error;
    }

    private void deliver(RequestError result) {
        if (listener == null) {
            return;
        }
        if (result.mMessage == null) {
            listener.onSuccess(result);
        } else {
            listener.onError(result);
        }
    }
}
