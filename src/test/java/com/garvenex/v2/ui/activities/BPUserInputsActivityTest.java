/*
 * Exercises the user-input fields screen of one business against a single MockWebServer shared by
 * the class. Each test queues its replies in the order the activity makes its calls: the list page
 * first, then a delete, a create or an update. The tests work the rows, the delete confirmation
 * and the add/edit dialog, then press done and read the chosen field from the result intent. setUp
 * clears the default uncaught-exception handler for each test and tearDown restores it.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.UserInputField;

/**
 * The user-input fields screen lists the profile's fields with the chosen one pinned on top,
 * deletes a field after its confirmation, and hands the choice back on Done.
 */
@RunWith(RobolectricTestRunner.class)
public class BPUserInputsActivityTest {

    // One server for the class: the API client keeps the first server URL of the JVM.
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so each test takes every request it causes, leaving the
        // record empty for the next test.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() {
        // Reinstates the handler saved in setUp, so later tests in the JVM see it again.
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private Thread.UncaughtExceptionHandler appHandler;

    @Before
    public void setUp() {
        // The crash reporter's handler (installed at the app's start) ends the JVM on a stray
        // background exception of its own session work; the JVM's default only prints it.
        appHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Saved first, then cleared for the duration of this test only.
        Thread.setDefaultUncaughtExceptionHandler(null);
        AndroidKeyStoreStandIn.install();
        // Set for each test, though the server and its URL stay the same across the class.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Waits for an exact count, for up to 5 seconds, idling the main looper before each 20 ms
     * sleep. An exact match lets the same helper wait for the list to grow and to shrink, for
     * example 2 to 1 after a delete.
     */
    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() != count) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theChosenFieldIsPinnedADeletedOneLeavesAndDoneReturnsTheChoice() throws Exception {
        // Replies in call order: this page for the first load, then the 204 for the delete further
        // down.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"userInputs\":["
                + "{\"id\":\"u1\",\"bpId\":\"bp-1\",\"name\":\"Table\",\"format\":\"num\",\"maxLength\":3},"
                + "{\"id\":\"u2\",\"bpId\":\"bp-1\",\"name\":\"Seat\",\"format\":\"alphanum\",\"maxLength\":5}]}}"));
        server.enqueue(new MockResponse().setResponseCode(204));
        // u2 is passed as the chosen field. The page lists u1 before u2, so finding Seat at
        // position 0 later shows that the chosen field was moved to the top.
        Intent intent = new Intent().putExtra("bpId", "bp-1")
                .putExtra("selectedUserInputValues", new UserInputField("u2", "Seat", "alphanum", "5", false));
        ActivityController<BPUserInputsActivity> controller =
                Robolectric.buildActivity(BPUserInputsActivity.class, intent).setup();
        BPUserInputsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rec_user_inputs);

        waitFor(list, 2);
        RecordedRequest page = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(page.getPath(), page.getPath().startsWith("/v1/places/lines/userinput/bp/bp-1/all"));
        assertEquals(2, list.getAdapter().getItemCount());

        // An explicit measure and layout binds the view holders, and
        // findViewHolderForAdapterPosition returns null for any position without a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Seat", ((TextView) top.findViewById(R.id.txt_user_input_name)).getText().toString());
        // The star is shown on the pinned row.
        assertEquals(View.VISIBLE, top.findViewById(R.id.img_user_input_star).getVisibility());

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Once u2 is pinned, position 1 holds u1, which is why the DELETE path below ends in u1.
        second.findViewById(R.id.img_user_input_delete).performClick();
        // getLatestDialog returns the dialog shown most recently, here the delete confirmation.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_button).performClick();
        // Waits for the count to fall from 2 to 1 after the confirmation.
        waitFor(list, 1);
        RecordedRequest delete = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", delete.getMethod());
        assertEquals("/v1/places/lines/userinput/bp/bp-1/single/u1", delete.getPath());
        assertEquals(1, list.getAdapter().getItemCount());

        // With u1 gone, done still returns the chosen u2.
        activity.findViewById(R.id.btn_done_filter).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserInputField result = shadowOf(activity).getResultIntent().getParcelableExtra("selectedUserInputValues");
        assertEquals("u2", result.getId());
        controller.destroy();
    }

    @Test
    public void aNewFieldIsPostedWithItsFormatAndDigitsAndComesOnTopSelected() throws Exception {
        // A page with one field, u1, then the reply to the POST, which returns the new field as u9
        // with maxLength 4.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"userInputs\":["
                + "{\"id\":\"u1\",\"bpId\":\"bp-1\",\"name\":\"Table\",\"format\":\"num\",\"maxLength\":3}]}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":"
                + "{\"id\":\"u9\",\"bpId\":\"bp-1\",\"name\":\"Phone\",\"format\":\"num\",\"maxLength\":4}}"));
        ActivityController<BPUserInputsActivity> controller = Robolectric.buildActivity(BPUserInputsActivity.class,
                new Intent().putExtra("bpId", "bp-1")).setup();
        BPUserInputsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rec_user_inputs);
        waitFor(list, 1);
        // Removes the page request from the record, so the next takeRequest returns the POST.
        server.takeRequest(10, TimeUnit.SECONDS);

        activity.findViewById(R.id.btn_add_user_input).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_user_input_field_name)).setText("Phone");
        add.findViewById(R.id.select_user_input_format).performClick();
        // Idling lets the picker dialog appear before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog formats = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Picks index 0 of the format list, which the POST body below must show as format num.
        formats.getListView().performItemClick(null, 0, 0);
        add.findViewById(R.id.select_user_input_max_digits).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog digits = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Picks index 3 of the digits list, which the POST body below must show as maxLength 4.
        digits.getListView().performItemClick(null, 3, 3);
        add.findViewById(R.id.btn_done).performClick();

        // The count goes from 1 to 2 once the created field is added.
        waitFor(list, 2);
        RecordedRequest post = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", post.getMethod());
        assertEquals("/v1/places/lines/userinput/bp/bp-1", post.getPath());
        String body = post.getBody().readUtf8();
        assertTrue(body, body.contains("\"name\":\"Phone\"") && body.contains("\"format\":\"num\"")
                && body.contains("\"maxLength\":4"));
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_done_filter).performClick();
        UserInputField result = shadowOf(activity).getResultIntent().getParcelableExtra("selectedUserInputValues");
        // The created field comes back as the choice without being picked, under the id the server
        // gave it, u9.
        assertEquals("u9", result.getId());
        controller.destroy();
    }

    @Test
    public void editingTheChosenFieldKeepsItChosen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"userInputs\":["
                + "{\"id\":\"u1\",\"bpId\":\"bp-1\",\"name\":\"Table\",\"format\":\"num\",\"maxLength\":3},"
                + "{\"id\":\"u2\",\"bpId\":\"bp-1\",\"name\":\"Seat\",\"format\":\"alphanum\",\"maxLength\":5}]}}"));
        // Reply to the update of u2, renamed Seat no; the update request itself is only taken, not
        // checked.
        server.enqueue(new MockResponse().setBody("{\"entity\":"
                + "{\"id\":\"u2\",\"bpId\":\"bp-1\",\"name\":\"Seat no\",\"format\":\"alphanum\",\"maxLength\":5}}"));
        Intent intent = new Intent().putExtra("bpId", "bp-1")
                .putExtra("selectedUserInputValues", new UserInputField("u2", "Seat", "alphanum", "5", false));
        ActivityController<BPUserInputsActivity> controller =
                Robolectric.buildActivity(BPUserInputsActivity.class, intent).setup();
        BPUserInputsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rec_user_inputs);
        waitFor(list, 2);
        server.takeRequest(10, TimeUnit.SECONDS);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Position 0 is the pinned chosen field u2, so this edits the chosen one.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_user_input_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_user_input_field_name)).setText("Seat no");
        edit.findViewById(R.id.btn_done).performClick();
        // Clears the update request from the shared server's record; its content is not asserted.
        server.takeRequest(10, TimeUnit.SECONDS);
        // Waits up to 5 seconds for the edit dialog to close before reading the result.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && edit.isShowing()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        activity.findViewById(R.id.btn_done_filter).performClick();
        UserInputField result = shadowOf(activity).getResultIntent().getParcelableExtra("selectedUserInputValues");
        assertNotNull(result);
        // The returned choice carries the name from the update reply, Seat no, not the Seat passed
        // in the intent.
        assertEquals("Seat no", result.getName());
        controller.destroy();
    }
}
