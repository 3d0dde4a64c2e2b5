/*
 * Feeds one device into an empty LoggedInDevicesAdapter and checks both the row count and the
 * insert notification that a RecyclerView would receive.
 */
package com.garvenex.v2.ui.adapters;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.InstanceDTO;
import unnamed.InstanceItem;

/** The signed-in devices list: a device that comes in later is shown as a new row. */
@RunWith(RobolectricTestRunner.class)
public class LoggedInDevicesAdapterTest {

    @Test
    public void aNewDeviceIsReportedAsAnInsertedRow() {
        AndroidKeyStoreStandIn.install();
        // The constructor gets null, and no views are bound here, so only the adapter's data side
        // is exercised.
        LoggedInDevicesAdapter adapter = new LoggedInDevicesAdapter(null);
        // Both slots start at -1, so a missing onItemRangeInserted call fails the check instead of
        // matching a default of 0.
        int[] inserted = {-1, -1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        InstanceDTO content = new InstanceDTO();
        content.setInstanceId("tablet");
        content.setOs("android");
        InstanceItem device = new InstanceItem();
        device.setContent(content);

        // The instance id is not listed yet, so the device must be added as a new row rather than
        // reported as a change.
        adapter.addOrUpdateDevice(device);

        assertEquals(1, adapter.getItemCount());
        // On an empty adapter the new row lands at position 0, and the count of 1 is the single
        // device.
        assertEquals(0, inserted[0]);
        assertEquals(1, inserted[1]);
    }
}
