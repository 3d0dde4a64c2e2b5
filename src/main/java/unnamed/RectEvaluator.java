/*
 * Interpolates a Rect edge by edge for animators. While result is set, every call returns that
 * same object, so callers must copy a value to keep it.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {

    // When set, this rect is reused for results instead of allocating a new one.
    public Rect result;

    @Override
    public Rect evaluate(float fraction, Rect start, Rect end) {
        // Each edge is start + (end - start) * fraction truncated toward zero, e.g. left 0 to 10
        // at fraction 0.25 gives 2.
        int left = start.left + (int) ((end.left - start.left) * fraction);
        int top = start.top + (int) ((end.top - start.top) * fraction);
        int right = start.right + (int) ((end.right - start.right) * fraction);
        int bottom = start.bottom + (int) ((end.bottom - start.bottom) * fraction);
        if (result == null) {
            return new Rect(left, top, right, bottom);
        } else {
            result.set(left, top, right, bottom);
        }
        return result;
    }
}
