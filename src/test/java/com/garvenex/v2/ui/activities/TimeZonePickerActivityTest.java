/*
 * Builds the time zone picker, lays out its list and checks the rows against java.util.TimeZone.
 * The adapter must hold one row per available zone id. The first row's text must start with "(GMT"
 * and end with ") " followed by the id. Clicking that row must set RESULT_OK with the id in the
 * items extra.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** J26 business profile form: the time zone picker lists the zones by offset and id and returns the picked id. */
@RunWith(RobolectricTestRunner.class)
public class TimeZonePickerActivityTest {

    @Test
    public void returnsThePickedZoneId() {
        TimeZonePickerActivity activity = Robolectric.buildActivity(TimeZonePickerActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.rec_vw);
        // The list is measured and laid out by hand at 1000 by 1000 so that row 0 gets a bound
        // view holder; findViewHolderForAdapterPosition returns null for rows that were never laid
        // out.
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        assertEquals(TimeZone.getAvailableIDs().length, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        String id = TimeZone.getAvailableIDs()[0];
        String shown = ((TextView) first.itemView.findViewById(android.R.id.text1)).getText().toString();
        // Only the prefix and the suffix are checked, leaving the offset text in between unpinned;
        // the message argument prints the actual row text on failure.
        assertTrue(shown, shown.startsWith("(GMT") && shown.endsWith(") " + id));

        first.itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getStringExtra("items"));
    }
}
