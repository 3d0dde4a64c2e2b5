/*
 * Opens the terms screen with and without a TextContent extra under the key terms_of_use and
 * checks what its content view shows. With the extra, the content text is displayed and a click on
 * the root layout finishes the activity. Without it, the screen still builds and the text view is
 * empty.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TextContent;

@RunWith(RobolectricTestRunner.class)
public class TermsAndCondActivityTest {

    @Test
    public void showsTheTermsItIsGivenAndClosesOnATap() {
        TextContent terms = new TextContent();
        terms.setContent("Coupons are valid once per visit.");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsAndCondActivity.class)
                .putExtra("terms_of_use", terms);

        TermsAndCondActivity activity = Robolectric.buildActivity(TermsAndCondActivity.class, intent).setup().get();

        assertEquals("Coupons are valid once per visit.",
                ((TextView) activity.findViewById(R.id.txt_vw_terms_content)).getText().toString());
        // The click lands on the root layout rather than on a button, so the whole screen acts as
        // the close target.
        activity.findViewById(R.id.lay_terms_root).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTermsTheScreenStillOpens() {
        // No intent is passed, so the activity starts with a default intent that lacks the terms
        // extra.
        TermsAndCondActivity activity = Robolectric.buildActivity(TermsAndCondActivity.class).setup().get();

        assertEquals("", ((TextView) activity.findViewById(R.id.txt_vw_terms_content)).getText().toString());
    }
}
