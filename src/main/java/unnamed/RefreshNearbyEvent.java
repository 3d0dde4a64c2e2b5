package unnamed;

/**
 * Bus event posted when the places near the user changed (a place was created), so the nearby
 * list reloads; it tells whether to refresh and whether the new place is public.
 */
public class RefreshNearbyEvent {

    private final boolean refresh;
    private final boolean isPublic;

    public RefreshNearbyEvent(boolean refresh, boolean isPublic) {
        this.refresh = refresh;
        this.isPublic = isPublic;
    }

    public boolean shouldRefresh() {
        return refresh;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
