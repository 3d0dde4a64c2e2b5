package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.BranchDTO;
import unnamed.LineDetailsFragment;
import unnamed.Place3;
import unnamed.ProductDetailsFragment;
import unnamed.ProfileModel;
import unnamed.SessionManager;

/**
 * The place page shows the place its caller picked: from a list by position, or by id; an item or
 * a line the caller asks for (as HomeActivity's openers put them) opens on its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceInfoActivityTest {

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // The detail pages load what they show; any answer will do here.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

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

    private static PlaceInfoActivity openDetails(Intent intent) throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
        intent.setClass(RuntimeEnvironment.getApplication(), PlaceInfoActivity.class);
        intent.putExtra("position", -1);
        intent.putExtra("place_id", "pl-1");
        PlaceInfoActivity activity = Robolectric.buildActivity(PlaceInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment detailsPage(PlaceInfoActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.vw_place_info_details_container);
    }

    @Test
    public void anItemOpensOnTheProductPage() throws Exception {
        BranchDTO branch = new BranchDTO();
        branch.setId("br-1");
        ProfileModel item = new ProfileModel("it-1", branch, "pl-1");
        PlaceInfoActivity activity = openDetails(new Intent().putExtra("item", item).putExtra("openItemDetailsKey", true));

        assertTrue(detailsPage(activity) instanceof ProductDetailsFragment);
        assertEquals(item, detailsPage(activity).requireArguments().getParcelable("product"));
        assertEquals("/v1/places/productitems/branch/br-1/item/it-1", server.takeRequest(1, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void aLineOpensOnTheLinePageAndItsBackClosesIt() throws Exception {
        PlaceInfoActivity activity = openDetails(new Intent().putExtra("lineId", "line-1")
                .putExtra("fromLineNotification", true).putExtra("branchid", "br-1"));

        Fragment page = detailsPage(activity);
        assertTrue(page instanceof LineDetailsFragment);
        assertEquals("br-1", page.requireArguments().getString("branchid"));
        assertEquals("line-1", page.requireArguments().getString("lineId"));
        assertEquals("pl-1", page.requireArguments().getString("placeid"));
        String load = server.takeRequest(1, TimeUnit.SECONDS).getPath();
        assertTrue(load, load.startsWith("/v1/places/lines/branch/br-1/line/line-1?"));

        page.requireView().findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detailsPage(activity));
    }
}
