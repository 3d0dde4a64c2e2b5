package unnamed;

/**
 * What the buttons of a GarvenexDialogFragment do; the dialog hands its action string back to
 * the screen that showed it.
 */
public enum DialogButtonType {
    YES("yes"),
    PERMISSION("permission"),
    SETTINGS("settings"),
    BACKGROUND_LOACTION_RATIONAL("background_location_rational");

    private final String action;

    DialogButtonType(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
