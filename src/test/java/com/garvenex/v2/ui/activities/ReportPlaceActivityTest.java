/*
 * Robolectric test that follows a duplicate report from ReportPlaceActivity into
 * PlaceSearchDuplicateActivity. It prepares a server response, a signed-in user, a Wi-Fi network
 * and a last known location. It then picks the second reason, confirms the dialog, and checks that
 * the search is started for a result with the reported place. Finally it starts the search itself
 * from that intent and waits until the nearby places are listed.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppPreferences;
import unnamed.Place3;
import unnamed.Session;
import unnamed.SessionManager;

/**
 * Reporting a place as a duplicate: the confirmed reason opens the search for the place it
 * duplicates, which lists the places the server finds near the device (on Wi-Fi).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPlaceActivityTest {

    @Test
    public void aConfirmedDuplicateReportOpensTheDuplicateSearchWhichListsTheNearbyPlaces() throws Exception {
        // A server local to this test: its response is queued before it starts, and it is shut
        // down at the end.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"places\":[{\"id\":\"p-2\",\"name\":\"Cafe Sol\",\"address\":{}},"
                + "{\"id\":\"p-3\",\"name\":\"Sol Cafe\",\"address\":{}}]}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        AppPreferences.INSTANCE.setUserId("u-1");
        Session.INSTANCE.setAccessToken("token");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Gives the active network's capabilities the Wi-Fi transport.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // The last location supplies the coordinates in the search path, where 40.5 and -3.7
        // appear as /location/40.5/-3.7/nearby.
        Location here = new Location("test");
        here.setLatitude(40.5);
        here.setLongitude(-3.7);
        SessionManager.getInstance().setLastLocation(here);

        Place3 place = new Place3();
        place.setId("p-1");
        place.setName("Corner cafe");
        ReportPlaceActivity activity = Robolectric.buildActivity(ReportPlaceActivity.class,
                new Intent().putExtra("place", place)).setup().get();

        RecyclerView reasons = activity.findViewById(R.id.rec_vw_reports);
        // Measuring and laying out the list binds its rows, so the holder at position 1 exists to
        // be clicked.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        assertEquals(5, reasons.getAdapter().getItemCount());
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.con_lay_root_view).performClick();

        // Clicking a reason shows a confirmation dialog. Its positive button leads on to the
        // search once the main looper has run its posted work.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlaceSearchDuplicateActivity.class.getName(), search.intent.getComponent().getClassName());
        // 471 is the request code the report screen uses for the duplicate search.
        assertEquals(471, search.requestCode);
        assertEquals("p-1", ((Place3) search.intent.getParcelableExtra("place")).getId());

        // Robolectric only records a started activity and does not create it, so the test builds
        // the search from the captured intent.
        PlaceSearchDuplicateActivity duplicates = Robolectric.buildActivity(PlaceSearchDuplicateActivity.class, search.intent).setup().get();
        // Waits up to 10 seconds of wall-clock time for the adapter to hold both places.
        for (long end = System.currentTimeMillis() + 10_000; duplicates.adapter.getItemCount() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // takeRequest blocks until the request arrives. Limit 20, page 1 and an ascending sort by
        // distance make up the query of this first search.
        assertEquals("/api/v1/places/location/40.5/-3.7/nearby?limit=20&page=1&sort_by=distance&sort_type=asc&available_for_post=false",
                server.takeRequest().getPath());
        assertEquals(2, duplicates.adapter.getItemCount());
        server.shutdown();
    }
}
