package unnamed;

/**
 * After a check-in: tells the nearby places screens to reload (RefreshNearbyEvent on the bus), so
 * the place checked in at shows as such.
 */
public final class CheckInRefresher {
    public void refresh() {
        EventBusHolder.getInstance().post(new RefreshNearbyEvent(true, false));
    }
}
