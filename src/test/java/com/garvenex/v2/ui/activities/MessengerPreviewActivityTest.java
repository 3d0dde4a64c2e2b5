/*
 * Builds MessengerPreviewActivity with two image contents passed in the "contents" parcelable list
 * extra, and checks that the pager adapter counts two pages. It then selects the second page,
 * fires the delete menu item through the Robolectric shadow, and checks that one page is left and
 * that it holds content "a". The main looper is drained after setup and after the delete, so
 * posted work runs before the counts are read.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ContentItem;

/**
 * The messenger preview pages through the contents it is given, one image page each, and its
 * delete action takes the shown content out of the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerPreviewActivityTest {

    private static ContentItem content(String id) {
        ContentItem content = new ContentItem();
        content.setId(id);
        content.setContentType("image");
        content.setUrl("http://example.invalid/" + id + ".jpg");
        return content;
    }

    @Test
    public void pagesThroughTheContentsAndDeletesTheShownOne() {
        AndroidKeyStoreStandIn.install();
        ArrayList<ContentItem> contents = new ArrayList<>();
        contents.add(content("a"));
        contents.add(content("b"));

        MessengerPreviewActivity activity = Robolectric.buildActivity(MessengerPreviewActivity.class,
                new Intent().putParcelableArrayListExtra("contents", contents)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.mViewPager.getAdapter().getCount());
        // Both contents got an image page.
        assertEquals(2, activity.mViewPager.getChildCount());

        // Page index 1 holds content "b", so deleting the shown item must leave "a" as the only
        // remaining item.
        activity.mViewPager.setCurrentItem(1);
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.mViewPager.getAdapter().getCount());
        assertEquals("a", activity.adapter.getItems().get(0).getToken().getId());
    }
}
