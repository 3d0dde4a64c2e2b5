/*
 * Robolectric test that starts the option picker with two OptionsVM values in the "options" extra,
 * clicks the second row, and checks that the activity sets RESULT_OK with that same option under
 * "selected_item_option".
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
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.OptionsVM;

/** Queue guests: the option picker lists the queue's options and returns the picked one. */
@RunWith(RobolectricTestRunner.class)
public class QPSelectOptionActivityTest {

    @Test
    public void returnsThePickedOption() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QPSelectOptionActivity.class)
                .putParcelableArrayListExtra("options", new ArrayList<>(Arrays.asList(
                        new OptionsVM("Window", "1"), new OptionsVM("Terrace", "2"))));
        QPSelectOptionActivity activity = Robolectric.buildActivity(QPSelectOptionActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A manual measure and a 1000 by 1000 layout make the list bind its rows, so
        // findViewHolderForAdapterPosition(1) returns a holder whose item view can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // assertEquals compares the result with a newly built OptionsVM through its equals method,
        // so the test passes only if equals treats options built from the same values as equal.
        assertEquals(new OptionsVM("Terrace", "2"), shadowOf(activity).getResultIntent().getParcelableExtra("selected_item_option"));
    }
}
