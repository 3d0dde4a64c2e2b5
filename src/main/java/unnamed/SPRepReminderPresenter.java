package unnamed;

/**
 * The sales representative's reminder about one business profile (SPRepReminderActivity): both
 * texts are required; the reminder is posted to the profile's id and the screen closes once it is
 * sent.
 */
public final class SPRepReminderPresenter {

    private final ActivityView view;
    private final BusinessProfile profile;

    public SPRepReminderPresenter(ActivityView view, BusinessProfile profile) {
        this.view = view;
        this.profile = profile;
    }

    /** The screen opens with both texts empty: nothing to load. */
    public void start() {
    }

    /**
     * An empty text gets the empty-field error (the screen marks the primary one on hideLoading
     * and the secondary one on showLoading) and nothing is sent.
     */
    public void sendReminder(String primary, String secondary) {
        boolean missing = false;
        if (primary == null || primary.trim().isEmpty()) {
            view.hideLoading();
            missing = true;
        }
        if (secondary == null || secondary.trim().isEmpty()) {
            view.showLoading();
            missing = true;
        }
        if (missing) {
            return;
        }
        view.showBlockingOverlay();
        ReminderDTO reminder = new ReminderDTO(profile.getId(), primary.trim(), secondary.trim());
        BusinessProfileRepository.INSTANCE.saveReminder(reminder, new BpCallback<LegacyLineDetails>() {
            @Override
            public void onComplete(LegacyLineDetails result) {
                view.hideBlockingOverlay();
                if (result != null && result.getMessage() != null) {
                    view.showMessage(result.getMessage());
                }
                view.finish();
            }

            @Override
            public void onError(String message) {
                view.hideBlockingOverlay();
                view.showMessage(message);
            }
        });
    }
}
