package unnamed;

import io.reactivex.Single;

/**
 * Loads a person's profile as the server has it now (the user repository's findH86: the profile by
 * id) on the io pool; the listener hears it on the main thread, or the error's message. A person
 * without an id fails at once.
 */
public final class ProfileLoader {

    public interface Callback {
        void onLoaded(Person person);

        void onError(String error);
    }

    public Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void load(Person person) {
        if (person == null || person.getId() == null) {
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        final String userId = person.getId();
        UseCaseExecutor.execute(Single.fromCallable(() -> ClientProvider.getClient().getUserRepository().findH86(userId)))
                .subscribe(found -> {
                    if (listener != null) {
                        listener.onLoaded(found);
                    }
                }, error -> {
                    if (listener != null) {
                        listener.onError(error.getMessage());
                    }
                });
    }
}
