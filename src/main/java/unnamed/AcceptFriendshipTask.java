package unnamed;

import android.widget.Toast;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Accepts a friend request: the requester (the relation's friend) is added as a friend
 * (POST v1/users/friends). The callback hears the outcome on the main thread, with the reply's
 * status code and, on failure, its message.
 */
public class AcceptFriendshipTask {

    public final FriendRelation friendRelation;
    public RequestCallback callback;
    public boolean notifyUser;

    public AcceptFriendshipTask(FriendRelation friendRelation) {
        this.friendRelation = friendRelation;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * With notifyUser set, an accepted request is also shown to the user (failures go to the
     * callback).
     */
    public void setNotifyUser(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    public void execute() {
        Single.fromCallable(this::send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, error -> deliver(failure(error.getMessage())));
    }

    private RequestError send() throws Exception {
        FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
        Response<UserResponse> response = api.addFriend(new FriendRequestBody(friendRelation.getFriend().getId())).execute();
        RequestError result = response.isSuccessful() ? new RequestError() : failure(response.message());
        result.mCode = response.code();
        return result;
    }

    private static RequestError failure(String message) {
        RequestError error = new RequestError();
        error.mMessage = message;
        return error;
    }

    private void deliver(RequestError result) {
        if (notifyUser && result.mMessage == null) {
            Toast.makeText(GarveNexApplication.getInstance(), R.string.msg_info_friendship_accepted, Toast.LENGTH_SHORT).show();
        }
        if (callback == null) {
            return;
        }
        if (result.mMessage == null) {
            callback.onSuccess(result);
        } else {
            callback.onError(result);
        }
    }
}
