/*
 * Callback contract that receives one MPAndroidChart Entry per change notification.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface EntryListener {
    void onEntryChanged(Entry entry);
}
