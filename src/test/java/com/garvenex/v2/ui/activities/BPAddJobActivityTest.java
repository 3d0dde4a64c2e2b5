/*
 * Runs the business profile job form against a MockWebServer. The profile with id bp-7 is passed
 * as the bpdto extra, and for edits a job id is passed as jobid. Each test drives the form's
 * views, then polls the main looper for up to five seconds until the screen finishes or the form
 * is filled. It reads the recorded requests in arrival order to check method, path and JSON body.
 * Replies are queued beforehand in the order the screen asks: load first, then save or delete.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BusinessProfile;

/**
 * The business profile's job form (opened from its jobs list): a filled form is sent to the server
 * as a new job and the screen ends with RESULT_OK; a form without a title stays open with the
 * title's error and sends nothing; an existing job is loaded into the form and saved back with its
 * employment and compensation types; a confirmed delete removes the job and ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BPAddJobActivityTest {

    /** One server for the class: the app's API client keeps the first base url it is given. */
    private static MockWebServer server;
    /**
     * The blank form built in setUp with bpdto only; tearDown destroys it.
     */
    private ActivityController<BPAddJobActivity> controller;
    /**
     * The default handler that was set when setUp ran, put back in tearDown.
     */
    private Thread.UncaughtExceptionHandler appHandler;

    @Before
    public void setUp() throws Exception {
        // The app's start installs the crash reporter's handler, which ends the JVM on any stray
        // background exception (the reporter's own session work fails under Robolectric while
        // these tests wait for the server); the JVM's default only prints it.
        appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Created on the first setUp only and kept for later tests, so its request count adds up
        // across tests.
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        AndroidKeyStoreStandIn.install();
        // Every path checked below ends with the job route, so endsWith skips this /api/ prefix.
        unnamed.AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        BusinessProfile bp = new BusinessProfile();
        // bp-7 becomes part of every job path, as in /jobs/bp/bp-7/job.
        bp.setId("bp-7");
        controller = Robolectric.buildActivity(BPAddJobActivity.class,
                new Intent().putExtra("bpdto", bp)).setup();
    }

    @After
    public void tearDown() throws Exception {
        // Destroys the blank form, even in tests that worked on a second form of their own.
        controller.destroy();
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
        // A shut-down MockWebServer cannot be started again, so clearing the field lets a later
        // setUp in the same JVM make a fresh one.
        server = null;
    }

    /**
     * Fills the title, description, compensation 100 to 200 and one day. The job type and
     * compensation type are left untouched, so the form's starting values go out in the request.
     */
    private void fill(BPAddJobActivity activity, String title) {
        ((EditText) activity.findViewById(R.id.ed_txt_job_title)).setText(title);
        ((EditText) activity.findViewById(R.id.ed_txt_job_description)).setText("Serving tables");
        ((EditText) activity.findViewById(R.id.ed_txt_compensation_from)).setText("100");
        ((EditText) activity.findViewById(R.id.ed_txt_compensation_to)).setText("200");
        // Monday
        ((ViewGroup) activity.findViewById(R.id.vw_day_of_week)).getChildAt(0).performClick();
    }

    @Test
    public void aFilledFormIsSentAsANewJobAndTheScreenEnds() throws Exception {
        // The single reply, which answers the create POST.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"job-1\",\"title\":\"Waiter\"}}"));
        BPAddJobActivity activity = controller.get();
        fill(activity, "Waiter");

        activity.findViewById(R.id.btn_done_bp_job).performClick();
        // Polls for at most five seconds of wall time. Each round sleeps 20 ms so the HTTP reply
        // can arrive, then runs the main looper's due tasks, where the reply is handled.
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath().endsWith("/jobs/bp/bp-7/job"));
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("\"title\":\"Waiter\""));
        assertTrue(body.contains("\"compensationMin\":100"));
        assertTrue(body.contains("\"compensationMax\":200"));
        // fill clicked only the first day, so the list holds just MONDAY.
        assertTrue(body.contains("\"daysOfWeek\":[\"MONDAY\"]"));
        // fill never set FULL_TIME or MONTH, so these are the values the form starts with.
        assertTrue(body.contains("\"jobType\":\"FULL_TIME\""));
        assertTrue(body.contains("\"compensationType\":\"MONTH\""));
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("BPAddJobFragment", false));
    }

    @Test
    public void aFormWithoutTitleShowsTheTitleErrorAndSendsNothing() throws Exception {
        // A snapshot of the requests so far, because the shared server also counts those made by
        // earlier tests.
        int requests = server.getRequestCount();
        BPAddJobActivity activity = controller.get();
        fill(activity, "");

        activity.findViewById(R.id.btn_done_bp_job).performClick();
        // One idle is enough, since the empty title must be refused without waiting on any network
        // reply.
        shadowOf(Looper.getMainLooper()).idle();

        EditText title = activity.findViewById(R.id.ed_txt_job_title);
        assertEquals(activity.getString(R.string.invalid_job_title), String.valueOf(title.getError()));
        assertFalse(activity.isFinishing());
        // An unchanged count shows the invalid form sent no request.
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void anExistingJobIsLoadedIntoTheFormAndSavedWithItsTypes() throws Exception {
        // Load reply for job-3 with PART_TIME, WEEK, start 08:30:00 and a USD currency. It also
        // carries a permissions block holding a satisfied update action for bp_job_item.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"job-3\",\"title\":\"Cook\","
                + "\"description\":\"Grill\",\"startTime\":\"08:30:00\",\"endTime\":\"17:00:00\","
                + "\"validFrom\":\"20270101\",\"validTo\":\"20270301\",\"gtc\":false,\"compensationMin\":150,"
                + "\"compensationMax\":300,\"currency\":{\"code\":\"USD\",\"zeroDecimals\":false},"
                + "\"daysOfWeek\":[\"TUESDAY\"],\"jobType\":\"PART_TIME\",\"compensationType\":\"WEEK\","
                + "\"qtyTotalBranches\":2,\"qtySelectedBranches\":1,\"qtyActiveBranches\":1},"
                + "\"permissions\":[{\"privileges\":[{\"privilegeType\":\"bp_job_item\",\"actions\":["
                + "{\"actionType\":\"update\",\"satisfied\":true}]}]}]}"));
        // Second reply, which answers the PUT that saves the job.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"job-3\"}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        // A second form, opened on job-3 through the jobid extra, which loads that job from the
        // server.
        ActivityController<BPAddJobActivity> edit = Robolectric.buildActivity(BPAddJobActivity.class,
                new Intent().putExtra("bpdto", bp).putExtra("jobid", "job-3")).setup();
        BPAddJobActivity activity = edit.get();
        EditText title = activity.findViewById(R.id.ed_txt_job_title);
        long end = System.currentTimeMillis() + 5000;
        // The title turning non-empty shows that the loaded job has reached the form.
        while (title.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first recorded request is the load of job-3 under bp-7.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().endsWith("/jobs/bp/bp-7/job/job-3"));
        assertEquals("Cook", title.getText().toString());
        // 08:30:00 from the reply is shown as 08:30 AM, and WEEK is shown as the per_week text.
        assertEquals("08:30 AM", ((android.widget.TextView) activity.findViewById(R.id.txt_vw_time_of_start_value)).getText().toString());
        assertEquals(activity.getString(R.string.per_week),
                ((android.widget.TextView) activity.findViewById(R.id.txt_vw_compensation_time)).getText().toString());

        activity.findViewById(R.id.btn_done_bp_job).performClick();
        end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecordedRequest save = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", save.getMethod());
        String body = save.getBody().readUtf8();
        assertTrue(body.contains("\"id\":\"job-3\""));
        assertTrue(body.contains("\"jobType\":\"PART_TIME\""));
        assertTrue(body.contains("\"compensationType\":\"WEEK\""));
        // The save sends values in the server's formats: the start time goes back as 08:30:00 and
        // validFrom as it was loaded, not as they appear on screen.
        assertTrue(body.contains("\"startTime\":\"08:30:00\""));
        assertTrue(body.contains("\"validFrom\":\"20270101\""));
        assertTrue(body.contains("\"compensationMin\":150"));
        assertTrue(activity.isFinishing());
        edit.destroy();
    }

    @Test
    public void aConfirmedDeleteRemovesTheJobAndTheScreenEnds() throws Exception {
        // Load reply for job-4 with gtc true, followed by a 204 with no body for the delete.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"job-4\",\"title\":\"Host\","
                + "\"description\":\"Door\",\"startTime\":\"09:00:00\",\"endTime\":\"18:00:00\",\"gtc\":true,"
                + "\"compensationMin\":1,\"compensationMax\":2,\"currency\":{\"code\":\"USD\"},"
                + "\"daysOfWeek\":[\"MONDAY\"],\"jobType\":\"FULL_TIME\",\"compensationType\":\"DAY\"}}"));
        server.enqueue(new MockResponse().setResponseCode(204));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivityController<BPAddJobActivity> edit = Robolectric.buildActivity(BPAddJobActivity.class,
                new Intent().putExtra("bpdto", bp).putExtra("jobid", "job-4")).setup();
        BPAddJobActivity activity = edit.get();
        EditText title = activity.findViewById(R.id.ed_txt_job_title);
        long end = System.currentTimeMillis() + 5000;
        while (title.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Takes the load request off the queue so the next takeRequest returns the delete.
        server.takeRequest(10, TimeUnit.SECONDS);

        activity.findViewById(R.id.btn_delete_bp_job).performClick();
        // Runs the click's posted work so the confirmation dialog exists before getLatestDialog
        // looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, waits until the delete reply is handled and the screen finishes.
        end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecordedRequest delete = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", delete.getMethod());
        assertTrue(delete.getPath().endsWith("/jobs/bp/bp-7/job/job-4"));
        assertTrue(activity.isFinishing());
        // A confirmed delete ends with RESULT_OK, the same result code a save gives.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        edit.destroy();
    }
}
