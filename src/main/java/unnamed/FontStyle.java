/*
 * Boxed wrapper around an int font style, with static helpers that work on the raw int so callers
 * can skip boxing; each instance delegates equals, hashCode and toString to those helpers. Normal
 * is 0 and Italic is 1, and the Companion only forwards to the static getters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FontStyle {

    public final int value;
    public static final Companion companion = new Companion(null);
    public static final int Normal = constructorImpl(0);
    public static final int Italic = constructorImpl(1);

    public FontStyle(int value) {
        this.value = value;
    }

    public static int constructorImpl(int value) {
        return value;
    }

    public static final boolean equalsImpl0(int p1, int p2) {
        return p1 == p2;
    }

    /**
     * Equality holds only against another FontStyle box with the same int, so equalsImpl(0,
     * Integer.valueOf(0)) is false.
     */
    public static boolean equalsImpl(int n, Object object) {
        if (!(object instanceof FontStyle)) {
            return false;
        }
        return n == ((FontStyle) object).unboxImpl();
    }

    @Override
    public String toString() {
        return FontStyle.toStringImpl(this.value);
    }

    @Override
    public int hashCode() {
        return FontStyle.hashCodeImpl(this.value);
    }

    public static int hashCodeImpl(int value) {
        // The hash is the raw value itself, so Normal hashes to 0 and Italic to 1.
        return value;
    }

    public static final FontStyle boxImpl(int n) {
        return new FontStyle(n);
    }

    public static final int getNormal() {
        return Normal;
    }

    public static final int getItalic() {
        return Italic;
    }

    public final int unboxImpl() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        return FontStyle.equalsImpl(this.value, object);
    }

    public static String toStringImpl(int n) {
        if (FontStyle.equalsImpl0(n, Normal)) {
            return "Normal";
        }
        if (FontStyle.equalsImpl0(n, Italic)) {
            return "Italic";
        }
        // Any other int, such as 2, is still accepted by the constructor and prints as Invalid.
        return "Invalid";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getItalic() {
            return FontStyle.getItalic();
        }

        public final int getNormal() {
            return FontStyle.getNormal();
        }
    }
}
