/*
 * Inflates PlaceFilterButton with a label and active and inactive text colours, then checks its
 * checked field, the label colour and the listener. A click flips the state, recolours the label
 * and reports the new state. setChecked in code recolours the label but must not report.
 */
package com.garvenex.v2.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The nearby filter buttons (J11): a tap flips the filter and reports its new state; code does not. */
@RunWith(RobolectricTestRunner.class)
public class PlaceFilterButtonTest {

    private PlaceFilterButton button() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The active colour #FF0000 equals Color.RED and the inactive #0000FF equals Color.BLUE,
        // the values the asserts compare the label against.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.placeFilter_h_label, "Wi-Fi")
                .addAttribute(R.attr.placeFilter_c_activeTextColor, "#FF0000")
                .addAttribute(R.attr.placeFilter_g_inactiveTextColor, "#0000FF")
                .build();
        return new PlaceFilterButton(activity, attrs);
    }

    @Test
    public void tapChecksTheFilterAndReportsTheNewState() {
        PlaceFilterButton button = button();
        List<Boolean> reported = new ArrayList<>();
        // The listener's first argument is ignored; only the reported state is kept.
        button.setOnCheckedListener((id, checked) -> reported.add(checked));

        assertEquals("Wi-Fi", button.label.getText().toString());
        assertFalse(button.checked);
        // Unchecked at start, so the label uses the inactive colour.
        assertEquals(Color.BLUE, button.label.getCurrentTextColor());

        button.performClick();

        assertTrue(button.checked);
        assertEquals(Color.RED, button.label.getCurrentTextColor());
        assertEquals(1, reported.size());
        assertTrue(reported.get(0));

        // A second click unchecks and reports false, making two reports in all.
        button.performClick();
        assertFalse(button.checked);
        assertFalse(reported.get(1));
    }

    @Test
    public void settingTheStateInCodeDoesNotNotify() {
        PlaceFilterButton button = button();
        List<Boolean> reported = new ArrayList<>();
        button.setOnCheckedListener((id, checked) -> reported.add(checked));

        // Unlike performClick, this must change the colour while leaving the report list empty.
        button.setChecked(true);

        assertTrue(button.checked);
        assertEquals(Color.RED, button.label.getCurrentTextColor());
        assertTrue(reported.isEmpty());
    }
}
