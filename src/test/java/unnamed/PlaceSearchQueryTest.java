package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The place search (J11): the filter string sent to the server, and the query surviving the trip
 * through an intent between the filter screen and the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchQueryTest {

    @Test
    public void nameAndCityBecomeOneFilterString() {
        PlaceSearchQuery query = new PlaceSearchQuery();
        assertNull(query.getQueryFormatted());

        query.setCityHash("x1");
        assertEquals("cityHash:x1", query.getQueryFormatted());

        query.setQuery("cafe");
        assertEquals("placeName:cafe,cityHash:x1", query.getQueryFormatted());

        // A query that already holds the name filter is not wrapped twice.
        query.setQuery("placeName:cafe");
        assertEquals("cityHash:x1", query.getQueryFormatted());

        query.setCategories(Arrays.asList("a", "b"));
        assertEquals("a,b", query.getFormattedCategories());
    }

    @Test
    public void theQuerySurvivesAParcel() {
        PlaceSearchQuery query = new PlaceSearchQuery();
        query.setPage(3);
        query.setQuery("cafe");
        query.setSortBy("distance");
        query.setSortType("asc");
        query.setFilters(Arrays.asList("wifi", "open"));
        query.setCityHash("x1");
        query.setParentPlaceId("p1");

        Parcel parcel = Parcel.obtain();
        query.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PlaceSearchQuery back = PlaceSearchQuery.CREATOR.createFromParcel(parcel);

        assertEquals(Integer.valueOf(3), back.getPage());
        assertEquals("cafe", back.getQuery());
        assertEquals("distance", back.getSortBy());
        assertEquals("asc", back.getSortType());
        assertEquals("wifi,open", back.getFormattedFilters());
        assertEquals("x1", back.getCityHash());
        assertEquals("p1", back.getParentPlaceId());
    }
}
