/*
 * Runs PlaceInfoCoupRdmActivity under Robolectric against a MockWebServer that answers with queued
 * JSON bodies, first for the coupon list and then for a coupon check. Each test queues its
 * responses before building the activity with a branch extra. It then pumps the main looper until
 * the list shows two rows or five seconds pass, and finally reads the requests the server
 * recorded. The server is static and shared by both tests, and its replies are consumed in enqueue
 * order, so each test relies on its calls arriving in that order.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.BranchDTO;

/** The branch's redeemed coupons: the profile's coupon stats, kept to those redeemed at the branch. */
@RunWith(RobolectricTestRunner.class)
public class PlaceInfoCoupRdmActivityTest {

    // One server for the class: the app's API client keeps the address it was first built with.
    private static MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // The first setUp creates and starts the server; later tests reuse the same instance, and
        // it is shut down once in tearDown.
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        AndroidKeyStoreStandIn.install();
        // Set before every activity build so the activity's calls reach this server.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @AfterClass
    public static void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void onlyTheCouponsRedeemedAtTheBranchAreListed() throws Exception {
        // Three coupons: c-1 and c-3 are at br-1 and c-2 is at br-9, so filtering by branch br-1
        // should leave 2 rows.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"coupons\":["
                + "{\"id\":\"c-1\",\"status\":\"COUPON_CREATED\",\"location\":{\"id\":\"br-1\"}},"
                + "{\"id\":\"c-2\",\"location\":{\"id\":\"br-9\"}},"
                + "{\"id\":\"c-3\",\"location\":{\"id\":\"br-1\"}}]}}"));
        // The branch id br-1 drives the filtering, while the business profile id bp-7 appears in
        // the request path checked below.
        BranchDTO branch = new BranchDTO();
        branch.setId("br-1");
        branch.setBusinessProfileId("bp-7");
        ActivityController<PlaceInfoCoupRdmActivity> controller = Robolectric.buildActivity(
                PlaceInfoCoupRdmActivity.class, new Intent().putExtra("branch", branch)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rec_vw_pagination);
        // Polls every 20 ms, idling the main looper so work posted back from the network thread
        // can run, and stops at 2 rows or after 5000 ms; a timeout falls through to the assertion.
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, list.getAdapter().getItemCount());
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The check uses startsWith, so any query string after the coupons path still matches.
        assertTrue(request.getPath().startsWith("/v1/places/stats/bp/bp-7/coupons"));
        controller.destroy();
    }

    @Test
    public void tappingACreatedCouponChecksItsCodeWithTheServer() throws Exception {
        // Only c-1 has status COUPON_CREATED and an externalId (X-1); c-3 has neither.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"coupons\":["
                + "{\"id\":\"c-1\",\"externalId\":\"X-1\",\"status\":\"COUPON_CREATED\",\"location\":{\"id\":\"br-1\"}},"
                + "{\"id\":\"c-3\",\"location\":{\"id\":\"br-1\"}}]}}"));
        // Queued second, so it answers the validation call and not the list load.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"promo\":{\"name\":\"Happy hour\"}}}"));
        BranchDTO branch = new BranchDTO();
        branch.setId("br-1");
        branch.setBusinessProfileId("bp-7");
        ActivityController<PlaceInfoCoupRdmActivity> controller = Robolectric.buildActivity(
                PlaceInfoCoupRdmActivity.class, new Intent().putExtra("branch", branch)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rec_vw_pagination);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Consumes the recorded list request so that the next takeRequest returns the validation
        // call.
        server.takeRequest(10, TimeUnit.SECONDS);
        PlaceInfoCoupRdmActivity activity = controller.get();

        // The coupon not in COUPON_CREATED is not checked; the created one is, by its external code.
        activity.onItemClicked(activity.getCouponsAdapter().getCurrentList().get(1));
        // Index 1 (c-3) was clicked first and sends nothing, so the next recorded request can only
        // come from this click on c-1.
        activity.onItemClicked(activity.getCouponsAdapter().getCurrentList().get(0));
        RecordedRequest check = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v1/places/couponsteps/validate/stats", check.getPath());
        // The coupon's externalId travels in a "coupon" header, not in the path.
        assertEquals("X-1", check.getHeader("coupon"));
        controller.destroy();
    }
}
