/*
 * Calls NearbyPresenter's builders directly on a NearbyResponse and checks the Product rows they
 * return. Row properties sit in generic Product fields. Type, brand name and category hold the
 * kind, the place name and the promotion text. Review count and display order hold visibilities,
 * click count holds a drawable, and position holds a colour resource. buildList gets seven false
 * flags. buildItems is used only to compare its fifth argument set to true and to false. An empty
 * place list still produces a single row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The nearby tab's rows as NearbyPresenter builds them from the server's places. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPresenterTest {

    private static Place3 place(String id, String name, String type) {
        Place3 place = new Place3();
        place.setId(id);
        place.setName(name);
        place.setPlaceType(type);
        return place;
    }

    @Test
    public void placesBecomeRowsWithTheirPromotionBadgeAndTakingTurnsInColour() {
        Place3 cafe = place("p1", "Corner Cafe", "business");
        BPPromoRemoteDTO promo = new BPPromoRemoteDTO();
        promo.setPromoType("per");
        // A promotion of type "per" with maximum 15 is shown as "15%" in the row's category.
        promo.setMaxVal(15L);
        cafe.setPromos(new ArrayList<>(Arrays.asList(promo)));
        Place3 home = place("p2", "Home", "private");
        NearbyResponse response = new NearbyResponse();
        response.setPlaces(Arrays.asList(cafe, home));

        List<Product> rows = new NearbyPresenter().buildList(response, false, false, false, false, false, false, false);

        assertEquals(2, rows.size());
        Product cafeRow = rows.get(0);
        Product homeRow = rows.get(1);
        assertEquals(100, cafeRow.getType());
        assertEquals("Corner Cafe", cafeRow.getBrandName());
        assertEquals("15%", cafeRow.getCategory());
        // The business place with a promotion has both badge views visible. The private place's
        // review-count view is INVISIBLE, so it keeps its space.
        assertEquals(View.VISIBLE, cafeRow.getReviewCount());
        assertEquals(View.VISIBLE, cafeRow.getDisplayOrder());
        assertEquals(View.INVISIBLE, homeRow.getReviewCount());
        assertEquals(R.drawable.nearby_private_place, homeRow.getClickCount());
        // Colours alternate by position: the first row is azure and the second aquamarine.
        assertEquals(R.color.azure, cafeRow.getPosition());
        assertEquals(R.color.aquamarine, homeRow.getPosition());
    }

    @Test
    public void aTabOpenedForACheckInShowsTheCheckInButtonInsteadOfTheCameraOnes() {
        NearbyResponse response = new NearbyResponse();
        response.setPlaces(Arrays.asList(place("p1", "Corner Cafe", "business")));

        // Only the fifth argument differs between the two calls. True shows the check-in view
        // (shares) and hides the other (likes), and false does the opposite.
        Product forCheckIn = new NearbyPresenter().buildItems(response, false, 2, null, true, false).get(0);
        Product plain = new NearbyPresenter().buildItems(response, false, 2, null, false, false).get(0);

        assertEquals(View.VISIBLE, forCheckIn.getShares());
        assertEquals(View.GONE, forCheckIn.getLikes());
        assertEquals(View.GONE, plain.getShares());
        assertEquals(View.VISIBLE, plain.getLikes());
    }

    @Test
    public void noPlacesGiveTheEmptyRow() {
        NearbyResponse response = new NearbyResponse();
        response.setPlaces(new ArrayList<>());

        List<Product> rows = new NearbyPresenter().buildList(response, false, false, false, false, false, false, false);

        assertEquals(1, rows.size());
        // With no places, buildList returns one row of type 754 rather than an empty list.
        assertEquals(754, rows.get(0).getType());
    }
}
