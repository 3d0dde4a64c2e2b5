/*
 * Immutable pair of counts, total and pending, with value equality: two events are equal exactly
 * when both counts match.
 */
package unnamed;

public final class LocationsTotalEvent {
    public final int total;
    public final int pending;

    public LocationsTotalEvent(int total, int pending) {
        this.total = total;
        this.pending = pending;
    }

    public final int getPending() {
        return this.pending;
    }

    public final int getTotal() {
        return this.total;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationsTotalEvent)) {
            return false;
        } else {
            LocationsTotalEvent event = (LocationsTotalEvent)other;
            if (this.total != event.total) {
                return false;
            } else {
                return this.pending == event.pending;
            }
        }
    }

    public int hashCode() {
        // Combines the counts as total*31 + pending, so total 3 with pending 1 gives 94. Equal
        // events always hash alike.
        return this.total * 31 + this.pending;
    }

    public String toString() {
        return "LocationsTotalEvent(total=" + this.total + ", pending=" + this.pending + ')';
    }
}
