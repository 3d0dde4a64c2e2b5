/*
 * Checks that a business profile's card screen fills its list with the cards the server returns.
 * Replies are chosen by request path: paths containing /stripe/cards get two cards, and every
 * other path gets a small profile entity. The test polls the main looper until the adapter reports
 * two items.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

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
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;

/** A business profile's card screen lists the profile's saved cards. */
@RunWith(RobolectricTestRunner.class)
public class BPCreditCardsActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // A dispatcher is used instead of a queue, so replies do not depend on the order or the
        // number of requests the screen sends.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Both cards come in one reply, one marked as default and one not.
                if (request.getPath().contains("/stripe/cards")) {
                    return new MockResponse().setBody("{\"entity\":{\"cards\":["
                            + "{\"id\":\"pm-1\",\"last4\":\"4242\",\"brand\":\"visa\",\"isDefault\":true},"
                            + "{\"id\":\"pm-2\",\"last4\":\"5555\",\"brand\":\"mastercard\",\"isDefault\":false}]}}");
                }
                // Any other path, such as a profile lookup, gets an entity whose id matches the
                // profile passed in the intent.
                return new MockResponse().setBody("{\"entity\":{\"id\":\"bp-7\"}}");
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theProfilesCardsAreListed() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivityController<BPCreditCardsActivity> controller = Robolectric.buildActivity(BPCreditCardsActivity.class,
                new Intent().putExtra("bpdto", bp)).setup();
        RecyclerView list = controller.get().findViewById(R.id.credit_cards_recycler_view);
        long end = System.currentTimeMillis() + 5000;
        // The adapter may still be null when the loop starts, so that is checked before its count.
        // The loop gives up after 5 seconds.
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks the adapter's item count rather than child views, so no layout pass is needed.
        assertEquals(2, list.getAdapter().getItemCount());
        controller.destroy();
    }
}
