/*
 * Static wrappers over Integer bit operations and boxing, e.g. countLeadingZeros(1) is 31 and
 * rotateLeft(0x80000000, 1) is 1.
 */
package unnamed;

public class IntBits {
    public static int countLeadingZeros(int i)
    {
        return Integer.numberOfLeadingZeros(i);
    }

    public static int countTrailingZeros(int i)
    {
        return Integer.numberOfTrailingZeros(i);
    }

    public static int rotateLeft(int i, int distance)
    {
        return Integer.rotateLeft(i, distance);
    }

    public static Integer box(int i)
    {
        // The cast autoboxes, as Integer.valueOf does.
        return (Integer)i;
    }
}
