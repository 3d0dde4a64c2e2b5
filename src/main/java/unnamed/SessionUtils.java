package unnamed;

/**
 * The signed-in session on this device: the tokens (kept encrypted by Session) and the account's
 * id, email and state (kept in AppPreferences).
 */
public final class SessionUtils {
    private SessionUtils() {
    }

    /**
     * Keeps what a sign-in returns. A token missing from the response keeps the stored one, so a
     * response that carries only the account does not sign the user out.
     */
    public static void saveAuthResponse(AuthResponse response) {
        if (response.getAccessToken() != null) {
            Session.INSTANCE.setAccessToken(response.getAccessToken());
        }
        if (response.getRefreshToken() != null) {
            Session.INSTANCE.setRefreshToken(response.getRefreshToken());
        }
        if (response.getFirebaseToken() != null) {
            Session.INSTANCE.setFirebaseToken(response.getFirebaseToken());
        }
        saveUser(response);
    }

    public static void saveFirebaseToken(String token) {
        Session.INSTANCE.setFirebaseToken(token);
    }

    public static void saveSession(AuthResponse response) {
        saveAuthResponse(response);
    }

    /** Keeps the account of the response: its id, its email and its state ("pend" until verified). */
    public static void saveUser(AuthResponse response) {
        AccountDTO account = response.getAccountDTO();
        if (account == null) {
            return;
        }
        AppPreferences.INSTANCE.setUserId(account.getId());
        AppPreferences.INSTANCE.setAccountState(account.getState());
        if (account.getEmailDTO() != null) {
            AppPreferences.INSTANCE.setUserEmail(account.getEmailDTO().getEmail());
        }
    }

    /** Signs out on this device: tokens and stored preferences are removed. */
    public static void clearSession() {
        Session.INSTANCE.clear();
        AppPreferences.INSTANCE.clearAll();
    }

    public static void clear() {
        clearSession();
    }

    /** The signed-in account's id, "-1" when no one is signed in. */
    public static String getUserId() {
        return AppPreferences.INSTANCE.getUserId();
    }

    public static String getLocalUserId() {
        return getUserId();
    }
}
