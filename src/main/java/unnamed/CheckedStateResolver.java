package unnamed;

/**
 * The settings tab's friends row shows its dot while a friend request that arrived through a
 * notification (FriendshipNotificationHandler) has not been seen yet.
 */
public class CheckedStateResolver {

    public boolean resolve() {
        return Boolean.TRUE.equals(AppPreferences.INSTANCE.isNewFriendsNotification());
    }
}
