package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks and restores the privacy visibility of the current user.
 */
public class PrivacyVisibilityChecker extends BasePresenter {
    public final AppComponent eventBus;

    /**
     * Returns true if the current user is visible or has no privacy settings
     */
    public boolean isPrivacyVisible() {
        boolean privacyVisible = true; // default
        // Throws if the session has no user; missing privacy settings count as visible.
        PrivacySettings2 privacySettingsDTO = SessionManager.getInstance().getUser().getPrivacySettingsDTO();
        if (privacySettingsDTO != null) {
            privacyVisible = privacySettingsDTO.isVisible();
        }
        return privacyVisible;
    }

    /**
     * For hidden settings, compare the given time with the stored hidden-until
     * time: visible again once it has passed, else kept hidden
     *
     * @param devTimeOverride the current time in millis
     * @param dto
     */
    public final void hideIfExpired(PrivacySettings2 dto, long devTimeOverride) {
        if (dto != null && !dto.isVisible()) {
            Long future = SessionManager.getInstance().getHiddenUntil();
            // Does nothing when there is no hidden-until time or either value is zero. Example:
            // hidden until 1000, now 1001 gives visible, now 1000 stays hidden.
            if (future != null && future != 0 && devTimeOverride != 0) {
                if (devTimeOverride > future) {
                    setPrivacyVisible(dto, true);
                } else {
                    setPrivacyVisible(dto, false);
                }
                // The settings go to the service after either outcome, even when visibility did
                // not change.
                eventBus.getUserRepository().updatePrivacySettings(dto);
            }
        }
    }

    public PrivacyVisibilityChecker() {
        this.eventBus = ClientProvider.getClient();
    }

    /**
     * Re-check the privacy visibility of the current user
     */
    public void checkPrivacyVisibility() {
        if (ProfilePictureManager.INSTANCE.getCurrentUser() != null) {
            // The current time is passed through toDateTimeWithOffset before it is compared with
            // the stored hidden-until value.
            hideIfExpired(ProfilePictureManager.INSTANCE.getCurrentUser().getPrivacySettingsDTO(), GarveNexUtils.toDateTimeWithOffset(System.currentTimeMillis()).getMillis());
        }
    }

    /**
     * Set the visibility on the settings and in the session
     * @param dto
     * @param visible
     */
    public final void setPrivacyVisible(PrivacySettings2 dto, boolean visible) {
        dto.setVisible(visible);
        // Updates the settings object and the session flag together so the two stay the same.
        SessionManager.getInstance().setPrivacyVisible(visible);
    }
}
