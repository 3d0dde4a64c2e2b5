package unnamed;

/**
 * Whether a location prompt is open over the nearby tab. NearbyPlacesPresenter.setSubtitle closes
 * it (clears the flag) when the permission is still missing, instead of asking again; while it is
 * not showing, the permission is asked for. Nothing in the app opens such a prompt yet, so it
 * reads false until a screen sets it.
 */
public final class LocationPrompt {
    public static final LocationPrompt INSTANCE = new LocationPrompt();

    private boolean showing;

    private LocationPrompt() {
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
