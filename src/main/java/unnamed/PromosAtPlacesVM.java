/*
 * Holds a list of AttachmentModel items as a BaseEventState built with fixed base arguments.
 * Equality, hash code and text form depend only on that list. The no-argument and mask
 * constructors give the object a fresh empty ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromosAtPlacesVM extends BaseEventState {

    public final List<AttachmentModel> promosVMs;

    public PromosAtPlacesVM(List list, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of mask is set, the list argument is ignored and a new ArrayList is used. For
        // example, mask 1 with null gives an empty list, while mask 0 keeps the list passed in.
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    public final List<AttachmentModel> getPromosVMs() {
        return promosVMs;
    }

    public PromosAtPlacesVM(List<AttachmentModel> promosVMs) {
        // Passes fixed values to the base class; whatever the base holds is not compared by equals
        // or hashCode.
        super(9, false, 2, null);
        Intrinsics.checkNotNullParameter(promosVMs, "promosVMs");
        this.promosVMs = promosVMs;
    }

    public PromosAtPlacesVM() {
        this(null, 1, null);
    }

    public final PromosAtPlacesVM copy(List<AttachmentModel> promosVMs) {
        Intrinsics.checkNotNullParameter(promosVMs, "promosVMs");
        return new PromosAtPlacesVM(promosVMs);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PromosAtPlacesVM)) {
            return false;
        } else {
            PromosAtPlacesVM otherVm = (PromosAtPlacesVM)other;

            // Only the list is compared, by its own equals, so two instances holding equal lists
            // are equal even if they are different list objects.
            return !Intrinsics.areEqual(this.promosVMs, otherVm.promosVMs) ? false : true;

        }
    }

    public int hashCode() {
        return this.promosVMs.hashCode();
    }

    public String toString() {
        return "PromosAtPlacesVM(promosVMs=" + this.promosVMs + ')';
    }
}
