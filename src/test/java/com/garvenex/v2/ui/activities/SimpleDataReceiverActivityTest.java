/*
 * Drives the share-receiving activity with ACTION_SEND intents under Robolectric and checks where
 * it sends the user. Each test grants the storage permission on the application shadow first,
 * builds the activity through setup() so its lifecycle runs to resumed, and then reads started
 * intents, toasts and the finishing flag from shadows. A text/plain share that carries EXTRA_TEXT
 * must reach the people picker with the text and two int extras, while one that carries only
 * EXTRA_STREAM must be refused with a toast.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Text shared from another app goes to the people picker (over the home screen) to be sent in a chat. */
@RunWith(RobolectricTestRunner.class)
public class SimpleDataReceiverActivityTest {

    @Test
    public void sharedTextOpensThePeoplePickerWithTheText() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before buildActivity, so it is already held during the
        // lifecycle callbacks that setup() runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "see you at eight");

        SimpleDataReceiverActivity activity = Robolectric.buildActivity(SimpleDataReceiverActivity.class, share)
                .setup().get();

        ShadowActivity shadow = shadowOf(activity);
        Intent picker = null;
        // Every started intent is drained in order and the last one naming the picker class is
        // kept, because another activity, such as the home screen, may be started alongside it.
        for (Intent started = shadow.getNextStartedActivity(); started != null; started = shadow.getNextStartedActivity()) {
            if (SimpleDataSharePeopleSelectionActivity.class.getName().equals(started.getComponent().getClassName())) {
                picker = started;
            }
        }
        // Null here means no started intent named the picker class.
        assertNotNull(picker);
        assertEquals("see you at eight", picker.getStringExtra("shared_text_from_other_apps"));
        // Both int reads default to -1, so a missing extra fails with -1 rather than matching by
        // accident.
        assertEquals(2, picker.getIntExtra("ITEM_SHARED_TYPE", -1));
        assertEquals(3, picker.getIntExtra("max_users_to_share_key", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPlainTextShareWithoutTextIsRefusedAndTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A text file shared as a stream only, with no EXTRA_TEXT.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://notes/note.txt"));

        SimpleDataReceiverActivity activity = Robolectric.buildActivity(SimpleDataReceiverActivity.class, share)
                .setup().get();

        // getTextOfLatestToast reads only the most recent toast, so the error must be the last
        // toast shown.
        assertEquals(activity.getString(R.string.msg_error_file_not_supported), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
