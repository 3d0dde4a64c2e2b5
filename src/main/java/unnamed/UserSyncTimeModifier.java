/*
 * A UserTransformer that returns a copy of a UserProfile with its syncs value replaced. The new
 * value comes from the SyncType's update function applied to the current syncs and the stored
 * time. isAccepted always returns false.
 */
package unnamed;

public final class UserSyncTimeModifier implements UserTransformer {
    public final SyncType syncTimeType;

    public final long syncTime;

    @Override
    public UserProfile transform(UserProfile user) {
        // The update receives the user's current syncs and syncTime; the remaining arguments are
        // null, false or 0.
        return UserProfile.copyWithDefaults(user, null, null, null, null, null, null, null, false, null, null, null, 0L, false, false, null, false, null, null, 0, 0, 0, 0, null, null, null, null, null, this.syncTimeType.getUpdate().invoke(user.getSyncs(), this.syncTime), null, 402653183, null);
    }

    @Override
    public ActionResult apply(ActionResult record) {
        // Delegates to the interface's default implementation without changing it.
        return UserTransformer.super.apply(record);
    }

    @Override
    public boolean isAccepted() {
        return false;
    }

    public UserSyncTimeModifier(SyncType syncTimeType, long syncTime) {
        this.syncTimeType = syncTimeType;
        this.syncTime = syncTime;
    }
}
