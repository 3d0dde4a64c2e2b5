package unnamed;

import android.widget.Toast;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Rejects a friend request: the request received from the relation's friend is deleted
 * (DELETE v1/users/friends/requests/received/, the friend in the OtherUser header; 204 on
 * success), and the relation is marked removed. The callback hears the outcome on the main
 * thread, with the reply's status code and, on failure, its message (as AcceptFriendshipTask).
 */
public class RejectFriendshipTask {

    public final FriendRelation friendRelation;
    public RequestCallback callback;
    public boolean notifyUser;

    public RejectFriendshipTask(FriendRelation friendRelation) {
        this.friendRelation = friendRelation;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * With notifyUser set, a declined request is also shown to the user (failures go to the
     * callback), as AcceptFriendshipTask does for an accepted one.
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
        Response<UserResponse> response = api.getReceivedRequests(friendRelation.getFriend().getId()).execute();
        RequestError result;
        if (response.code() == 204) {
            friendRelation.setStatus("removed");
            friendRelation.setRequestedBy(null);
            result = new RequestError();
        } else {
            result = failure(response.message());
        }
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
            Toast.makeText(GarveNexApplication.getInstance(), R.string.msg_info_friendship_declined, Toast.LENGTH_SHORT).show();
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
