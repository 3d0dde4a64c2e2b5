package unnamed;

/**
 * A touch on one of the profile screen's tabs, by kind; kind 2 is a drag inside a tab, during which
 * the screen's pager must not take the gesture over.
 */
public class TouchListenersEvent {
    private final int type;

    public TouchListenersEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
