/*
 * Checks that renaming an item option in ItemOptionDetailActivity sends a PUT for that option to
 * the profile's option endpoint and returns the renamed option as the activity result. setUp
 * queues one canned JSON reply on a MockWebServer and points the AppPreferences base URL at it, so
 * the screen's request is answered locally. tearDown stops the server after each test. The test
 * types the new name and taps done, reads the recorded request off the server, then pumps the main
 * looper until the activity finishes before reading its result.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.ItemOptionVM;
import unnamed.SubOptionVM;

/** An item option renamed in its detail screen is updated on the server (PUT) and handed back. */
@RunWith(RobolectricTestRunner.class)
public class ItemOptionDetailActivityTest {

    /**
     * A new server per test: built in setUp and shut down in tearDown, so no request or queued
     * reply carries over between tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // One reply is queued for the single PUT the test expects. Its body already holds the new
        // name "Sizes" and the sub option s1.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"o1\",\"name\":\"Sizes\",\"subOptions\":["
                + "{\"id\":\"s1\",\"name\":\"S\",\"isSelected\":true}]}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        // The base URL carries an "/api/" prefix, which is why the path check below only tests how
        // the path ends.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aRenamedOptionIsUpdatedAndHandedBack() throws Exception {
        ArrayList<SubOptionVM> subOptions = new ArrayList<>();
        subOptions.add(new SubOptionVM("S", "s1", true));
        // The option starts named "Size" with id "o1". The id must survive the rename and come
        // back unchanged.
        ItemOptionVM option = new ItemOptionVM("Size", "o1", true, subOptions, "Size");
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are touched. The "bpId" value bp-7 ends up in the request path.
        ActivityController<ItemOptionDetailActivity> controller = Robolectric.buildActivity(ItemOptionDetailActivity.class,
                new Intent().putExtra("bpId", "bp-7").putExtra("selected_item_option", option)).setup();
        ItemOptionDetailActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.et_option_set_name)).setText("Sizes");
        activity.findViewById(R.id.btn_done_option_detail).performClick();

        // takeRequest waits up to 10 seconds, so the PUT may be sent off the test thread. If
        // nothing arrives it returns null, and the next line fails with a NullPointerException
        // rather than an assertion.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertTrue(request.getPath().endsWith("/v1/places/productitems/bp/bp-7/option"));
        assertTrue(request.getBody().readUtf8().contains("\"id\":\"o1\""));

        // The reply is handled after the request, so the loop sleeps 20 ms and runs queued
        // main-looper tasks until the activity finishes or 5 seconds pass. On timeout the loop
        // simply ends, and the result-code check fails.
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The handed-back option is read under the same "selected_item_option" key that was passed
        // in.
        ItemOptionVM returned = shadowOf(activity).getResultIntent().getParcelableExtra("selected_item_option");
        assertEquals("Sizes", returned.getName());
        assertEquals("o1", returned.getIdOption());
        controller.destroy();
    }
}
