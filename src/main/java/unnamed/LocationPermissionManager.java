package unnamed;

/**
 * Holds a link or notification that opened the home screen until the location question is
 * settled: one that points at a place waits until location is granted or has been asked for
 * (HomeActivity.requestLocationPermission). Kept for the app's process.
 */
public final class LocationPermissionManager {
    public static final LocationPermissionManager INSTANCE = new LocationPermissionManager();

    private NotificationPayload pendingNotification;
    private boolean locationHandled;
    private boolean locationAsked;

    private LocationPermissionManager() {
    }

    public synchronized NotificationPayload getPendingNotification() {
        return pendingNotification;
    }

    /**
     * A new payload starts a new round: it is handled once more.
     */
    public synchronized void setPendingNotification(NotificationPayload payload) {
        pendingNotification = payload;
        locationHandled = false;
    }

    public synchronized boolean isLocationHandled() {
        return locationHandled;
    }

    public synchronized void setLocationHandled(boolean handled) {
        locationHandled = handled;
    }

    public synchronized void setLocationAsked(boolean asked) {
        locationAsked = asked;
    }

    /**
     * Whether the location question is over (asked once already), so a waiting payload is opened.
     */
    public synchronized boolean shouldRequestLocation() {
        return locationAsked;
    }
}
