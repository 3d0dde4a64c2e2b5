/*
 * Checks that the event photos screen, used before an event exists, edits a list of local photos
 * and returns it under "selected_event_photos" when back is pressed. In one test a long-clicked
 * photo is deleted and the remaining primary photo comes back. In the other, three picked files
 * are added through onActivityResult, and the one made primary is returned first and as the only
 * primary.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import unnamed.ContentItem;

/** An event's photos edited before the event exists: a chosen photo is deleted and the rest come back. */
@RunWith(RobolectricTestRunner.class)
public class EventPhotosActivityTest {

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
    }

    private static ContentItem photo(String id, boolean primary) {
        ContentItem item = new ContentItem();
        item.setId(id);
        item.setLocalPath("file:///tmp/" + id + ".jpg");
        item.setPrimary(primary);
        return item;
    }

    @Test
    public void aChosenPhotoIsDeletedAndTheOthersAreReturned() {
        ArrayList<ContentItem> photos = new ArrayList<>();
        photos.add(photo("p-1", true));
        photos.add(photo("p-2", false));
        ActivityController<EventPhotosActivity> controller = Robolectric.buildActivity(EventPhotosActivity.class,
                new Intent().putParcelableArrayListExtra("selected_event_photos", photos)).setup();
        EventPhotosActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.rv_event_photos);
        // The grid needs an exact size and a layout pass before getChildAt can return item views.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getAdapter().getItemCount());

        // A long click on the second photo, "p-2", selects it and is expected to reveal the delete
        // button.
        grid.getChildAt(1).performLongClick();
        View delete = activity.findViewById(R.id.btn_delete_event_photos);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<ContentItem> result = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("selected_event_photos");
        // Only "p-1" remains, and it keeps the primary flag it was given.
        assertEquals(1, result.size());
        assertEquals("p-1", result.get(0).getId());
        assertTrue(result.get(0).isPrimary());
    }

    @Test
    public void aPhotoMadePrimaryFromAPickedBatchIsTheOnlyPrimary() {
        EventPhotosActivity activity = Robolectric.buildActivity(EventPhotosActivity.class, new Intent()).setup().get();
        ArrayList<Uri> picked = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            picked.add(Uri.parse("file:///tmp/pick-" + i + ".jpg"));
        }
        // Feeds in the picker's reply directly: request code 7 with three Uris under
        // "extra_results". Each Uri becomes one grid item.
        activity.onActivityResult(7, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_results", picked));
        RecyclerView grid = activity.findViewById(R.id.rv_event_photos);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Selects the second pick, "pick-2.jpg", and marks it primary.
        grid.getChildAt(1).performLongClick();
        activity.findViewById(R.id.btn_make_primary_item_photos).performClick();
        activity.onBackPressed();

        ArrayList<ContentItem> result = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("selected_event_photos");
        assertEquals(3, result.size());
        // The new primary moves to index 0. Of the three items, only it keeps the flag, so indexes
        // 1 and 2 must be false.
        assertTrue(result.get(0).isPrimary());
        assertTrue(result.get(0).getLocalPath().endsWith("pick-2.jpg"));
        assertFalse(result.get(1).isPrimary());
        assertFalse(result.get(2).isPrimary());
    }
}
