/*
 * Inflates GarvenexToggleButton from a built attribute set holding its unchecked drawable, checked
 * drawable and starting state, then checks that the shown image, the checked drawable state and
 * the listener follow each change. A click on an enabled button flips the state and reports the
 * new value once. setChecked on a disabled button is expected to leave both the state and the
 * image unchanged.
 */
package com.garvenex.v2.videocall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The call screen's toggles (J20: mute, video off, speaker off): image, state and report follow the flag. */
@RunWith(RobolectricTestRunner.class)
public class GarvenexToggleButtonTest {

    /**
     * Set by button() and read by assertShows, so button() must run first in each test.
     */
    private Activity activity;

    private GarvenexToggleButton button(boolean checked) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Feeds the constructor the values an XML layout would; the checked flag is given as the
        // string "true" or "false".
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.wifSliding_a_uncheckedDrawable, "@drawable/bicycle_off")
                .addAttribute(R.attr.wifSliding_b_checkedDrawable, "@drawable/bicycle_selected")
                .addAttribute(R.attr.wifSliding_c_checked, String.valueOf(checked))
                .build();
        return new GarvenexToggleButton(activity, attrs);
    }

    private void assertShows(int drawableRes, GarvenexToggleButton button) {
        // Drawables are compared by constant state because each getDrawable call returns a new
        // Drawable object, while drawables loaded from the same resource share their constant
        // state.
        assertSame(activity.getDrawable(drawableRes).getConstantState(), button.getDrawable().getConstantState());
    }

    @Test
    public void inflatedCheckedShowsTheCheckedImageAndATapReportsUnchecked() {
        GarvenexToggleButton button = button(true);
        List<Boolean> reported = new ArrayList<>();
        button.setOnCheckedChangeListener((b, isChecked) -> reported.add(isChecked));

        assertTrue(button.isChecked());
        assertShows(R.drawable.bicycle_selected, button);
        // Finding state_checked in getDrawableState shows the state has reached the view's
        // drawable state, not only the value behind isChecked.
        assertTrue(contains(button.getDrawableState(), android.R.attr.state_checked));

        button.performClick();

        assertFalse(button.isChecked());
        assertShows(R.drawable.bicycle_off, button);
        assertFalse(contains(button.getDrawableState(), android.R.attr.state_checked));
        // Exactly one report, false, for the single click on a checked button.
        assertArrayEquals(new Boolean[] {false}, reported.toArray(new Boolean[0]));
    }

    @Test
    public void aDisabledToggleKeepsItsState() {
        GarvenexToggleButton button = button(false);
        assertShows(R.drawable.bicycle_off, button);
        button.setEnabled(false);

        // Called after disabling; the test expects this call to be ignored.
        button.setChecked(true);

        assertFalse(button.isChecked());
        assertShows(R.drawable.bicycle_off, button);
    }

    /**
     * Linear search of the state array; an empty array gives false.
     */
    private static boolean contains(int[] states, int state) {
        for (int s : states) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }
}
