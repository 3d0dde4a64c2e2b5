package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An item of the home list: its view type, and whether its carousel goes back to the start when
 * it is shown.
 */
public abstract class BaseEventState {
    public final int viewType;
    public boolean scrollToStart;

    public BaseEventState(int viewType, boolean scrollToStart) {
        this.viewType = viewType;
        this.scrollToStart = scrollToStart;
    }

    // Default-argument constructor: when bit 1 of mask is set, scrollToStart defaults to false.
    public BaseEventState(int viewType, boolean scrollToStart, int mask, DefaultConstructorMarker marker) {
        this(viewType, (mask & 2) != 0 ? false : scrollToStart);
    }

    public final boolean isScrollToStart() {
        return scrollToStart;
    }
}
