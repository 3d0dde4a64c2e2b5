package unnamed;

/** A font family, and whether its fonts can be loaded synchronously. */
public abstract class Flagged {
    public final boolean canLoadSynchronously;

    protected Flagged(boolean canLoadSynchronously) {
        this.canLoadSynchronously = canLoadSynchronously;
    }
}
