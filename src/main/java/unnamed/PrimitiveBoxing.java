/*
 * Static helpers that box primitives through their wrapper constructors, so each call returns a
 * new object rather than a cached instance.
 */
package unnamed;

public final class PrimitiveBoxing {
    public static Object boxBoolean(boolean z) {
        return new Boolean(z);
    }

    public static Object boxDouble(double d) {
        return new Double(d);
    }

    public static Object boxFloat(float f) {
        return new Float(f);
    }

    public static Object boxInt(int i) {
        return new Integer(i);
    }

    public static Object boxLong(long j) {
        return new Long(j);
    }

    public static Object boxShort(short s) {
        return new Short(s);
    }
}
