/*
 * Checks the jobs screen of profile bp-1 against a mock server fed by a response queue: that it
 * keeps requesting pages until one says noMoreData, and that a location selection returned for a
 * job is sent with a PUT and followed by a reload. Both tests share the server, so setUp drains
 * leftover recorded requests; each test then reads its own requests in order with takeRequest and
 * compares the exact paths and query strings.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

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
import unnamed.BusinessProfile;
import unnamed.SelectableOperations;

/**
 * A business profile's jobs: the screen lists every job of the profile, page after page.
 */
@RunWith(RobolectricTestRunner.class)
public class BPJobsActivityTest {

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
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Polls with 10 ms timeouts until the queue of recorded requests is empty.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Polls up to 300 times, 10 ms apart, idling the main looper so response callbacks run; a
     * timeout is left to the next assert.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds one job as JSON with the given id and title, active at 1 of 2 locations and selected
     * at 1.
     */
    private static String job(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"\",\"qtyTotalBranches\":2,"
                + "\"qtyActiveBranches\":1,\"qtySelectedBranches\":1}";
    }

    @Test
    public void listsEveryPageOfTheProfilesJobs() throws Exception {
        // The first page says noMoreData false with nextPage 2, and the second page ends the list;
        // responses are served in the order queued.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":false,\"nextPage\":2,\"jobs\":["
                + job("j1", "Cook") + "]}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"jobs\":["
                + job("j2", "Waiter") + "]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-1");
        BPJobsActivity activity = Robolectric.buildActivity(BPJobsActivity.class, new Intent().putExtra("bpdto", bp))
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        // Worked example: limit stays 20 while page goes 1 then 2, matching the two queued
        // responses in order.
        assertEquals("/api/v1/places/jobs/bp/bp-1/jobs?limit=20&page=1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals("/api/v1/places/jobs/bp/bp-1/jobs?limit=20&page=2", server.takeRequest(10, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void theLocationsPickedForAJobAreSentAndTheListReloads() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":1,\"jobs\":["
                + job("j1", "Cook") + "]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-1");
        BPJobsActivity activity = Robolectric.buildActivity(BPJobsActivity.class, new Intent().putExtra("bpdto", bp))
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Consumes the initial load request so the next takeRequest sees the update.
        server.takeRequest(10, TimeUnit.SECONDS);
        // Served in order: "{}" answers the PUT, then the two-job page answers the reload.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":1,\"jobs\":["
                + job("j1", "Cook") + "," + job("j2", "Waiter") + "]}}"));

        // The selection sent back has select-all set.
        SelectableOperations picked = new SelectableOperations();
        picked.setSelectAll(true);
        // Calls onActivityResult directly with request code 14, the selection under
        // "selectable_list" and the job id under "jobid".
        activity.onActivityResult(14, android.app.Activity.RESULT_OK,
                new Intent().putExtra("selectable_list", picked).putExtra("jobid", "j1"));
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        RecordedRequest update = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", update.getMethod());
        // The update must go to the branch selection path of job j1, and only after it comes the
        // page-1 reload.
        assertEquals("/api/v1/places/jobs/bp/bp-1/job/j1/branches/selection", update.getPath());
        assertEquals("/api/v1/places/jobs/bp/bp-1/jobs?limit=20&page=1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
