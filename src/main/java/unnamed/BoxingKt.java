/*
 * Wraps booleans, ints, floats and longs in wrapper objects: the boolean through autoboxing, the
 * other three through a new wrapper on each call.
 */
package unnamed;

public final class BoxingKt {
    public static final Boolean boxBoolean(boolean value) {

        return value;
    }

    public static final Integer boxInt(int value) {

        return new Integer(value);
    }

    public static final Float boxFloat(float value) {

        return new Float(value);
    }

    public static final Long boxLong(long value) {

        return new Long(value);
    }
}
