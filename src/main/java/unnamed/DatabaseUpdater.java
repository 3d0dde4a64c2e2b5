package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Brings the signed-in user into the local database after a sign-in (splash, verification): the
 * user is fetched from the server (GetUserController; the user repository stores it in the User
 * table), then read from there into ProfileRepository as the app's current user. Without force, a
 * user already stored is kept and nothing is fetched. The callback runs on the main thread.
 */
public final class DatabaseUpdater {

    public interface UpdateCallback {
        void onComplete();

        void onError(String error);
    }

    private final UpdateCallback callback;
    private boolean forced;

    public DatabaseUpdater(UpdateCallback callback) {
        this.callback = callback;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void start() {
        execute();
    }

    public void execute() {
        LocalDataSource store = ClientProvider.getClient().getUserCache();
        String userId = GarveNexUtils.getUserToken();
        Single.fromCallable(() -> store.userDao.getUserWithRelations(userId) != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stored -> {
                    if (stored && !forced) {
                        load(store);
                    } else {
                        fetchUser(store);
                    }
                }, e -> callback.onError(e.getMessage()));
    }

    private void fetchUser(LocalDataSource store) {
        GetUserController controller = new GetUserController();
        controller.setListener(new GetUserController.Listener() {
            @Override
            public void onUserLoaded(Person user) {
                load(store);
            }

            @Override
            public void onError(String message) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onError(message));
            }
        });
        controller.fetchUser();
    }

    /** Reads the stored user into the app's current user (off the main thread, as the database asks). */
    private void load(LocalDataSource store) {
        Completable.fromAction(store::refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onComplete, e -> callback.onError(e.getMessage()));
    }
}
