/*
 * Runs BPMissingFeaturesViewModel against a MockWebServer shared by the class and checks the
 * request path and how the server's chip codes become row titles. States are collected in a
 * CopyOnWriteArrayList because the test thread reads the list while values arrive. Requests left
 * unread by one case are drained before the next, so takeRequest sees only its own. A profile with
 * status "inc" must make no request and publish nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.viewmodels.BPMissingFeaturesViewModel;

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
 * The locations screen's missing features: the chips the server names for the business profile
 * become rows with their localized titles; a profile still being created asks for none.
 */
@RunWith(RobolectricTestRunner.class)
public class BPMissingFeaturesViewModelTest {

    private static MockWebServer server;

    /**
     * An instance field, so each case starts with an empty list because JUnit builds a new
     * instance per case.
     */
    private final List<Resource<List<MissingFeatureVM>>> seen = new CopyOnWriteArrayList<>();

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
        // Each poll waits 10 ms, so the loop ends at the first poll that finds no leftover
        // request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Only id and status are set, and the status decides whether missing features are fetched.
     */
    private static BusinessProfile profile(String status) {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-4");
        bp.setStatus(status);
        return bp;
    }

    @Test
    public void theServersChipsBecomeLocalizedRows() throws Exception {
        // Two known codes and one unknown code.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"chips\":[\"jobs\",\"creditcard\",\"other\"]}}"));
        BPMissingFeaturesViewModel viewModel = new BPMissingFeaturesViewModel(profile("act"));
        viewModel.getState().observeForever(seen::add);

        viewModel.loadMissingFeatures();
        // Pumps the main looper until loading(false) is seen, for up to about 5 s.
        for (int i = 0; i < 500 && !seen.contains(Resource.loading(false)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // BusinessProfileApi's paths start with "/", so they replace the base url's path.
        assertEquals("/v1/places/businessprofile/bp-4/chips/missing",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // loading(true) is the first value, published before the request's result.
        assertEquals(Resource.loading(true), seen.get(0));
        // The loop stopped once loading(false) appeared, yet the Success is taken as the last
        // value, so this relies on the result being published after loading(false).
        List<MissingFeatureVM> rows = ((Resource.Success<List<MissingFeatureVM>>) seen.get(seen.size() - 1)).getElement();
        // Known codes become localized strings: "jobs" the jobs string and "creditcard" the credit
        // card label.
        assertEquals(ResourceUtils.getString(R.string.jobs), rows.get(0).getName());
        assertEquals(ResourceUtils.getString(R.string.lbl_credit_card), rows.get(1).getName());
        // An unknown code keeps its raw text as the title.
        assertEquals("other", rows.get(2).getName());
    }

    @Test
    public void aProfileBeingCreatedAsksForNothing() throws Exception {
        BPMissingFeaturesViewModel viewModel = new BPMissingFeaturesViewModel(profile("inc"));
        viewModel.getState().observeForever(seen::add);

        viewModel.loadMissingFeatures();
        // One idle suffices because, with no request made, nothing completes later.
        shadowOf(Looper.getMainLooper()).idle();

        // Waits 200 ms for a request that must not come; null means none arrived.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
        // Not even a loading state is published.
        assertEquals(0, seen.size());
    }
}
