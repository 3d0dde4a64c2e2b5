/*
 * Runs BenefitsListViewModel against a MockWebServer shared by the class, with a
 * SelectableOperations that already holds "parking" as the job's selection. Building the view
 * model starts the load, and the test pumps the main looper until a Success appears among the
 * observed values. It then checks the row order, that the ticked row is visible, and that clicking
 * a row adds its code to the same selection object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * A job's benefits picker (SelectBenefitActivity): the server's benefits are listed with the job's
 * ticked ones first, then by name; ticking one adds it to the job's selection.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsListViewModelTest {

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
    }

    @Test
    public void theJobsTickedBenefitsComeFirstAndTickingAddsToTheSelection() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"benefits\":["
                + "{\"code\":\"gym\",\"description\":\"Gym\"},"
                + "{\"code\":\"parking\",\"description\":\"Parking\"},"
                + "{\"code\":\"bonus\",\"description\":\"Bonus\"}]}"));
        SelectableOperations selection = new SelectableOperations();
        // The job's existing choice, which must come back first and ticked.
        selection.selectItem("parking");

        // The view model reads this selection to tick rows and adds to it when a row is clicked.
        BenefitsListViewModel viewModel = new BenefitsListViewModel(selection);
        // Copy-on-write, so the loop can iterate over the list while values arrive.
        List<Resource<List<JobBenefitsVM>>> seen = new CopyOnWriteArrayList<>();
        viewModel.getBenefitsResult().observeForever(seen::add);
        // The load ends with loading(false) after the result, so the result is looked for among
        // the values seen.
        Resource.Success<List<JobBenefitsVM>> result = null;
        // Up to 500 rounds of idle plus 10 ms (about 5 s); if no Success came, result stays null
        // and the later getElement call fails.
        for (int i = 0; i < 500 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Resource<List<JobBenefitsVM>> value : seen) {
                if (value instanceof Resource.Success) {
                    result = (Resource.Success<List<JobBenefitsVM>>) value;
                }
            }
            Thread.sleep(10);
        }

        // The request keeps the base URL's "/api" prefix.
        assertEquals("/api/v1/places/jobs/benefits", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        List<JobBenefitsVM> rows = result.getElement();
        // parking sorts first as a ticked benefit, and its visibility is 0 (View.VISIBLE).
        assertEquals("parking", rows.get(0).getCode());
        assertEquals(0, rows.get(0).getVisibility());
        // The unticked benefits follow in description order: Bonus before Gym.
        assertEquals("Bonus", rows.get(1).getDescription());
        assertEquals("Gym", rows.get(2).getDescription());

        JobBenefitsVM gym = rows.get(2);
        // The row is marked visible (0) before the click, and after the click gym must be in the
        // selection.
        gym.setVisibility(0);
        viewModel.onItemClicked(gym);
        assertTrue(selection.getSelectedInScreen().contains("gym"));
    }
}
