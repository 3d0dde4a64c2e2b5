/*
 * Tests BpSelectionPresenter against a local MockWebServer with a recording view: each view
 * callback appends a string to calls, and the presenter fills the shared rows list. The first test
 * loads one page of three profiles and checks the request, each row's name, its status label and
 * its menu value. It also checks that no further page is requested once the server reports
 * noMoreData. The second test loads two profiles, makes the second one the default, and checks the
 * PUT and that only that row stays enabled. waitFor pumps the main looper until a given call
 * string is logged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The business-profile picker: the user's profiles come from the server a page at a time as rows
 * (name, status label, the default menu only for an active profile that is not the default), and
 * making one the default marks it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class BpSelectionPresenterTest {

    private static MockWebServer server;
    /**
     * The list the presenter writes rows into; the test reads it directly instead of going through
     * the view.
     */
    private final List<SessionItem> rows = new ArrayList<>();
    /**
     * Log of view callbacks as plain strings, which waitFor matches exactly.
     */
    private final List<String> calls = new ArrayList<>();

    private final BpSelectionView view = new BpSelectionView() {
        @Override
        public void onItemSelected(SessionItem item) {
            calls.add("selected " + item.getName());
        }

        @Override
        public void notifyDataChanged() {
            calls.add("redraw");
        }

        @Override
        public void showString(int stringRes) {
            calls.add("string " + stringRes);
        }

        @Override
        public void onStringSelected(String value) {
            calls.add("error " + value);
        }

        @Override
        public void showLoading() {
            calls.add("loading");
        }

        @Override
        public void hideLoading() {
            calls.add("loaded");
        }
    };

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
        // Drains requests left over from an earlier test, polling 10 ms at a time until none
        // remain, so the test's own takeRequest sees only its own calls.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Builds one profile's JSON. The status act or inc picks the label, and isDefault feeds the
     * menu rule.
     */
    private static String profile(String id, String name, String status, boolean isDefault) {
        return "{\"id\":\"" + id + "\",\"status\":\"" + status + "\",\"isDefault\":" + isDefault
                + ",\"legalEntity\":{\"name\":\"" + name + "\",\"legalType\":\"comp\"}}";
    }

    private void waitFor(String call) throws InterruptedException {
        // At most 500 passes of looper idle plus a 10 ms sleep; it returns silently on timeout and
        // leaves the asserts to fail.
        for (int i = 0; i < 500 && !calls.contains(call); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theUsersProfilesAreListedAPageAtATime() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"profiles\":["
                + profile("bp-1", "Bakery", "act", true) + "," + profile("bp-2", "Cafe", "act", false) + ","
                + profile("bp-3", "Kiosk", "inc", false) + "],\"nextPage\":2,\"noMoreData\":true}}"));
        BpSelectionPresenter presenter = new BpSelectionPresenter(view, rows, null, new ScreenDTO(100, 100));

        presenter.reload();
        waitFor("redraw");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Page 1 with limit 20. The path carries no /api/ prefix, even though the base URL was set
        // with one.
        assertEquals("/v1/places/businessprofile/all/byuser?page=1&limit=20", request.getPath());
        assertEquals(3, rows.size());
        assertEquals("Bakery", rows.get(0).getName());
        assertEquals(R.string.lbl_active, rows.get(0).getPriority());
        assertEquals(R.string.lbl_incomplete, rows.get(2).getPriority());
        // The set-as-default menu shows only on the active profile that is not the default.
        assertEquals(8, rows.get(0).getPosition());
        // bp-1 is the default and bp-3 is incomplete, so both get 8, while bp-2, active and not
        // the default, gets 0.
        assertEquals(0, rows.get(1).getPosition());
        assertEquals(8, rows.get(2).getPosition());
        // Each row holds its profile as the handler, here bp-2 for the second row.
        assertEquals("bp-2", rows.get(1).getHandler().getId());

        // The server said this was the last page: scrolling to the end asks for nothing more.
        presenter.requestPage(true);
        // A 200 ms poll that returns null shows that requestPage(true) sent nothing after
        // noMoreData.
        assertEquals(null, server.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void theChosenProfileBecomesTheOnlyDefault() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"profiles\":["
                + profile("bp-1", "Bakery", "act", true) + "," + profile("bp-2", "Cafe", "act", false)
                + "],\"noMoreData\":true}}"));
        // The second queued answer, an empty 200, serves the default toggle.
        server.enqueue(new MockResponse().setResponseCode(200));
        BpSelectionPresenter presenter = new BpSelectionPresenter(view, rows, null, new ScreenDTO(100, 100));
        presenter.reload();
        waitFor("redraw");
        // Consumes the list request, so the next takeRequest returns the toggle call.
        server.takeRequest(10, TimeUnit.SECONDS);
        // The old default is marked enabled by hand, so the test can see setAsDefault clear it.
        rows.get(0).setEnabled(true);
        // Clears the log so waitFor matches only what setAsDefault causes, not the earlier redraw.
        calls.clear();

        presenter.setAsDefault(rows.get(1));
        waitFor("string " + R.string.lbl_updated);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertEquals("/v1/places/businessprofile/bp-2/toggle/default", request.getPath());
        // After the toggle, the old default is disabled and only the chosen row stays enabled.
        assertFalse(rows.get(0).enabled);
        assertTrue(rows.get(1).enabled);
    }
}
