/*
 * Drives GuestDetailsActivity under Robolectric against a MockWebServer whose dispatcher answers
 * the screen's branch, people and add-to-line calls. Each test points AppPreferences at the server
 * and opens the screen with a business id and a line id. It waits until the single branch
 * "Harbour" shows or the people list fills, then types or picks a guest, taps Done and waits for
 * the screen to finish. It then drains the server's recorded requests to find the add call, and
 * checks its path, its JSON body and the result the screen set.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BranchAdapter;

import unnamed.AppPreferences;

/**
 * Adding a guest to a line: the business's only branch is picked by itself, and a guest typed by
 * hand (name and phone) is sent to that branch's line as a guest, a person picked from the branch's
 * people list as a user; the screen hands back the applicant id.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestDetailsActivityTest {

    /**
     * One server serves the whole class: the static setup starts it before the first test and the
     * static teardown shuts it down after the last.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Routing is by path substring. Both add calls, guest or user, get applicantId
                // "ap-9", which the tests expect back as the result extra. A people call gets one
                // user, Bo, with id u-1 and phone 600333444. Any other path gets a one-entry
                // branch page (br-3, "Harbour") with noMoreData true, so the screen has exactly
                // one branch to pick.
                if (path.contains("/application/guest") || path.contains("/application/user")) {
                    return new MockResponse().setBody("{\"entity\":{\"applications\":[{\"applicantId\":\"ap-9\"}]}}");
                }
                if (path.contains("/people")) {
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"users\":[{\"id\":\"u-1\",\"firstName\":\"Bo\",\"phones\":[{\"number\":\"600333444\",\"countryShortCode\":\"ES\"}]}]}}");
                }
                return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":0,\"totalCount\":1,"
                        + "\"branches\":[{\"id\":\"br-3\",\"nickname\":\"Harbour\",\"status\":\"act\","
                        + "\"place\":{\"id\":\"pl-3\",\"name\":\"Harbour\"}}]}}");
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 200 rounds. Each round sleeps 20 ms so the server and background threads can
     * answer, then idles the main looper so posted UI work runs. It stops as soon as done is true,
     * and after about 4 s it returns quietly, leaving the failure to the assert that follows.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aTypedGuestJoinsTheLineOfTheOnlyBranch() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // bpId and lineId are the screen's inputs; line-4 reappears in the add call's path.
        Intent intent = new Intent().putExtra("bpId", "bp-7").putExtra("lineId", "line-4");
        GuestDetailsActivity activity = Robolectric.buildActivity(GuestDetailsActivity.class, intent).setup().get();
        TextView branch = activity.findViewById(R.id.txt_location_selector);
        // The branch picker shows "Harbour" only after the branch call answers, so the test waits
        // for it before asserting or filling the form.
        waitFor(() -> "Harbour".contentEquals(branch.getText()));
        assertEquals("Harbour", branch.getText().toString());

        ((TextView) activity.findViewById(R.id.et_name_input_guest_details)).setText("Ana");
        ((TextView) activity.findViewById(R.id.et_phone_guest_details)).setText("600111222");
        // Done with a typed name and phone sends the guest add call; the screen finishing shows
        // that its answer has arrived.
        activity.findViewById(R.id.btn_done).performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(activity::isFinishing);

        RecordedRequest add = null;
        // Takes every recorded request, waiting up to 1 s for each, and keeps the last guest add.
        // Emptying the queue also keeps this test's requests out of the next test on the shared
        // server.
        for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().contains("/application/guest")) {
                add = r;
            }
        }
        // The add goes to the branch the screen picked by itself (br-3) and to the line from the
        // intent (line-4).
        assertTrue(add.getPath(), add.getPath().startsWith("/v1/places/lines/branch/br-3/line/line-4/application/guest"));
        String body = add.getBody().readUtf8();
        assertTrue(body, body.contains("\"name\":\"Ana\"") && body.contains("\"number\":\"600111222\""));
        // The screen returns RESULT_OK with the applicantId taken from the add call's answer.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("ap-9", shadow.getResultIntent().getStringExtra("applicantId"));
    }

    @Test
    public void aNumericInputWithoutAMaxValueLetsTheGuestJoin() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // userInput names an extra field ("Table") and userInputFormat "num" makes it numeric; no
        // maximum value is passed.
        Intent intent = new Intent().putExtra("bpId", "bp-7").putExtra("lineId", "line-4")
                .putExtra("userInput", "Table").putExtra("userInputFormat", "num");
        GuestDetailsActivity activity = Robolectric.buildActivity(GuestDetailsActivity.class, intent).setup().get();
        TextView branch = activity.findViewById(R.id.txt_location_selector);
        waitFor(() -> "Harbour".contentEquals(branch.getText()));

        ((TextView) activity.findViewById(R.id.et_name_input_guest_details)).setText("Ana");
        ((TextView) activity.findViewById(R.id.et_phone_guest_details)).setText("600111222");
        ((TextView) activity.findViewById(R.id.et_user_input_value_guest_details)).setText("4");
        activity.findViewById(R.id.btn_done).performClick();
        waitFor(activity::isFinishing);

        RecordedRequest add = null;
        for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().contains("/application/guest")) {
                add = r;
            }
        }
        assertTrue(activity.isFinishing());
        String body = add.getBody().readUtf8();
        // The typed 4 travels in the body as the JSON string "4", not as a number.
        assertTrue(body, body.contains("\"userInputValue\":\"4\""));
    }

    @Test
    public void aPickedPersonJoinsTheLineAsAUser() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Intent intent = new Intent().putExtra("bpId", "bp-7").putExtra("lineId", "line-4");
        GuestDetailsActivity activity = Robolectric.buildActivity(GuestDetailsActivity.class, intent).setup().get();
        RecyclerView people = activity.findViewById(R.id.rv_people_check_in);
        // The people list fills from the people answer; one item means Bo has arrived.
        waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 1);

        // Picking the item copies the person's first name and phone into the form fields, as the
        // next two asserts check.
        activity.onItemClicked(((BranchAdapter) people.getAdapter()).getCurrentList().get(0));
        assertEquals("Bo", ((TextView) activity.findViewById(R.id.et_name_input_guest_details)).getText().toString());
        assertEquals("600333444", ((TextView) activity.findViewById(R.id.et_phone_guest_details)).getText().toString());
        activity.findViewById(R.id.btn_done).performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(activity::isFinishing);

        RecordedRequest add = null;
        for (RecordedRequest r; (r = server.takeRequest(1, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().contains("/application/user")) {
                add = r;
            }
        }
        assertTrue(add.getPath(), add.getPath().startsWith("/v1/places/lines/branch/br-3/line/line-4/application/user"));
        String body = add.getBody().readUtf8();
        // Unlike a typed guest, a picked person is added by user id (u-1) on the user endpoint.
        assertTrue(body, body.contains("\"userId\":\"u-1\""));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("ap-9", shadow.getResultIntent().getStringExtra("applicantId"));
    }
}
