/*
 * Exercises PlaceRepository over a fresh in-memory Room database for each test. The repository is
 * wired with DAO implementations on that one database, and the test keeps the place and city DAOs
 * to insert cities and read places back. Tests save categories before places, because stored
 * places read back with category names filled from that cache. They then check reads, a nearby
 * search across categories, and removal of a city with its places.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import org.robolectric.RuntimeEnvironment;

import com.garvenex.v2.databases.GarveNexDatabase;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The on-device place store: places saved from the server are read back with their rows, and old cities are dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaceRepositoryTest {
    private GarveNexDatabase db;
    private PlaceDaoImpl placeDao;
    private CityDaoImpl cityDao;
    private PlaceRepository repository;

    @Before
    public void openDatabase() {
        // A new in-memory database per test keeps no rows between tests. allowMainThreadQueries
        // lets the test call the DAOs directly on its own thread, which Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GarveNexDatabase.class)
                .allowMainThreadQueries()
                .build();
        placeDao = new PlaceDaoImpl(db);
        cityDao = new CityDaoImpl(db);
        repository = new PlaceRepository(placeDao, new CategoryDaoImpl(db), new NetworkDao2(db),
                new AddressDaoImpl(db), new OpenHourDaoImpl(db), cityDao);
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    private static CategoryDTO category(String id, String name) {
        CategoryDTO category = new CategoryDTO();
        category.setId(id);
        category.setName(name);
        return category;
    }

    /**
     * Every place is public, sits at 19.4, -99.1, has an address with the given city hash and
     * language es, and has one category c1 whose name is null.
     */
    private static Place3 place(String id, String cityHash) {
        Place3 place = new Place3();
        place.setId(id);
        place.setName("Place " + id);
        place.setPublic(true);
        place.setLocation(new GeoPointDto(19.4, -99.1));
        place.setAddressDTO2(new AddressDTO(cityHash, "es"));
        place.setCategoryDTOS(Collections.singletonList(category("c1", null)));
        return place;
    }

    /**
     * Reads every Place row through queryPlaces using a raw query with no bound arguments, giving
     * each place with its related rows.
     */
    private List<FullPlace> storedPlaces() {
        return placeDao.queryPlaces(RoomSQLiteQuery.acquire("SELECT * FROM Place", 0));
    }

    @Test
    public void savedPlaceIsReadBackWithItsCachedCategory() {
        repository.saveCategories(Collections.singletonList(category("c1", "Cafe")));
        repository.savePlaces(Collections.singletonList(place("p1", "h1")));

        List<FullPlace> stored = storedPlaces();
        assertEquals(1, stored.size());
        Place3 back = stored.get(0).toDto();
        assertEquals("p1", back.getId());
        assertEquals("Cafe", back.getCategoryDTOS().get(0).getName());
    }

    @Test
    public void aPlaceWithoutAnAddressIsSavedAndReadBack() {
        repository.saveCategories(Collections.singletonList(category("c1", "Cafe")));
        Place3 place = place("p1", "h1");
        // Without an address the place is still stored, with a null city hash.
        place.setAddressDTO2(null);

        repository.savePlaces(Collections.singletonList(place));

        List<FullPlace> stored = storedPlaces();
        assertEquals(1, stored.size());
        assertEquals("p1", stored.get(0).getPlace().getPlaceId());
        assertNull(stored.get(0).getPlace().getCityHash());
    }

    @Test
    public void placeCategoriesWithoutNameAreFilledFromTheCache() {
        repository.saveCategories(Collections.singletonList(category("c1", "Cafe")));
        Place3 place = place("p1", "h1");
        place.setCategoryDTOS(Collections.singletonList(category("c1", null)));

        // Changes the passed object directly: c1's null name becomes Cafe, taken from the saved
        // categories.
        repository.fillPlaceCategories(place);

        assertEquals("Cafe", place.getCategoryDTOS().get(0).getName());
    }

    @Test
    public void aNearbySearchInTwoCategoriesFindsThePlacesOfEitherOnce() {
        repository.saveCategories(java.util.Arrays.asList(category("c1", "Cafe"), category("c2", "Bar")));
        Place3 bar = place("p2", "h1");
        bar.setCategoryDTOS(Collections.singletonList(category("c2", null)));
        Place3 both = place("p3", "h1");
        both.setCategoryDTOS(java.util.Arrays.asList(category("c1", null), category("c2", null)));
        // p1 is only in c1, p2 only in c2 and p3 in both. Asking for c1 and c2 must return three
        // places, with p3 once.
        repository.savePlaces(java.util.Arrays.asList(place("p1", "h1"), bar, both));
        OperationType filter = new OperationType();
        filter.setCategories(java.util.Arrays.asList("c1", "c2"));
        PlaceSearchQuery params = new PlaceSearchQuery();
        params.setPage(1);
        params.setLimit(20);

        List<Place3> found = repository.queryNearby(filter, params, new EventCodeResult(1, 2)).getPlaces();

        // Ids go into a sorted set so the check does not depend on the order queryNearby returns.
        // The size check catches any duplicate the set would merge.
        java.util.Set<String> ids = new java.util.TreeSet<>();
        for (Place3 place : found) {
            ids.add(place.getId());
        }
        assertEquals(3, found.size());
        assertEquals("[p1, p2, p3]", ids.toString());
    }

    @Test
    public void removingTheSelectedCityDropsTheOldestCityAndItsPlaces() {
        // h1 carries 1L where h2 carries 2L in the last two arguments, and h1 is the city expected
        // to be removed as the oldest.
        cityDao.insert(new CityEntity("h1", "MX", "Old", null, null, null, null, null, "es", null, 1L, 1L));
        cityDao.insert(new CityEntity("h2", "MX", "New", null, null, null, null, null, "es", null, 2L, 2L));
        repository.saveCategories(Collections.singletonList(category("c1", "Cafe")));
        repository.savePlaces(java.util.Arrays.asList(place("p1", "h1"), place("p2", "h2")));

        // Should remove city h1 and its place p1, leaving one city and only p2.
        repository.removeSelectedCity();

        assertEquals(1, repository.countCities());
        assertNull(repository.findCity("h1"));
        List<FullPlace> stored = storedPlaces();
        assertEquals(1, stored.size());
        assertEquals("p2", stored.get(0).getPlace().getPlaceId());
    }
}
