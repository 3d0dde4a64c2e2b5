/*
 * Immutable event carrying one boolean flag, with value-based equality so two events holding the
 * same flag compare equal.
 */
package unnamed;

public final class BPEmptyLocationsEvent {
    public final boolean value;

    public BPEmptyLocationsEvent(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BPEmptyLocationsEvent) {
                if (this.value == ((BPEmptyLocationsEvent) obj).value) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns 1 for true and 0 for false, consistent with equals comparing only the flag.
     */
    public int hashCode() {
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "BPEmptyLocationsEvent(value=" + this.value + ')';
    }

}
