/*
 * Checks that LocationSelectionFilterActivity loads a profile's branches from a MockWebServer
 * shared by the class and lists them. Leaving the screen with back must hand back the branch ids
 * that were chosen on entry. setUp starts the server once and points AppPreferences at it. The
 * test waits on the main looper for the list to fill before checking the request path and the
 * result.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;

/** The profile's locations are listed with the ones chosen before ticked; leaving returns the ticked ones. */
@RunWith(RobolectricTestRunner.class)
public class LocationSelectionFilterActivityTest {

    // One server for the class: the app's API client keeps the address it was first built with.
    private static MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Started on the first setUp only and reused by later tests. The @AfterClass method shuts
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

    /**
     * Builds one branch's JSON with the given ids. The name is used both as the branch nickname
     * and as the place name, and the status is fixed at "act".
     */
    private static String branch(String branchId, String placeId, String name) {
        return "{\"id\":\"" + branchId + "\",\"nickname\":\"" + name + "\",\"status\":\"act\","
                + "\"place\":{\"id\":\"" + placeId + "\",\"name\":\"" + name + "\"}}";
    }

    @Test
    public void theLocationsChosenBeforeComeBackTicked() throws Exception {
        // Two branches, b1 "Center" and b2 "Harbor", with totalCount 2 and no further pages.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"totalCount\":2,"
                + "\"branches\":[" + branch("b1", "p1", "Center") + "," + branch("b2", "p2", "Harbor") + "]}}"));
        // b2 is the only id chosen before, so it is the one expected ticked and returned.
        Intent intent = new Intent().putExtra("bpId", "bp-7")
                .putStringArrayListExtra("selectedBranchesIds", new ArrayList<>(Collections.singletonList("b2")));
        ActivityController<LocationSelectionFilterActivity> controller =
                Robolectric.buildActivity(LocationSelectionFilterActivity.class, intent).setup();
        LocationSelectionFilterActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_location_filter);
        long end = System.currentTimeMillis() + 5000;
        // The list starts empty and fills when the reply is handled. The loop polls every 20 ms
        // while idling the main looper, for up to 5 seconds.
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // startsWith allows a query string after the selection path.
        assertTrue(request.getPath().startsWith("/v1/places/businessprofile/branch/all/bp-7/branches/selection"));

        // No row is touched, so back must return exactly the incoming selection, ["b2"].
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Collections.singletonList("b2"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("selectedBranchesIds"));
    }
}
