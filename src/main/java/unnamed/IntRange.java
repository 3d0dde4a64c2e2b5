/*
 * Closed integer range with step 1 built on Kotlin's IntProgression, where first greater than last
 * means empty. Every empty range compares equal to every other and hashes to -1, and EMPTY (1..0)
 * is returned by g() and Companion.a(). It also exposes its bounds as boxed Integers for the Range
 * interface.
 */
package unnamed;

import kotlin.ranges.IntProgression;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRange extends IntProgression implements Range<Integer> {
    public static final Companion Companion = new Companion(null);
    /**
     * Here first is 1 and last is 0, so first > last and isEmpty() is true.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final IntRange g() {
        return EMPTY;
    }

    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Empty ranges are equal whatever their bounds; for example, 5..2 equals 1..0. The -1
            // hash for all empty ranges keeps this consistent with hashCode.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) other;
            return getFirst() == intRange.getFirst() && getLast() == intRange.getLast();
        }
        return false;
    }

    public int hashCode() {
        // For getFirst() = 2 and getLast() = 5 the hash is 2 * 31 + 5 = 67.
        return isEmpty() ? -1 : (getFirst() * 31) + getLast();
    }

    public String toString() {
        // Emptiness is not marked in the output, so EMPTY prints as "1..0".
        return getFirst() + ".." + getLast();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final IntRange a() {
            return IntRange.g();
        }
    }

    // true if the value lies between the first and the last element
    public boolean i(int value) {
        // For an empty range no value can satisfy both bounds; for example, i(0) on 1..0 needs 1
        // <= 0 and is false.
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public Integer getEnd() {
        return getLast();
    }

    public Integer getStart() {
        return getFirst();
    }

}
