package unnamed;

/** Posted on the event bus when a user's block state is stored on the device. */
public final class UserUpdatedEvent {
    private final BlockedUser user;
    private final boolean blocked;

    public UserUpdatedEvent(BlockedUser user, boolean blocked) {
        this.user = user;
        this.blocked = blocked;
    }

    public BlockedUser getUser() {
        return user;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
