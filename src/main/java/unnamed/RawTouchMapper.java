/*
 * Reads the screen-relative raw coordinates of one pointer from a touch event and packs them into
 * a Compose Offset long.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.geometry.OffsetKt;

import kotlin.jvm.internal.Intrinsics;

public final class RawTouchMapper {

    public static final RawTouchMapper INSTANCE = new RawTouchMapper();

    /**
     * i is a pointer index, passed unchanged to getRawX and getRawY.
     */
    public final long rawOffset(MotionEvent motionEvent, int i) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return OffsetKt.Offset(motionEvent.getRawX(i), motionEvent.getRawY(i));
    }
}
