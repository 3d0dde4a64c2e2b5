/*
 * Checks the all-promotions screen, which gets its query as a PromotionsAtPlacesQueryParams under
 * the PARAMS extra. The first test queues a single promo reply and checks the request's path and
 * query and the one-item list. It then checks that tapping the row starts PlaceInfoActivity with
 * the place and promo ids. The second test queues a 500 reply and checks that the refresh spinner
 * stops with an empty list.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.PromotionsAtPlacesQueryParams;

/** The promotions near a point: each is listed with its place, and a tap opens that place on the promotion. */
@RunWith(RobolectricTestRunner.class)
public class AllPromotionsListActivityTest {

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Polls up to 300 times: a 10 ms real sleep so the HTTP thread can answer, then a run of the
     * main looper's due tasks without moving the clock.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheNearbyPromotionsAndATapOpensThePlace() throws Exception {
        // One entry pairing promo p1 with place pl-1; the tap below must carry both ids.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"promos\":[{"
                + "\"promo\":{\"id\":\"p1\",\"name\":\"Happy hour\",\"promoType\":\"per\",\"minVal\":5,\"maxVal\":15,"
                + "\"allDay\":true,\"isRedeemable\":true},\"place\":{\"id\":\"pl-1\",\"name\":\"Blue Bar\"}}]}}"));
        // 40.5 shows up in the query as latitude=40.5, and "nearby" shows up as
        // filter_distance=nearby.
        Intent intent = new Intent().putExtra("PARAMS", new PromotionsAtPlacesQueryParams(40.5, -3.7, null, "nearby"));
        AllPromotionsListActivity activity =
                Robolectric.buildActivity(AllPromotionsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_vw_all_promotions);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/couponsteps/promos/nearby?"));
        assertTrue(request.getPath(), request.getPath().contains("latitude=40.5"));
        assertTrue(request.getPath(), request.getPath().contains("filter_distance=nearby"));
        assertEquals(1, list.getAdapter().getItemCount());

        // Lays the list out at a fixed size so its first row exists as a child view. The whole
        // row, not an inner view, takes the tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("pl-1", started.getStringExtra("place_id"));
        // p1 is the promo id from the reply, sent along with the place id pl-1.
        assertEquals("p1", started.getStringExtra("promoId"));
    }

    @Test
    public void aRefusedPageEndsTheSpinnerAndListsNothing() throws Exception {
        // A 500 with an error body, the only reply queued for this screen's request.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":500,\"message\":\"down\"}"));
        Intent intent = new Intent().putExtra("PARAMS", new PromotionsAtPlacesQueryParams(40.5, -3.7, null, "nearby"));
        AllPromotionsListActivity activity =
                Robolectric.buildActivity(AllPromotionsListActivity.class, intent).setup().get();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_swipe_lay);
        // Waits for the swipe spinner to end, which the screen must also do when the page fails.
        waitFor(() -> !refresh.isRefreshing());

        assertFalse(refresh.isRefreshing());
        // The failed reply added no items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rec_vw_all_promotions)).getAdapter().getItemCount());
    }
}
