/*
 * Removes duplicates from a snapshot list, using SelectableItem equality, and keeps the first-seen
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotFilter {

    public final List<SelectableItem> distinctLatestSnapshots(List<? extends SelectableItem> list) {
        boolean z11 = true;
        // A null or empty list gives null, not an empty list.
        if (list != null && !list.isEmpty()) {
            z11 = false;
        }
        if (z11) {
            return null;
        }
        Logger.debug(Intrinsics.stringPlus("takeLastSnapshotsFromBuffer original collection ", list.size()), this);
        List<SelectableItem> arrayList = new ArrayList<>();
        for (SelectableItem selectableItem : list) {
            // indexOf uses equals and rescans the result each time, so the cost grows with the
            // square of the list size.
            int indexOf = arrayList.indexOf(selectableItem);
            if (indexOf == -1) {
                arrayList.add(selectableItem);
            } else if (arrayList.get(indexOf).getEntity() != null && !arrayList.get(indexOf).getEntity().isDeleted()) {
                arrayList.set(indexOf, selectableItem);
            }
        }
        Logger.debug(Intrinsics.stringPlus("takeLastSnapshotsFromBuffer filtered collection ", arrayList.size()), this);
        return arrayList;
    }
}
