/*
 * Checks that the event types screen lists the types handed in under "selected_item_categories". A
 * tap on one marks it, and back returns RESULT_OK with only that type in the same extra.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemCategoryVM;

/** The event types handed in are listed; a tap checks one, and back hands back the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class EventTypesActivityTest {

    @Test
    public void aTappedTypeIsHandedBack() {
        ArrayList<ItemCategoryVM> types = new ArrayList<>();
        // Both types start with the third constructor argument false, so any type in the result
        // must come from the tap.
        types.add(new ItemCategoryVM("t1", "Concert", false));
        types.add(new ItemCategoryVM("t2", "Workshop", false));
        EventTypesActivity activity = Robolectric.buildActivity(EventTypesActivity.class,
                new Intent().putParcelableArrayListExtra("selected_item_categories", types)).setup().get();

        RecyclerView list = activity.findViewById(R.id.event_types_list);
        // Measuring with zero specs and then laying out at 1000×2000 creates view holders, so the
        // row at position 1 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is "Workshop", id "t2".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_main_item).performClick();

        activity.onBackPressed();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<ItemCategoryVM> picked = shadow.getResultIntent().getParcelableArrayListExtra("selected_item_categories");
        assertEquals(1, picked.size());
        assertEquals("t2", picked.get(0).getId());
    }
}
