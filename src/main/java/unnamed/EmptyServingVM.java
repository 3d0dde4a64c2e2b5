/*
 * Content item carrying one flag, counterSet, with equality, hashing and toString all based on
 * that flag.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyServingVM extends ContentItem {
    public boolean counterSet;

    public EmptyServingVM(boolean z) {
        this.counterSet = z;
    }

    public EmptyServingVM(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of i marks the flag as omitted, so the default false replaces z; the no-argument
        // constructor passes mask 1 and therefore always yields counterSet false.
        this((i & 1) != 0 ? false : z);
    }

    public EmptyServingVM() {
        this(false, 1, null);
    }

    public final boolean getCounterSet() {
        return this.counterSet;
    }

    @Override
    public String toString() {
        return "EmptyServingVM(counterSet=" + this.counterSet + ')';
    }

    @Override
    public int hashCode() {
        boolean z = this.counterSet;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EmptyServingVM) && this.counterSet == ((EmptyServingVM) obj).counterSet;
    }
}
