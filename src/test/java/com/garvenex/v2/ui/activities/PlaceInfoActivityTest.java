package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.Place3;
import unnamed.SessionManager;

/** The place page shows the place its caller picked: from a list by position, or by id. */
@RunWith(RobolectricTestRunner.class)
public class PlaceInfoActivityTest {

    @After
    public void clearSession() {
        SessionManager.getInstance().setCurrentPlace(null);
    }

    private static Place3 place(String id, String name, String address) {
        Place3 place = new Place3();
        place.setId(id);
        place.setName(name);
        place.setTextFieldAddress(address);
        return place;
    }

    @Test
    public void showsThePlaceAtTheGivenPosition() {
        ArrayList<Place3> places = new ArrayList<>();
        places.add(place("p1", "Cafe One", "1 First St"));
        places.add(place("p2", "Cafe Two", "2 Second St"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceInfoActivity.class);
        intent.putExtra("position", 1);
        intent.putParcelableArrayListExtra("places", places);

        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, intent).setup().get();

        assertEquals("p2", activity.place.getId());
        assertEquals("Cafe Two", activity.mTxtVwPlaceName.getText().toString());
        assertEquals("2 Second St", activity.mTxtVwPlaceAddress.getText().toString());
    }

    @Test
    public void anIdAloneResolvesToTheCheckedInPlaceOnly() {
        SessionManager.getInstance().setCurrentPlace(place("p7", "Library", "7 Seventh St"));
        Intent byId = new Intent().putExtra("position", -1).putExtra("place_id", "p7");
        assertEquals("Library", PlaceInfoActivity.resolvePlace(byId).getName());

        Intent otherId = new Intent().putExtra("position", -1).putExtra("place_id", "p8");
        assertNull(PlaceInfoActivity.resolvePlace(otherId));
    }
}
