package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Brings the signed-in user into the local database after a sign-in (splash, verification): the
 * user is fetched from the server (GetUserController) and stored in the User table, where
 * ProfileRepository reads the current user from. Without force, a user already stored is kept and
 * nothing is fetched. The callback runs on the main thread.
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
                        callback.onComplete();
                    } else {
                        fetchUser(store, stored);
                    }
                }, e -> callback.onError(e.getMessage()));
    }

    private void fetchUser(LocalDataSource store, boolean stored) {
        GetUserController controller = new GetUserController();
        controller.setListener(new GetUserController.Listener() {
            @Override
            public void onUserLoaded(Person user) {
                save(store, new UserProfile(user), stored);
            }

            @Override
            public void onError(String message) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onError(message));
            }
        });
        controller.fetchUser();
    }

    /** A stored user is updated in place (the table's insert refuses an existing id). */
    private void save(LocalDataSource store, UserProfile user, boolean stored) {
        Completable.fromAction(() -> {
            if (stored) {
                store.userDao.updateUser(user);
            } else {
                store.userDao.insertUser(user);
            }
            store.clearCache();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onComplete, e -> callback.onError(e.getMessage()));
    }
}
