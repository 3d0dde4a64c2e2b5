package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Loads the signed-in user's profile: with refresh set, fetched from the server through the user
 * repository (getCurrentUser); otherwise the user kept in the session. The callback hears it on
 * the main thread, or the error's message.
 */
public final class PersonLoader {

    public static final int CODE_LOADED = 8749;
    public static final int CODE_LOAD_FAILED = 8750;

    public interface PersonLoadCallback {
        void onSuccess(Person user);

        void onError(String message);
    }

    public boolean refresh;
    public PersonLoadCallback callback;
    public Disposable disposable;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setCallback(PersonLoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        if (!refresh) {
            Person user = SessionManager.getInstance().getUser();
            if (user != null) {
                if (callback != null) {
                    callback.onSuccess(user);
                }
                return;
            }
        }
        disposable = UseCaseExecutor.execute(ClientProvider.getClient().getUserRepository()
                        .getCurrentUser(new EventCodeResult(CODE_LOADED, CODE_LOAD_FAILED)))
                .subscribe(this::deliver, error -> {
                    if (callback != null) {
                        callback.onError(error.getMessage());
                    }
                });
    }

    private void deliver(ItemDetails reply) {
        if (callback == null) {
            return;
        }
        if (reply.getCode() == CODE_LOADED && reply.getOwner() != null) {
            callback.onSuccess(reply.getOwner());
        } else {
            callback.onError(reply.getMessage());
        }
    }
}
