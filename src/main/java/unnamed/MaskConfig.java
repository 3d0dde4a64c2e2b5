/*
 * Immutable holder for one mask: its combine mode, an animatable shape, an animatable integer
 * value and a visibility flag, read through getters.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

public class MaskConfig {

    /**
     * Four ways a mask can combine, including NONE; this class attaches no behavior to them.
     */
    public enum MaskMode {
        MASK_MODE_ADD,
        MASK_MODE_SUBTRACT,
        MASK_MODE_INTERSECT,
        MASK_MODE_NONE
    }

    public final MaskMode mode;
    public final AnimatableShapeValue style;
    public final AnimatableIntegerValue paint;
    public final boolean visible;

    public MaskConfig(MaskMode mode, AnimatableShapeValue style, AnimatableIntegerValue maskPaint, boolean visible) {
        this.mode = mode;
        this.style = style;
        // The constructor's maskPaint argument lands in the field named paint; no argument is
        // checked for null.
        this.paint = maskPaint;
        this.visible = visible;
    }

    public MaskMode getMode() {
        return mode;
    }

    public AnimatableShapeValue getStyle() {
        return style;
    }

    public AnimatableIntegerValue getPaint() {
        return paint;
    }

    public boolean getVisible() {
        return visible;
    }
}
