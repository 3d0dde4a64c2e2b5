/*
 * Builds QueueParticipantsActivity with business profile bp1 and branch br1 in its intent, and
 * plants a filter with request time 123 before setup. After a refresh, it checks that the filter's
 * request time is null and that the requests the screen sent name both bp1 and br1. A
 * MockWebServer with ten queued empty JSON answers replies to the screen's calls.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;
import unnamed.LineApplicantsFilterDTO;
import unnamed.StatusType;

/**
 * The serving screen's view model is made for the business and branch it was opened with, from
 * the screen's filter with its request time cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantStateUpdaterTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Ten "{}" answers are handed out one per request, in order, to cover the calls made
        // during setup and refresh.
        for (int i = 0; i < 10; i++) {
            server.enqueue(new MockResponse().setBody("{}"));
        }
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theScreensViewModelServesItsBusinessFromAFilterWithoutAStaleRequestTime() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp1");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QueueParticipantsActivity.class)
                .putExtra("bpdto", bp).putExtra("branchid", "br1");
        ActivityController<QueueParticipantsActivity> controller =
                Robolectric.buildActivity(QueueParticipantsActivity.class, start);
        // 123L is the stale value the test expects the screen to drop; the status is WAITING's,
        // and "Ana" fills a later field.
        LineApplicantsFilterDTO stale = new LineApplicantsFilterDTO().copy(123L, StatusType.WAITING.getStatus(),
                null, null, null, null, null, null, null, "Ana", null, null);
        // The filter is set through controller.get() before setup, so it is already in place when
        // the lifecycle runs.
        controller.get().setQueueFilters(stale);

        QueueParticipantsActivity activity = controller.setup().get();
        activity.onRefresh();

        assertNull(activity.getQueueFilters().getRequestTime());
        StringBuilder paths = new StringBuilder();
        // Waits up to 10 s for the first request, then keeps collecting until none arrives within
        // 500 ms, and joins the paths one per line for the failure message.
        for (RecordedRequest r = server.takeRequest(10, TimeUnit.SECONDS); r != null;
                r = server.takeRequest(500, TimeUnit.MILLISECONDS)) {
            paths.append(r.getPath()).append('\n');
        }
        // bp1 must appear as a /bp/bp1/ path segment, while br1 only needs to appear as a
        // substring anywhere in the paths.
        assertTrue(paths.toString(), paths.toString().contains("/bp/bp1/"));
        assertTrue(paths.toString(), paths.toString().contains("br1"));
    }
}
