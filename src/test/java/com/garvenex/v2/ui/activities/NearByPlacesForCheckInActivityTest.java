/*
 * Drives NearByPlacesForCheckInActivity against a MockWebServer whose dispatcher answers the
 * check-in POST with the checked-in place and any DELETE with 204. setUp points AppPreferences at
 * the server, sets a token and a current person, starts WorkManager, and fakes Wi-Fi and location
 * permissions. The test feeds two places to the hosted NearbyPlacesFragment, taps row "Two", waits
 * for the POST, and polls until SessionManager holds p-2. A second tap on the same button must
 * send a DELETE to the check-out path with the place id in a header.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.fragments.NearbyPlacesFragment;
import com.garvenex.v2.ui.viewholders.NearbyFlatViewHolder2;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppPreferences;
import unnamed.GeoPointDto;
import unnamed.Person;
import unnamed.Place3;
import unnamed.ProfilePicture;
import unnamed.ProfileRepository;
import unnamed.Session;
import unnamed.SessionManager;

/**
 * The manual check-in screen (the people tab's check-in): checking in at a nearby place keeps it
 * as the user's current place, and its row then checks the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class NearByPlacesForCheckInActivityTest {

    /**
     * Created and started in each setUp and shut down in tearDown, so each test gets its own port
     * and base url.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the path suffix is matched, not the method; the body names place p-2 with
                // checkIn true, the place the test later expects to become the current one.
                if (request.getPath().endsWith("/v2/places/checkin/")) {
                    return new MockResponse().setResponseCode(201)
                            .setBody("{\"entity\":{\"id\":\"p-2\",\"checkIn\":true,\"quantityMale\":1}}");
                }
                // Every other request gets 204 if it is a DELETE and 404 otherwise, so the
                // check-out succeeds and any other call gets an error code with no body.
                return new MockResponse().setResponseCode(request.getMethod().equals("DELETE") ? 204 : 404);
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        // server.url("/api/") gives a base ending in /api/, which is why every asserted path
        // starts with /api/.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        AppPreferences.INSTANCE.setUserId("u-1");
        Session.INSTANCE.setAccessToken("token");
        Person user = new Person();
        user.setPictureDTO(new ProfilePicture("https://pictures.example/u1.jpg"));
        ProfileRepository.INSTANCE.setCurrentPerson(user);
        // The app's manifest starts WorkManager through androidx.startup; Robolectric does not.
        if (!WorkManager.isInitialized()) {
            // The guard above is needed because WorkManager.initialize throws
            // IllegalStateException when WorkManager is already initialized in the process.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        // Check-ins go out only while the device is on Wi-Fi, with location allowed.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds capabilities carrying only TRANSPORT_WIFI and binds them to whatever network the
        // shadow ConnectivityManager reports as active.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Both are process-wide singletons; without the reset, p-2 and this user would still be
        // set when the next test starts.
        SessionManager.getInstance().setCurrentPlace(null);
        ProfileRepository.INSTANCE.setCurrentPerson(null);
    }

    private static Place3 place(String id, String name) {
        Place3 place = new Place3();
        place.setId(id);
        place.setName(name);
        place.setPlaceType("public");
        place.setLocation(new GeoPointDto(40.4168, -3.7038));
        return place;
    }

    /** The list's row of the place, once the list has laid it out. */
    private static NearbyFlatViewHolder2 row(RecyclerView list, String name) throws InterruptedException {
        // Polls up to 100 rounds, each advancing the main looper by 50 ms and then sleeping 50 ms,
        // for about 5 s of looper time. A null return makes the caller's click throw a
        // NullPointerException.
        for (int tries = 0; tries < 100; tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only holders attached as children right now are searched, so a row outside the
                // laid-out area is not found.
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                // Rows are matched by their displayed name text, not by place id.
                if (holder instanceof NearbyFlatViewHolder2 && ((NearbyFlatViewHolder2) holder).txtName.getText().toString().equals(name)) {
                    return (NearbyFlatViewHolder2) holder;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Returns the first recorded request with the given method and discards any other requests
     * taken before it; 100 rounds of up to 100 ms waits cap the search at about 10 s.
     */
    private RecordedRequest next(String method) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // The main looper is idled before each take, so work queued on it can run and send the
            // request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecordedRequest request = server.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null && request.getMethod().equals(method)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void aCheckInKeepsThePlaceAndItsRowThenChecksOut() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NearByPlacesForCheckInActivity.class)
                .putExtra("fromPhotosAtPlaces", true);
        NearByPlacesForCheckInActivity activity = Robolectric.buildActivity(NearByPlacesForCheckInActivity.class, open).setup().get();
        // The fragment is looked up by its container id, so setup() must already have committed it
        // before this cast.
        NearbyPlacesFragment nearby = (NearbyPlacesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.ll_near_by_places_container);
        // The two nearby places, as the presenter hands a loaded page to the list.
        nearby.onPlacesLoaded(Arrays.asList(nearby.presenter.placeModel.toItem(place("p-1", "One")),
                nearby.presenter.placeModel.toItem(place("p-2", "Two"))), true);

        // The row is found only after the list has laid out the loaded page; this same button
        // later sends the check-out.
        row(nearby.mRecyclerView, "Two").btnCheckIn.performClick();
        RecordedRequest checkIn = next("POST");
        assertEquals("/api/v2/places/checkin/", checkIn.getPath());
        // The body is a JSON array that holds only the tapped place's id, not both places.
        assertEquals("[\"p-2\"]", checkIn.getBody().readUtf8());
        // Polls up to 100 rounds until a current place is set; if it never arrives, the next line
        // throws on null.
        for (int i = 0; i < 100 && SessionManager.getInstance().getCurrentPlace() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("p-2", SessionManager.getInstance().getCurrentPlace().getId());

        // The row is looked up again instead of reusing the earlier holder, because the list may
        // have rebound its views after the check-in.
        row(nearby.mRecyclerView, "Two").btnCheckIn.performClick();
        RecordedRequest checkOut = next("DELETE");
        // Check-out uses the v1 path while check-in used v2, and the place id goes in the Place
        // header rather than the body.
        assertEquals("/api/v1/places/checkout/", checkOut.getPath());
        assertEquals("p-2", checkOut.getHeader("Place"));
    }
}
