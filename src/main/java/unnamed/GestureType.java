/*
 * Lists each camera gesture together with the actions it may trigger. allows checks a requested
 * action against that list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public enum GestureType {
    PINCH(GestureAction.ZOOM, GestureAction.EXPOSURE_CORRECTION),
    TAP(GestureAction.FOCUS, GestureAction.FOCUS_WITH_MARKER, GestureAction.CAPTURE),
    LONG_TAP(GestureAction.FOCUS, GestureAction.FOCUS_WITH_MARKER, GestureAction.CAPTURE),
    SCROLL_HORIZONTAL(GestureAction.ZOOM, GestureAction.EXPOSURE_CORRECTION),
    SCROLL_VERTICAL(GestureAction.ZOOM, GestureAction.EXPOSURE_CORRECTION);

    public List<GestureAction> allowedActions;

    GestureType(GestureAction... actions) {
        // Arrays.asList gives a fixed-size list over the varargs array, so adding to or removing
        // from allowedActions throws.
        this.allowedActions = Arrays.asList(actions);
    }

    public boolean allows(GestureAction action) {
        // NONE is accepted for every gesture even though it appears in no list.
        return action == GestureAction.NONE || allowedActions.contains(action);
    }
}
