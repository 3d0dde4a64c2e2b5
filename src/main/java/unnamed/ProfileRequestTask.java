package unnamed;

import android.widget.Toast;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Sends a friend request to a person (POST v1/users/friends/requests/sent). The callback hears the
 * outcome on the main thread, as with AcceptFriendshipTask; with notifyUser set the user is also
 * told (request sent, or the failure's message).
 */
public class ProfileRequestTask {

    private final Person person;
    private RequestCallback callback;
    private boolean notifyUser;

    public ProfileRequestTask(Person person) {
        this.person = person;
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void setNotifyUser(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    public void execute() {
        if (person == null || person.getId() == null) {
            return;
        }
        Single.fromCallable(this::send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, error -> deliver(failure(error.getMessage())));
    }

    private RequestError send() throws Exception {
        FriendsApi api = ClientProvider.getClient().getRetrofit().create(FriendsApi.class);
        Response<?> response = api.getSentRequests(new FriendRequestBody(String.valueOf(person.getId()))).execute();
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
        boolean success = result.mMessage == null;
        if (notifyUser) {
            String text = success ? GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested) : result.mMessage;
            Toast.makeText(GarveNexApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            if (success) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
        }
    }
}
