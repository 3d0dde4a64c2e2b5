/*
 * Immutable value recording whether location access is granted; equality, hashing and text depend
 * only on that flag.
 */
package unnamed;

public final class LocationAccessEvent {
    public final boolean hasAccess;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof LocationAccessEvent) && this.hasAccess == ((LocationAccessEvent) other).hasAccess;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.hasAccess;
        boolean z2 = z;
        if (z) {
            z2 = true;
        }
        // The hash is 1 when access is granted and 0 otherwise, so equal events always hash alike.
        return z2 ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LocationAccessEvent(hasAccess=" + this.hasAccess + ')';
    }

    public LocationAccessEvent(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public final boolean getHasAccess() {
        return this.hasAccess;
    }
}
