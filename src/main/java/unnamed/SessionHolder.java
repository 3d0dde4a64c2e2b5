package unnamed;

/**
 * Holds the sign-up's SessionData for the pictures step; null while no sign-up keeps pictures
 * (nothing in the app stores one yet, so the step goes on to the referral question).
 */
public final class SessionHolder {
    public static final SessionHolder instance = new SessionHolder();

    private SessionData session;

    private SessionHolder() {
    }

    public synchronized SessionData getSession() {
        return session;
    }
}
