/*
 * Runs PlaceGeocoder against a local MockWebServer. Each test queues one geocoding reply, builds a
 * geocoder for a fixed point, calls resolveLocal, then waits until the callback fills either
 * resolved or error. The geocoder's Retrofit service is replaced after construction so its
 * requests reach the mock server under /maps/api/. Each test gets its own server, started before
 * it and shut down after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A location's address (the place form's "current location" text): PlaceGeocoder asks the
 * geocoding service through GeocodeClient and builds the address from its results; no results is
 * an invalid address.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceGeocoderTest {

    /**
     * Two results: a street address with number, route, postal code and country, then a locality
     * result whose place_id is the value expected as the city hash.
     */
    private static final String RESULTS = "{\"status\":\"OK\",\"results\":[{"
            + "\"formatted_address\":\"Hauptstrasse 5, 8001 Zurich, Switzerland\",\"place_id\":\"street1\","
            + "\"types\":[\"street_address\"],\"address_components\":["
            + "{\"long_name\":\"5\",\"short_name\":\"5\",\"types\":[\"street_number\"]},"
            + "{\"long_name\":\"Hauptstrasse\",\"short_name\":\"Hauptstrasse\",\"types\":[\"route\"]},"
            + "{\"long_name\":\"8001\",\"short_name\":\"8001\",\"types\":[\"postal_code\"]},"
            + "{\"long_name\":\"Switzerland\",\"short_name\":\"CH\",\"types\":[\"country\",\"political\"]}]},"
            + "{\"formatted_address\":\"Zurich, Switzerland\",\"place_id\":\"city1\",\"types\":[\"locality\",\"political\"],"
            + "\"address_components\":[{\"long_name\":\"Zurich\",\"short_name\":\"Zurich\",\"types\":[\"locality\",\"political\"]},"
            + "{\"long_name\":\"Switzerland\",\"short_name\":\"CH\",\"types\":[\"country\",\"political\"]}]}]}";

    private MockWebServer server;
    /**
     * Filled by onResolved. The wait loop stops as soon as either this or error is non-null.
     */
    private AddressDTO resolved;
    private String error;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private PlaceGeocoder geocoder() {
        Location location = new Location("");
        location.setLatitude(47.37);
        location.setLongitude(8.54);
        PlaceGeocoder geocoder = new PlaceGeocoder(location, new PlaceGeocoder.PlaceCallback() {
            @Override
            public void onResolved(AddressDTO addressDto) {
                resolved = addressDto;
            }

            @Override
            public void onError(String errorMessage) {
                error = errorMessage;
            }
        });
        // Replaces the service inside the geocoder's client, so it must happen before
        // resolveLocal. The base URL ends with a slash, which Retrofit requires, and requests then
        // start with /maps/api/geocode/json.
        geocoder.geocodeClient.getApi().service = new Retrofit.Builder()
                .baseUrl(server.url("/maps/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GeocodeClient.GeocodeService.class);
        return geocoder;
    }

    /**
     * Waits at most 100 rounds of 50 ms, about five seconds, idling the main looper each round so
     * work posted to it runs. It returns early once either callback has fired; if neither fires it
     * just returns and the asserts fail.
     */
    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 100 && resolved == null && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void locationResolvesToItsStreetAddress() throws Exception {
        server.enqueue(new MockResponse().setBody(RESULTS));
        PlaceGeocoder geocoder = geocoder();
        // With zip trimming on, the expected formatted address drops the 8001 that the service's
        // formatted_address contains. The zip code is still reported on its own.
        geocoder.setTrimZipcode(true);

        geocoder.resolveLocal();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The coordinates 47.37 and 8.54 are sent with six decimals each, and the comma between
        // them is URL-encoded as %2C.
        assertTrue(request.getPath(), request.getPath().startsWith("/maps/api/geocode/json?latlng=47.370000%2C8.540000"));
        awaitAnswer();
        assertNull(error);
        assertNotNull(resolved);
        ResolvedAddress english = resolved.getEnglish();
        assertEquals("Hauptstrasse", english.getStreet());
        assertEquals("5", english.getStreetNumber());
        assertEquals("Zurich", english.getLocality());
        // The country is the component's short_name CH, not its long name.
        assertEquals("CH", english.getCountry());
        assertEquals("8001", english.getZipcode());
        assertEquals("Hauptstrasse 5, Zurich, Switzerland", english.getFormattedAddress());
        assertEquals("city1", resolved.getCityHash());
        // For this single reply the local-language address is expected to equal the English one.
        assertEquals(english, resolved.getLocalLang());
    }

    @Test
    public void noResultsIsAnInvalidAddress() throws Exception {
        // ZERO_RESULTS with an empty list must reach onError and never onResolved.
        server.enqueue(new MockResponse().setBody("{\"status\":\"ZERO_RESULTS\",\"results\":[]}"));

        geocoder().resolveLocal();

        awaitAnswer();
        assertNull(resolved);
        assertNotNull(error);
    }
}
