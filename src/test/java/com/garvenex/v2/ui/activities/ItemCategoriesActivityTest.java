/*
 * Runs the item categories activity under Robolectric against a MockWebServer that answers with
 * canned JSON. setUp starts the shared server on first use, queues a two-category list reply and
 * points AppPreferences at the server, so every test starts with that reply waiting. Tests then
 * queue their own replies in the order the activity will ask for them: an add, a reload, or the
 * three steps of a delete. Replies are handled off the main thread, so the tests poll by sleeping
 * and idling the main looper until rows or dialogs appear.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.ItemCategoryVM;

/** The item categories screen lists the profile's categories and hands back the ones picked. */
@RunWith(RobolectricTestRunner.class)
public class ItemCategoriesActivityTest {

    // One server for the class: the app's API client keeps the address it was first built with.
    private static MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // The server starts only in the first setUp, and later tests reuse it because the
        // @AfterClass shutdown runs once.
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        // This reply answers the activity's first load; queued responses are served first in,
        // first out, so anything a test enqueues later comes after it.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"categories\":["
                + "{\"id\":\"c1\",\"name\":\"Drinks\"},{\"id\":\"c2\",\"name\":\"Food\"}]}}"));
        AndroidKeyStoreStandIn.install();
        // With the "/api/" prefix, the recorded paths end with the endpoint suffixes the tests
        // check.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @AfterClass
    public static void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theProfilesCategoriesAreListedAndThePickedOnesReturned() throws Exception {
        // c2 goes in already picked, so with no tap it should be the only category handed back.
        ArrayList<ItemCategoryVM> picked = new ArrayList<>();
        picked.add(new ItemCategoryVM("c2", "Food", true));
        ActivityController<ItemCategoriesActivity> controller = Robolectric.buildActivity(ItemCategoriesActivity.class,
                new Intent().putExtra("bpId", "bp-7").putParcelableArrayListExtra("selected_item_categories", picked))
                .setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_item_categories);
        // Polls for up to 5 s: each pass sleeps 20 ms to let the reply arrive, then idles the main
        // looper so posted UI updates run; it stops once the adapter holds two or more rows.
        long end = System.currentTimeMillis() + 5000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // The first recorded request is the initial load, and the bp-7 extra appears in its path.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("/v1/places/productitems/bp/bp-7/categories"));

        // The back press sets the result; only c2 is expected, because no row was tapped.
        controller.get().onBackPressed();
        ShadowActivity shadow = shadowOf(controller.get());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<ItemCategoryVM> returned = shadow.getResultIntent().getParcelableArrayListExtra("selected_item_categories");
        assertEquals(1, returned.size());
        assertEquals("c2", returned.get(0).getId());
        controller.destroy();
    }

    @Test
    public void aCategoryTickedAfterAnotherIsAddedIsReturned() throws Exception {
        ActivityController<ItemCategoriesActivity> controller = Robolectric.buildActivity(ItemCategoriesActivity.class,
                new Intent().putExtra("bpId", "bp-7")).setup();
        ItemCategoriesActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_item_categories);
        awaitRows(list, 2);
        // Queued after the initial load has been used: the first reply answers the add with the
        // new c3, and the second answers the reload that lists three categories.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"c3\",\"name\":\"Snacks\"}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"categories\":[{\"id\":\"c1\",\"name\":\"Drinks\"},"
                + "{\"id\":\"c2\",\"name\":\"Food\"},{\"id\":\"c3\",\"name\":\"Snacks\"}]}}"));

        activity.findViewById(R.id.btn_add_category).performClick();
        // The latest dialog is the add dialog that the button has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_add_category_name)).setText("Snacks");
        dialog.findViewById(R.id.txt_positive_action).performClick();
        // Three rows means the reload after the add has been applied.
        awaitRows(list, 3);
        // The new category comes first, ticked; Drinks follows.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_main_item).performClick();

        // Two categories come back, c3 ticked on add and then c1; the assertion expects c1 in
        // second place.
        activity.onBackPressed();
        List<ItemCategoryVM> returned = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selected_item_categories");
        assertEquals(2, returned.size());
        assertEquals("c1", returned.get(1).getId());
        controller.destroy();
        // Leaves no request of this test for another test's takeRequest.
        while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) {
        }
    }

    @Test
    public void aDeletedNameCanBeAddedAgainOnceNoCategoryIsLeft() throws Exception {
        ActivityController<ItemCategoriesActivity> controller = Robolectric.buildActivity(ItemCategoriesActivity.class,
                new Intent().putExtra("bpId", "bp-7")).setup();
        ItemCategoriesActivity activity = controller.get();
        awaitRows(activity.findViewById(R.id.rv_item_categories), 2);
        // The first delete leaves only Food; the second leaves an empty list, so delete waits for
        // the empty-state image instead of a row count.
        delete(activity, "c1", "[{\"id\":\"c2\",\"name\":\"Food\"}]", 1);
        delete(activity, "c2", "[]", 0);

        activity.findViewById(R.id.btn_add_category).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_add_category_name);
        name.setText("Food");
        dialog.findViewById(R.id.txt_positive_action).performClick();
        // No error on the name field shows that the deleted name "Food" is not refused once no
        // category is left.
        assertNull(name.getError());
        assertFalse(dialog.isShowing());
        // These replies are queued only after the click; the add request waits on the server until
        // a reply is queued, and awaitRows then sees the single reloaded row.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"c3\",\"name\":\"Food\"}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"categories\":[{\"id\":\"c3\",\"name\":\"Food\"}]}}"));
        awaitRows(activity.findViewById(R.id.rv_item_categories), 1);
        controller.destroy();
        while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /** Deletes a category as its row's remove and the confirmation do; the list then reloads as given. */
    private static void delete(ItemCategoriesActivity activity, String id, String remaining, int rowsLeft) throws Exception {
        // In order, the three replies answer the check made before the confirmation (branchQty 0),
        // the delete itself (204 with no body), and the reload listing the categories given in
        // remaining.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"branchQty\":0}}"));
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"categories\":" + remaining + "}}"));
        // The current dialog is kept so the loop can tell when the confirmation dialog has
        // replaced it.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onDeleteCategory(new ItemCategoryVM(id, "", null));
        // One 10 s deadline covers both waits below.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowDialog.getLatestDialog() == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The count is taken before confirming, so the wait below needs two more requests: the
        // delete and the reload.
        int requests = server.getRequestCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_item_categories);
        View empty = activity.findViewById(R.id.iv_empty_categories);
        // With rowsLeft 0 the wait ends when the empty image becomes visible; otherwise it ends
        // when the row count equals rowsLeft, for example 1 after c1 is removed.
        while ((server.getRequestCount() < requests + 2 || (rowsLeft == 0 ? empty.getVisibility() != View.VISIBLE
                : list.getAdapter().getItemCount() != rowsLeft)) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits for at least the given number of rows, then lays the list out at 1080 by 1920 so
     * RecyclerView binds view holders; without a layout pass, findViewHolderForAdapterPosition
     * returns null.
     */
    private static void awaitRows(RecyclerView list, int rows) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < rows) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
