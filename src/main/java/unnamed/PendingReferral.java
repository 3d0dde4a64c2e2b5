package unnamed;

/**
 * A referral waiting for the new account: the code of the user whose invitation brought this one.
 */
public final class PendingReferral {
    private final String code;

    public PendingReferral(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
