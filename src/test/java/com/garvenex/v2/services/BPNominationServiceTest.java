/*
 * Checks that BPNominationService turns its accept and reject intents into PUT calls on the
 * business profile's representative endpoint. answer() queues one 204 reply on a class-wide
 * MockWebServer and builds the service with an intent carrying the action, an int garvenexId and
 * bpId "bp-9". It calls onHandleIntent directly on the test thread and returns the request the
 * server recorded.
 */
package com.garvenex.v2.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

/** J26: the nomination notification's buttons answer the business profile's representative nomination. */
@RunWith(RobolectricTestRunner.class)
public class BPNominationServiceTest {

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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Exactly one reply is queued per call, before the request is made, so the accept and reject
     * calls in one test each get their own 204 in turn.
     */
    private RecordedRequest answer(String action) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BPNominationService.class)
                .setAction(action).putExtra("garvenexId", 5).putExtra("bpId", "bp-9");
        BPNominationService service = Robolectric.buildIntentService(BPNominationService.class, intent).create().get();
        service.onHandleIntent(intent);
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // A null here means no request arrived within ten seconds; the assertion fails on that
        // before any later use of the request.
        assertNotNull(request);
        return request;
    }

    @Test
    public void acceptAndRejectAnswerTheNomination() throws Exception {
        RecordedRequest accept = answer("ACCEPT_BP_NOMINATION");
        assertEquals("PUT", accept.getMethod());
        // The bpId from the intent goes into the path, and the action alone decides whether the
        // last segment is accept or reject.
        assertEquals("/v1/places/businessprofile/bp-9/representative/accept", accept.getPath());
        assertEquals("/v1/places/businessprofile/bp-9/representative/reject", answer("REJECT_BP_NOMINATION").getPath());
    }
}
