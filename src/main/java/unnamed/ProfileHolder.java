package unnamed;

/**
 * Holds the action a profile runs once it is assigned (ProfileAssigner.assignProfile sets it).
 * Written from its caller.
 */
public final class ProfileHolder {
    public ActionCallback callback;
}
