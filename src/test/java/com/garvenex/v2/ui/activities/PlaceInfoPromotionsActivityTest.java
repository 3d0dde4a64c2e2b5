/*
 * Runs PlaceInfoPromotionsActivity with a "placeid" extra against a shared MockWebServer that
 * returns two promotions. The test waits for the list to fill and lays it out at a fixed size. It
 * then clicks the second row and checks that the activity finished with RESULT_OK and an intent
 * carrying that promotion.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;
import unnamed.CouponPromotionAtPlaceVM;

/** The promotions at a place are listed; the one tapped goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PlaceInfoPromotionsActivityTest {

    // One server for the class: the app's API client keeps the address it was first built with.
    private static MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // The first test creates and starts the server; later ones reuse it until tearDown shuts
        // it down.
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @AfterClass
    public static void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theTappedPromotionIsReturned() throws Exception {
        // Two promotions in list order, p1 (promoType per) then p2 (promoType gif), so tapping row
        // index 1 should return p2.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"promos\":["
                + "{\"id\":\"p1\",\"name\":\"Happy hour\",\"promoType\":\"per\",\"minVal\":5,\"maxVal\":15,\"allDay\":true},"
                + "{\"id\":\"p2\",\"name\":\"Free cake\",\"promoType\":\"gif\",\"allDay\":true}]}}"));
        ActivityController<PlaceInfoPromotionsActivity> controller = Robolectric.buildActivity(
                PlaceInfoPromotionsActivity.class, new Intent().putExtra("placeid", "place-3")).setup();
        PlaceInfoPromotionsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rec_vw_pagination);
        long end = System.currentTimeMillis() + 5000;
        // Idles the main looper every 20 ms until both rows are bound or 5000 ms pass.
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A RecyclerView creates child views only during measure and layout, so without this pass
        // getChildAt would have no rows to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        // With a 1080x1920 area both rows are laid out, so child 1 is the p2 row.
        list.getChildAt(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent is read back through the activity's own static helper.
        CouponPromotionAtPlaceVM promotion =
                PlaceInfoPromotionsActivity.getPromotionFromIntent(shadowOf(activity).getResultIntent());
        assertEquals("p2", promotion.getId());
        controller.destroy();
    }
}
