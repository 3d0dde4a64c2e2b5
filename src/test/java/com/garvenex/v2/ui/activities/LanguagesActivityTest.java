/*
 * Checks that LanguagesActivity lists the language codes it is given, shows each under its own
 * name, and returns the tapped one as a LanguageVm before finishing.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.LanguageVm;

/** J06: the language picker names the offered languages in their own language and returns the picked one. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesActivityTest {

    @Test
    public void showsTheLanguagesAndReturnsThePickedOne() {
        // The codes "es" and "de" are passed, so the list should have 2 rows and row 1 is "de".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguagesActivity.class)
                .putStringArrayListExtra("languages", new ArrayList<>(Arrays.asList("es", "de")));
        LanguagesActivity activity = Robolectric.buildActivity(LanguagesActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rec_vw_languages);
        // Measuring with zero specs and laying out at 1000 by 1000 makes the RecyclerView bind its
        // rows. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // Each row shows its name in the platform's text1 view, where "de" appears as "Deutsch".
        assertEquals("Deutsch", ((TextView) second.itemView.findViewById(android.R.id.text1)).getText().toString());

        second.itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LanguageVm picked = shadowOf(activity).getResultIntent().getParcelableExtra("language");
        // The comparison relies on LanguageVm equality between the returned object and one built
        // with "de" and "Deutsch".
        assertEquals(new LanguageVm("de", "Deutsch"), picked);
        assertTrue(activity.isFinishing());
    }
}
