/*
 * Builds a PromotionPresenter for a business profile whose legal entity is in MX and runs its
 * first load through onRetry against a MockWebServer. setUp places a SupportingSpecs with a
 * currency for MX in the static BusinessProfileRepository.supportingSpecs and tearDown clears it,
 * so the lookup does not carry over into other tests. The fake PromoCreationView records messages,
 * dismissal and the submit state, and these, with the rows list handed to the presenter, are all
 * the test reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The business profile's promotions page (BpPromotionsFragment's presenter): the first load takes
 * the profile's currency, then the promotions, each a row of the shared list.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionPresenterTest {

    private static MockWebServer server;

    /**
     * Written by the fake view as the presenter reports back; idleUntil polls messages and
     * dismissed, and submitEnabled stays null until setSubmitEnabled is called.
     */
    private final List<String> messages = new ArrayList<>();
    private boolean dismissed;
    private Boolean submitEnabled;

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
        SupportingSpecs specs = new SupportingSpecs();
        // Country code MX maps to currency code mxn, the code each loaded promotion is expected to
        // carry.
        specs.setCurrencyByCountry(Collections.singletonMap("MX", new CurrencyDTO("mxn", Boolean.FALSE, null)));
        BusinessProfileRepository.supportingSpecs = specs;
    }

    @After
    public void tearDown() {
        // The field is static, so it is reset to keep later tests from seeing these specs.
        BusinessProfileRepository.supportingSpecs = null;
    }

    private final PromoCreationView view = new PromoCreationView() {
        @Override public void showMessage(String message) { messages.add(message); }
        @Override public void setLoading(boolean loading) { }
        @Override public void showRemoveCard(BPPromoRemoteDTO promo, BusinessProfile businessProfile) { }
        @Override public void showProgress(int progress, int max) { }
        @Override public void dismiss() { dismissed = true; }
        @Override public void setSubmitEnabled(boolean enabled) { submitEnabled = enabled; }
        @Override public void showError(int error) { }
        @Override public void showPromoError(BPPromoRemoteDTO promo, SelectableOperations selectableOperations) { }
        @Override public void showSavePromo(BPPromoRemoteDTO promo, BusinessProfile businessProfile) { }
    };

    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        // Idles the main looper in 10 ms steps, at most 500 times, until done holds; on timeout it
        // returns quietly and the asserts report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theFirstLoadFillsTheListWithTheProfilesPromotionsInItsCurrency() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"nextPage\":2,\"noMoreData\":true,"
                + "\"promotions\":[{\"id\":\"pr1\",\"name\":\"Happy hour\",\"promoType\":\"per\",\"allDay\":true,"
                + "\"gtc\":true,\"daysOfWeek\":[\"MONDAY\"],\"minVal\":10,\"maxVal\":10}]}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        LegalEntityDTO legalEntity = new LegalEntityDTO();
        legalEntity.setCountryCode("MX");
        bp.setLegalEntityDTO(legalEntity);
        List<PromoItem> rows = new ArrayList<>();
        // The presenter adds to rows and the test reads the same list afterwards; bp's id goes
        // into the request path and its country picks the currency.
        PromotionPresenter presenter = new PromotionPresenter(view, rows, bp, null, new ScreenDTO(1080, 1920));

        presenter.onRetry();
        // onRetry starts the first load; the wait ends on dismissal or on the first message, so an
        // error message stops it early and is printed by the dismissed assertion.
        idleUntil(() -> dismissed || !messages.isEmpty());

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The whole path is fixed: profile id bp-7, page 1, limit 20.
        assertEquals("/v1/places/promotions/bp/bp-7/all/?page=1&limit=20", request.getPath());
        assertTrue(messages.toString(), dismissed);
        assertEquals(Boolean.FALSE, submitEnabled);
        assertEquals(1, rows.size());
        assertEquals("Happy hour", rows.get(0).getName());
        // The currency comes from supportingSpecs through the profile's country, since the
        // response carries none.
        assertEquals("mxn", rows.get(0).getPromo().getCurrency().getCode());
    }
}
