/*
 * Last-sync times of the user's data kinds, carried as one value. SyncType.getUpdate copies all
 * eight fields into a new SyncState and then overwrites one of them, so a caller gets a new state
 * and the state it passed in is left as it was. equals and hashCode both cover all eight fields,
 * so two states match only when every time matches.
 */
package unnamed;

import java.util.Objects;

/**
 * When each kind of the user's data was last synchronised with the server (milliseconds, 0 for
 * never), as kept in the User table.
 */
public final class SyncState {
    public long lastFriendsSync;
    public long lastBlockedSync;
    public long lastUserDataSync;
    public long lastPendingFriendsSync;
    public long lastBookmarksSync;
    public long lastMyFiestasSync;
    public long lastSharedWithMeSync;
    /**
     * INVISIBILITY in SyncType.getUpdate sets this field, despite its name lacking the "last"
     * prefix the other fields have.
     */
    public long invisibilitySync;

    public SyncState() {
    }

    /**
     * SyncType.getUpdate passes the fields by position in this order, so reordering these
     * parameters would silently swap two kinds' times.
     */
    public SyncState(long lastFriendsSync, long lastBlockedSync, long lastUserDataSync, long lastPendingFriendsSync, long lastBookmarksSync, long lastMyFiestasSync, long lastSharedWithMeSync, long invisibilitySync) {
        this.lastFriendsSync = lastFriendsSync;
        this.lastBlockedSync = lastBlockedSync;
        this.lastUserDataSync = lastUserDataSync;
        this.lastPendingFriendsSync = lastPendingFriendsSync;
        this.lastBookmarksSync = lastBookmarksSync;
        this.lastMyFiestasSync = lastMyFiestasSync;
        this.lastSharedWithMeSync = lastSharedWithMeSync;
        this.invisibilitySync = invisibilitySync;
    }

    public long getLastFriendsSync() {
        return lastFriendsSync;
    }

    public long getLastBlockedSync() {
        return lastBlockedSync;
    }

    public long getLastUserDataSync() {
        return lastUserDataSync;
    }

    public long getLastPendingFriendsSync() {
        return lastPendingFriendsSync;
    }

    public long getLastBookmarksSync() {
        return lastBookmarksSync;
    }

    public long getLastMyFiestasSync() {
        return lastMyFiestasSync;
    }

    public long getLastSharedWithMeSync() {
        return lastSharedWithMeSync;
    }

    public long getInvisibilitySync() {
        return invisibilitySync;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is also false for null, so equals(null) returns false with no exception.
        if (!(other instanceof SyncState)) {
            return false;
        }
        SyncState that = (SyncState) other;
        return lastFriendsSync == that.lastFriendsSync && lastBlockedSync == that.lastBlockedSync
                && lastUserDataSync == that.lastUserDataSync && lastPendingFriendsSync == that.lastPendingFriendsSync
                && lastBookmarksSync == that.lastBookmarksSync && lastMyFiestasSync == that.lastMyFiestasSync
                && lastSharedWithMeSync == that.lastSharedWithMeSync && invisibilitySync == that.invisibilitySync;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so states that are equal always give
        // the same hash.
        return Objects.hash(lastFriendsSync, lastBlockedSync, lastUserDataSync, lastPendingFriendsSync,
                lastBookmarksSync, lastMyFiestasSync, lastSharedWithMeSync, invisibilitySync);
    }
}
