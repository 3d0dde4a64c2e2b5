package unnamed;

public final class ViewStateUtils {

    /**
     * Empty body; the state and the flag have no effect.
     */
    public static void applyState(PlayerEngine.PlayerListener state, boolean isActive) {
    }
}
