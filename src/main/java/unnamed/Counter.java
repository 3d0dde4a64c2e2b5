/*
 * Immutable holder for a single int count, set once in the constructor and read through getCount;
 * the nested Companion declares no members beyond its constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Counter {
    public final int count;

    public final int getCount() {
        return count;
    }

    public Counter(int count) {
        this.count = count;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
