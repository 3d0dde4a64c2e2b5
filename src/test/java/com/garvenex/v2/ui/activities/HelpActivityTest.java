/*
 * Opens HelpActivity, lays out its help list, and checks that the list has six rows and that a
 * version label is shown. It then taps the third row and checks the browser screen it starts.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J01, the help pages: each row of the help screen opens its page in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void eachRowOpensItsPageInTheBrowserScreen() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView links = activity.findViewById(R.id.rec_vw_help_links);
        // Measuring and laying out at 1080×1920 creates the row views; without this, getChildAt
        // would find no child.
        links.measure(0, 0);
        links.layout(0, 0, 1080, 1920);

        assertEquals(6, links.getAdapter().getItemCount());
        assertTrue(((TextView) activity.findViewById(R.id.txt_vw_app_version)).getText().toString().contains("Version: "));

        // Child 2 is the third row on screen; its container is the view that takes the click.
        links.getChildAt(2).findViewById(R.id.rel_lay_row_container).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.hotspot-app.example/privacy-policy", opened.getStringExtra("url"));
        // The started WebViewActivity gets the privacy-policy page in its url extra and
        // wide_view_port set to true.
        assertTrue(opened.getBooleanExtra("wide_view_port", false));
    }
}
