/*
 * Drives IndustriesPresenterImpl against a shared MockWebServer with a view that keeps the last
 * value passed to each callback. init takes the caller's preselected industries, and loadData
 * fetches every industry. The view then receives them sorted by name, with the preselected ones
 * marked sticky. filter searches the full loaded list, and done hands back the sticky items. The
 * failure tests queue a 500 and check that the spinner stops, an error is shown, and done returns
 * only what init was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The industries picker: the server's industries are listed by name with the caller's ones ticked,
 * a search narrows the whole list, and Done hands back what is ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class IndustriesPresenterImplTest {

    private static MockWebServer server;

    /**
     * A new view for each test instance, so one test's recorded values never reach another.
     */
    private final RecordingView view = new RecordingView();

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
        // Polls with a 10 ms timeout until no request is left.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Sets only code and description, the two fields the presenter's output is checked against.
     */
    private static OwnerInfo industry(String code, String name) {
        OwnerInfo info = new OwnerInfo();
        info.setCode(code);
        info.setDescription(name);
        return info;
    }

    /**
     * Starts the load, then idles the main looper in 10 ms steps, up to 500 times, until the view
     * holds either a loaded list or an error.
     */
    private void loadAndWait(IndustriesPresenterImpl presenter) throws InterruptedException {
        presenter.loadData();
        for (int i = 0; i < 500 && view.loaded == null && view.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void listsTheServersIndustriesByNameWithTheCallersTicked() throws Exception {
        // Served out of name order, so getting back Agriculture, Finance, Retail shows that the
        // presenter sorts by name.
        server.enqueue(new MockResponse().setBody("{\"entity\":["
                + "{\"code\":\"RET\",\"description\":\"Retail\"},"
                + "{\"code\":\"AGR\",\"description\":\"Agriculture\"},"
                + "{\"code\":\"FIN\",\"description\":\"Finance\"}]}"));
        IndustriesPresenterImpl presenter = new IndustriesPresenterImpl(view);
        presenter.init(Collections.singletonList(industry("FIN", "Finance")));

        loadAndWait(presenter);

        assertEquals("/api/v1/users/industry/all", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertNotNull(view.loaded);
        assertEquals("Agriculture", view.loaded.get(0).getName());
        assertEquals("Finance", view.loaded.get(1).getName());
        assertEquals("Retail", view.loaded.get(2).getName());
        assertFalse(view.loaded.get(0).isSticky());
        // Finance is sticky because init was given the FIN industry. Sticky marks a ticked row.
        assertTrue(view.loaded.get(1).isSticky());
        assertFalse(view.loading);

        // A search narrows the whole list, not only what the last search left.
        presenter.filter(view.loaded, "ret");
        assertEquals(1, view.updated.size());
        assertEquals("Retail", view.updated.get(0).getName());
        // view.updated holds only Retail here, yet "a" appears in all three names, so three rows
        // come back from the full list.
        presenter.filter(view.updated, "a");
        assertEquals(3, view.updated.size());

        // Ticking Retail on the loaded item makes two sticky rows, and done returns them in list
        // order, FIN then RET.
        view.loaded.get(2).setSticky(true);
        presenter.done();
        assertEquals(2, view.result.size());
        assertEquals("FIN", view.result.get(0).getCode());
        assertEquals("RET", view.result.get(1).getCode());
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndSaysSo() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        IndustriesPresenterImpl presenter = new IndustriesPresenterImpl(view);
        // init(null) means no preselected industries, so done has nothing to hand back after the
        // failed load.
        presenter.init(null);

        loadAndWait(presenter);

        assertNotNull(view.error);
        assertFalse(view.loading);
        presenter.done();
        // finishWithResult copies its argument, so done must pass a list, here an empty one.
        assertTrue(view.result.isEmpty());
    }

    @Test
    public void doneAfterAFailedLoadHandsBackTheCallersIndustries() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        IndustriesPresenterImpl presenter = new IndustriesPresenterImpl(view);
        presenter.init(Collections.singletonList(industry("FIN", "Finance")));

        loadAndWait(presenter);

        assertNotNull(view.error);
        presenter.done();
        // The caller's single FIN pick survives the failed load and is handed back.
        assertEquals(1, view.result.size());
        assertEquals("FIN", view.result.get(0).getCode());
    }

    /**
     * Each field holds the last value passed to its callback; a null field means that callback
     * never ran.
     */
    private static final class RecordingView implements IndustriesView {
        boolean loading;
        List<SortableItem> loaded;
        List<SortableItem> updated;
        String error;
        List<OwnerInfo> result;

        @Override public void showLoading() { loading = true; }
        @Override public void hideLoading() { loading = false; }
        @Override public void onIndustriesLoaded(List<SortableItem> items) { loaded = items; }
        @Override public void updateItems(List<SortableItem> items) { updated = items; }
        @Override public void showError(String message) { error = message; }
        /**
         * Copied, so later changes to the list the presenter passed do not alter what the test
         * checks.
         */
        @Override public void finishWithResult(List<OwnerInfo> industries) { result = new ArrayList<>(industries); }
    }
}
