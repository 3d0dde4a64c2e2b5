/*
 * Checks the event form in edit mode against a local mock server: opened with an event id, it
 * fetches that event and fills the title and venue fields. The test then confirms the start date,
 * start time and end time pickers, renames the event and taps done. It expects the screen to
 * finish with RESULT_OK and to have sent a PUT carrying the event's id, the new title, today's
 * date as validFrom and the place id. The server is shared by the whole class, and each request is
 * logged so the PUT body can be searched afterwards.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;

/** The event form: an event opened for editing is shown, changed and saved back. */
@RunWith(RobolectricTestRunner.class)
public class CreateEventsActivityTest {

    /**
     * Server copy of the event, which the dispatcher wraps in an "entity" object. Its id "e1" and
     * place id "pl1" are the values the saved PUT body must still carry.
     */
    private static final String EVENT = "{\"id\":\"e1\",\"title\":\"Jazz night\",\"description\":\"Live jazz\","
            + "\"place\":{\"id\":\"pl1\",\"name\":\"Blue Bar\"},\"validFrom\":\"20250105\",\"validTo\":\"20250106\","
            + "\"startTime\":\"20:00:00\",\"endTime\":\"23:00:00\",\"privacyType\":\"PUBLIC\","
            + "\"frequencyType\":\"ONCE\",\"categories\":[],\"ticketType\":\"FREE\",\"confirmAttendOnGarvenex\":false}";

    /**
     * Started once for the whole class, so every test method shares one server and one dispatcher.
     */
    private static MockWebServer server;
    /**
     * Thread-safe lists, because the dispatcher adds to them on the server's thread while the test
     * thread reads them.
     */
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private static final List<String> bodies = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Each entry is "METHOD path body". For example, the save call becomes "PUT
                // /api/v1/places/events {...}", which is the prefix the test later searches for.
                // Reading the body here consumes its buffer, so this string is the only copy of
                // the body the test keeps.
                bodies.add(request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8());
                String path = request.getPath();
                // startsWith lets a query string or any suffix after the path still match the
                // category lookup.
                if (path.startsWith("/api/v2/places/categories/event")) {
                    return new MockResponse().setBody("{\"entity\":[{\"id\":\"c1\",\"name\":\"Music\"}]}");
                }
                // The exact path is required, so a bare "/api/v1/places/events" call falls through
                // to the empty 200 below.
                if (path.equals("/api/v1/places/events/e1")) {
                    return new MockResponse().setBody("{\"entity\":" + EVENT + "}");
                }
                // Every other call, including the PUT under test, gets an empty 200 with no body.
                return new MockResponse().setResponseCode(200);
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
        // The app's calls resolve under "/api/" on the mock server, which is why the dispatcher's
        // paths all begin with "/api/".
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The logs are static and shared across tests, so they are emptied before each one.
        requests.clear();
        bodies.clear();
    }

    /**
     * Polls up to 300 times at about 10 ms each, so it waits roughly 3 seconds. It idles the main
     * looper each round so posted callbacks run. On timeout it returns quietly, and the assertion
     * that follows reports the failure.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Presses the positive button of whichever picker opened last, so the picker's preset value is
     * applied unchanged. A dialog that is neither picker falls into the time-picker cast and
     * throws ClassCastException.
     */
    private static void confirmLatestDialog() {
        DialogInterface dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        } else {
            ((TimePickerDialog) dialog).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Test
    public void anEditedEventIsShownAndSavedBack() throws Exception {
        Intent intent = new Intent().putExtra("eventId", "e1");
        CreateEventsActivity activity =
                Robolectric.buildActivity(CreateEventsActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.ed_txt_event_title);
        EditText venue = activity.findViewById(R.id.txt_vw_venue_input_add_loc);
        // The title is filled only after the async fetch of "e1" returns, so the test must wait
        // before asserting.
        waitFor(() -> title.getText().toString().equals("Jazz night"));
        assertEquals("Jazz night", title.getText().toString());
        assertEquals("Blue Bar", venue.getText().toString());

        // Each click opens a picker, which must be confirmed before the next click so that
        // getLatestDialog returns the right one.
        activity.findViewById(R.id.txt_vw_date_start).performClick();
        confirmLatestDialog();
        activity.findViewById(R.id.txt_time_of_start).performClick();
        confirmLatestDialog();
        activity.findViewById(R.id.txt_time_of_end).performClick();
        confirmLatestDialog();
        title.setText("Jazz night II");
        activity.findViewById(R.id.btn_done).performClick();
        // Saving is asynchronous; the screen finishes only after the PUT completes.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // BASIC_ISO_DATE gives yyyyMMdd, the same form as the event's validFrom. The confirmed
        // start date picker is expected to have replaced the stored date with today's.
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // The trailing space matches only the bare events path, not "/events/e1". With no PUT
        // logged, the error message lists every request that was seen.
        String put = bodies.stream().filter(b -> b.startsWith("PUT /api/v1/places/events ")).findFirst()
                .orElseThrow(() -> new AssertionError("no PUT in " + bodies));
        assertTrue(put, put.contains("\"id\":\"e1\""));
        assertTrue(put, put.contains("\"title\":\"Jazz night II\""));
        assertTrue(put, put.contains("\"validFrom\":\"" + today + "\""));
        assertTrue(put, put.contains("\"id\":\"pl1\""));
    }
}
