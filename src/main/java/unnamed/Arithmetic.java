/*
 * Declares three function interfaces: a long computation that takes a LayoutDirection, an int
 * combiner that also takes one, and a plain int pair operation. Presets is a singleton of shared
 * instances, all built from Offset and its nested PairOp and Combiner classes, with factors of -1,
 * 0 or 1. The arithmetic itself lives in those Offset classes, and Presets only holds ready-made
 * instances. Companion points at Presets.INSTANCE, so callers can reach the presets through the
 * interface.
 */
package unnamed;

public interface Arithmetic {

    /**
     * As an interface field, Companion is implicitly public, static and final.
     */
    Presets Companion = Presets.INSTANCE;

    long compute(long left, long right, LayoutDirection layoutDirection);

    public interface IntCombiner {
        int combine(int left, int right, LayoutDirection layoutDirection);
    }

    public interface IntPairOp {
        int apply(int left, int right);
    }

    public final class Presets {
        public static final Presets INSTANCE = new Presets();

        /**
         * The nine Arithmetic presets form a 3x3 grid: the first factor steps -1, 0, 1 from LEFT
         * to RIGHT, and the second steps -1, 0, 1 from TOP to BOTTOM.
         */
        public static final Arithmetic TOP_LEFT = new Offset(-1.0F, -1.0F);
        
        public final Arithmetic getTopLeft() {
            return TOP_LEFT;
        }

        public static final Arithmetic TOP_CENTER = new Offset(0.0F, -1.0F);

        public static final Arithmetic TOP_RIGHT = new Offset(1.0F, -1.0F);

        public static final Arithmetic CENTER_LEFT = new Offset(-1.0F, 0.0F);

        public static final Arithmetic CENTER = new Offset(0.0F, 0.0F);

        public static final Arithmetic CENTER_RIGHT = new Offset(1.0F, 0.0F);

        public static final Arithmetic BOTTOM_LEFT = new Offset(-1.0F, 1.0F);

        public static final Arithmetic BOTTOM_CENTER = new Offset(0.0F, 1.0F);

        public static final Arithmetic BOTTOM_RIGHT = new Offset(1.0F, 1.0F);

        /**
         * Only some presets have getters; the rest are read directly as static fields.
         */
        public final Arithmetic getTopCenter() {
            return TOP_CENTER;
        }

        public final Arithmetic getCenter() {
            return CENTER;
        }

        public final Arithmetic getBottomCenter() {
            return BOTTOM_CENTER;
        }

        public final Arithmetic getBottomRight() {
            return BOTTOM_RIGHT;
        }

        /**
         * Each PairOp preset takes a single factor of -1, 0 or 1.
         */
        public static final IntPairOp TOP_LEFT_INT = new Offset.PairOp(-1.0F);

        public final IntPairOp getTopLeftInt() {
            return TOP_LEFT_INT;
        }

        public static final IntPairOp CENTER_INT = new Offset.PairOp(0.0F);

        public final IntPairOp getCenterInt() {
            return CENTER_INT;
        }

        public static final IntPairOp TOP_CENTER_INT = new Offset.PairOp(1.0F);

        public final IntPairOp getBottomCenterInt() {
            return TOP_CENTER_INT;
        }

        /**
         * Each Combiner preset also takes a single factor, and it receives the layout direction on
         * every call through IntCombiner.
         */
        public static final IntCombiner LEFT_INT = new Offset.Combiner(-1.0F);

        public final IntCombiner getLeftInt() {
            return LEFT_INT;
        }

        public static final IntCombiner CENTER_INT2 = new Offset.Combiner(0.0F);

        public final IntCombiner getLeftIntAlt() {
            return CENTER_INT2;
        }

        public static final IntCombiner RIGHT_INT = new Offset.Combiner(1.0F);

        public final IntCombiner getRightInt() {
            return RIGHT_INT;
        }
    }
}
