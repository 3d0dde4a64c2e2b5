/*
 * Runs the place creation and edit screens against a MockWebServer whose dispatcher answers by
 * path and method and records every request. setUp points AppPreferences at the server, signs in
 * user u-1, grants fine location, puts the active network on Wi-Fi and makes sure WorkManager is
 * initialised. HomeActivityTest.FixedLocation is installed as a shadow for the whole class. Tests
 * fill the form and press done or save, use sent() to wait for and inspect the outgoing request,
 * and use await() to wait for the form to finish. The static created flag links calls: once a
 * place has been posted, the private places listing starts returning MY_HOME.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.MapsStandIn;
import com.garvenex.v2.ui.fragments.PrivatePlacesFragment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.AppPreferences;
import unnamed.Person;
import unnamed.Place3;
import unnamed.ProfileRepository;
import unnamed.Session;

/**
 * The place form (the device at a fixed point, on Wi-Fi): its category picker lists the server's
 * categories and a public place with one of them saves; a private place added from my places
 * closes the form and shows in the list; a place opened for editing refreshes after five seconds
 * and saves, and a public one shows its category and saves a rename with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeActivityTest.FixedLocation.class)
public class PlaceCreationActivityTest {

    /**
     * Geocoder answer handed to MapsStandIn.install in setUp. It holds a street result followed by
     * a city result, each with its route or locality component and its country component.
     */
    private static final String GEOCODE = "{\"status\":\"OK\",\"results\":[{\"formatted_address\":\"Gran Via 1, Madrid, Spain\","
            + "\"place_id\":\"street1\",\"types\":[\"street_address\"],\"address_components\":["
            + "{\"long_name\":\"Gran Via\",\"short_name\":\"Gran Via\",\"types\":[\"route\"]},"
            + "{\"long_name\":\"Spain\",\"short_name\":\"ES\",\"types\":[\"country\",\"political\"]}]},"
            + "{\"formatted_address\":\"Madrid, Spain\",\"place_id\":\"city1\",\"types\":[\"locality\",\"political\"],\"address_components\":["
            + "{\"long_name\":\"Madrid\",\"short_name\":\"Madrid\",\"types\":[\"locality\",\"political\"]},"
            + "{\"long_name\":\"Spain\",\"short_name\":\"ES\",\"types\":[\"country\",\"political\"]}]}]}";
    /**
     * MY_HOME is private and its creator is u-1, the same id setUp gives the current user. It
     * answers the private listing, PUTs on other paths, and simple-place reads for any Place
     * header except pl-7.
     */
    private static final String MY_HOME = "{\"id\":\"pl-9\",\"name\":\"My Home\",\"isPublic\":false,\"placeType\":\"private\","
            + "\"creator\":{\"id\":\"u-1\"},\"location\":{\"latitude\":40.5,\"longitude\":-3.7},\"address\":{\"defaultLang\":\"es\","
            + "\"addressByLanguage\":[{\"language\":\"es\",\"formattedAddress\":\"Gran Via 1, Madrid\"}]}}";
    /**
     * BLUE_BAR is public with the single category c-1. It is returned only when a simple-place
     * request carries the Place header pl-7.
     */
    private static final String BLUE_BAR = "{\"id\":\"pl-7\",\"name\":\"Blue Bar\",\"isPublic\":true,\"placeType\":\"checkin\","
            + "\"categories\":[{\"id\":\"c-1\",\"name\":\"Bar\"}],\"location\":{\"latitude\":40.5,\"longitude\":-3.7},"
            + "\"address\":{\"defaultLang\":\"es\",\"addressByLanguage\":[{\"language\":\"es\",\"formattedAddress\":\"Gran Via 1, Madrid\"}]}}";

    private static MockWebServer server;
    /**
     * The dispatcher thread adds to this list while the test thread reads it, which is why it is
     * copy-on-write; it is cleared before each test.
     */
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Set by the first request to v1/users/places and never reset, so from then on the private
     * listing holds MY_HOME for the rest of the class. It is volatile because the dispatcher
     * thread writes it.
     */
    private static volatile boolean created;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // The checks run in order, so a PUT to the categories, users/places or private
                // path is answered by those branches rather than the PUT branch. Any request that
                // matches nothing gets an empty final page of places.
                String path = request.getPath();
                if (path.contains("v1/places/categories/full")) {
                    return new MockResponse().setBody("{\"categoryDTOs\":[{\"id\":\"c-1\",\"name\":\"Bar\"},{\"id\":\"c-2\",\"name\":\"Cafe\"}]}");
                } else if (path.endsWith("v1/users/places")) {
                    created = true;
                    // Returns 201 with id pl-9, the same id as MY_HOME, so the listing that
                    // follows shows the created place.
                    return new MockResponse().setResponseCode(201).setBody("{\"id\":\"pl-9\"}");
                } else if (path.contains("v1/places/private")) {
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"places\":[" + (created ? MY_HOME : "") + "]}}");
                } else if ("PUT".equals(request.getMethod())) {
                    return new MockResponse().setResponseCode(201).setBody("{\"entity\":" + MY_HOME + "}");
                } else if (path.contains("v1/places/simple")) {
                    return new MockResponse().setBody("{\"entity\":" + ("pl-7".equals(request.getHeader("Place")) ? BLUE_BAR : MY_HOME) + "}");
                }
                return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"places\":[]}}");
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        // The list is static, so clearing it keeps one test's requests from satisfying another
        // test's sent() lookup.
        requests.clear();
        AndroidKeyStoreStandIn.install();
        MapsStandIn.install(GEOCODE);
        // The dispatcher matches paths with contains and endsWith, so the /api/ prefix does not
        // change which branch answers.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Person me = new Person();
        me.setId("u-1");
        ProfileRepository.INSTANCE.setCurrentPerson(me);
        AppPreferences.INSTANCE.setUserId("u-1");
        Session.INSTANCE.setAccessToken("token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // A fresh NetworkCapabilities with the Wi-Fi transport is attached to the active network,
        // so the form sees the device as on Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // WorkManager can be initialised only once per process, and initialising it again throws,
        // hence the guard.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
    }

    /** Idles the main looper (its clock too, for the form's snackbar and delays) until done, up to 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass moves the looper clock 200 ms forward, so posted delays run, then sleeps 20 ms
        // so OkHttp threads can deliver. On timeout the method returns quietly and the caller's
        // next assertion reports the failure.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** The first request the server got on the path, waited for up to 10 s. */
    private static RecordedRequest sent(String path) throws InterruptedException {
        RecordedRequest[] found = new RecordedRequest[1];
        // The lambda keeps its match in a one-element array because it cannot assign a local
        // variable. On timeout found[0] stays null, and the caller's getBody() or getPath()
        // throws.
        await(() -> (found[0] = requests.stream().filter(r -> r.getPath().contains(path)).findFirst().orElse(null)) != null);
        return found[0];
    }

    private static void fillAndSubmit(BasePlaceCreationActivity form, String name) {
        form.mEdTxtPlaceName.setText(name);
        form.mAddressAutocompleteTextview.setText("Gran Via 1, Madrid");
        // Runs whatever the two text changes posted before done is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        form.mBtnDone.performClick();
    }

    @Test
    public void thePickerListsTheServersCategoriesAndAPublicPlaceWithOneSaves() throws Exception {
        // Both extras are set, and the test then clicks the public radio button, so the saved
        // place is public as the body check below expects.
        Intent intent = new Intent().putExtra("is_public", true).putExtra("force_private_place_key", true);
        PlaceCreationActivity form = Robolectric.buildActivity(PlaceCreationActivity.class, intent).setup().get();
        form.mRadBtnPublic.performClick();
        form.mBtnCategoryType.performClick();
        // The category button starts the picker for a result. The test builds that picker from the
        // same intent and later hands its result back with receiveResult, doing by hand what the
        // framework would do.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        PlaceCategoryFilterActivity picker = Robolectric.buildActivity(PlaceCategoryFilterActivity.class, pick.intent).setup().get();
        RecyclerView categories = picker.findViewById(R.id.rec_vw_categories);
        await(() -> categories.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these calls findViewHolderForAdapterPosition(0) returns null.
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 2000);
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.categoryContainer).performClick();
        picker.findViewById(R.id.btn_done_categories).performClick();
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        fillAndSubmit(form, "Blue Bar");
        String body = sent("v1/users/places").getBody().readUtf8();
        // The body must mark the place public and carry a category id starting with c-, which
        // matches either of the two categories the server listed.
        assertTrue(body, body.contains("\"isPublic\":true") && body.contains("\"id\":\"c-"));
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void aPrivatePlaceFromMyPlacesClosesTheFormAndShowsInTheList() throws Exception {
        UserPlacesActivity places = Robolectric.buildActivity(UserPlacesActivity.class).setup().get();
        places.mVwPagerUserPlaces.setCurrentItem(2);
        // Page 2 of the pager holds PrivatePlacesFragment; the test takes it from the adapter's
        // fragment list so it can watch its adapter after the form closes.
        PrivatePlacesFragment privatePlaces = (PrivatePlacesFragment) places.pagerAdapter.getFragments().get(2);
        privatePlaces.getView().findViewById(R.id.btn_add_new_private_place).performClick();
        PlaceCreationActivity form = Robolectric.buildActivity(PlaceCreationActivity.class,
                shadowOf(places).getNextStartedActivity()).setup().get();

        fillAndSubmit(form, "My home");
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The list refills from v1/places/private, which now returns MY_HOME because the POST set
        // created.
        await(() -> privatePlaces.adapter.getItemCount() == 1);
        assertEquals(1, privatePlaces.adapter.getItemCount());
    }

    @Test
    public void aPlaceOpenedForEditingRefreshesAfterFiveSecondsAndSaves() throws Exception {
        Place3 place = new Place3();
        place.setId("pl-9");
        place.setPublic(false);
        // Only the id and privacy are set on the Place3. The name the test waits for, My Home,
        // comes from the server's simple-place answer.
        Intent intent = new Intent().putExtra("place", place).putExtra("is_editing", true).putExtra("edit", true);
        EditPlaceActivity form = Robolectric.buildActivity(EditPlaceActivity.class, intent).setup().get();
        await(() -> "My Home".contentEquals(form.mEdTxtPlaceName.getText()));
        // Moves the looper clock five seconds ahead; after that a nearby request sorted by
        // distance is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(sent("/nearby?").getPath().contains("sort_by=distance"));

        form.mBtnSaveChanges.performClick();
        // The save request carries the place id pl-9 in its Place header.
        assertEquals("pl-9", sent("v2/places/").getHeader("Place"));
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void aPublicPlaceOpenedForEditingShowsItsCategoryAndSavesARenameWithIt() throws Exception {
        Place3 place = new Place3();
        place.setId("pl-7");
        place.setPublic(true);
        Intent intent = new Intent().putExtra("place", place).putExtra("is_editing", true).putExtra("edit", true);
        EditPlaceActivity form = Robolectric.buildActivity(EditPlaceActivity.class, intent).setup().get();
        await(() -> "Blue Bar".contentEquals(form.mEdTxtPlaceName.getText()));
        // The single category in categoryAdapter is BLUE_BAR's c-1, read from the server, since
        // the Place3 passed in holds no categories.
        assertEquals(1, form.categoryAdapter.getItemCount());

        form.mEdTxtPlaceName.setText("Red Bar");
        form.mBtnSaveChanges.performClick();
        String body = sent("v2/places/").getBody().readUtf8();
        // The renamed place must keep the loaded category c-1 in the same body.
        assertTrue(body, body.contains("Red Bar") && body.contains("\"id\":\"c-1\""));
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
