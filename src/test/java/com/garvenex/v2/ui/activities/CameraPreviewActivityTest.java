/*
 * Builds CameraPreviewActivity from an intent holding two media items marked with privacy "pr" and
 * source "gal", calls its click handler directly, and reads the result it sets through
 * Robolectric's shadow. One test picks the friends toggle before done and expects every returned
 * item to carry "fr" and the source type. The other hides the privacy control and expects "pr" to
 * come back unchanged.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garvenex.android.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ChatMedia;

/** The preview of picked photos hands them back, with the privacy chosen, to its opener. */
@RunWith(RobolectricTestRunner.class)
public class CameraPreviewActivityTest {

    /**
     * hidePrivacy becomes the "hide_privacy" extra; both items start at "pr", so any other privacy
     * seen in the result was set by the activity.
     */
    private static Intent previewOf(boolean hidePrivacy) {
        ArrayList<ChatMedia> contents = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            ChatMedia media = new ChatMedia();
            media.setUri(Uri.parse("file:///sdcard/" + name));
            media.setPrivacyType("pr");
            contents.add(media);
        }
        Intent intent = new Intent();
        // The items go in under "contents", and returned() reads them back from the result intent
        // under the same key.
        intent.putParcelableArrayListExtra("contents", contents);
        intent.putExtra("hide_privacy", hidePrivacy);
        // sourceType is set only on the intent, not on the items, so the first test shows the
        // activity copies this extra onto each returned item.
        intent.putExtra("sourceType", "gal");
        return intent;
    }

    /**
     * Fails the test unless the activity ended with RESULT_OK before the list is taken; a null
     * result intent would throw here instead of failing an assertion.
     */
    private static ArrayList<ChatMedia> returned(CameraPreviewActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getParcelableArrayListExtra("contents");
    }

    @Test
    public void doneReturnsTheContentsWithTheChosenPrivacy() {
        CameraPreviewActivity activity = Robolectric.buildActivity(CameraPreviewActivity.class, previewOf(false))
                .setup().get();

        // The handler the binding routes the clicks to (its debouncing drops a second click in a frame).
        activity.onViewClicked(activity.findViewById(R.id.toggle_btn_friends));
        // Only the click on done precedes the result check, so done is what must set RESULT_OK and
        // the list.
        activity.onViewClicked(activity.findViewById(R.id.btn_done));

        ArrayList<ChatMedia> contents = returned(activity);
        // Both items come back, and the loop checks each, so the friends choice applies to every
        // item and not only the first.
        assertEquals(2, contents.size());
        for (ChatMedia media : contents) {
            assertEquals("fr", media.getPrivacyType());
            assertEquals("gal", media.sourceType);
        }
    }

    @Test
    public void hiddenPrivacyLeavesTheContentsPrivacyAsItWas() {
        CameraPreviewActivity activity = Robolectric.buildActivity(CameraPreviewActivity.class, previewOf(true))
                .setup().get();

        // With hide_privacy true the privacy button is GONE, so no toggle is clicked and done
        // returns the original value.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_privacy).getVisibility());
        activity.onViewClicked(activity.findViewById(R.id.btn_done));

        for (ChatMedia media : returned(activity)) {
            assertEquals("pr", media.getPrivacyType());
        }
    }
}
