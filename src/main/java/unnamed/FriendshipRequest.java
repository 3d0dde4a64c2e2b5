package unnamed;

import android.widget.Toast;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * The shared run of the friendship requests (AcceptFriendshipTask, RejectFriendshipTask,
 * ProfileRequestTask, FriendRemoveAction): the request goes out on the io scheduler, and the
 * callback hears the outcome on the main thread, with the reply's status code and, on failure, its
 * message. With notifyUser set, the request's notice (if it has one) is also shown to the user.
 */
public abstract class FriendshipRequest {

    public RequestCallback callback;
    public boolean notifyUser;
    public Consumer<RequestError> errorHandler;

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    /** Hears a request that got no reply (it failed to go out or to be read), instead of the callback. */
    public void setErrorHandler(Consumer<RequestError> errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void setNotifyUser(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    public void execute() {
        Single.fromCallable(this::send)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliver, error -> fail(failure(
                        error.getMessage() != null ? error.getMessage() : error.toString())));
    }

    /** Sends the request and reads its reply (on the io scheduler). */
    protected abstract RequestError send() throws Exception;

    /** What the user is shown for this outcome when notifyUser is set; null shows nothing. */
    protected String notice(RequestError result) {
        return null;
    }

    /** A success for a 2xx reply, else a failure with the reply's message; the code either way. */
    protected static RequestError result(Response<?> response) {
        RequestError result = response.isSuccessful() ? new RequestError() : failure(response.message());
        result.mCode = response.code();
        return result;
    }

    protected static RequestError failure(String message) {
        RequestError error = new RequestError();
        error.mMessage = message;
        return error;
    }

    private void fail(RequestError result) throws Exception {
        if (errorHandler != null) {
            errorHandler.accept(result);
        } else {
            deliver(result);
        }
    }

    private void deliver(RequestError result) {
        String text = notifyUser ? notice(result) : null;
        if (text != null) {
            Toast.makeText(GarveNexApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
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
