/*
 * Robolectric tests of the check-ins page against a MockWebServer. A refresh or a search query
 * requests the user's check-in places, and the list and the empty-state widget follow the answer.
 * "Show on map" opens the in-app map activity with the place's coordinates. Loads are awaited by
 * polling until the loading container is gone.
 */
package com.garvenex.v2.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.activities.MapActivity;

import java.util.concurrent.TimeUnit;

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
import unnamed.Booking;
import unnamed.GeoPointDto;
import unnamed.Place3;

/**
 * J15 check-ins page: a pull to refresh asks for the places the user checked in at and lists
 * them; an empty answer shows the empty state. Without the Maps app, a place's "show on map" opens
 * the in-app map on the place's location.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInsFragmentTest {

    /**
     * Started once for the class; each test queues its own responses before it opens the page.
     */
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
        // Drains leftover requests with a 10 ms timeout, so each test's takeRequest returns only
        // its own call.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Attaches a new page to a fresh activity, then idles the main looper once so work posted
     * during creation has run before the test acts.
     */
    private CheckInsFragment showPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CheckInsFragment fragment = CheckInsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Polls at most 150 times with a 20 ms sleep each time (about 3 seconds) until the loading
     * container is GONE. A timeout does not fail here; the asserts that follow do.
     */
    private static void awaitLoaded(CheckInsFragment fragment) throws InterruptedException {
        for (int i = 0; i < 150 && fragment.mRelLayLoadingContainer.getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void refreshListsThePlacesTheUserCheckedInAt() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"places\":["
                + "{\"id\":\"p1\",\"name\":\"Cafe Uno\"},{\"id\":\"p2\",\"name\":\"Bar Dos\"}]}"));
        CheckInsFragment fragment = showPage();

        fragment.onRefresh();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        // A refresh asks for page 1 with a limit of 20 and no name filter.
        assertEquals("/api/v1/users/checkin/places?page=1&limit=20", request.getPath());
        awaitLoaded(fragment);
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("Cafe Uno", fragment.adapter.getItems().get(0).getPlace().getName());
        // With rows in the list, the empty widget stays GONE and the refresh spinner has stopped.
        assertEquals(View.GONE, fragment.mWifiesteroWidgetEmpty.getVisibility());
        assertEquals(false, fragment.mRefreshLayoutCheckIns.isRefreshing());
    }

    @Test
    public void noCheckInsShowsTheEmptyState() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"places\":[]}"));
        CheckInsFragment fragment = showPage();

        fragment.onQuerySubmitted("cafe");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The submitted query is sent as the name parameter, ahead of page and limit.
        assertEquals("/api/v1/users/checkin/places?name=cafe&page=1&limit=20", request.getPath());
        awaitLoaded(fragment);
        assertEquals(0, fragment.adapter.getItemCount());
        // An empty places array leaves no rows and makes the empty widget VISIBLE.
        assertEquals(View.VISIBLE, fragment.mWifiesteroWidgetEmpty.getVisibility());
    }

    @Test
    public void showOnMapWithoutTheMapsAppOpensTheInAppMapOnThePlace() {
        CheckInsFragment fragment = showPage();
        Place3 place = new Place3();
        place.setLocation(new GeoPointDto(40.5, -3.7));

        // The Robolectric device has no Maps app installed, so this call takes the in-app map
        // path.
        fragment.showOnMap(new Booking(place));

        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        // The coordinates travel as a Location extra under LOCATION_KEY. Latitude 40.5 and
        // longitude -3.7 must come back exactly, hence the zero tolerance.
        Location location = started.getParcelableExtra("LOCATION_KEY");
        assertEquals(40.5, location.getLatitude(), 0.0);
        assertEquals(-3.7, location.getLongitude(), 0.0);
    }
}
