/*
 * Builds ChatMapActivity with a titled location and an empty FeedItem under hat_vm, checks the
 * title and address it holds, then presses back and reads the result through the shadow. The
 * result must be RESULT_OK, carry hat_vm again, and have is_exploitable set to false.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FeedItem;
import unnamed.GeoPointDto;

/**
 * J19, a location shared in a chat: the map screen shows it and, on back, hands the message back
 * to the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMapActivityTest {

    @Test
    public void backHandsTheSharedLocationMessageBackToTheChat() {
        GeoPointDto location = new GeoPointDto(41.39, 2.17);
        location.setTitle("Cafe Nou");
        location.setAddress("Carrer Nou 1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMapActivity.class)
                .putExtra("location", location)
                .putExtra("hat_vm", new FeedItem());
        ChatMapActivity activity = Robolectric.buildActivity(ChatMapActivity.class, intent).setup().get();

        // The activity's location field has to carry the extra's title and address.
        assertEquals("Cafe Nou", activity.location.getTitle());
        assertEquals("Carrer Nou 1", activity.location.getAddress());

        // Back is the only action taken, so it alone must finish the activity and set the result.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.hasExtra("hat_vm"));
        // The default of true makes this fail if the extra is missing, so it passes only when the
        // activity puts false explicitly.
        assertFalse(result.getBooleanExtra("is_exploitable", true));
    }
}
