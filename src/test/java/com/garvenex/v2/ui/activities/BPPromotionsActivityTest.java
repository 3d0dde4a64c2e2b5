/*
 * Runs the promotions screen for one business profile against a local MockWebServer that serves
 * two queued replies in order: a currency-by-country table, then one page of two promotions. The
 * test builds a profile with country MX and starts the activity with it. It then pumps the main
 * looper until two rows are laid out and checks the request paths in the order they were sent,
 * then each row's name.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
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
import unnamed.BusinessProfileRepository;
import unnamed.LegalEntityDTO;

/** The business profile's promotions are listed, one row each, in the currency of its country. */
@RunWith(RobolectricTestRunner.class)
public class BPPromotionsActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Queued replies go out in enqueue order whatever the path, so the specifications reply
        // must be queued first. The path checks below confirm the activity asks for specifications
        // first. The reply maps MX, the profile's country, to the mxn code.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"currencyByCountry\":{\"MX\":{\"code\":\"mxn\",\"zeroDecimals\":false}}}}"));
        // noMoreData true makes this the only page, and its two entries are the two rows the test
        // waits for.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"nextPage\":2,\"noMoreData\":true,\"promotions\":["
                + "{\"id\":\"pr1\",\"name\":\"Happy hour\",\"promoType\":\"per\",\"allDay\":true,\"gtc\":true,"
                + "\"daysOfWeek\":[\"MONDAY\"],\"minVal\":10,\"maxVal\":10,\"qtyTotalBranches\":2,\"qtyActiveBranches\":1},"
                + "{\"id\":\"pr2\",\"name\":\"Free dessert\",\"promoType\":\"per\",\"allDay\":true,\"gtc\":true,"
                + "\"daysOfWeek\":[\"FRIDAY\"],\"minVal\":5,\"maxVal\":5,\"qtyTotalBranches\":2,\"qtyActiveBranches\":2}]}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Resets the static supportingSpecs field so that this run's value does not carry into
        // other tests in the same JVM.
        BusinessProfileRepository.supportingSpecs = null;
        server.shutdown();
    }

    @Test
    public void theProfilesPromotionsAreListed() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        LegalEntityDTO legalEntity = new LegalEntityDTO();
        legalEntity.setCountryCode("MX");
        bp.setLegalEntityDTO(legalEntity);
        ActivityController<BPPromotionsActivity> controller = Robolectric.buildActivity(
                BPPromotionsActivity.class, new Intent().putExtra("bpdto", bp)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_promotions);
        // Polls for up to 10 seconds, sleeping 20 ms per pass and then idling the main looper so
        // posted UI work runs. It stops at two children or on timeout, and a timeout then fails
        // the assertions.
        long end = System.currentTimeMillis() + 10000;
        while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // takeRequest hands requests back in the order they were received, so these two checks
        // also fix the order of the calls.
        assertEquals("/v1/places/businessprofile/supported/specifications/", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals("/v1/places/promotions/bp/bp-7/all/?page=1&limit=20", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals(2, list.getChildCount());
        assertEquals("Happy hour", ((TextView) list.getChildAt(0).findViewById(R.id.txt_vw_bp_promo_name)).getText().toString());
        assertEquals("Free dessert", ((TextView) list.getChildAt(1).findViewById(R.id.txt_vw_bp_promo_name)).getText().toString());
        controller.destroy();
    }
}
