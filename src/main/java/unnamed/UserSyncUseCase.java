/*
 * Keeps local user data in step with server-side change events from Firebase delivered over the
 * event bus. getInstance creates one shared instance, and startSync registers it so that
 * onReceiveFirebaseEvent receives each event. release unregisters that instance and drops it. Each
 * event code selects a kind of data: when the event is newer than the stored timestamp for that
 * kind and came from another app instance, the matching refresh runs, and the sync store then
 * records the event's timestamp. fetchMe and userConnectedToFirebase drop calls that come within a
 * short gap of the last accepted one.
 */
package unnamed;

import android.util.Log;

import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class UserSyncUseCase extends BaseUseCase {

    /**
     * Client component whose getSyncStore both loads the current user and records per-kind sync
     * timestamps.
     */
    public final AppComponent timestamps;
    /**
     * Millisecond times of the last accepted getMe and connection calls. Both start at 0, which
     * DateTime reads as the epoch, so the first call is measured against a very long gap.
     */
    public long lastMeRequest;
    public long lastConnectedTime;
    public static UserSyncUseCase instance;
    /**
     * True between startSync and release. It prevents registering on the event bus twice.
     */
    public boolean started;

    public UserSyncUseCase() {
        this.timestamps = ClientProvider.getClient();
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized UserSyncUseCase getInstance() {
        if (instance == null) {
            instance = new UserSyncUseCase();
            instance.started = false;
        }
        return instance;
    }

    /**
     * Events with no item are ignored entirely and leave lastConnectedTime unchanged.
     */
    public final synchronized void userConnectedToFirebase(final ApplicationDetails selectedItem) {
        if (selectedItem != null) {
            final DateTime lastTime = DateTime.now();
            final long seconds = TimeUtils.timeBetween(new DateTime(this.lastConnectedTime), lastTime);
            // A gap of 10 or less from TimeUtils.timeBetween rejects the call and leaves
            // lastConnectedTime as it was, so a burst of calls is measured from the last accepted
            // one.
            if (seconds <= 10) {
                GarveNexUtils.logError("SyncUserUseCase",
                        "Rejected call to userConnectedToFirebase, there is very little time between consecutive calls");
                return;
            }
            this.lastConnectedTime = DateTime.now().getMillis();
            // We keep the time difference between Firebase and this phone hour.
            long serverHoursDiff = DateTime.now().getMillis() - selectedItem.getTimestamp();
            // The event's raw timestamp is stored as the connection time, separately from the
            // difference.
            SessionManager.getInstance().setFirebaseConnectedTimestamp(selectedItem.getTimestamp());
            // Example: a device time of 5000 ms and an event timestamp of 3000 give 2000. A
            // negative value means the event's timestamp is ahead of the device clock.
            AppPreferences.INSTANCE.setUserHoursDifference(serverHoursDiff);
        }
    }

    /**
     * Acts on the shared instance, not on this object: it unregisters it, resets started and nulls
     * it. The next getInstance then builds a fresh instance, which startSync must register again.
     */
    public void release() {
        if (instance != null) {
            EventBusHolder.getInstance().unregister(instance);
            instance.started = false;
            instance = null;
        }
    }

    /**
     * Null data, or a missing local instance id, also counts as foreign.
     */
    public final boolean isForeignEvent(final ApplicationDetails data) {
        return !this.isFromCurrentInstance(data);
    }

    public synchronized void startSync() {
        // Reads the shared instance, so getInstance must have run first. Called after release,
        // instance is null.
        if (!instance.started) {
            if (GarveNexApplication.debugEnabled) {
                Log.d("SyncUserUseCase", "Starting firebase sync.");
            }
            // This registration is what routes posted events to onReceiveFirebaseEvent.
            EventBusHolder.getInstance().register(instance);
            // Setup the event codes mapping.
            SyncKeyMap syncKeys = new SyncKeyMap();
            // These codes match the cases in onReceiveFirebaseEvent. Logout is added through
            // putLogout, and 77000, set as the default code, is the case that handles a connection
            // event.
            syncKeys.put("blocking", 100);
            syncKeys.put("invisible", 200);
            syncKeys.put("user", 300);
            syncKeys.put("friend", 401);
            syncKeys.put("pending", 402);
            syncKeys.put("profile", 700);
            syncKeys.put("fiesta", 800);
            syncKeys.put("sharing", 900);
            syncKeys.putLogout("logout", 1000);
            syncKeys.setDefaultCode(77000);
            instance.started = true;
        } else {
            if (GarveNexApplication.debugEnabled) {
                Log.d("SyncUserUseCase", "Firebase sync already started.");
            }
        }
    }

    public final void handleSignOut(List<ApplicationDetails> firebaseEvents) {
        // Logged on every call, even when no event in the list qualifies.
        GarveNexUtils.logMessage("SyncUserUseCase", "SIGN OUT. Received firebase event. Logout the user.");
        for (ApplicationDetails firebaseEvent : firebaseEvents) {
            // Each qualifying event posts its own Counter, so two matching events post it twice.
            if (isSignOutEvent(firebaseEvent)) {
                EventBusHolder.getInstance().post(new Counter(6007));
            }
        }
    }

    public final synchronized void fetchMe() {
        final DateTime now = DateTime.now();
        final DateTime lastTime = new DateTime(lastMeRequest);
        final int seconds = TimeUtils.timeBetween(lastTime, now);
        // Example: a gap of 8 since the last accepted call is rejected and lastMeRequest stays
        // put. A gap of 11 passes and is included in the log message.
        if (seconds <= 10) {
            GarveNexUtils.logError("SyncUserUseCase",
                    "Rejected call to getMe, there is very little time between consecutive calls");
            return;
        }
        // Recorded before the request starts, so a failing request still throttles the next call.
        this.lastMeRequest = DateTime.now().getMillis();
        GarveNexUtils.logMessage("SyncUserUseCase",
                String.format(LocaleProvider.getLocale(),
                        "USER PROFILE. Received firebase event. Call getMe. " +
                                "seconds after last request %d", seconds));
        // The store call runs through UseCaseExecutor with the tag "getMe", and its disposable is
        // tracked by the base class.
        addDisposable(UseCaseExecutor.executeWithTag(UseCaseExecutor.execute(
                this.timestamps.getSyncStore().getCurrentUser(new EventCodeResult(9415, 9416))), "getMe"));
    }

    public final void requestPendingFriends() {
        GarveNexUtils.logMessage("SyncUserUseCase",
                "PENDING FRIEND REQUESTS. Received firebase event. Call requestPendingFriendRequests.");
        SharedFetcher fetcher = new SharedFetcher();
        fetcher.fetch();
    }

    public final void requestFriends(long since) {
        GarveNexUtils.logMessage("SyncUserUseCase",
                "RELATIONSHIPS. Received firebase event. Call requestFriends.");
        FriendsFetcher fetcher = new FriendsFetcher();
        // since is the timestamp of the event that triggered this refresh.
        fetcher.fetchSince(since);
    }

    public final boolean isBlockedUsersNewer(ApplicationDetails event) {
        // A stored timestamp of 0 means nothing has synced yet and returns false. Otherwise the
        // event must be foreign and strictly later: with stored 500, a foreign event at 600 gives
        // true, and one at 500 gives false. The sibling checks below follow the same rule for
        // their own kind.
        if (SessionManager.getInstance().getBlockedUsersTimestamp() == 0)
            return false;
        return isForeignEvent(event) && event.getTimestamp() > SessionManager.getInstance().getBlockedUsersTimestamp();

    }

    public final boolean isFriendsNewer(ApplicationDetails event) {
        if (SessionManager.getInstance().getFriendsTimestamp() == 0)
            return false;
        return isForeignEvent(event) && event.getTimestamp() > SessionManager.getInstance().getFriendsTimestamp();
    }

    public final boolean isInvisibilityNewer(ApplicationDetails event) {
        if (SessionManager.getInstance().getInvisibilityTimestamp() == 0)
            return false;
        return isForeignEvent(event) && event.getTimestamp() > SessionManager.getInstance().getInvisibilityTimestamp();
    }

    public final boolean isPendingFriendsNewer(ApplicationDetails event) {
        if (SessionManager.getInstance().getPendingFriendsTimestamp() == 0)
            return false;
        return isForeignEvent(event) && event.getTimestamp() > SessionManager.getInstance().getPendingFriendsTimestamp();
    }

    public final boolean isSharedNewer(ApplicationDetails event) {
        if (SessionManager.getInstance().getSharedTimestamp() == 0)
            return false;
        return isForeignEvent(event) && event.getTimestamp() > SessionManager.getInstance().getSharedTimestamp();
    }

    public final boolean isUserDataNewer(ApplicationDetails event) {
        if (SessionManager.getInstance().getUserDataTimestamp() == 0)
            return false;
        return isForeignEvent(event) && event.getTimestamp() > SessionManager.getInstance().getUserDataTimestamp();
    }


    @Subscribe
    public void onReceiveFirebaseEvent(ItemSelectionState2 event) {
        GarveNexUtils.logMessage("SyncUserUseCase", "Received firebase event: " + event.getCode());

        // Each case tests freshness before recording the event timestamp in the sync store. Codes
        // not listed here are ignored.
        switch (event.getCode()) {
            case 100:
                if (isBlockedUsersNewer(event.getSelectedItem())) {
                    requestBlockedUsers();
                }
                updateBlockedUsersTimestamp(event.getSelectedItem());
                break;
            case 200:
                if (isInvisibilityNewer(event.getSelectedItem())) {
                    fetchMe();
                }
                updateInvisibilityTimestamp(event.getSelectedItem());
                break;
            // Codes 300 and 700 share one path: both refetch the current user and record the user
            // data timestamp.
            case 300:
            case 700:
                if (isUserDataNewer(event.getSelectedItem())) {
                    fetchMe();
                }
                updateUserDataTimestamp(event.getSelectedItem());
                break;
            case 401:
                final ApplicationDetails data = event.getSelectedItem();
                // A newer foreign event fetches friends since its timestamp without recording that
                // timestamp here. An event from this instance records the timestamp without
                // fetching, and an older foreign event does nothing.
                if (isFriendsNewer(data)) {
                    requestFriends(data.getTimestamp());
                } else if (isFromCurrentInstance(data)) {
                    // Events raised by this instance only update the friends timestamp.
                    updateFriendsTimestamp(data);
                }
                break;
            case 1000:
                // Sign-out checks the whole item list rather than only the selected item.
                handleSignOut(event.getItems());
                break;
            case 402:
                if (isPendingFriendsNewer(event.getSelectedItem())) {
                    requestPendingFriends();
                }
                updatePendingFriendsTimestamp(event.getSelectedItem());
                break;
            case 900:
                if (isSharedNewer(event.getSelectedItem())) {
                    onSharedChanged();
                }
                updateSharedTimestamp(event.getSelectedItem());
                break;
            case 800:
                if (isInvisibilityNewer(event.getSelectedItem())) {
                    onFiestasChanged();
                }
                updateFiestasTimestamp(event.getSelectedItem());
                break;
            case 77000:
                userConnectedToFirebase(event.getSelectedItem());
                break;
        }
    }

    public final void onFiestasChanged() {
    }

    public final void onSharedChanged() {
    }

    public final boolean isFromCurrentInstance(final ApplicationDetails data) {
        // Short-circuits: null data or a missing local instance id gives false before the ids are
        // compared.
        return data != null
                && Session.INSTANCE.getFirebaseInstanceId() != null
                && Session.INSTANCE.getFirebaseInstanceId().equals(data.getInstanceId());
    }

    public final void updateBlockedUsersTimestamp(final ApplicationDetails data) {
        // This update and the ones below write the event timestamp for their kind whenever data is
        // present, whether it is older or newer.
        if (data != null) {
            this.timestamps.getSyncStore().setLastSync(SyncType.BLOCKED_USERS, data.getTimestamp());
        }
    }

    public final void updateFriendsTimestamp(final ApplicationDetails data) {
        if (data != null) {
            this.timestamps.getSyncStore().setLastSync(SyncType.FRIENDS, data.getTimestamp());
        }
    }

    public final void updateInvisibilityTimestamp(final ApplicationDetails data) {
        if (data != null) {
            this.timestamps.getSyncStore().setLastSync(SyncType.INVISIBILITY, data.getTimestamp());
        }
    }

    public final void updateFiestasTimestamp(final ApplicationDetails data) {
        if (data != null) {
            this.timestamps.getSyncStore().setLastSync(SyncType.MY_FIESTAS, data.getTimestamp());
        }
    }

    public final void updatePendingFriendsTimestamp(final ApplicationDetails data) {
        if (data != null) {
            this.timestamps.getSyncStore().setLastSync(SyncType.PENDING_FRIENDS, data.getTimestamp());
        }
    }

    public final void updateSharedTimestamp(final ApplicationDetails data) {
        if (data != null) {
            this.timestamps.getSyncStore().setLastSync(SyncType.SHARED_WITH_ME, data.getTimestamp());
        }
    }

    public final void updateUserDataTimestamp(final ApplicationDetails data) {
        if (data != null) {
            final long timestamp = data.getTimestamp();
            final long latestTimestamp = SessionManager.getInstance().getUserDataTimestamp();
            // Only moves the user data timestamp forward. With stored 900, an event at 800 leaves
            // it at 900, while one at 1000 writes 1000.
            if (timestamp > latestTimestamp) {
                this.timestamps.getSyncStore().setLastSync(SyncType.USER_DATA, timestamp);
            }
        }
    }

    public final boolean isSignOutEvent(final ApplicationDetails data) {
        // Only an event from this app instance that is newer than the last login counts, so events
        // from before the current sign-in are skipped. Null data returns false before getTimestamp
        // is called.
        return this.isFromCurrentInstance(data)
                && data.getTimestamp() > AppPreferences.INSTANCE.getUserLogInTimestamp();
    }

    public final void requestBlockedUsers() {
        GarveNexUtils.logMessage("SyncUserUseCase",
                "BLOCKED USERS. Received firebase event. Call requestBlockedUsers.");
        // The inner execute runs the blocked users load; ignoreElement discards the list, and
        // doFinally disposes tracked work when it ends. The outer execute tags the resulting
        // Completable.
        addDisposable(UseCaseExecutor.execute(
                UseCaseExecutor.execute(new BlockedUsersSingle()).doFinally(this::dispose).ignoreElement(),
                "requestBlockedUsers"));
    }
}
