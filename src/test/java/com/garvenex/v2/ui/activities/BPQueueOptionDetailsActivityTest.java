/*
 * Opens the option-group detail screen with a business id and a group id. A MockWebServer with one
 * queued reply holding two options answers the fetch. The test checks the requested path and the
 * items in the list adapter. It reads the adapter's item list directly while idling the main
 * looper, so no rows need to be laid out.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.OptionAdapter;
import unnamed.OptionsVM;

/** An option group opened from the business's option groups lists the options the server holds. */
@RunWith(RobolectricTestRunner.class)
public class BPQueueOptionDetailsActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The one queued reply answers the first request whatever its path, and the path is
        // checked afterwards. Its bpId and id match the extras passed in.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"g1\",\"bpId\":\"bp-7\",\"name\":\"Services\","
                + "\"options\":[{\"id\":\"o1\",\"name\":\"Cut\"},{\"id\":\"o2\",\"name\":\"Colour\"}]}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void anOpenedGroupListsItsOptions() throws Exception {
        ActivityController<BPQueueOptionDetailsActivity> controller = Robolectric.buildActivity(
                BPQueueOptionDetailsActivity.class, new Intent().putExtra("bpId", "bp-7").putExtra("id", "g1")).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_item_option_detail);
        // This list is fetched once before loading ends, so the wait below only succeeds if the
        // adapter fills this same list object.
        List<OptionsVM> options = ((OptionAdapter) list.getAdapter()).getItems();
        long end = System.currentTimeMillis() + 10000;
        // Up to 10 seconds of 20 ms sleeps, each followed by a main-looper idle, until options
        // arrive.
        while (options.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Built from the extras: bpId bp-7 and group id g1.
        assertEquals("/v1/places/lines/optiongroup/bp/bp-7/single/g1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals(2, options.size());
        assertEquals("Cut", options.get(0).getName());
        assertEquals("Colour", options.get(1).getName());
        controller.destroy();
    }
}
