/*
 * Hosts SubPlacesFragment in a bare activity whose listener records what the fragment asks of it.
 * A MockWebServer shared by the class stands in for the app server; before each test the base URL
 * is pointed at it and any requests left from earlier tests are drained. Two tests stay on the
 * device side: a toggle or a submitted name search joins the filter the host gets from the filter
 * button. The third calls check-in on a row and polls the main looper until the host is told to
 * open the place's details.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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

/**
 * The sub-places list: a filter toggle in its filter row joins the list's filter, and the filter
 * and add-place buttons go to the host; a submitted name search joins it too; checking in at a row asks the server and opens the
 * checked-in place's details.
 */
@RunWith(RobolectricTestRunner.class)
public class SubPlacesFragmentTest {

    /** Stands where a place's screen hosts its sub-places list. */
    public static class Host extends AppCompatActivity implements SubPlacesFragment.SubPlacesFragmentListener {
        /**
         * One entry per onFilterRequested call, in order.
         */
        final List<OperationType> filterRequests = new ArrayList<>();
        /**
         * One entry per onSubPlaceDetails call, which the check-in test polls on.
         */
        final List<Product> detailsOpened = new ArrayList<>();
        int addRequests;

        @Override
        public void onAddPlaceRequested() {
            addRequests++;
        }

        @Override
        public void onFilterRequested(OperationType operation) {
            filterRequests.add(operation);
        }

        @Override
        public void onSubPlaceDetails(Product product) {
            detailsOpened.add(product);
        }

        @Override
        public void onFavoriteClicked(Product product) {
        }

        @Override
        public void onPlaceItemClicked(Product product, int position) {
        }
    }

    /**
     * Static so one server serves all tests; that is why setUp drains leftovers.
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
        // takeRequest with a 10 ms wait returns null once nothing arrives, so the loop empties the
        // record and each test's takeRequest sees only its own requests.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    private static SubPlacesFragment show(Host host) {
        // "parent-1" is the parent place's id and the search query starts empty.
        SubPlacesFragment fragment = SubPlacesFragment.newInstance("parent-1", new PlaceSearchQuery());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aToggledFilterGoesToTheHostWithTheFilterButton() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SubPlacesFragment fragment = show(host);
        FragmentSubPlacesBinding binding = fragment.getBinding();

        // A click on the people toggle in the fragment's filter row.
        binding.filterView.peopleButton.performClick();

        assertTrue(binding.filterView.peopleButton.isChecked());
        // The progress view beside the toggle shows as soon as it is checked.
        assertEquals(View.VISIBLE, binding.filterView.peopleProgress.getVisibility());

        // The filter button hands the fragment's current filter to the host, now holding just
        // "people"; the add-place button counts one request.
        binding.filterButton.performClick();
        binding.addPlaceButton.performClick();

        assertEquals(1, host.filterRequests.size());
        assertEquals(Collections.singletonList("people"), host.filterRequests.get(0).getFilters());
        assertEquals(1, host.addRequests);
    }

    @Test
    public void aSubmittedNameSearchJoinsTheFilterTheHostGets() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FragmentSubPlacesBinding binding = show(host).getBinding();

        // Tapping the search text opens the search container.
        binding.filterView.searchEditText.performClick();
        assertEquals(View.VISIBLE, binding.filterView.searchContainer.getVisibility());
        binding.filterView.searchField.setText("tacos");
        // Simulates the keyboard's search action; afterwards the toggle buttons come back and the
        // text stays in the filter row.
        binding.filterView.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals(View.VISIBLE, binding.filterView.buttonsContainer.getVisibility());
        assertEquals("tacos", binding.filterView.getSearchText());
        binding.filterButton.performClick();
        assertEquals("tacos", host.filterRequests.get(0).getQuery());
    }

    @Test
    public void checkingInAtARowOpensTheCheckedInPlace() throws Exception {
        // The check-in reply: a 201 whose entity carries the place id and its female and male
        // counts.
        server.enqueue(new MockResponse().setResponseCode(201)
                .setBody("{\"entity\":{\"id\":\"p1\",\"quantityFemale\":3,\"quantityMale\":4}}"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SubPlacesFragment fragment = show(host);
        Place3 place = new Place3();
        place.setId("p1");
        place.setLocation(new GeoPointDto(40.4, -3.7));
        Product row = new Product(place);

        // Triggers the check-in from the row; the reply arrives asynchronously.
        fragment.onMoreClicked(row);
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds, until
        // the host has been told to open the details.
        for (int i = 0; i < 500 && host.detailsOpened.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The exact path under the base URL, trailing slash included.
        assertEquals("/api/v2/places/checkin/", request.getPath());
        assertEquals(1, host.detailsOpened.size());
        assertEquals("p1", host.detailsOpened.get(0).getDetail().getId());
        assertEquals(5, host.detailsOpened.get(0).getDetail().getQuantityMale());
    }
}
