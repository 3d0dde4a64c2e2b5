/*
 * Checks that the business profile administrators screen asks the server for one profile's admins
 * and shows each returned name in its own row. The setup starts a local MockWebServer with a
 * single queued reply and points the app's base URL at it. The test then opens the activity with a
 * profile extra and polls the main looper until two rows are present. Only after that does it
 * check the recorded request path and the text shown in each row.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;

/** The business profile's administrators are listed by name. */
@RunWith(RobolectricTestRunner.class)
public class BPAdministratorsActivityTest {

    /**
     * A new server is created for each test and shut down in tearDown, so queued replies never
     * carry over between tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The reply holds two admins and sets noMoreData to true, so the test expects exactly two
        // rows.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"admins\":["
                + "{\"id\":\"u1\",\"fullName\":\"Ana Diaz\",\"creationDate\":1700000000000},"
                + "{\"id\":\"u2\",\"fullName\":\"Ben Okafor\",\"creationDate\":1700000000000}]}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        // The base URL must be set before the activity is built, because the activity sends its
        // request during setup.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theProfilesAdminsAreListedByName() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivityController<BPAdministratorsActivity> controller = Robolectric.buildActivity(
                BPAdministratorsActivity.class, new Intent().putExtra("bpdto", bp)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rec_vw_bp_admins);
        // No layout is forced: the rows show only when the list is told that they came.
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds, sleeping 20 ms between checks and draining the main looper
        // so callbacks posted from the network thread can add the rows.
        while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The request path is checked without the /api/ prefix of the base URL, and only up to the
        // query string, so query parameters are not checked.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().startsWith("/v1/places/businessprofile/bp-7/admins?"));
        assertEquals(2, list.getChildCount());
        // Row order follows the order of the admins in the reply, so Ana Diaz is expected at child
        // 0.
        assertEquals("Ana Diaz", ((TextView) list.getChildAt(0).findViewById(R.id.txt_vw_bp_admin_name)).getText().toString());
        assertEquals("Ben Okafor", ((TextView) list.getChildAt(1).findViewById(R.id.txt_vw_bp_admin_name)).getText().toString());
        // Destroying the controller ends the activity before tearDown shuts the server down.
        controller.destroy();
    }
}
