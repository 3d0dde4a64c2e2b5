/*
 * Sets a current Person whose privacy settings are visible, opens
 * PrivacySettingsVisibilityActivity, turns the invisible switch on and confirms the dialog. It
 * then checks that a PATCH reached the server, that the switch stays on once loading ends, that
 * the same settings object now reads not visible, and that the on label is orange. tearDown clears
 * the current person so other tests start without one.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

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
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.Person;
import unnamed.PrivacySettings2;
import unnamed.ProfileRepository;

/** Turning invisibility on: once the server takes it, the switch and its "on" label show it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsVisibilityActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // A single 201 with an empty JSON body answers the PATCH.
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // ProfileRepository is a singleton, so the person u1 would otherwise remain for later
        // tests.
        ProfileRepository.INSTANCE.setCurrentPerson(null);
        server.shutdown();
    }

    @Test
    public void aConfirmedChangeLightsTheOnLabel() throws Exception {
        Person user = new Person();
        user.setId("u1");
        PrivacySettings2 settings = new PrivacySettings2();
        settings.setVisible(true);
        // The activity reads these settings through the current person; the assertion below reads
        // the same instance afterwards.
        user.setPrivacySettingsDTO(settings);
        ProfileRepository.INSTANCE.setCurrentPerson(user);
        PrivacySettingsVisibilityActivity activity =
                Robolectric.buildActivity(PrivacySettingsVisibilityActivity.class).setup().get();

        // Checking the switch opens a confirmation dialog; the request is sent only after the
        // positive button is clicked.
        activity.mInvisibleSwitch.setChecked(true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PATCH", request.getMethod());
        long end = System.currentTimeMillis() + 5000;
        // do-while idles at least once, then waits up to 5 seconds for the loading view to go
        // GONE, which marks the end of the server round-trip.
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (activity.loading.getVisibility() != View.GONE && System.currentTimeMillis() < end);

        assertTrue(activity.mInvisibleSwitch.isChecked());
        assertEquals(false, settings.isVisible());
        assertEquals(ContextCompat.getColor(activity, R.color.orange), activity.onTxtVw.getCurrentTextColor());
    }
}
