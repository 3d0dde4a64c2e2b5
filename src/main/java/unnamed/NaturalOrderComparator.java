/*
 * Singleton comparator that orders values by their own compareTo. Kotlin parameter checks reject
 * null arguments, and reversed hands back the JDK's reverse-order comparator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator<Comparable<Object>>
{
    public static final NaturalOrderComparator INSTANCE;
    
    @Override
    public int compare(final Comparable<Object> comparable, final Comparable<Object> comparable2) {
        // Either null argument throws here, before compareTo is reached.
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the shared reverse-natural-order instance rather than building a new comparator.
        return (Comparator<Comparable<Object>>) (Comparator) Collections.reverseOrder();
    }
    
    static {
        INSTANCE = new NaturalOrderComparator();
    }
}
