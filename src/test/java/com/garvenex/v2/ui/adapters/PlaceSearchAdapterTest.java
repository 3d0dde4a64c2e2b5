/*
 * Checks the place search adapter's binding, filtering and change notifications on Place3 items
 * built by one helper. Rows are created and bound directly through onCreateViewHolder and
 * onBindViewHolder on a FrameLayout parent inside a built activity. The query field is set
 * directly so that getItemCount shows the filter. Appends and removals are watched with an
 * AdapterDataObserver to check the positions reported.
 */
package com.garvenex.v2.ui.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AddressDTO;
import unnamed.Place3;

/** Place search results (J11): the first row is plain; later rows show rating, category and a checked-in mark. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchAdapterTest {

    /**
     * The id is the lower-cased name, and each place gets an empty AddressDTO.
     */
    private static Place3 place(String name, boolean checkedIn) {
        Place3 place = new Place3();
        place.setId(name.toLowerCase());
        place.setName(name);
        place.setCheckIn(checkedIn);
        place.setAddressDTO2(new AddressDTO());
        return place;
    }

    @Test
    public void onlyLaterRowsShowTheCheckedInMark() {
        // A built activity gives the parent a themed context for inflating rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlaceSearchAdapter adapter = new PlaceSearchAdapter(null);
        adapter.setPlaces(Arrays.asList(place("Cafe", true), place("Bar", true), place("Park", false)));
        FrameLayout parent = new FrameLayout(activity);

        // View type 0 is passed for every row, so any difference between rows comes from position
        // alone.
        PlaceSearchAdapter.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        PlaceSearchAdapter.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        PlaceSearchAdapter.ViewHolder third = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(third, 2);

        assertEquals("Cafe", first.wifiName.getText().toString());
        // Position 0 hides the checked-in mark and the rating even though Cafe is checked in.
        assertEquals(View.GONE, first.mCheckedInTxtVw.getVisibility());
        assertEquals(View.GONE, first.mRatingBar.getVisibility());
        assertEquals(View.VISIBLE, second.mCheckedInTxtVw.getVisibility());
        assertEquals(View.VISIBLE, second.mRatingBar.getVisibility());
        // Park is not checked in, so its mark stays hidden even at a later position.
        assertEquals(View.GONE, third.mCheckedInTxtVw.getVisibility());
    }

    @Test
    public void aQueryKeepsOnlyPlacesWhoseNameContainsItExactly() {
        PlaceSearchAdapter adapter = new PlaceSearchAdapter(null);
        adapter.setPlaces(Arrays.asList(place("Cafe", false), place("Bar", false), place("Park", false)));

        // Surrounding spaces are trimmed and the match is case-sensitive: " ar " matches Bar and
        // Park, giving 2 rows, while "AR" matches none.
        adapter.query = " ar ";
        assertEquals(2, adapter.getItemCount());

        adapter.query = "AR";
        assertEquals(0, adapter.getItemCount());

        // A null query means no filter, so all three places count.
        adapter.query = null;
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void appendedPlacesAreReportedAsInsertedRows() {
        PlaceSearchAdapter adapter = new PlaceSearchAdapter(null);
        // Wrapped in an ArrayList so that appending to the list cannot hit the fixed size of
        // Arrays.asList.
        adapter.setPlaces(new ArrayList<>(Arrays.asList(place("Cafe", false), place("Bar", false))));
        int[] inserted = {-1, -1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        adapter.addPlaces(Arrays.asList(place("Park", false)));

        assertEquals(3, adapter.getItemCount());
        // Appended after two rows, so the new row is reported at index 2 with a count of 1.
        assertEquals(2, inserted[0]);
        assertEquals(1, inserted[1]);
    }

    @Test
    public void removingAPlaceUnderAQueryReportsItsFilteredRow() {
        PlaceSearchAdapter adapter = new PlaceSearchAdapter(null);
        Place3 park = place("Park", false);
        adapter.setPlaces(new ArrayList<>(Arrays.asList(park, place("Cafe", false), place("Bar", false))));
        // Under the query "ar", Cafe is filtered out, leaving Park and Bar.
        adapter.query = "ar";
        int[] removed = {-1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Only the start position of the removal is captured.
                removed[0] = positionStart;
            }
        });

        adapter.removePlace(park);

        assertEquals(1, removed[0]);
        // After Park is removed, Bar is the only place that still matches the query.
        assertEquals(1, adapter.getItemCount());
    }
}
