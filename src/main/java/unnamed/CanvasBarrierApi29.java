package unnamed;

import android.graphics.Canvas;

import androidx.annotation.RequiresApi;

/**
 * CanvasBarrier's path from API 29 on, where Canvas has public enableZ and disableZ.
 */
@RequiresApi(29)
public final class CanvasBarrierApi29 {
    public static final CanvasBarrierApi29 INSTANCE = new CanvasBarrierApi29();

    private CanvasBarrierApi29() {
    }

    public final void applyBarrier(Canvas canvas, boolean doReorder) {
        if (doReorder) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }
}
