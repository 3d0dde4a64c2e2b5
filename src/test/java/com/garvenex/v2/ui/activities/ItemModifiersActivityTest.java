/*
 * Runs the item modifiers list activity against one MockWebServer started per class. Each test
 * queues two replies up front, the initial list and a reload, then calls onActivityResult directly
 * with a refresh flag and a deleted id, as the detail screen would return. It waits for the row
 * count to settle, then presses back to read the selection handed back. setUp drains requests left
 * over by another test so that takeRequest sees only the current test's.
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;
import unnamed.ItemModifierVM;

/** The item modifiers screen lists the profile's modifiers, hands back the checked ones, drops a deleted one, and keeps no rows once the last one is gone. */
@RunWith(RobolectricTestRunner.class)
public class ItemModifiersActivityTest {

    /**
     * TWO lists m1 and m2, and ONE lists only m1; both have empty option lists.
     */
    private static final String TWO = "{\"entity\":{\"modifiers\":["
            + "{\"id\":\"m1\",\"name\":\"Dips\",\"subModifiers\":[]},{\"id\":\"m2\",\"name\":\"Sizes\",\"subModifiers\":[]}]}}";
    private static final String ONE = "{\"entity\":{\"modifiers\":["
            + "{\"id\":\"m1\",\"name\":\"Dips\",\"subModifiers\":[]}]}}";

    // One server for the class: the app keeps the first base URL it is given.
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
        // The drain uses a 10 ms timeout and stops at the first null.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Waits for an exact row count rather than a minimum, so it can also wait for the list to
     * shrink to one row or to none.
     */
    private static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() != rows) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theModifiersAreListedADeletedOneLeavesAndTheCheckedOnesAreReturned() throws Exception {
        // The first reply answers the initial load, and the second answers the reload that the
        // result below starts.
        server.enqueue(new MockResponse().setBody(TWO));
        server.enqueue(new MockResponse().setBody(ONE));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ArrayList<ItemModifierVM> picked = new ArrayList<>();
        // Both modifiers start picked, so any later drop in the selection comes from the deleted
        // id.
        picked.add(new ItemModifierVM("Dips", "m1", true, new ArrayList<>(), "Dips"));
        picked.add(new ItemModifierVM("Sizes", "m2", true, new ArrayList<>(), "Sizes"));
        ActivityController<ItemModifiersActivity> controller = Robolectric.buildActivity(ItemModifiersActivity.class,
                new Intent().putExtra("bpdto", bp).putParcelableArrayListExtra("selected_item_modifiers", picked)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvItemModifiers);
        waitForRows(list, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("/v1/places/productitems/bp/bp-7/modifiers"));

        // ItemModifierDetailActivity hands back the deleted modifier's id.
        Intent data = new Intent().putExtra("refresh_list_flag", true).putExtra("deleted_item_modifier", "m2");
        // The result names m2 as deleted; the selection is checked right away, before the reload,
        // and must already have dropped to one.
        controller.get().onActivityResult(3008, Activity.RESULT_OK, data);
        assertEquals(1, controller.get().getViewModel().getSelectedModifiers().size());
        // The reload serves ONE, so the list shrinks to a single row.
        waitForRows(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // Back hands over the remaining selection, which must be just m1.
        controller.get().onBackPressed();
        ShadowActivity shadow = shadowOf(controller.get());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<ItemModifierVM> returned = shadow.getResultIntent().getParcelableArrayListExtra("selected_item_modifiers");
        assertEquals(1, returned.size());
        assertEquals("m1", returned.get(0).getIdModifier());
        controller.destroy();
    }

    @Test
    public void anEmptyReloadEmptiesTheListAndTheReturnedSelection() throws Exception {
        server.enqueue(new MockResponse().setBody(ONE));
        // The reload returns no modifiers, so once m1 is deleted nothing is left.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"modifiers\":[]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ArrayList<ItemModifierVM> picked = new ArrayList<>();
        picked.add(new ItemModifierVM("Dips", "m1", true, new ArrayList<>(), "Dips"));
        ActivityController<ItemModifiersActivity> controller = Robolectric.buildActivity(ItemModifiersActivity.class,
                new Intent().putExtra("bpdto", bp).putParcelableArrayListExtra("selected_item_modifiers", picked)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvItemModifiers);
        waitForRows(list, 1);

        controller.get().onActivityResult(3008, Activity.RESULT_OK,
                new Intent().putExtra("refresh_list_flag", true).putExtra("deleted_item_modifier", "m1"));
        waitForRows(list, 0);
        assertEquals(0, list.getAdapter().getItemCount());

        controller.get().onBackPressed();
        List<ItemModifierVM> returned = shadowOf(controller.get()).getResultIntent().getParcelableArrayListExtra("selected_item_modifiers");
        // The selection comes back as an empty list rather than missing, since size is read
        // directly.
        assertEquals(0, returned.size());
        controller.destroy();
    }
}
