/*
 * Covers the financials screen in two tests. The first gets a page of two records from a local
 * server and checks that the list shows both, and that the request went to the financials path
 * with the profile id in its body. The second chooses the filter menu item and checks that the
 * filter screen is started. It then builds that filter screen from the captured intent and checks
 * that its "all" button exists.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;

/** The financials screen lists the profile's records from the financials page. */
@RunWith(RobolectricTestRunner.class)
public class BPFinancialsActivityTest {

    /**
     * A new server is created for each test, and each one queues the same single page of financial
     * records.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // One record has a status and the other does not; both are still expected to be counted.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"financials\":["
                + "{\"number\":\"INV-1\",\"type\":\"invoice\",\"amount\":1200,\"status\":\"paid\"},"
                + "{\"number\":\"PO-2\",\"type\":\"payout\",\"amount\":300}],\"noMoreData\":true}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theProfilesRecordsAreListed() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivityController<BPFinancialsActivity> controller = Robolectric.buildActivity(BPFinancialsActivity.class,
                new Intent().putExtra("bpdto", bp)).setup();
        RecyclerView list = controller.get().findViewById(R.id.financials_recycler_view);
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to 5 seconds, draining the main looper each time, until the adapter holds
        // two items.
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // takeRequest waits up to 10 seconds for the request the activity sent during setup.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath().contains("businessprofile/financials"));
        // The profile id travels in the request body, not in the path, so the body is read as
        // UTF-8 and searched for it.
        assertTrue(request.getBody().readUtf8().contains("bp-7"));
        controller.destroy();
    }

    @Test
    public void theFilterMenuOpensTheFilterScreen() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        BPFinancialsActivity financials = Robolectric.buildActivity(BPFinancialsActivity.class,
                new Intent().putExtra("bpdto", bp)).setup().get();
        // A RoboMenuItem with the filter id calls the activity's menu handler directly, with no
        // toolbar or menu inflation involved.
        financials.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter_ic));
        Intent opened = shadowOf(financials).getNextStartedActivity();
        assertEquals(BPFinancialsFilterActivity.class.getName(), opened.getComponent().getClassName());

        // Building the filter screen from the captured intent shows that it can start with the
        // extras the financials screen sends.
        BPFinancialsFilterActivity filter = Robolectric.buildActivity(BPFinancialsFilterActivity.class, opened)
                .setup().get();
        assertNotNull(filter.findViewById(R.id.btn_filter_all));
    }
}
