/*
 * Opens the business profile wizard and checks its description text and start button label.
 * Clicking start is then expected to set RESULT_OK with an integer "type" extra.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The business profile wizard says what a business profile is, and its start button goes on to the steps. */
@RunWith(RobolectricTestRunner.class)
public class BPCreationWizardActivityTest {

    @Test
    public void theWizardDescribesTheProfileAndStartGoesOn() {
        BPCreationWizardActivity activity = Robolectric.buildActivity(BPCreationWizardActivity.class).setup().get();
        // Drains the main looper so any text set by posted work is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected text is two string resources joined with one space, so a change to either
        // resource or to the separator fails this check.
        assertEquals(activity.getString(R.string.lbl_bp_description) + " " + activity.getString(R.string.lbl_bp_example),
                ((TextView) activity.findViewById(R.id.txt_bp_desc)).getText().toString());
        TextView start = activity.findViewById(R.id.btn_bp_start);
        assertEquals(activity.getString(R.string.btn_start), start.getText().toString());

        start.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default of 0 passed to getIntExtra means a result with no "type" extra fails this
        // check instead of passing by accident.
        assertEquals(40, shadow.getResultIntent().getIntExtra("type", 0));
    }
}
