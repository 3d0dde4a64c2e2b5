package unnamed;

/** Bus event from the locations list: whether the profile has pending (not yet paid) locations. */
public final class PendingStatusEvent {

    public boolean pending;

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
