package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The serving slot of the queue list (ContentListAdapter's first row) while nobody is being
 * served; with the counter on, it shows a count of zero.
 */
public final class EmptyServingItem extends ContentItem2 {
    private final boolean counterEnabled;

    public EmptyServingItem(boolean counterEnabled) {
        this.counterEnabled = counterEnabled;
    }

    /** Default-argument form: bit 0 of mask set means counterEnabled was omitted (false). */
    public EmptyServingItem(boolean counterEnabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) == 0 && counterEnabled);
    }

    public boolean isCounterEnabled() {
        return counterEnabled;
    }
}
