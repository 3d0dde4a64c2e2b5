/*
 * Opens the job applicants screen for profile bp-1 and checks that the one applicant served is
 * listed under a filters header and that tapping it starts the details screen. A dispatcher
 * matches paths by substring: one path serves the profile's job carousel, one the applicants page,
 * and anything else gets 404. waitFor polls until the adapter reaches two items before the list is
 * laid out and the row is clicked.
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

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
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

/**
 * A business profile's job applicants: the screen lists the applicants of the profile's jobs, and
 * tapping one opens that applicant's details.
 */
@RunWith(RobolectricTestRunner.class)
public class BPJobApplicantsActivityTest {

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The carousel and applicants requests are routed by path, so either can arrive
                // first.
                if (path.contains("/jobs/bp/bp-1/carousel")) {
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":1,"
                            + "\"jobs\":[{\"id\":\"j1\",\"title\":\"Cook\"}]}}");
                }
                if (path.contains("/jobs/bp/bp-1/applicants")) {
                    // One pending applicant, app-1, for job j1 at branch br-1, on a page with
                    // noMoreData true.
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":1,"
                            + "\"qtyTotalBranches\":1,\"qtyTotalJobs\":1,\"applicants\":[{\"id\":\"app-1\","
                            + "\"appliedAt\":1700000000000,\"historyQty\":0,\"status\":\"PENDING\","
                            + "\"job\":{\"id\":\"j1\",\"title\":\"Cook\",\"currency\":{\"code\":\"USD\"}},"
                            + "\"branch\":{\"id\":\"br-1\",\"nickname\":\"Main st\"},"
                            + "\"user\":{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"}}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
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
     * Up to 300 rounds of 10 ms with a main looper idle each, returning without failing on
     * timeout.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheApplicantsAndATapOpensTheirDetails() throws Exception {
        BPJobApplicantsActivity activity = Robolectric.buildActivity(BPJobApplicantsActivity.class,
                new Intent().putExtra("bpId", "bp-1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_main_job_applicants);
        // The filters header, then one applicant row.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // measure(0, 0) passes an unspecified spec both ways; with the layout at 1000×2000 the
        // adapter binds view holders, so position 1 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Position 1 is the applicant row, position 0 being the header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The details screen is read with getNextStartedActivity, the plain-start record, not the
        // for-result one.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BPJobApplicantDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("app-1", details.getStringExtra("applicationId"));
        // The whole loaded list, here one entry, travels with the intent so the details screen can
        // page through it.
        assertTrue(details.getParcelableArrayListExtra("jobApplicantsList").size() == 1);
    }
}
