/*
 * Holder for a list of Variant items with value semantics: equals, hashCode, toString and copy all
 * go through the list alone, and the no-argument constructor starts from a new empty ArrayList.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PopularPlacesVM extends BaseEventState {

    public final List<Variant> trendingVMs;

    public PopularPlacesVM(List<Variant> trendingVMs) {
        // Fixed arguments for the superclass; their meaning lives in BaseEventState.
        super(3, false, 2, null);
        Intrinsics.checkNotNullParameter(trendingVMs, "trendingVMs");
        // Stored by reference, so later changes a caller makes to the list show through
        // getTrendingVMs, equals and hashCode.
        this.trendingVMs = trendingVMs;
    }

    public final List<Variant> getTrendingVMs() {
        return trendingVMs;
    }

    // Default-argument constructor: bit 0 of mask selects an empty list.
    public PopularPlacesVM(List trendingVMs, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the argument is ignored: PopularPlacesVM(null, 1, null) gets a new empty
        // ArrayList, so the null check in the main constructor passes.
        this((mask & 1) != 0 ? new ArrayList() : trendingVMs);
    }

    public PopularPlacesVM() {
        this(null, 1, null);
    }

    public final PopularPlacesVM copy(List<Variant> trendingVMs) {
        Intrinsics.checkNotNullParameter(trendingVMs, "trendingVMs");
        return new PopularPlacesVM(trendingVMs);
    }

    public String toString() {
        return "PopularPlacesVM(trendingVMs=" + this.trendingVMs + ")";
    }

    public int hashCode() {
        return this.trendingVMs.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PopularPlacesVM) {
                PopularPlacesVM that = (PopularPlacesVM)other;
                // Equal when the two lists are equal element by element under the List contract.
                if (Intrinsics.areEqual(this.trendingVMs, that.trendingVMs)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }
}
