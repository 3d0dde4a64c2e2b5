package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The kinds of data the app syncs with the server; the signed-in user's row keeps the time of the
 * last sync of each (User.lastFriendsSync, lastBlockedSync, ...).
 */
public enum SyncType {
    FRIENDS,
    BLOCKED_USERS,
    USER_DATA,
    PENDING_FRIENDS,
    MY_FIESTAS,
    SHARED_WITH_ME,
    INVISIBILITY;

    /**
     * The user's syncs with this kind's last sync time set to the given time, the others kept
     * (UserSyncTimeModifier).
     */
    public Function2<SyncState, Long, SyncState> getUpdate() {
        return (syncs, time) -> {
            SyncState updated = new SyncState(syncs.lastFriendsSync, syncs.lastBlockedSync, syncs.lastUserDataSync,
                    syncs.lastPendingFriendsSync, syncs.lastBookmarksSync, syncs.lastMyFiestasSync,
                    syncs.lastSharedWithMeSync, syncs.invisibilitySync);
            switch (this) {
                case FRIENDS: updated.lastFriendsSync = time; break;
                case BLOCKED_USERS: updated.lastBlockedSync = time; break;
                case USER_DATA: updated.lastUserDataSync = time; break;
                case PENDING_FRIENDS: updated.lastPendingFriendsSync = time; break;
                case MY_FIESTAS: updated.lastMyFiestasSync = time; break;
                case SHARED_WITH_ME: updated.lastSharedWithMeSync = time; break;
                case INVISIBILITY: updated.invisibilitySync = time; break;
            }
            return updated;
        };
    }
}
