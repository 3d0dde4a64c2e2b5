/*
 * Drives the hotspot flow across two activities. HotspotAccessActivity's add button starts
 * AddHotspotActivity for a result. The test feeds that screen one autocomplete city and a stubbed
 * Places lookup, presses done and hands the result intent back to the first screen. That screen
 * must then call the city sync with the picked cityHash and list the city once the queued reply is
 * parsed. A second test passes a bare intent to onActivityResult with request code 1000 and checks
 * the screen stays open.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.Collections;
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
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;
import unnamed.AutocompleteResult;
import unnamed.NearbyCitiesRequest;

/**
 * The add-hotspot screen, opened from the hotspots screen: the city picked comes back with its hash,
 * and the hotspots screen syncs that city and lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddHotspotActivityTest {

    /**
     * A new server per test, with its single sync reply queued before start.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The city sync answers with the city and no places.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"city\":{\"cityHash\":\"city-9\",\"country\":\"FR\","
                + "\"name\":\"Lyon\",\"lang\":\"fr\"},\"places\":[],\"lastmodification\":5}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aPickedCityIsReturnedSyncedAndListed() throws Exception {
        HotspotAccessActivity screen = Robolectric.buildActivity(HotspotAccessActivity.class).setup().get();
        screen.mBtnAddNewHotspot.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        // AddHotspotActivity is built from the very intent the first screen started, so it gets
        // the same extras, and its result can be matched to that request.
        AddHotspotActivity add = Robolectric.buildActivity(AddHotspotActivity.class, opened.intent).setup().get();
        // The Places service answers the city picked with its id and position.
        Location here = new Location("");
        // Replaced after setup, so fetchPlace is served here. It answers at once with the
        // requested id and a fixed position.
        add.presenter.placesHelper = new NearbyCitiesRequest(here) {
            @Override
            public void fetchPlace(String placeId, AutocompleteSessionToken token, PlaceResultCallback callback) {
                callback.onPlaceResult(Place.builder().setId(placeId).setLocation(new LatLng(45.76, 4.83)).build());
            }
        };
        AutocompleteResult lyon = new AutocompleteResult();
        lyon.setValue("city-9");
        lyon.setName("Lyon");
        // The autocomplete list is fed directly; "city-9" must come back as the city hash and
        // matches the cityHash in the queued sync reply.
        add.showAutocompleteResults(Collections.singletonList(lyon));
        shadowOf(Looper.getMainLooper()).idle();
        // The first item is clicked through the field's own item listener, and the main looper is
        // idled after each step so posted UI work runs.
        add.mAutoTxtVwCity.itemClickListener.onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        add.mBtnDone.performClick();
        // The add screen's result intent is replayed with the original request intent, so
        // HotspotAccessActivity handles it as if the screen had finished.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());

        RecordedRequest sync = server.takeRequest(10, TimeUnit.SECONDS);
        // The sync request carries the picked hash as its cityHash query parameter.
        assertEquals("city-9", sync.getRequestUrl().queryParameter("cityHash"));
        boolean listed = false;
        // Up to 200 rounds of 50 ms, about ten seconds, idling the main looper each time until an
        // adapter item has cityHash "city-9".
        for (int i = 0; i < 200 && !listed; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            listed = screen.adapter.getItems().stream().anyMatch(item -> "city-9".equals(item.getCityHash()));
        }
        assertTrue(listed);
    }

    @Test
    public void theLocationSettingsResultWithoutExtrasIsTaken() {
        AddHotspotActivity add = Robolectric.buildActivity(AddHotspotActivity.class).setup().get();
        // Request code 1000 with RESULT_OK and an intent carrying no extras must not finish the
        // screen.
        add.onActivityResult(1000, Activity.RESULT_OK, new Intent());
        assertFalse(add.isFinishing());
    }
}
