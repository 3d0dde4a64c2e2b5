package unnamed;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the e-mail verification requests of the sign-up verification screen (change the
 * address, resend the code, verify the code): sends one user API call through ApiRepository and
 * tells the callback, on the main thread, whether the server accepted it.
 */
public abstract class VerificationRequest {

    /** Codes handed to ApiRepository: it tags its reply with the first on success, else the second. */
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;

    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static ApiRepository repository() {
        return new ApiRepository(ClientProvider.getClient().getRetrofit().create(UserApi.class));
    }

    public static EventCodeResult codes() {
        return new EventCodeResult(SUCCESS, FAILURE);
    }

    public static EmailDto emailOf(String email) {
        EmailDto dto = new EmailDto();
        dto.setEmail(email);
        return dto;
    }

    /** The first reply decides: its success code goes to onSuccess, anything else to onFailure. */
    public final void deliver(Observable<ItemDetails> reply) {
        reply.take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReply, error -> fail(error.getMessage()));
    }

    private void onReply(ItemDetails details) {
        if (details.getCode() == SUCCESS) {
            if (callback != null) {
                callback.onSuccess(details);
            }
        } else {
            fail(details.getMessage());
        }
    }

    private void fail(String message) {
        if (callback != null) {
            callback.onFailure(message != null ? message : GarveNexApplication.genericErrorMessage);
        }
    }

    public interface Callback {
        void onSuccess(ItemDetails data);

        void onFailure(String errMsg);
    }
}
