/*
 * Drives the profile items screen under Robolectric against a mock HTTP server that serves a fixed
 * two-item page, PAGE. Each test puts the profile in the launch intent under "bpdto", queues the
 * page, builds the activity, then waits in listOf until the list holds the expected rows and lays
 * it out so the rows exist as child views. The server lives for the whole class and every test
 * shares it, so the tests that make later requests drain them afterwards to keep them from another
 * test's takeRequest.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.ActionDto;
import unnamed.ActionType2;
import unnamed.AppPreferences;
import unnamed.BpPermissionType;
import unnamed.BusinessProfile;
import unnamed.LineDto;
import unnamed.SyncAction;

/**
 * The items screen lists a profile's catalogue; the locations status shows only where activating is allowed;
 * the add button opens an empty item form, and the item it adds shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BPItemsActivityTest {

    // One server for the class: the app's API client keeps the address it was first built with.
    private static MockWebServer server;

    /**
     * Creates and starts the server only on the first test; each later test reuses it and only
     * reruns AndroidKeyStoreStandIn.install() and re-points the base URL.
     */
    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Runs once after every test of the class, closing the shared server.
     */
    @AfterClass
    public static void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Two items on one final page (noMoreData true): i-1 is active at 1 of 2 locations and i-2 at
     * 0 of 2, which is what the warning-icon asserts rely on.
     */
    private static final String PAGE = "{\"entity\":{\"noMoreData\":true,\"productItems\":["
            + "{\"id\":\"i-1\",\"name\":\"Espresso\",\"description\":\"Short\",\"qtySelectedBranches\":1,"
            + "\"qtyActiveBranches\":1,\"qtyTotalBranches\":2},"
            + "{\"id\":\"i-2\",\"name\":\"Latte\",\"description\":\"Milk\",\"qtySelectedBranches\":0,"
            + "\"qtyActiveBranches\":0,\"qtyTotalBranches\":2}]}}";

    private RecyclerView listOf(ActivityController<BPItemsActivity> controller) throws Exception {
        return listOf(controller, 2);
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each turn so response callbacks
     * run, until the adapter holds at least rows items; on timeout it falls through and the
     * caller's count assert fails. Measuring and laying out at 1080×1920 makes the RecyclerView
     * bind rows into child views, which the getChildAt calls need.
     */
    private RecyclerView listOf(ActivityController<BPItemsActivity> controller, int rows) throws Exception {
        RecyclerView list = controller.get().findViewById(R.id.items_recycler_view);
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() < rows && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theProfilesItemsAreListedWithTheirStatusWhereActivatingIsAllowed() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        // The ACTIVATE action granted under BP_SHOPPING is what makes the status text visible; the
        // next test leaves it out.
        bp.setPrivileges(Collections.singletonList(new LineDto(BpPermissionType.BP_SHOPPING,
                Collections.singletonList(new ActionDto(ActionType2.ACTIVATE, true)))));
        server.enqueue(new MockResponse().setBody(PAGE));
        ActivityController<BPItemsActivity> controller =
                Robolectric.buildActivity(BPItemsActivity.class, new Intent().putExtra("bpdto", bp)).setup();
        RecyclerView list = listOf(controller);

        assertEquals(2, list.getAdapter().getItemCount());
        // The load must be a PUT whose path starts with the items path for profile id bp-7.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertTrue(request.getPath().startsWith("/v1/places/productitems/bp/bp-7/all"));
        // Row 0 is i-1, active at one location, so its status shows and its warning stays hidden.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.txt_vw_item_status).getVisibility());
        // The item active nowhere warns.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_item_warning).getVisibility());
        // Row 1 is i-2 with zero active locations, so it carries the warning.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_item_warning).getVisibility());
        controller.destroy();
    }

    @Test
    public void withoutTheActivatePrivilegeNoStatusIsShown() throws Exception {
        // No privileges are set on this profile, so the same page shows rows without the status
        // text.
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        server.enqueue(new MockResponse().setBody(PAGE));
        ActivityController<BPItemsActivity> controller =
                Robolectric.buildActivity(BPItemsActivity.class, new Intent().putExtra("bpdto", bp)).setup();
        RecyclerView list = listOf(controller);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.txt_vw_item_status).getVisibility());
        controller.destroy();
    }

    @Test
    public void aRowOpensTheItemsFormAndASavedItemReloadsTheList() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        server.enqueue(new MockResponse().setBody(PAGE));
        ActivityController<BPItemsActivity> controller =
                Robolectric.buildActivity(BPItemsActivity.class, new Intent().putExtra("bpdto", bp)).setup();
        RecyclerView list = listOf(controller);

        // Tapping row 1 (i-2) should start the item form for result with that item's id and the
        // profile passed on.
        list.getChildAt(1).performClick();

        ShadowActivity.IntentForResult opened = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertNotNull(opened);
        assertEquals(ItemDetailsActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("i-2", opened.intent.getStringExtra("itemId"));
        assertEquals("bp-7", ((BusinessProfile) opened.intent.getParcelableExtra("bpdto")).getId());

        // Counting requests first lets the loop below see the reload; the second PAGE is queued so
        // that reload gets a response.
        int before = server.getRequestCount();
        server.enqueue(new MockResponse().setBody(PAGE));
        // An OK result with an empty intent must trigger exactly one new request, polled for up to
        // 5 s.
        shadowOf(controller.get()).receiveResult(opened.intent, Activity.RESULT_OK, new Intent());
        long end = System.currentTimeMillis() + 5000;
        while (server.getRequestCount() == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before + 1, server.getRequestCount());
        controller.destroy();
        // Leaves no request of this test for another test's takeRequest.
        while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) {
        }
    }

    @Test
    public void theAddButtonOpensAnEmptyItemFormAndTheAddedItemShowsInTheList() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        server.enqueue(new MockResponse().setBody(PAGE));
        ActivityController<BPItemsActivity> controller =
                Robolectric.buildActivity(BPItemsActivity.class, new Intent().putExtra("bpdto", bp)).setup();
        listOf(controller);

        controller.get().findViewById(R.id.btn_add_item).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(ItemDetailsActivity.class.getName(), opened.intent.getComponent().getClassName());
        // A null itemId marks the form as opened for a new item.
        assertNull(opened.intent.getStringExtra("itemId"));

        // Worked example: PAGE ends with its only "]}}", so the replace inserts ",{…Mocha…}"
        // before it and the reload returns three items, i-1, i-2 and i-3.
        server.enqueue(new MockResponse().setBody(PAGE.replace("]}}", ",{\"id\":\"i-3\",\"name\":\"Mocha\",\"description\":\"Sweet\",\"qtyActiveBranches\":1}]}}")));
        // The result carries SyncAction.ADDED under "item_action_key"; listOf then waits for three
        // rows.
        shadowOf(controller.get()).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("item_action_key", SyncAction.ADDED));
        RecyclerView list = listOf(controller, 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // The added item lands last, as child 2.
        assertEquals("Mocha", ((TextView) list.getChildAt(2).findViewById(R.id.txt_item_name)).getText().toString());
        controller.destroy();
        // Polls with 100 ms timeouts until no recorded request is left.
        while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) {
        }
    }
}
