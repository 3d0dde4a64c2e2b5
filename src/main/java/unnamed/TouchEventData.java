/*
 * Immutable holder for one touch event: its timestamp, the Compose pointer data for it, and the
 * platform MotionEvent. The list and the event are stored as given, not copied.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;

import androidx.compose.ui.input.pointer.PointerInputEventData;

import java.util.List;

public final class TouchEventData {
    public final long timestamp;
    public final List<PointerInputEventData> pointers;
    public final MotionEvent motionEvent;

    /**
     * Null pointers or a null event are rejected; the timestamp has no range check.
     */
    public TouchEventData(long timestamp, List<PointerInputEventData> pointers, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(pointers, "pointers");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        this.timestamp = timestamp;
        this.pointers = pointers;
        this.motionEvent = motionEvent;
    }

    public final MotionEvent getMotionEvent() {
        return this.motionEvent;
    }

    public final List<PointerInputEventData> getPointers() {
        return this.pointers;
    }
}
