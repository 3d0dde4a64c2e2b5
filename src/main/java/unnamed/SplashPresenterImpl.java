/*
 * Decides where the splash screen sends the user and loads what that route needs. routeUser reads
 * the session's access token and the stored account state and e-mail, then either shows the
 * pending account's e-mail, refreshes the database and initial data, checks the profile picture,
 * or asks the view to retry. Every asynchronous callback checks view for null first, because
 * onDestroy clears it. While registered on the event bus, token events with count 406, 6007 or
 * 6008 clear the session and send the view to onRetry.
 */
package unnamed;

import kotlin.Unit;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SplashPresenterImpl extends BasePresenter6 implements SplashPresenter, IntentHandlerView {
    public UiCallbacks view;

    public SplashPresenterImpl(UiCallbacks view) {
        this.view = view;
    }

    /**
     * Returns null instead of a Unit value; getRoute hands this result on unchanged.
     */
    private Unit routeUser() {
        if (this.view != null) {
            String token = Session.INSTANCE.getAccessToken();
            AppPreferences preferences = AppPreferences.INSTANCE;
            String accountState = preferences.getAccountState();
            String userEmail = preferences.getUserEmail();
            // The pending-account check comes first, so an account in state "pend" with a stored
            // e-mail shows that e-mail even when a token exists.
            if (accountState != null && accountState.equals("pend") && userEmail != null) {
                this.view.showError(userEmail);
            } else if (token != null && !token.isEmpty()) {
                // With no current user cached, the database is refreshed and the initial data
                // loaded; with a user but no picture, the user is fetched again; otherwise the
                // view gets onCancel.
                if (ProfilePictureManager.INSTANCE.getCurrentUser() == null) {
                    this.view.onLoadStarted();
                    clearLastSync();
                    updateDatabase();
                } else if (ProfilePictureManager.hasNoPicture()) {
                    loadProfilePicture();
                } else {
                    this.view.onCancel();
                }
            } else {
                // A null or empty token lands here.
                this.view.onRetry();
            }
        }
        return null;
    }

    private void onInitialDataLoaded(List apiDataObjects) throws Exception {
        if (this.view != null) {
            this.view.onCancel();
        }
    }

    private void onInitialDataError(Throwable t) throws Exception {
        if (this.view != null) {
            this.view.onCancel();
        }
    }

    /**
     * Listens for the token events that force a logout while the splash loads; the route itself
     * runs once handleIntent has dealt with the launch intent.
     */
    @Override
    public void init() {
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void onPause() {
        EventBusHolder.getInstance().register(this);
    }

    public final void clearLastSync() {
        // Sets the stored place sync timestamp to -1 before the database update runs.
        AppPreferences.INSTANCE.setSyncPlaceTimestamp(-1L);
    }

    public void onTokenError(Counter event) {
        new AnalyticsLogger().logForcedLogout(event.getCount());
        SessionUtils.clearSession();
        if (this.view != null) {
            this.view.onRetry();
        }
    }

    public void loadInitialData() {
        // The relations query only starts the chain: its list is dropped and DataSource's load
        // replaces it. Loading runs on the io scheduler and answers on the main thread, where both
        // success and failure end in onCancel.
        DatabaseQuery relations = new DatabaseQuery(0L);
        addDisposable(relations.flatMap(list -> DataSource.INSTANCE.load()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onInitialDataLoaded(list), e -> onInitialDataError(e)));
    }

    public void updateDatabase() {
        new DatabaseUpdater(new DatabaseUpdater.UpdateCallback() {
            @Override
            public void onComplete() {
                // If the presenter was destroyed during the update, initial data is not loaded.
                if (SplashPresenterImpl.this.view != null) {
                    GarveNexUtils.logDebug("Updated database and completed initial data.");
                    SplashPresenterImpl.this.loadInitialData();
                }
            }

            @Override
            public void onError(String error) {
                if (SplashPresenterImpl.this.view != null) {
                    GarveNexUtils.logDebug("Error getting initial data after database update.");
                    SplashPresenterImpl.this.view.onRetry();
                }
            }
        }).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        this.view = null;
    }

    @Subscribe
    public void onTokenEvents(Counter event) {
        int count = event.getCount();
        // Any other count is ignored.
        if (count == 406 || count == 6007 || count == 6008) {
            onTokenError(event);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Routing goes through an IntentHandlerCallback that wraps this presenter as its
        // IntentHandlerView.
        IntentRouter.INSTANCE.route(intent, new IntentHandlerCallback(this));
    }

    public final void loadProfilePicture() {
        GetUserController controller = new GetUserController();
        controller.setListener(new GetUserController.Listener() {
            @Override
            public void onUserLoaded(Person user) {
                if (SplashPresenterImpl.this.view != null) {
                    // A user with a non-empty picture URL gives onCancel; a null user, picture or
                    // URL, or an empty URL, gives onDismiss.
                    if (user != null && user.getPictureDTO() != null && user.getPictureDTO().getUrl() != null && !user.getPictureDTO().getUrl().isEmpty()) {
                        SplashPresenterImpl.this.view.onCancel();
                    } else {
                        SplashPresenterImpl.this.view.onDismiss();
                    }
                }
            }

            @Override
            public void onError(String response) {
                if (SplashPresenterImpl.this.view != null) {
                    // The error is logged even when the view is gone.
                    SplashPresenterImpl.this.view.onRetry();
                }
                GarveNexUtils.logError("SplashPresenter", "Error requesting profile picture: " + response);
            }
        });
        controller.fetchUser();
    }

    public Unit getRoute() {
        return routeUser();
    }
}
