/*
 * Holds a list of people entries together with a shimmer flag, using data-class style copy,
 * equals, hashCode and toString. The constructor variant that takes a mask fills in defaults, and
 * copy$default uses the mask to keep current values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PeopleAtPlacesVM extends BaseEventState {
    public final List<ContactEntry> peopleVMs;
    public boolean showShimmer;

    public final List<ContactEntry> getPeopleVMs() {
        return this.peopleVMs;
    }

    public final boolean isShowShimmer() {
        return this.showShimmer;
    }

    public PeopleAtPlacesVM(List<ContactEntry> peopleVMs, boolean showShimmer) {
        // The base arguments are passed exactly as written. peopleVMs is checked for null only
        // after super returns.
        super(7, false, 2, null);
        Intrinsics.checkNotNullParameter(peopleVMs, "peopleVMs");
        this.peopleVMs = peopleVMs;
        this.showShimmer = showShimmer;
    }

    // Defaults: peopleVMs = new empty list, showShimmer = false
    public PeopleAtPlacesVM(List peopleVMs, boolean showShimmer, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask replaces the list with a new empty ArrayList, and bit 2 replaces the
        // flag with false. Mask 3 ignores both arguments.
        this((mask & 1) != 0 ? new ArrayList() : peopleVMs, (mask & 2) != 0 ? false : showShimmer);
    }

    public PeopleAtPlacesVM() {
        // Mask 3 makes the null list and the false flag unused: the result is an empty list with
        // shimmer off.
        this((List) null, false, 3, (DefaultConstructorMarker) null);
    }

    public final PeopleAtPlacesVM copy(
            List<ContactEntry> peopleVMs,
            boolean showShimmer) {
        Intrinsics.checkNotNullParameter(peopleVMs, "peopleVMs");
        return new PeopleAtPlacesVM(peopleVMs, showShimmer);
    }

    // has optional params

    public static PeopleAtPlacesVM copy$default(PeopleAtPlacesVM peopleAtPlacesVM, List peopleVMs, boolean showShimmer, int mask, Object marker) {
        // Each set bit keeps the instance's current value. For example, mask 2 takes a new list
        // but keeps the current shimmer flag.
        if((mask & 1) != 0){
            peopleVMs = peopleAtPlacesVM.peopleVMs;
        }

        if((mask & 2) != 0) {
            showShimmer = peopleAtPlacesVM.showShimmer;
        }

        return peopleAtPlacesVM.copy(peopleVMs, showShimmer);
    }

    public String toString() {
        return "PeopleAtPlacesVM(peopleVMs=" + this.peopleVMs + ", showShimmer=" + this.showShimmer + ")";
    }

    public int hashCode() {
        // Hash is the list hash times 31 plus 1 for shimmer or 0 without it. For example, a list
        // hash of 5 with shimmer on gives 156.
        int result = this.peopleVMs.hashCode();
        result = result * 31;
        int shimmerHash = this.showShimmer ? 1 : 0;
        return result + shimmerHash;
    }

    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof PeopleAtPlacesVM) {
                PeopleAtPlacesVM other = (PeopleAtPlacesVM)o;
                // The list is compared with equals, so two different lists with the same entries
                // count as equal. State in the base class is not compared.
                if(Intrinsics.areEqual(this.peopleVMs, other.peopleVMs) && this.showShimmer == other.showShimmer) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
