package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Sends the changed fields of the profile form (a Person) to the server through the user
 * repository's updateProfile (the user the server answers with is saved on the device). The
 * listener hears the reply on the main thread: onSuccess for the success code, onError with the
 * reply's message for the error code or the failure's message.
 */
public final class UpdateUseCase {

    public static final int CODE_UPDATED = 8747;
    public static final int CODE_UPDATE_FAILED = 8748;

    public UpdateCallback listener;
    public Disposable disposable;

    public void setListener(UpdateCallback listener) {
        this.listener = listener;
    }

    public void execute(Person user) {
        disposable = UseCaseExecutor.execute(ClientProvider.getClient().getUserRepository()
                        .updateProfile(user, new EventCodeResult(CODE_UPDATED, CODE_UPDATE_FAILED)))
                .subscribe(this::deliver, error -> {
                    if (listener != null) {
                        listener.onError(error.getMessage());
                    }
                });
    }

    private void deliver(ItemDetails reply) {
        if (listener == null) {
            return;
        }
        if (reply.getCode() == CODE_UPDATED) {
            listener.onSuccess(reply);
        } else {
            listener.onError(reply.getMessage());
        }
    }
}
