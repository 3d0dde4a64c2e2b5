package unnamed;

/**
 * Only stores the given callback in the holder's callback field, replacing any earlier one.
 */
public final class ProfileAssigner {
    public static void assignProfile(ProfileHolder holder, ActionCallback callback) {
        holder.callback = callback;
    }
}
