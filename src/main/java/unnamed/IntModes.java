/*
 * Defines four integer mode values and a Kotlin-style Companion whose getters read them. MODE_C
 * has no getter.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntModes {
    public static final int MODE_B;
    public static final Companion COMPANION = new Companion(null);
    public static final int MODE_C;
    public static final int MODE_D;
    public static final int MODE_E;

    public static final int getModeD() {
        return MODE_D;
    }

    public static final int getModeE() {
        return MODE_E;
    }

    public static final int getModeB() {
        return MODE_B;
    }

    /**
     * Routing the values through identity stops them being compile-time constants, so callers read
     * them at run time instead of having them copied in.
     */
    public static int identity(int i) {
        return i;
    }

    public static final boolean areEqual(int i, int i1) {
        return i == i1;
    }

    public static final class Companion {
        public Companion() {
        }

        public final int getModeD() {
            return IntModes.getModeD();
        }

        public final int getModeE() {
            return IntModes.getModeE();
        }

        public final int getModeB() {
            return IntModes.getModeB();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        MODE_E = identity(0);
        MODE_B = identity(1);
        MODE_C = identity(2);
        MODE_D = identity(3);
    }
}
