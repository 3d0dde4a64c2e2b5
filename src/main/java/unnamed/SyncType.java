package unnamed;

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
    INVISIBILITY
}
