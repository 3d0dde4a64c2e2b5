/*
 * Drives PromoWizardPresenter for a new custom promotion of business profile bp-7 against a
 * MockWebServer. Wizard is the PromoScreen that records what the presenter sets. handOver delivers
 * the form's promotion straight to onBPEvent as a code 865 event with index 45, without posting it
 * on the bus. A successful POST ends in finishWithPromo with the server's promotion. A 400 reply
 * leaves the wizard unfinished, with the server's message shown and the buttons enabled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
 * One promotion's form in the wizard: the form's promotion is saved once it is handed over, and
 * the wizard ends with the created promotion; a refused save gives the buttons back with the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoWizardPresenterTest {

    /**
     * Shared by both tests and answers queued responses in order, so setUp drains any request
     * still recorded.
     */
    private static MockWebServer server;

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
        // Polls with a 10 ms timeout until no request is left, so takeRequest in a test sees only
        // that test's request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /** The wizard in its one-form mode: a form handed over finishes it (done). */
    private static final class Wizard implements PromoScreen {
        /**
         * Set after the Wizard is built and before run(), because moveToNext calls into it.
         */
        PromoWizardPresenter presenter;
        boolean finished;
        BPPromoRemoteDTO result;
        /**
         * These boxed fields stay null until the presenter sets them; assertTrue and assertFalse
         * unbox them, so those assertions also fail if the call was never made.
         */
        Boolean buttonsEnabled;
        String message;
        Boolean editable;
        Boolean deletable;

        /**
         * Calling done() here means the presenter's own move to the next page finishes the wizard,
         * so one handed-over form is enough to start the save.
         */
        @Override public void moveToNext() { presenter.done(); }
        @Override public void setEditPermission(boolean canEdit) { editable = canEdit; }
        @Override public void setButtonsEnabled(boolean enabled) { buttonsEnabled = enabled; }
        @Override public void showError(Throwable throwable) { message = throwable.getMessage(); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void setDeleteVisible(boolean deleteVisible) { deletable = deleteVisible; }
        @Override public void showMessage(String text) { message = text; }
        @Override public void finishWithPromo(BPPromoRemoteDTO promo) { finished = true; result = promo; }
        @Override public void finishWithBpDto(BusinessProfile backplate) { }
        @Override public void configurePromoSteps(BPPromoRemoteDTO newDTO, BPPromoRemoteDTO returningDTO, BusinessProfile backplate) { }
    }

    /**
     * Waits up to 5000 ms by the clock, sleeping 20 ms and then idling the main looper each round.
     * A timeout returns quietly, and the assertions fail after it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Wizard openForNewPromo() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        Wizard wizard = new Wizard();
        // An empty BPPromoRemoteDTO opens the wizard for a new promotion; after run() the form is
        // editable and delete is hidden, as the first test asserts.
        wizard.presenter = new PromoWizardPresenter(wizard, bp, new BPPromoRemoteDTO());
        wizard.presenter.run();
        return wizard;
    }

    private static void handOver(Wizard wizard, BPPromoRemoteDTO promo) {
        LegacyLineDetails formSent = new LegacyLineDetails();
        formSent.setCode(865);
        formSent.setIndex(45);
        formSent.setRules(promo);
        // Called directly, so the presenter does not need to be registered on the bus in these
        // tests.
        wizard.presenter.onBPEvent(formSent);
    }

    @Test
    public void aNewPromotionIsCreatedAndEndsTheWizard() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"p-9\"}}"));
        Wizard wizard = openForNewPromo();
        assertTrue(wizard.editable);
        assertFalse(wizard.deletable);

        handOver(wizard, new BPPromoRemoteDTO());
        waitFor(() -> wizard.finished);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // endsWith checks only the tail of the path, with custom as the last segment after bp-7.
        assertTrue(request.getPath(), request.getPath().endsWith("/promotions/bp/bp-7/custom/"));
        assertTrue(wizard.finished);
        // The result comes from the reply body, whose id p-9 the handed-over empty promotion did
        // not have.
        assertEquals("p-9", wizard.result.getId());
        wizard.presenter.onDestroy();
    }

    @Test
    public void aRefusedSaveGivesTheButtonsBackWithTheMessage() throws Exception {
        // A 400 reply whose JSON body carries code 12 and a message; the message text is what the
        // wizard shows.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":12,\"message\":\"Dates overlap\"}"));
        Wizard wizard = openForNewPromo();

        handOver(wizard, new BPPromoRemoteDTO());
        waitFor(() -> wizard.message != null);

        assertFalse(wizard.finished);
        assertNull(wizard.result);
        assertEquals("Dates overlap", wizard.message);
        // The buttons are enabled again after the refused save.
        assertTrue(wizard.buttonsEnabled);
        wizard.presenter.onDestroy();
    }
}
