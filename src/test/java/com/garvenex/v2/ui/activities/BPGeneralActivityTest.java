/*
 * Opens the business profile screen against a local server that answers every request with 404. It
 * then checks that selecting a feature on the locations page opens the navigation drawer at the
 * start edge.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.time.Duration;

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

/** The business profile screen: a feature picked on the locations page opens the drawer. */
@RunWith(RobolectricTestRunner.class)
public class BPGeneralActivityTest {

    /**
     * Static, so one server and one address serve every test in the class.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request fails with 404, so the screen is checked without any server data.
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

    @Test
    public void aFeaturePickedOnTheLocationsPageOpensTheDrawer() {
        // The activity is built with no intent extras.
        BPGeneralActivity activity = Robolectric.buildActivity(BPGeneralActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Called directly with the value 5, the same way the locations page would pass it.
        activity.onFeatureSelected(5);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Robolectric draws no frames, so the drawer's slide is stepped here as a frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();

        // The drawer counts as open only after the scroll step above has finished its slide.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
