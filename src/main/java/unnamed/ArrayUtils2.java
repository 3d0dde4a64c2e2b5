/*
 * Wraps Arrays.asList, which gives a fixed-size list backed by the array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils2 {
    public static <T> List<T> asList(T[] values) {
        return Arrays.asList(values);
    }
}
