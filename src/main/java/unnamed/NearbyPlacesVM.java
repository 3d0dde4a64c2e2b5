/*
 * Screen state for a nearby-places view. It holds the places, whether location access is granted,
 * whether no places were found, and whether a shimmer placeholder shows. It follows the data-class
 * pattern: a defaulting constructor and copy$default driven by bit masks, a checked copy, and
 * value-based equals, hashCode and toString over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class NearbyPlacesVM extends BaseEventState {

    public final List<Product> placesVMs;
    public boolean locationGranted;
    public boolean noPlacesNearYou;
    public boolean showShimmer;

    public final List<Product> getPlacesVMs() {
        return placesVMs;
    }

    public final boolean isLocationGranted() {
        return locationGranted;
    }

    public final boolean isShowShimmer() {
        return showShimmer;
    }

    public NearbyPlacesVM(List<Product> placesVMs, boolean locationGranted,
                          boolean noPlacesNearYou, boolean showShimmer) {
        // Every instance passes the same fixed arguments to BaseEventState.
        super(5, false, 2, null);
        Intrinsics.checkNotNullParameter(placesVMs, "placesVMs");
        this.placesVMs = placesVMs;
        this.locationGranted = locationGranted;
        this.noPlacesNearYou = noPlacesNearYou;
        this.showShimmer = showShimmer;
    }

    // Bits of mask mark arguments that take their default.
    public NearbyPlacesVM(List placesVMs, boolean locationGranted, boolean noPlacesNearYou,
                          boolean showShimmer, int mask, DefaultConstructorMarker marker) {
        // Defaults are a new empty list, locationGranted true, and both other flags false. For
        // example, mask 2 alone replaces only locationGranted, setting it to true.
        this((mask & 1) != 0 ? new ArrayList() : placesVMs,
                (mask & 2) != 0 ? true : locationGranted,
                (mask & 4) != 0 ? false : noPlacesNearYou,
                (mask & 8) != 0 ? false : showShimmer);
    }

    public NearbyPlacesVM() {
       // Mask 15 sets all four bits, so the null list becomes a new empty ArrayList and
       // locationGranted starts true despite the false passed here.
       this(null, false, false, false, 15, null);
    }

    public static NearbyPlacesVM copy$default(NearbyPlacesVM state, List placesVMs, boolean locationGranted,
                                              boolean noPlacesNearYou, boolean showShimmer, int mask, Object marker) {
        // Each set bit keeps the current field instead of the argument: 1 list, 2 locationGranted,
        // 4 noPlacesNearYou, 8 showShimmer.
        return state.copy((mask & 1) != 0 ? state.placesVMs : placesVMs,
                (mask & 2) != 0 ? state.locationGranted : locationGranted,
                (mask & 4) != 0 ? state.noPlacesNearYou : noPlacesNearYou,
                (mask & 8) != 0 ? state.showShimmer : showShimmer);
    }

    public final NearbyPlacesVM copy(List<Product> placesVMs, boolean locationGranted,
                                     boolean noPlacesNearYou, boolean showShimmer) {
        Intrinsics.checkNotNullParameter(placesVMs, "placesVMs");
        return new NearbyPlacesVM(placesVMs, locationGranted, noPlacesNearYou, showShimmer);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NearbyPlacesVM)) {
            return false;
        }
        NearbyPlacesVM other = (NearbyPlacesVM) o;
        // The list is compared by contents, and the three flags by value.
        if (!Intrinsics.areEqual(placesVMs, other.placesVMs)) {
            return false;
        }
        if (locationGranted != other.locationGranted) {
            return false;
        }
        if (noPlacesNearYou != other.noPlacesNearYou) {
            return false;
        }
        return showShimmer == other.showShimmer;
    }

    @Override
    public int hashCode() {
        // Booleans contribute 1 or 0, combined with the usual 31 multiplier over the same fields
        // that equals compares.
        int result = placesVMs.hashCode() * 31;
        result = (result + (locationGranted ? 1 : 0)) * 31;
        result = (result + (noPlacesNearYou ? 1 : 0)) * 31;
        return result + (showShimmer ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NearbyPlacesVM(placesVMs=" + placesVMs + ", locationGranted=" + locationGranted
                + ", noPlacesNearYou=" + noPlacesNearYou + ", showShimmer=" + showShimmer + ")";
    }
}
