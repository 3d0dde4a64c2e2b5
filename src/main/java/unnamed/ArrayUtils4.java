/*
 * Flattens nested Object arrays recursively into one flat Object array, keeping element order. A
 * null input gives an empty array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils4 {

    public static Object[] flatten(Object[] array) {
        List result = new ArrayList();

        if (array!=null) {
            for (Object object : array) {
                if (object instanceof Object[])
                    for (Object o : flatten((Object[]) object))
                        result.add(o);
                else
                    result.add(object);
            }
        }

        return result.toArray();
    }
}
