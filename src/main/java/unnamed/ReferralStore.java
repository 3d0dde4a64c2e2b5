package unnamed;

/**
 * Keeps the referral that came with the link the app was opened from, until the sign-up's
 * "referred by" step offers it (SendReferredByPresenter.prefillReferral).
 */
public final class ReferralStore {
    public static final ReferralStore INSTANCE = new ReferralStore();

    private PendingReferral pendingReferral;

    private ReferralStore() {
    }

    public synchronized PendingReferral getPendingReferral() {
        return pendingReferral;
    }

    /** An empty or missing code leaves the stored referral as it is. */
    public synchronized void save(String code) {
        if (code != null && !code.isEmpty()) {
            pendingReferral = new PendingReferral(code);
        }
    }
}
