/*
 * Holds two mutable boolean flags with plain getters and setters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TwoFlags {
    public boolean first;
    public boolean second;

    public final boolean getSecond() {
        return this.second;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setSecond(boolean second) {
        this.second = second;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public TwoFlags(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    // bits in mask select which arguments fall back to false
    public TwoFlags(boolean first, boolean second, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask forces first to false and bit 1 forces second to false; e.g. mask 3 gives
        // (false, false), and mask 2 keeps first and clears second.
        this((mask & 1) != 0 ? false : first, (mask & 2) == 0 ? second : false);
    }
}
