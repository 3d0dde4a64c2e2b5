/*
 * Checks PaymentMethodViewModel's guard on confirming a setup intent. Two answers are queued in
 * order, one for creating the setup intent and one for the confirmation. A confirmation sent too
 * early would take the first answer and shift the paths the test expects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The card form's setup intent: a confirmation that comes before the setup intent is stored sends
 * nothing, and the confirmation after it is stored reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodViewModelTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Idles the main looper every 10 ms, up to 500 times, so posted values and observer callbacks
     * run before the condition is checked again.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aConfirmationBeforeTheSetupIntentLeavesTheLaterOneWorking() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"clientSecret\":\"seti_1_secret\",\"setupIntentId\":\"seti_1\"}}"));
        server.enqueue(new MockResponse().setBody("{}"));
        PaymentMethodViewModel viewModel = new PaymentMethodViewModel();
        List<Resource<Boolean>> confirmed = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every status the view model posts is
        // recorded.
        viewModel.getConfirmStatus().observeForever(confirmed::add);

        // No setup intent is stored yet, so this confirmation must send nothing.
        viewModel.confirmSetupIntent("bp-7", "seti_1");
        viewModel.createSetupIntent("pm_1", "bp-7", "Ana Lopez", false, false, null);
        idleUntil(() -> viewModel.getSetupIntent() != null);
        // The first request on the server is the setup intent creation, which shows that the early
        // confirmation sent no request.
        assertEquals("/v1/places/businessprofile/card/bp/bp-7/stripe/customerwithpaymentmethod",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());

        viewModel.confirmSetupIntent("bp-7", "seti_1");
        // With the setup intent now stored, the confirmation goes out and success true is posted.
        idleUntil(() -> confirmed.contains(Resource.success(true)));

        RecordedRequest confirm = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(confirm != null);
        assertEquals("/v1/places/businessprofile/card/bp/bp-7/stripe/setupintent/confirm", confirm.getPath());
        assertTrue(confirmed.contains(Resource.success(true)));
    }
}
