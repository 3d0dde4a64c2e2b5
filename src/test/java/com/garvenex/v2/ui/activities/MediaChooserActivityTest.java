/*
 * Checks MediaChooserActivity. On start it launches the system document picker for the asked media
 * types, and it returns the picked URIs, trimmed to the caller's maximum. A cancelled picker ends
 * the chooser with RESULT_CANCELED, and re-creating the chooser must not start the picker a second
 * time. The helpers build the launch intent through MediaChooserActivity.Launcher and fake the
 * picker's answer as ClipData, which is then delivered with receiveResult.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.MediaType;

/**
 * J09, choosing media to post: the chooser opens the system picker for the asked types (once, even
 * when re-created) and hands back the picked files, no more than the caller allows.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaChooserActivityTest {

    /**
     * Three content URIs used as picked files. Their order is checked in the results.
     */
    private static final Uri A = Uri.parse("content://media/1");
    private static final Uri B = Uri.parse("content://media/2");
    private static final Uri C = Uri.parse("content://media/3");

    private MediaChooserActivity open(int maxCount) {
        return controller(maxCount).setup().get();
    }

    /**
     * createIntent is given a throwaway Activity as context, the max count, false, true and only
     * the IMAGE type. setClass then sets the application context and MediaChooserActivity as the
     * component, so buildActivity launches the chooser with the extras createIntent set.
     */
    private ActivityController<MediaChooserActivity> controller(int maxCount) {
        Intent intent = MediaChooserActivity.Launcher.createIntent(
                Robolectric.buildActivity(Activity.class).get(), maxCount, false, true,
                Collections.singleton(MediaType.IMAGE));
        intent.setClass(RuntimeEnvironment.getApplication(), MediaChooserActivity.class);
        return Robolectric.buildActivity(MediaChooserActivity.class, intent);
    }

    /**
     * Puts the first URI into a ClipData with an empty label and adds the rest as further items.
     * At least one URI is required, since uris[0] is read unconditionally.
     */
    private static Intent picked(Uri... uris) {
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        data.setClipData(clip);
        return data;
    }

    @Test
    public void opensThePickerForTheAskedTypesAndReturnsThePickedFiles() {
        // A max count of -1 is passed, and the two picked files both come back in the test below.
        MediaChooserActivity activity = open(-1);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals(Arrays.asList("image/*"), Arrays.asList(picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));

        shadow.receiveResult(picker.intent, Activity.RESULT_OK, picked(A, B));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Arrays.asList(A, B), MediaChooserActivity.getResultFiles(shadow.getResultIntent()));
    }

    @Test
    public void keepsNoMoreFilesThanTheCallerAllowsAndEndsWhenThePickerIsCancelled() {
        MediaChooserActivity activity = open(2);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // Three files are picked against a maximum of 2, so only the first two, A and B, are kept
        // in order.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, picked(A, B, C));
        List<Uri> files = MediaChooserActivity.getResultFiles(shadow.getResultIntent());
        assertEquals(Arrays.asList(A, B), files);

        MediaChooserActivity cancelled = open(2);
        ShadowActivity cancelledShadow = shadowOf(cancelled);
        // A cancelled pick delivers null data.
        cancelledShadow.receiveResult(cancelledShadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, cancelledShadow.getResultCode());
    }

    @Test
    public void theOpenPickerIsNotOpenedAgainWhenTheChooserIsRecreated() {
        ActivityController<MediaChooserActivity> controller = controller(-1).setup();
        // recreate destroys the chooser and builds a new instance. The started-activity log is
        // read from the new instance below.
        controller.recreate();

        ShadowActivity shadow = shadowOf(controller.get());
        // getNextStartedActivityForResult removes each entry it returns. Non-null followed by null
        // proves the picker was started exactly once across both instances.
        assertNotNull(shadow.getNextStartedActivityForResult());
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
