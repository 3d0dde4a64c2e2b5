/*
 * Checks that ItemOptionsActivity loads the profile's options from the server, lists them, and on
 * back hands back only the options that came in as picked. setUp queues one JSON page with two
 * options and points AppPreferences at a local MockWebServer, which is shut down after each test.
 * The test waits on the main looper until the list fills, confirms the request path, then presses
 * back and reads the result intent.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.ItemOptionVM;

/** The item options screen lists the profile's options and hands back the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class ItemOptionsActivityTest {

    /**
     * Created and stopped around each test, so every test sees only its own queued reply and
     * recorded request.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Two options, o1 "Size" and o2 "Colour", each with one sub option. That gives the
        // expected count of 2 list rows.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"options\":["
                + "{\"id\":\"o1\",\"name\":\"Size\",\"subOptions\":[{\"id\":\"s1\",\"name\":\"S\"}]},"
                + "{\"id\":\"o2\",\"name\":\"Colour\",\"subOptions\":[{\"id\":\"s2\",\"name\":\"Red\"}]}]}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theProfilesOptionsAreListedAndTheCheckedOnesReturned() throws Exception {
        ArrayList<ItemOptionVM> picked = new ArrayList<>();
        // Only o2 is handed in as already picked. No row is tapped later, so o2 alone is expected
        // back.
        picked.add(new ItemOptionVM("Colour", "o2", true, new ArrayList<>(), "Colour"));
        // The bpId bp-7 becomes part of the request path checked below.
        ActivityController<ItemOptionsActivity> controller = Robolectric.buildActivity(ItemOptionsActivity.class,
                new Intent().putExtra("bpId", "bp-7").putParcelableArrayListExtra("selected_item_options", picked))
                .setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_item_options);
        long end = System.currentTimeMillis() + 5000;
        // The adapter is checked for null first because it may not be set until the reply arrives.
        // The loop polls every 20 ms for up to 5 seconds, running main-looper tasks each time.
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // By now the list has filled, so the request has already been recorded and takeRequest
        // returns at once.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("/v1/places/productitems/bp/bp-7/options"));

        // Back press is how the screen returns its selection. The result must be RESULT_OK with a
        // list holding just o2.
        controller.get().onBackPressed();
        ShadowActivity shadow = shadowOf(controller.get());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<ItemOptionVM> returned = shadow.getResultIntent().getParcelableArrayListExtra("selected_item_options");
        assertEquals(1, returned.size());
        assertEquals("o2", returned.get(0).getIdOption());
        controller.destroy();
    }
}
