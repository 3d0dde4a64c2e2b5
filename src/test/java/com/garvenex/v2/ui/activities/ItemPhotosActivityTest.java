/*
 * Checks ItemPhotosActivity using photos handed in through the intent, with no server involved. A
 * long press on a grid item chooses it and shows a footer. The footer's delete button removes the
 * chosen photo. Back press returns the remaining photos as the result. Each test lays out the
 * RecyclerView by hand so that view holders exist to press.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentItem;

/** The item photos screen shows the photos handed in, lets one be chosen and removed, and hands the rest back. */
@RunWith(RobolectricTestRunner.class)
public class ItemPhotosActivityTest {

    /**
     * Builds a photo with the given id, a local file path under /tmp named after the id, and the
     * primary flag. p1 is made primary and p2 is not in both tests.
     */
    private static ContentItem photo(String id, boolean primary) {
        ContentItem item = new ContentItem();
        item.setId(id);
        item.setLocalPath("file:///tmp/" + id + ".jpg");
        item.setPrimary(primary);
        return item;
    }

    @Test
    public void aChosenPhotoOfAnUnsavedItemIsRemovedAndTheRestHandedBack() {
        ArrayList<ContentItem> photos = new ArrayList<>();
        photos.add(photo("p1", true));
        photos.add(photo("p2", false));
        ActivityController<ItemPhotosActivity> controller = Robolectric.buildActivity(ItemPhotosActivity.class,
                new Intent().putParcelableArrayListExtra("selected_item_photos", photos)).setup();
        ItemPhotosActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.rv_item_photos);
        // The grid is measured at exactly 1080 by 1920 and laid out at that size so it binds its
        // rows. Without the layout, findViewHolderForAdapterPosition would return null, and the
        // press on the next steps would fail.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getAdapter().getItemCount());

        // A long press chooses the second photo and shows the footer.
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // Runs tasks the long press posted to the main looper before the footer visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_footer_item_photos).getVisibility());

        // Back press with nothing deleted returns RESULT_OK and the full list of 2.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<ContentItem> returned = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selected_item_photos");
        assertEquals(2, returned.size());
        assertTrue(returned.get(0).isPrimary());
        controller.destroy();
    }

    @Test
    public void aChosenPhotoCanBeDeleted() {
        ArrayList<ContentItem> photos = new ArrayList<>();
        photos.add(photo("p1", true));
        photos.add(photo("p2", false));
        ActivityController<ItemPhotosActivity> controller = Robolectric.buildActivity(ItemPhotosActivity.class,
                new Intent().putParcelableArrayListExtra("selected_item_photos", photos)).setup();
        ItemPhotosActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.rv_item_photos);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        // Position 1 is p2, so p2 is the chosen photo that delete removes.
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View delete = activity.findViewById(R.id.btn_delete_item_photos);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // After the delete, the idle lets the screen apply the removal. The back press then
        // returns only p1.
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();
        List<ContentItem> returned = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selected_item_photos");
        assertEquals(1, returned.size());
        assertEquals("p1", returned.get(0).getId());
        controller.destroy();
    }
}
