/*
 * Robolectric tests of QueueGuestDetailsActivity against a MockWebServer shared by the whole
 * class. Each test queues JSON responses in the order the activity will request them, starts the
 * activity with a business profile and a location in the "bpdto" and "place" extras, and polls the
 * main looper until the lists fill. The requests are then read back with takeRequest, in the order
 * they arrived, to check their paths and bodies. Responses are served first in, first out, so an
 * extra or reordered request from the activity would shift every later response to the wrong call.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
import unnamed.BranchDTO;
import unnamed.BusinessProfile;
import unnamed.FlagsAdapter;

/**
 * Adding a guest to a queue of a location: the screen opens on the location's regular queues, and
 * picking one of them lists the people of that queue to pick the guest from.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueGuestDetailsActivityTest {

    /**
     * Started once for the class, and the app's base url points at it. Its record of requests
     * carries over from one test to the next, which is why setUp drains it.
     */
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
        // Takes requests 10 ms at a time until none is waiting. This empties anything an earlier
        // test left behind, so each test's takeRequest calls see only that test's own requests.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Tries up to 200 times: it sleeps 20 ms, then runs the main looper's pending tasks so that
     * network callbacks posted to the main thread are delivered. After about 4 seconds it gives up
     * without failing, and the caller's next assertion reports the problem.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Queues a carousel response that wraps the given queue JSON, opens the activity on location
     * br-3 of profile bp-7, and waits until the queue list shows its single row. Callers must
     * queue any further responses before they trigger the next request.
     */
    private QueueGuestDetailsActivity openWithQueue(String queueJson) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":0,\"totalCount\":1,"
                + "\"lines\":[" + queueJson + "]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        BranchDTO place = new BranchDTO();
        place.setId("br-3");
        Intent intent = new Intent().putExtra("bpdto", bp).putExtra("place", place);
        QueueGuestDetailsActivity activity = Robolectric.buildActivity(QueueGuestDetailsActivity.class, intent).setup().get();
        RecyclerView queues = activity.findViewById(R.id.rv_guest_queue);
        waitFor(() -> queues.getAdapter().getItemCount() == 1);
        return activity;
    }

    /**
     * Walks the view tree depth first and reports whether any TextView shows exactly the given
     * text. contentEquals compares against the CharSequence itself, so styled text matches too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void noDatesLeftForADayLimitedQueueSaysSo() throws Exception {
        QueueGuestDetailsActivity activity = openWithQueue(
                "{\"id\":\"line-4\",\"title\":\"Tables\",\"maxTicketsPer\":\"day\",\"partySizeSettings\":{\"min\":2}}");
        // Two more responses, served in this order: the people of the picked queue, then an empty
        // page of available dates.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"users\":[]}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"availableDates\":[],\"nextPage\":0,\"noMoreData\":true}}"));
        RecyclerView queues = activity.findViewById(R.id.rv_guest_queue);
        // The count taken here lets the wait below end as soon as the people request has arrived.
        int before = server.getRequestCount();
        activity.onQueueSelected(((FlagsAdapter) queues.getAdapter()).getItems().get(0));
        waitFor(() -> server.getRequestCount() == before + 1);
        // A new guest: the form takes the queue's smallest party size.
        activity.findViewById(R.id.txt_qp_add_guest).performClick();
        // The message expected when no dates remain for a queue whose maxTicketsPer is day.
        String dayLimit = activity.getString(R.string.no_queue_dates_type_day);
        View root = activity.getWindow().getDecorView();

        // Opening the date selection sends the dates request. The wait ends once the day-limit
        // message appears anywhere in the window.
        activity.findViewById(R.id.txt_line_date_selection).performClick();
        waitFor(() -> shows(root, dayLimit));

        // The first two recorded requests are the queue carousel and the people list, so the third
        // one taken is the dates request.
        server.takeRequest(5, TimeUnit.SECONDS);
        server.takeRequest(5, TimeUnit.SECONDS);
        RecordedRequest datesRequest = server.takeRequest(5, TimeUnit.SECONDS);
        // partySize=2 comes from the queue's partySizeSettings min of 2, which the new-guest form
        // took as its party size.
        assertTrue(datesRequest.getPath(), datesRequest.getPath().startsWith("/v1/places/lines/branch/br-3/line/line-4/availabledates?partySize=2&"));
        assertTrue(shows(root, dayLimit));
    }

    @Test
    public void theLocationsQueuesAreListedAndAPickedQueueListsItsPeople() throws Exception {
        // Three responses served in order: two queues for the carousel, the two people of the
        // first queue, and the one person of the second queue.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":0,\"totalCount\":1,"
                + "\"lines\":[{\"id\":\"line-4\",\"title\":\"Tables\",\"partySizeSettings\":{\"min\":2,\"max\":6}},"
                + "{\"id\":\"line-5\",\"title\":\"Bar\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,"
                + "\"users\":[{\"userId\":\"u-1\",\"firstName\":\"Ana\"},{\"userId\":\"u-2\",\"firstName\":\"Bo\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,"
                + "\"users\":[{\"userId\":\"u-3\",\"firstName\":\"Cy\"}]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        BranchDTO place = new BranchDTO();
        place.setId("br-3");
        place.setNickname("Harbour");
        Intent intent = new Intent().putExtra("bpdto", bp).putExtra("place", place);

        QueueGuestDetailsActivity activity = Robolectric.buildActivity(QueueGuestDetailsActivity.class, intent).setup().get();
        RecyclerView queues = activity.findViewById(R.id.rv_guest_queue);
        waitFor(() -> queues.getAdapter().getItemCount() == 2);

        // The carousel request carries the profile and location ids in its path and REGULAR as the
        // priority in its JSON body.
        RecordedRequest queuesRequest = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(queuesRequest.getPath(), queuesRequest.getPath().startsWith("/v1/places/lines/bp/bp-7/branch/br-3/carousel?"));
        assertTrue(queuesRequest.getBody().readUtf8().contains("\"priority\":\"REGULAR\""));
        assertEquals(2, queues.getAdapter().getItemCount());

        FlagsAdapter queueRows = (FlagsAdapter) queues.getAdapter();
        activity.onQueueSelected(queueRows.getItems().get(0));
        RecyclerView people = activity.findViewById(R.id.rc_qp_guest_people);
        waitFor(() -> people.getAdapter().getItemCount() == 2);

        RecordedRequest peopleRequest = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(peopleRequest.getPath(), peopleRequest.getPath().startsWith("/v1/places/lines/branch/br-3/line/line-4/users?"));
        // Selecting a queue also marks its row as checked in the adapter's items.
        assertTrue(queueRows.getItems().get(0).isChecked());
        assertEquals(2, people.getAdapter().getItemCount());

        // Another queue's people replace the list (the list diffs the rows by their ids).
        activity.onQueueSelected(queueRows.getItems().get(1));
        waitFor(() -> people.getAdapter().getItemCount() == 1);
        assertEquals(1, people.getAdapter().getItemCount());
    }
}
