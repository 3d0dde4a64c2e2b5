/*
 * Event state that carries an optional nextEventTime and always passes the same fixed arguments to
 * BaseEventState. Equality, hash code and toString depend only on nextEventTime, so two instances
 * with the same time compare equal whatever state the base class holds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventsVM extends BaseEventState {

    public final Long nextEventTime;

    // Default-argument constructor: when bit 0 of mask is set, nextEventTime defaults to -1.
    public EventsVM(Long nextEventTime, int mask, DefaultConstructorMarker marker) {
        // When bit 0 of mask is set, the argument is replaced by -1. For example, mask 1 with null
        // gives -1, while mask 0 keeps the argument, even a null one.
        this((mask & 1) != 0 ? Long.valueOf(-1L) : nextEventTime);
    }

    public final Long getNextEventTime() {
        return this.nextEventTime;
    }

    public EventsVM(Long nextEventTime){
        // Every instance passes these same fixed values to the base constructor.
        super(1, false, 2, null);
        this.nextEventTime = nextEventTime;
    }

    public EventsVM() {
        // Sets bit 0, so a no-argument instance holds -1, not null.
        this((Long)null, 1, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventsVM)) {
            return false;
        } else {
            EventsVM that = (EventsVM)other;
            // areEqual treats two nulls as equal and a null against a value as unequal.
            if (!Intrinsics.areEqual(this.nextEventTime, that.nextEventTime)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        Long value = this.nextEventTime;
        // A null time hashes to 0, matching the null handling in equals.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "EventsVM(nextEventTime=" + this.nextEventTime + ')';
    }
}
