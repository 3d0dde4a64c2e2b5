/*
 * Opens the applicant details screen on the first of a two-applicant list, checks it shows that
 * applicant's profile, then moves to the second. A dispatcher answers each profile request by
 * path: the first applicant's user has an email, the second's has none, and any other path gets
 * 404. The activity receives the list, the tapped application id, the paging and the filter in its
 * intent; waitFor lets network callbacks reach the main looper before each assert.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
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

import unnamed.AppPreferences;
import unnamed.ApplicantItem;
import unnamed.ApplicantStatus;
import unnamed.ApplicantsFilterDto;
import unnamed.JobApplicantViewModel;
import unnamed.QueryParams;

/**
 * A job applicant's details: the screen opens on the applicant tapped in the list and shows their
 * profile, and "next" moves to the following applicant of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BPJobApplicantDetailsActivityTest {

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // Routing by path suffix rather than a response queue means the order in which the screen
        // fetches profiles, including the one fetched ahead, does not matter.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/application/app-1/user")) {
                    return new MockResponse().setBody("{\"entity\":{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\","
                            + "\"emails\":[{\"address\":\"ann@example.com\"}]}}");
                }
                if (request.getPath().endsWith("/application/app-2/user")) {
                    return new MockResponse().setBody("{\"entity\":{\"id\":\"u2\",\"firstName\":\"Bo\",\"lastName\":\"Kim\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Tries up to 300 times with 10 ms sleeps, about 3 s, idling the main looper each turn; it
     * returns quietly on timeout and leaves the failure to the assert that follows.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds a pending list entry where only the application id, user id and name vary; the other
     * constructor values are fixed and shared by both entries.
     */
    private static ApplicantItem applicant(String applicationId, String userId, String name) {
        return new JobApplicantViewModel(applicationId, name, "0", userId, "Main st", "j1", "Cook", "0",
                "1 May", false, false, "", "", 0, ApplicantStatus.PENDING);
    }

    @Test
    public void opensOnTheTappedApplicantAndMovesToTheNext() throws Exception {
        ArrayList<ApplicantItem> applicants = new ArrayList<>();
        applicants.add(applicant("app-1", "u1", "Ann Lee"));
        applicants.add(applicant("app-2", "u2", "Bo Kim"));
        QueryParams paging = new QueryParams();
        // noMoreData true tells the screen the list is complete, so the second entry is the last.
        paging.setNoMoreData(true);
        Intent intent = new Intent()
                .putExtra("applicationId", "app-1")
                .putExtra("bpId", "bp-1")
                .putParcelableArrayListExtra("jobApplicantsList", applicants)
                .putExtra("applicantProfileQueryParams", paging)
                .putExtra("applicantProfileFilter", new ApplicantsFilterDto());
        BPJobApplicantDetailsActivity activity =
                Robolectric.buildActivity(BPJobApplicantDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.txt_vw_participant_name);
        TextView email = activity.findViewById(R.id.txt_vw_email_one);
        waitFor(() -> name.getText().toString().startsWith("Ann"));

        assertEquals("Ann Lee", name.getText().toString());
        assertEquals("ann@example.com", email.getText().toString());
        // The email group shows because the first profile has an address; the phone group stays
        // hidden since no phone is sent. Prev is hidden on the first entry and next is shown
        // because a second entry follows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_email_one).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_phone_number).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_prev_applicant).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_next_applicant).getVisibility());

        // The next applicant's profile is fetched ahead; "next" shows it.
        waitFor(() -> server.getRequestCount() >= 2);
        // One more idle delivers the fetched-ahead response before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.vw_next_applicant_clickable_area).performClick();
        waitFor(() -> name.getText().toString().startsWith("Bo"));

        assertEquals("Bo Kim", name.getText().toString());
        // The second profile has no emails, so that group hides; being last in the list, prev
        // shows and next hides.
        assertEquals(View.GONE, activity.findViewById(R.id.group_email_one).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_prev_applicant).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.group_next_applicant).getVisibility());
    }
}
