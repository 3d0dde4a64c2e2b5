/*
 * Opens the plans screen for profile bp-7 with type 684 against a server that serves one page of
 * two profit sharing templates, and checks that accept finishes the screen with the chosen plans.
 * The list is polled until both rows are in the adapter, the request path is checked, and the
 * result of accept is read from the activity's shadow after idling the main looper.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;
import unnamed.SubscriptionPlan;

/**
 * The plans screen opened from a profile's steps (type 684): the profile's profit sharing plans
 * show as rows, and accept hands the chosen ones (here the mandatory plan) back under "plan".
 */
@RunWith(RobolectricTestRunner.class)
public class BPProductsActivityTest {

    /**
     * Unlike the other activity tests here, each test starts and shuts down its own server in
     * setUp and tearDown.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void thePlansShowAndAcceptHandsTheChosenOnesBack() throws Exception {
        // pl-1's product has optionalSubscription false and pl-2's has true; only pl-1 is expected
        // back.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"templates\":["
                + "{\"id\":\"pl-1\",\"subtype\":\"pf\",\"valueType\":\"pct\",\"value\":10,"
                + "\"product\":{\"nameByLanguage\":{\"en\":\"Basic\"},\"optionalSubscription\":false}},"
                + "{\"id\":\"pl-2\",\"valueType\":\"pct\",\"value\":5,\"qtyTotalBranches\":3,"
                + "\"product\":{\"nameByLanguage\":{\"en\":\"Locations\"},\"optionalSubscription\":true}}]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        Intent intent = new Intent().putExtra("bpdto", bp).putExtra("type", 684);
        ActivityController<BPProductsActivity> controller =
                Robolectric.buildActivity(BPProductsActivity.class, intent).setup();
        BPProductsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_products);

        long end = System.currentTimeMillis() + 5000;
        // Polls every 20 ms for up to 5 s, idling the main looper so the response reaches the
        // adapter.
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The request path must end with the subscriptions endpoint, trailing slash included.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().endsWith("/profitsharing/withsubscriptions/"));
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_sp_products_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        // Accept must finish the screen with RESULT_OK and the chosen plans under "plan".
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<SubscriptionPlan> plans = shadow.getResultIntent().getParcelableArrayListExtra("plan");
        // Worked example: of the two rows, only the non-optional pl-1 comes back, so the list size
        // is 1.
        assertEquals(1, plans.size());
        assertEquals("pl-1", plans.get(0).getId());
        controller.destroy();
    }
}
