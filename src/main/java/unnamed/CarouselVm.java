/*
 * Two items are equal only when both their id and their selection flag match. The hash is built
 * from the same two values, so equality and hashing agree.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simple view model for carousel items, identified by [id] and carrying a selection flag.
 */
public final class CarouselVm implements Identifiable {
    public final String itemId;
    public boolean selected;

    @Override
    public String getId() {
        return this.itemId;
    }


    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public CarouselVm(String id, boolean selected) {
        // A null id fails here with an exception, so getId and hashCode can rely on a non-null
        // value.
        Intrinsics.checkNotNullParameter(id, "id");

        this.itemId = id;
        this.selected = selected;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarouselVm)) {
            return false;
        } else {
            CarouselVm otherVm = (CarouselVm) other;
            if (!Intrinsics.areEqual(this.getId(), otherVm.getId())) {
                return false;
            } else {
                boolean sameSelection;

                sameSelection = this.selected == otherVm.selected;

                return sameSelection;
            }
        }
    }

    @Override
    public int hashCode() {
        int idHash = this.getId().hashCode();
        byte selectedHash = this.selected ? (byte) 1 : 0;

        // The result is the id's hash times 31, plus 1 when selected and 0 otherwise: an id
        // hashing to 10 gives 311 when selected and 310 when not. Because selected is mutable,
        // changing it changes the hash of an item already stored in a hash-based collection.
        return idHash * 31 + selectedHash;
    }

    @Override
    public String toString() {
        return "CarouselVM(id=" + this.getId() + ", selected=" + this.selected + ')';
    }
}
