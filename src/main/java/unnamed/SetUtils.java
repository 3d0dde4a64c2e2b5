package unnamed;

import java.util.Collections;
import java.util.Set;

public class SetUtils {
    public static final <T> Set<T> singletonSet(T t) {
        // Returns an immutable set holding the single element, which may be null.
        Set<T> singleton = Collections.singleton(t);
        brd.g(singleton, "singleton(element)");
        return singleton;
    }
}
