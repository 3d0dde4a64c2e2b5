/*
 * Seeds the photo album sources adapter with two contacts, then appends one more. It checks the
 * new count and that the append is reported as one inserted row at the old end of the list.
 */
package com.garvenex.v2.ui.adapters;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContactEntry;

/** The contacts to pick photo album sources from: a further page of contacts is shown as new rows. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumMediaSourcesAdapterTest {

    /**
     * Sets only the item id, which is enough to tell the three contacts apart.
     */
    private static ContactEntry contact(long id) {
        ContactEntry contact = new ContactEntry();
        contact.setItemId(id);
        return contact;
    }

    @Test
    public void aFurtherPageOfContactsIsReportedAsInsertedRows() {
        PhotoAlbumMediaSourcesAdapter adapter = new PhotoAlbumMediaSourcesAdapter();
        // Wrapped in an ArrayList so the list is growable, since Arrays.asList alone is fixed-size
        // and would throw if the adapter added to it.
        adapter.setItems(new ArrayList<>(Arrays.asList(contact(1), contact(2))));
        int[] inserted = {-1, -1};
        // Registered after setItems, so only the append is recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        adapter.addItems(Collections.singletonList(contact(3)));

        assertEquals(3, adapter.getItemCount());
        // The insert position equals the old count: with two existing rows, the new row lands at
        // index 2.
        assertEquals(2, inserted[0]);
        assertEquals(1, inserted[1]);
    }
}
