/*
 * Checks LinesActivity against a MockWebServer shared by the whole class. The first test lists a
 * profile's two lines and checks each row's warning and VIP markers. The second test ticks
 * locations for a line and checks that the screen saves them with a POST and then reloads the
 * list. Responses are queued in the order the screen sends its requests. nextRequest and waitFor
 * let the main looper run between checks so that replies handled on it can move the screen along.
 * Each test reads every request it causes, because a request left unread on the shared server
 * would be returned by the next test's nextRequest.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;
import unnamed.SelectableOperations;

/** The lines screen lists a profile's lines and saves the locations chosen for one of them. */
@RunWith(RobolectricTestRunner.class)
public class LinesActivityTest {

    /**
     * l-1 has qtyActiveBranches 0 and priority REGULAR, so its row warns and shows no VIP tag. l-2
     * has one active branch and priority VIP_PAID, so it shows VIP and no warning. noMoreData is
     * true on this single page.
     */
    private static final String PAGE = "{\"entity\":{\"noMoreData\":true,\"lines\":["
            + "{\"id\":\"l-1\",\"title\":\"Front desk\",\"description\":\"Walk-ins\",\"priority\":\"REGULAR\","
            + "\"qtySelectedBranches\":2,\"qtyActiveBranches\":0,\"qtyTotalBranches\":3},"
            + "{\"id\":\"l-2\",\"title\":\"Fast lane\",\"description\":\"Paid\",\"priority\":\"VIP_PAID\","
            + "\"qtySelectedBranches\":1,\"qtyActiveBranches\":1,\"qtyTotalBranches\":3}]}}";

    // One server for the class: the app's API client keeps the address it was first built with.
    private static MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started only for the first test and reused after that.
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        AndroidKeyStoreStandIn.install();
        // Runs before each test but writes the same address every time, since the server does not
        // change.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Class-level teardown: the shared server is stopped once, after the last test.
     */
    @AfterClass
    public static void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Opens the screen for a BusinessProfile with id bp-7, passed as the "bpdto" extra. That id
     * appears in every request path.
     */
    private ActivityController<LinesActivity> open() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        return Robolectric.buildActivity(LinesActivity.class, new Intent().putExtra("bpdto", bp)).setup();
    }

    /**
     * Polls the condition every 20 ms while running main-looper tasks, for up to 5 seconds. It
     * returns quietly on timeout, so callers assert the condition again afterwards.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next request the screen sends, letting the main thread run meanwhile. */
    private static RecordedRequest nextRequest() throws InterruptedException {
        // The main looper is idled before each 20 ms wait, so tasks that lead to the next request
        // can run. Returns null if no request arrives within about 5 seconds.
        long end = System.currentTimeMillis() + 5000;
        RecordedRequest request = null;
        while (request == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(20, TimeUnit.MILLISECONDS);
        }
        return request;
    }

    @Test
    public void theProfilesLinesAreListed() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        ActivityController<LinesActivity> controller = open();
        RecyclerView list = controller.get().findViewById(R.id.lines_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(nextRequest().getPath().startsWith("/v1/places/lines/bp/bp-7/all"));

        // Laying the list out at 1080 by 1920 creates its child rows. Both rows fit, so children 0
        // and 1 are l-1 and l-2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Front desk", ((TextView) first.findViewById(R.id.txt_line_name)).getText().toString());
        // A line active at no location warns; only the paid line is marked VIP.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_line_warning).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.txt_vip).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.img_line_warning).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.txt_vip).getVisibility());
        controller.destroy();
    }

    @Test
    public void theChosenLocationsAreSavedAndTheListReloaded() throws Exception {
        // The three replies, in request order, are the first page, an empty 204 for the save, and
        // the page again for the reload.
        server.enqueue(new MockResponse().setBody(PAGE));
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setBody(PAGE));
        ActivityController<LinesActivity> controller = open();
        RecyclerView list = controller.get().findViewById(R.id.lines_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Consumes the initial list request so the next nextRequest returns the save.
        nextRequest();

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Tapping the first row's status opens the location picker for result. The test reads that
        // intent back from the shadow instead of running the picker.
        list.getChildAt(0).findViewById(R.id.txt_vw_line_status).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(BPSelectLocForActivationActivity.class.getName(), started.getComponent().getClassName());

        SelectableOperations selection = new SelectableOperations();
        selection.setSelectAll(true);
        // Delivers the picker's answer directly to the activity. The "lineId" value l-1 ends up in
        // the save path.
        shadowOf(controller.get()).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("selectable_list", selection).putExtra("lineId", "l-1"));

        RecordedRequest save = nextRequest();
        assertEquals("POST", save.getMethod());
        // An exact match, so the save request must carry no query string.
        assertEquals("/v1/places/lines/bp/bp-7/line/l-1/branches/activation", save.getPath());
        RecordedRequest reload = nextRequest();
        assertTrue(reload.getPath().startsWith("/v1/places/lines/bp/bp-7/all"));
        controller.destroy();
    }
}
