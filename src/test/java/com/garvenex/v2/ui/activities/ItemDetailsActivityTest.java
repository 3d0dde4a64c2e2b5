/*
 * Runs the item details activity under Robolectric and checks several things: a missing name is
 * refused, the create request has the right path and body, category and location picks fed back
 * through receiveResult are sent, an existing item loads, a day toggles its colour, and on a 360
 * by 640 dp screen every labelled field and Done can be scrolled fully into view. setUp starts the
 * shared server once and queues one item reply per test, which answers either the create or the
 * load. Tests that wait on the network sleep and idle the main looper until the activity finishes
 * or the name field fills.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.widget.DaysOfTheWeekView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AppPreferences;
import unnamed.BusinessProfile;
import unnamed.ItemCategoryVM;
import unnamed.SelectableOperations;
import unnamed.SyncAction;

/**
 * The item form refuses an item without a name, and creates a filled-in item on the profile and reports it added;
 * on a phone its labelled fields and Done can be scrolled to and tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailsActivityTest {

    // One server for the class: the app's API client keeps the address it was first built with.
    private static MockWebServer server;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        // Every queued reply is the same, so a reply left over by a test that sends no request
        // still fits the next test's request.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"i1\",\"name\":\"Tea\"}}"));
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @AfterClass
    public static void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aFilledInNewItemIsCreatedOnTheProfileAndReportedAdded() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        // Only the id is set, and bp-7 then appears in the request paths.
        bp.setId("bp-7");
        ActivityController<ItemDetailsActivity> controller = Robolectric.buildActivity(ItemDetailsActivity.class,
                new Intent().putExtra("bpdto", bp)).setup();
        ItemDetailsActivity activity = controller.get();

        EditText name = activity.findViewById(R.id.et_item_name);
        // Done with an empty name must leave the activity open and put the empty-field error on
        // the name.
        activity.findViewById(R.id.btn_done_item_details).performClick();
        // Idling runs anything the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.msg_error_empty_field), String.valueOf(name.getError()));

        name.setText("Tea");
        ((EditText) activity.findViewById(R.id.et_item_description)).setText("Green tea");
        ((EditText) activity.findViewById(R.id.et_item_price)).setText("12");
        ((DaysOfTheWeekView) activity.findViewById(R.id.ll_days_of_week)).getChildAt(0).performClick();
        ArrayList<ItemCategoryVM> categories = new ArrayList<>();
        categories.add(new ItemCategoryVM("c1", "Drinks", true));
        // The click starts the categories picker for a result; the test reads that intent, then
        // hands back c1 with RESULT_OK as if the picker had returned it.
        activity.findViewById(R.id.btn_add_item_categories).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ItemCategoriesActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selected_item_categories", categories));

        // This second Done is made with every field filled, and the loop waits up to 5 s for the
        // activity to finish.
        activity.findViewById(R.id.btn_done_item_details).performClick();
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("/v1/places/productitems/bp/bp-7/item"));
        String body = request.getBody().readUtf8();
        // The body must carry the name, "MONDAY" for the first day child that was tapped, and the
        // picked category id c1; the body is passed as the failure message.
        assertTrue(body, body.contains("\"name\":\"Tea\"") && body.contains("\"MONDAY\"") && body.contains("\"c1\""));
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Finishing reports RESULT_OK with SyncAction.ADDED under item_action_key.
        assertEquals(SyncAction.ADDED, shadow.getResultIntent().getSerializableExtra("item_action_key"));
        controller.destroy();
    }

    @Test
    public void theLocationsPickedForANewItemAreTheOnesSent() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivityController<ItemDetailsActivity> controller = Robolectric.buildActivity(ItemDetailsActivity.class,
                new Intent().putExtra("bpdto", bp)).setup();
        ItemDetailsActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_item_name)).setText("Tea");
        ((EditText) activity.findViewById(R.id.et_item_description)).setText("Green tea");
        ((EditText) activity.findViewById(R.id.et_item_price)).setText("12");
        ((DaysOfTheWeekView) activity.findViewById(R.id.ll_days_of_week)).getChildAt(0).performClick();
        ArrayList<ItemCategoryVM> categories = new ArrayList<>();
        categories.add(new ItemCategoryVM("c1", "Drinks", true));
        activity.findViewById(R.id.btn_add_item_categories).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selected_item_categories", categories));

        activity.findViewById(R.id.btn_select_locations).performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only b2 is selected out of a total of three, so the body is expected to list just b2
        // under toAdd.
        SelectableOperations locations = new SelectableOperations();
        locations.selectItem("b2");
        locations.setTotalCount(3);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selectable_list", locations));

        activity.findViewById(R.id.btn_done_item_details).performClick();
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("\"toAdd\":[\"b2\"]"));
        controller.destroy();
    }

    @Test
    public void anItemOpenedFromTheListShowsItsDetails() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivityController<ItemDetailsActivity> controller = Robolectric.buildActivity(ItemDetailsActivity.class,
                new Intent().putExtra("bpdto", bp).putExtra("itemId", "i1")).setup();
        EditText name = controller.get().findViewById(R.id.et_item_name);
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for the loaded reply to fill the name field.
        while (name.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The exact path is compared, so no query string may be added to the load.
        assertEquals("/v1/places/productitems/bp/bp-7/item/i1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals("Tea", name.getText().toString());
        controller.destroy();
    }

    @Test
    public void aTappedDayDrawsSelectedUntilTappedAgain() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivityController<ItemDetailsActivity> controller = Robolectric.buildActivity(ItemDetailsActivity.class,
                new Intent().putExtra("bpdto", bp)).setup();
        View day = ((DaysOfTheWeekView) controller.get().findViewById(R.id.ll_days_of_week)).getChildAt(2);

        // The first colour is the unselected fill and the second the selected one; getCurrent
        // returns the state drawable being drawn now, so each assertion sees the state after the
        // click just before it.
        assertEquals(0xFFE0E0E0, ((GradientDrawable) day.getBackground().getCurrent()).getColor().getDefaultColor());
        day.performClick();
        assertEquals(0xFFEF6C00, ((GradientDrawable) day.getBackground().getCurrent()).getColor().getDefaultColor());
        day.performClick();
        assertEquals(0xFFE0E0E0, ((GradientDrawable) day.getBackground().getCurrent()).getColor().getDefaultColor());
        controller.destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneEveryLabelledFieldAndDoneCanBeScrolledToAndTapped() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivityController<ItemDetailsActivity> controller = Robolectric.buildActivity(ItemDetailsActivity.class,
                new Intent().putExtra("bpdto", bp)).setup();
        ItemDetailsActivity activity = controller.get();

        // Every label and add button must show non-empty text; the resource entry name identifies
        // the failing view.
        int[] labels = {R.id.txt_item_name, R.id.txt_item_description, R.id.txt_item_price, R.id.txt_item_sku,
                R.id.txt_item_categories, R.id.txt_item_modifiers, R.id.txt_item_options, R.id.txt_validity_item_details,
                R.id.txt_days_of_week_item_details, R.id.txt_time_of_day_item_details, R.id.btn_add_item_categories,
                R.id.btn_add_item_modifiers, R.id.btn_add_item_options};
        for (int id : labels) {
            assertTrue(activity.getResources().getResourceEntryName(id),
                    ((TextView) activity.findViewById(id)).getText().length() > 0);
        }
        // The list runs down the form to its end: the seventh day child (index 6), the end time
        // value and Done.
        View[] fields = {activity.findViewById(R.id.et_item_name), activity.findViewById(R.id.et_item_description),
                activity.findViewById(R.id.et_item_price), activity.findViewById(R.id.et_item_sku),
                activity.findViewById(R.id.btn_add_item_categories), activity.findViewById(R.id.btn_add_item_modifiers),
                activity.findViewById(R.id.btn_add_item_options), activity.findViewById(R.id.btn_select_locations),
                ((DaysOfTheWeekView) activity.findViewById(R.id.ll_days_of_week)).getChildAt(6),
                activity.findViewById(R.id.txt_time_of_end_value_item_details),
                activity.findViewById(R.id.btn_done_item_details)};
        for (View field : fields) {
            // Passing immediate=true makes the scrolling parent jump the whole view into sight,
            // and idling applies the scroll before the visible rect is read.
            field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            Rect shown = new Rect();
            String name = activity.getResources().getResourceEntryName(field.getId());
            // The visible rect must equal the view's full size, so a partly clipped field fails;
            // width greater than 0 also rules out a view that has no size.
            assertTrue(name, field.isClickable() && field.getGlobalVisibleRect(shown) && shown.width() > 0
                    && shown.width() == field.getWidth() && shown.height() == field.getHeight());
        }
        controller.destroy();
    }
}
