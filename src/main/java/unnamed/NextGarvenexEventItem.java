/*
 * A list entry labelled with the next-event string resource, passing fixed ListItem arguments.
 */
package unnamed;

import com.garvenex.android.R;

public final class NextGarvenexEventItem extends ListItem {
    public NextGarvenexEventItem() {
        super(R.string.lbl_next_garvenex_event_in, 1, null, 0, false, 4, null);
    }
}
