/*
 * Drives the VIP queue order summary dialog under Robolectric, with every app request sent to a
 * local MockWebServer whose URL becomes the base URL before each test. The first test builds a
 * summary with totals and one card, shows the dialog in a host activity and checks the totals and
 * card ending it renders. It then taps Done and waits until the host's listener records the
 * payment, and checks the request path and body the server received. The second test shows the
 * dialog with no business profile and checks that Done leaves the loading overlay hidden.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying for a VIP place in a queue: the order summary shows the order's totals and the card it
 * will be paid with; Done pays with the business's card and hands the payment back to the host.
 */
@RunWith(RobolectricTestRunner.class)
public class VipQueueOrderSummaryDialogTest {

    /**
     * One server is shared by both tests: it is started once before the class and shut down once
     * after it, so any enqueued response that no test consumes stays queued for the next one.
     */
    private static MockWebServer server;

    /** Stands where the line details screen shows the summary. */
    public static class Host extends AppCompatActivity implements VipQueueOrderSummaryDialog.VipQueueOrderSummaryDialogListener {
        /**
         * Each listener callback appends one string, so one toString comparison checks both which
         * callbacks ran and in what order.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onSummaryDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onOrderCompleted(ProceedAddUserToVipResponse response, Boolean isUpdate) {
            // Records the invoice id and the update flag; the Done test expects "paid inv1 true",
            // with true being the same value it passes last to newInstance.
            events.add("paid " + response.getInvoiceId() + " " + isUpdate);
        }
    }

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
        // Sends the app's requests to the mock server; the path the Done test checks is the one
        // the server records for the proceed call.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void doneWithTheBusinessCardPaysAndHandsThePaymentBack() throws Exception {
        PaymentCard card = new PaymentCard();
        card.setId("card1");
        card.setBrand("visa");
        card.setLast4Numbers("4242");
        ArrayList<PaymentCard> cards = new ArrayList<>();
        cards.add(card);
        // The Attachment carries the totals: the subtitle is read back as the total, the url as
        // the subtotal and the description as the taxes, and its items are the cards to choose
        // from.
        Attachment totals = new Attachment();
        totals.setSubtitle("USD 12.00");
        totals.setUrl("USD 10.00");
        totals.setDescription("USD 2.00");
        totals.setItems(cards);
        // The two trailing strings are the application and invoice ids, which match those in the
        // VipLineProceedDTO and in the mocked reply.
        VipQueueOrderSummary summary = new VipQueueOrderSummary(totals, new ArrayList<>(), "app1", "inv1");
        BusinessProfile business = new BusinessProfile();
        business.setId("bp1");
        // Enqueued before the dialog exists so the proceed request made on Done gets this body;
        // even with status requires_action the test expects the payment to reach the host.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"invoiceId\":\"inv1\",\"paymentIntentStatus\":\"requires_action\"}}"));

        // setup() moves the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        VipQueueOrderSummaryDialog dialog = VipQueueOrderSummaryDialog.Companion.newInstance(summary,
                new VipLineProceedDTO("app1", "u1", "l1", "br1", "inv1", "card1"), business, true);
        dialog.show(host.getSupportFragmentManager(), "VipQueueOrderSummaryDialog");
        // Runs the pending main-looper tasks so the dialog's views are bound before the binding is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        FragmentBpOrderSummaryBinding binding = dialog.getBinding();
        assertEquals("USD 12.00", binding.txtTotalValue.getText().toString());
        assertEquals("USD 10.00", binding.txtOrderSummarySubTotalValue.getText().toString());
        assertEquals("USD 2.00", binding.txtOrderSummaryTaxesValue.getText().toString());
        // The card line only has to end with the last four digits, so any prefix or brand text
        // before them is allowed.
        assertTrue(binding.txtCreditCardEnding.getText().toString(), binding.txtCreditCardEnding.getText().toString().endsWith("4242"));

        binding.btnBpDone.performClick();
        // Polls up to 500 times with 10 ms sleeps, about 5 s in all, idling the main looper each
        // round because the reply comes back asynchronously and is delivered through it; the loop
        // ends as soon as the host records an event.
        for (int i = 0; i < 500 && host.events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Waits up to 10 s; takeRequest returns null on timeout, which would make the next line
        // fail with a NullPointerException rather than an assertion message.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v1/places/lines/bp/bp1/application/app1/user/vip/proceed", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"cardId\":\"card1\""));
        // Exactly one event is expected: the payment with invoice inv1 and update flag true, with
        // no dismissal recorded.
        assertEquals("[paid inv1 true]", host.events.toString());
    }

    @Test
    public void doneWithoutABusinessProfileDoesNotLeaveTheSummaryLoading() {
        PaymentCard card = new PaymentCard();
        card.setId("card1");
        card.setBrand("visa");
        card.setLast4Numbers("4242");
        ArrayList<PaymentCard> cards = new ArrayList<>();
        cards.add(card);
        Attachment totals = new Attachment();
        totals.setSubtitle("USD 12.00");
        totals.setItems(cards);
        VipQueueOrderSummary summary = new VipQueueOrderSummary(totals, new ArrayList<>(), "app1", "inv1");

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        VipQueueOrderSummaryDialog dialog = VipQueueOrderSummaryDialog.Companion.newInstance(summary,
                new VipLineProceedDTO("app1", "u1", "l1", "br1", "inv1", "card1"), null, true);
        dialog.show(host.getSupportFragmentManager(), "VipQueueOrderSummaryDialog");
        shadowOf(Looper.getMainLooper()).idle();

        FragmentBpOrderSummaryBinding binding = dialog.getBinding();
        binding.btnBpDone.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The loading overlay must end GONE after the click, so the summary does not sit on a
        // spinner when nothing can be paid.
        assertEquals(View.GONE, binding.bpSummaryLoading.loading.getVisibility());
    }
}
