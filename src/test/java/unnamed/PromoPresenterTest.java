/*
 * Runs PromoPresenter for a business profile through a load and a save against a MockWebServer,
 * and records what it shows on a PromoScreen. The GET of the templates feeds configurePromoSteps
 * with the new and returning promotions. done() then POSTs them as the profile's own and finishes
 * with the same BusinessProfile. Errors and messages go to one list, which also ends each wait and
 * is printed by the assertions on failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The promotion wizard's edit mode (BPPromoWizardActivity's PromoPresenter): a profile that has
 * not set its promotions yet starts from the platform's suggested set and saves it as its own.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoPresenterTest {

    private static MockWebServer server;

    /**
     * showError and showMessage both append here, so a failure ends the waits early and its text
     * appears in the assertion messages.
     */
    private final List<String> messages = new ArrayList<>();
    private BPPromoRemoteDTO shownNew;
    private BPPromoRemoteDTO shownReturning;
    private BusinessProfile finishedWith;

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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Only showError, showMessage, finishWithBpDto and configurePromoSteps record anything; the
     * other screen methods do nothing.
     */
    private final PromoScreen screen = new PromoScreen() {
        @Override public void moveToNext() { }
        @Override public void setEditPermission(boolean canEdit) { }
        @Override public void setButtonsEnabled(boolean enabled) { }
        @Override public void showError(Throwable throwable) { messages.add(throwable.getMessage()); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void setDeleteVisible(boolean deleteVisible) { }
        @Override public void showMessage(String message) { messages.add(message); }
        @Override public void finishWithPromo(BPPromoRemoteDTO promo) { }
        @Override public void finishWithBpDto(BusinessProfile backplate) { finishedWith = backplate; }
        @Override public void configurePromoSteps(BPPromoRemoteDTO newDTO, BPPromoRemoteDTO returningDTO, BusinessProfile backplate) {
            shownNew = newDTO;
            shownReturning = returningDTO;
        }
    };

    /**
     * At most 500 rounds of looper idle plus a 10 ms sleep, about 5 s in all; it returns without
     * failing when time runs out.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aProfileWithoutItsOwnSetStartsFromThePlatformsAndSavesItAsNew() throws Exception {
        // Two replies queued in request order: the first answers the templates GET with both
        // promotions, and the second answers the save POST.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"newPromo\":{\"id\":\"n1\",\"name\":\"Welcome\"},"
                + "\"recurringPromo\":{\"id\":\"r1\",\"name\":\"Come back\"}}}"));
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"newPromo\":{\"id\":\"n1\",\"name\":\"Welcome\"}}}"));
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-3");
        PromoPresenter presenter = new PromoPresenter(screen, bp);

        presenter.run();
        // Also stops on any message, so an error is reported by the assertion instead of causing a
        // long wait.
        idleUntil(() -> shownNew != null || !messages.isEmpty());

        RecordedRequest load = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", load.getMethod());
        assertEquals("/v1/places/promotions/bp/bp-3/templates/garvenex/", load.getPath());
        assertEquals(messages.toString(), "Welcome", shownNew.getName());
        assertEquals("Come back", shownReturning.getName());

        presenter.done();
        idleUntil(() -> finishedWith != null || !messages.isEmpty());

        RecordedRequest save = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", save.getMethod());
        assertEquals("/v1/places/promotions/bp/bp-3/garvenex/nocontents/", save.getPath());
        // The finish hands back the very BusinessProfile object passed to the constructor.
        assertSame(messages.toString(), bp, finishedWith);
        presenter.onDestroy();
    }
}
