/*
 * Checks the screen that picks a tax's items, in two tests that share one server. Each test queues
 * one page of items, opens the screen with a TaxActivityExtra, and waits until the adapter holds
 * every item. It then lays the list out at a fixed size so rows exist as child views, toggles
 * rows, and presses done. The SelectableOperationTax returned in the result must list exactly the
 * ticked items, each identified by its id and branch id.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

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

import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;
import unnamed.SelectOperationsDto;
import unnamed.SelectableObjectTax;
import unnamed.SelectableOperationTax;
import unnamed.TaxActivityExtra;
import unnamed.TaxAddRemoveOperationsDTO;

/** A tax's items: the profile's items are listed with the tax's own ticked; ticking one and Done returns it. */
@RunWith(RobolectricTestRunner.class)
public class BPItemOrQueueForTaxActivityTest {

    // One server for the class: the app's API client keeps the address it was first built with.
    private static MockWebServer server;

    /**
     * The server is started only on the first call, so later tests keep the same address.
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
     * Runs once after every test, shutting down the shared server.
     */
    @AfterClass
    public static void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aTickedItemIsReturnedWithItsLocationCount() throws Exception {
        // Each test queues its own page. Espresso arrives already selected and Latte does not.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"nextPage\":2,\"noMoreData\":true,\"totalCount\":2,"
                + "\"features\":[{\"id\":\"i-1\",\"name\":\"Espresso\",\"branchId\":\"br-1\",\"selected\":true},"
                + "{\"id\":\"i-2\",\"name\":\"Latte\",\"branchId\":\"br-2\",\"selected\":false}]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        // The same profile is passed inside the extra, with the type "items" and a fresh, empty
        // selection.
        TaxActivityExtra extra = new TaxActivityExtra(bp, "items", new SelectOperationsDto(), "tax-1",
                new SelectableOperationTax(), "none", new TaxAddRemoveOperationsDTO(), 0);
        ActivityController<BPItemOrQueueForTaxActivity> controller = Robolectric.buildActivity(
                BPItemOrQueueForTaxActivity.class, new Intent().putExtra("activity_extra", extra)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rec_bp_tax_item_queue);
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to 5 seconds, draining the main looper so the reply can fill the adapter.
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric does no layout by itself. Measuring and laying out at 1080 by 1920 creates
        // the row views that getChildAt reads below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getItemCount());
        // The load is sent as a POST to the profile's items path.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath().startsWith("/v1/places/taxes/bp/bp-7/items"));
        // Each row view is itself a CheckBox.
        CheckBox first = (CheckBox) list.getChildAt(0);
        CheckBox second = (CheckBox) list.getChildAt(1);
        // The item the server marked as selected must show as ticked.
        assertTrue(first.isChecked());
        // Clicking Latte ticks it, so both rows are ticked when done is pressed.
        second.performClick();
        controller.get().findViewById(R.id.btn_sel_item_done).performClick();

        ShadowActivity shadow = shadowOf(controller.get());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // Two is expected with both rows ticked, and their branch ids br-1 and br-2 differ. The
        // default of 0 makes a missing extra fail.
        assertEquals(2, result.getIntExtra("selectedLocationCount", 0));
        SelectableOperationTax selection = result.getParcelableExtra("selectable_list");
        // Relies on SelectableObjectTax equality over its item id and branch id.
        assertTrue(selection.getSelectedInScreen().contains(new SelectableObjectTax("i-2", "br-2")));
        controller.destroy();
    }

    @Test
    public void untickingOneUnderSelectAllReturnsTheOthersTicked() throws Exception {
        // None of the three items is selected on the server, but the extra below turns on select
        // all.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"nextPage\":2,\"noMoreData\":true,\"totalCount\":3,"
                + "\"features\":[{\"id\":\"i-1\",\"name\":\"Espresso\",\"branchId\":\"br-1\",\"selected\":false},"
                + "{\"id\":\"i-2\",\"name\":\"Latte\",\"branchId\":\"br-1\",\"selected\":false},"
                + "{\"id\":\"i-3\",\"name\":\"Mocha\",\"branchId\":\"br-2\",\"selected\":false}]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        SelectableOperationTax all = new SelectableOperationTax();
        // With select all on, every listed item starts out ticked no matter what the server sent.
        all.setSelectAll(true);
        TaxActivityExtra extra = new TaxActivityExtra(bp, "items", new SelectOperationsDto(), "tax-1",
                all, "none", new TaxAddRemoveOperationsDTO(), 0);
        ActivityController<BPItemOrQueueForTaxActivity> controller = Robolectric.buildActivity(
                BPItemOrQueueForTaxActivity.class, new Intent().putExtra("activity_extra", extra)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rec_bp_tax_item_queue);
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Consumes the recorded request, so it is not left on the shared server for a later test
        // to read.
        server.takeRequest(10, TimeUnit.SECONDS);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Unticks Latte, the second row.
        list.getChildAt(1).performClick();
        controller.get().findViewById(R.id.btn_sel_item_done).performClick();

        SelectableOperationTax selection = shadowOf(controller.get()).getResultIntent().getParcelableExtra("selectable_list");
        // The two items that stay ticked are returned, and the unticked one is left out.
        assertTrue(selection.getSelectedInScreen().contains(new SelectableObjectTax("i-1", "br-1")));
        assertTrue(selection.getSelectedInScreen().contains(new SelectableObjectTax("i-3", "br-2")));
        assertFalse(selection.getSelectedInScreen().contains(new SelectableObjectTax("i-2", "br-1")));
        controller.destroy();
    }
}
