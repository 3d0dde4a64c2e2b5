/*
 * Builds the event repository through the app's Dagger provider, with a Retrofit PlacesApi aimed
 * at a MockWebServer and a fresh in-memory Room database for each test, then checks two of its
 * flows. One test saves a category tree through PlaceRepository into the same database and expects
 * each place fetched from the server to keep its own subcategory. The other expects an accepted
 * check-out to return the event code and clear SessionManager's current place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;

import androidx.room.Room;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.databases.GarveNexDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The places repository as the app wires it (the server's PlacesApi and the device's place
 * tables): places come back with the cached categories, and a check-out the server accepts
 * clears the checked-in place.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRepositoryImplTest {

    private static MockWebServer server;
    private GarveNexDatabase db;
    private EventRepository repository;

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
        // takeRequest returns null once no request arrives within 10 ms, so this loop drains
        // requests left by an earlier test.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
        // A new in-memory database for each test, closed in closeDatabase, so no rows carry over;
        // main-thread queries are allowed because the tests call the repository on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GarveNexDatabase.class)
                .allowMainThreadQueries()
                .build();
        repository = DaggerAppComponent.AppComponentImpl.provideEventRepository(
                ClientProvider.getClient().getRetrofit().create(PlacesApi.class), db);
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    private static CategoryDTO category(String id, String name, CategoryDTO... subcategories) {
        CategoryDTO category = new CategoryDTO();
        category.setId(id);
        category.setName(name);
        // With no subcategories, Arrays.asList of the empty varargs gives an empty list.
        category.setSubcategories(Arrays.asList(subcategories));
        return category;
    }

    @Test
    public void placesSharingACategoryKeepTheirOwnSubcategory() {
        // Writes into the same database the repository reads, so category c1 with subcategories s1
        // and s2 is cached before the places are fetched.
        new PlaceRepository(new PlaceDaoImpl(db), new CategoryDaoImpl(db), new NetworkDao2(db),
                new AddressDaoImpl(db), new OpenHourDaoImpl(db), new CityDaoImpl(db))
                .saveCategories(Collections.singletonList(
                        category("c1", "Food", category("s1", "Tacos"), category("s2", "Pizza"))));
        // Both places share c1 but name different subcategories, and each must come back with its
        // own.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"places\":["
                + "{\"id\":\"p1\",\"categories\":[{\"id\":\"c1\",\"subcategories\":[{\"id\":\"s1\"}]}]},"
                + "{\"id\":\"p2\",\"categories\":[{\"id\":\"c1\",\"subcategories\":[{\"id\":\"s2\"}]}]}]}}"));
        PlaceSearchQuery query = new PlaceSearchQuery();
        query.location = new Location("test");
        query.setLimit(20);
        query.setPage(1);

        List<Place3> places = repository.getPlacesWithCategories(query).getPlaces();

        assertEquals("s1", places.get(0).getCategoryDTOS().get(0).getSubcategories().get(0).getId());
        assertEquals("s2", places.get(1).getCategoryDTOS().get(0).getSubcategories().get(0).getId());
    }

    @Test
    public void aCheckOutTheServerAcceptsClearsTheCheckedInPlace() {
        Place3 place = new Place3();
        place.setId("p1");
        SessionManager.getInstance().setCurrentPlace(place);
        AppPreferences.INSTANCE.setUserId("u1");
        server.enqueue(new MockResponse().setResponseCode(204));

        // blockingFirst waits for the first PlaceEvent after the 204 reply; its code 7 is the
        // first value passed to EventCodeResult.
        PlaceEvent event = repository.checkoutEvent(new EventCodeResult(7, 8)).blockingFirst();

        assertEquals(7, event.getCode());
        assertNull(SessionManager.getInstance().getCurrentPlace());
    }
}
