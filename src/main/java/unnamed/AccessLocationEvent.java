package unnamed;

/**
 * Posted on the event bus when a location permission request is answered (the home tabs post it
 * from their permission results); the place, people and jobs lists reload on it, and a grant
 * also clears their "location needed" state.
 */
public class AccessLocationEvent {

    public final boolean granted;

    public AccessLocationEvent(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
