/*
 * Provides four named int constants, 0 to 3, and equality on plain ints. wrap returns its argument
 * unchanged, so the constants are the raw numbers and any int passes as a value. The nested
 * Companion offers the same four getters as instance methods, each forwarding to the static one.
 */
package unnamed;

/**
 * Int-backed value type with four predefined values.
 */
public final class IntFlags {

    public static final Companion Companion = new Companion();

    public static final int ZERO = wrap(0);
    public static final int ONE = wrap(1);
    public static final int TWO = wrap(2);
    public static final int THREE = wrap(3);

    public static final int getOne() {
        return ONE;
    }

    public static final int getTwo() {
        return TWO;
    }

    public static final int getThree() {
        return THREE;
    }

    public static final int getZero() {
        return ZERO;
    }

    public static int wrap(int value) {
        return value;
    }

    public static final boolean areEqual(int first, int second) {
        return first == second;
    }

    public static final class Companion {

        public final int getOne() {
            return IntFlags.getOne();
        }

        public final int getTwo() {
            return IntFlags.getTwo();
        }

        public final int getThree() {
            return IntFlags.getThree();
        }

        public final int getZero() {
            return IntFlags.getZero();
        }


    }
}
