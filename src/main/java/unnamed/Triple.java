/*
 * Immutable, serializable holder of three values, any of which may be null, with value equality.
 * The componentN methods let Kotlin destructure it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Holds three values.
 */
public final class Triple<A, B, C> implements Serializable {

    public final A first;

    public final B second;

    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    public final C component3() {
        return this.third;
    }

    /**
     * Prints as (first, second, third); for example, Triple(1, "a", null) gives "(1, a, null)".
     */
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof ignores type arguments, so any two triples holding equal values compare
        // equal.
        if (!(other instanceof Triple)) return false;
        Triple<?, ?, ?> that = (Triple<?, ?, ?>) other;
        // areEqual treats two nulls as equal and otherwise uses equals.
        return Intrinsics.areEqual(this.first, that.first)
                && Intrinsics.areEqual(this.second, that.second)
                && Intrinsics.areEqual(this.third, that.third);
    }

    public int hashCode() {
        // Nulls hash as 0; for example, Triple(1, 2, 3) gives (1*31+2)*31+3 = 1026.
        int result = (this.first == null ? 0 : this.first.hashCode());
        result = (result * 31) + (this.second == null ? 0 : this.second.hashCode());
        result = (result * 31) + (this.third != null ? this.third.hashCode() : 0);
        return result;
    }
}
