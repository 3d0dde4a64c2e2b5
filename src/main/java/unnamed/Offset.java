package unnamed;

/**
 * A place inside a box given by two biases, as the Arithmetic presets use it: -1 is the start
 * (left, or right for right-to-left) or top, 0 the centre and 1 the end or bottom. Sizes and
 * offsets are packed into a long, the horizontal value in the high 32 bits and the vertical one in
 * the low 32 bits: compute places a content size inside the available space and returns the
 * content's packed offset.
 */
public final class Offset implements Arithmetic {
    public final float horizontalBias;
    public final float verticalBias;

    public Offset(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public long compute(long size, long space, LayoutDirection layoutDirection) {
        float centerX = (high(space) - high(size)) / 2f;
        float centerY = (low(space) - low(size)) / 2f;
        float bias = layoutDirection == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
        long x = Math.round(centerX * (1 + bias));
        long y = Math.round(centerY * (1 + verticalBias));
        return (x << 32) | (y & 0xFFFFFFFFL);
    }

    private static int high(long packed) {
        return (int) (packed >> 32);
    }

    private static int low(long packed) {
        return (int) packed;
    }

    /** One axis without a layout direction (vertical placement). */
    public static final class PairOp implements IntPairOp {
        public final float bias;

        public PairOp(float bias) {
            this.bias = bias;
        }

        @Override
        public int apply(int size, int space) {
            return Math.round((space - size) / 2f * (1 + bias));
        }
    }

    /** One axis that follows the layout direction (horizontal placement). */
    public static final class Combiner implements IntCombiner {
        public final float bias;

        public Combiner(float bias) {
            this.bias = bias;
        }

        @Override
        public int combine(int size, int space, LayoutDirection layoutDirection) {
            float resolved = layoutDirection == LayoutDirection.Ltr ? bias : -bias;
            return Math.round((space - size) / 2f * (1 + resolved));
        }
    }
}
