/*
 * Holds a list of trace-state entries and bases equality, hashing and string form on that list
 * alone.
 */
package unnamed;

import java.util.List;

public final class AutoValueTraceState extends TraceState {

    public final List<?> entries;

    /**
     * A null list is rejected up front, so equals, hashCode and toString can use entries without
     * null checks.
     */
    public AutoValueTraceState(List<?> entries) {
        if (entries == null) {
            throw new NullPointerException("Null entries");
        }
        this.entries = entries;
    }

    @Override
    public List<?> entries() {
        return entries;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any TraceState, not only this class, and compares this list with the
        // other object's entries() result.
        if (o instanceof TraceState) {
            TraceState that = (TraceState) o;
            return this.entries.equals(that.entries());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash XORs 1000003 with the list hash; an empty list hashes to 1, giving 1000002.
        int h = 1000003;
        h ^= this.entries.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Tracestate{"
                + "entries=" + entries
                + "}";
    }

}
