package unnamed;

/**
 * The service a TextInputSession belongs to (Compose ui-text's TextInputService, as the copy TextInputSession calls it):
 * only the two members the session calls.
 */
public interface InputSessionManager {
    /** The session that is active now, or null. */
    TextInputSession getActiveSession();

    /** Ends the given session. */
    void stopSession(TextInputSession session);
}
