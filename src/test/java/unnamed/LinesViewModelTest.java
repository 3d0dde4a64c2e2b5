/*
 * Drives LinesViewModel against a local MockWebServer whose address becomes the app's base url, so
 * the VIP upgrade call made by submitLine is answered by a canned JSON order. The test queues that
 * reply and observes the view model's result LiveData. It then triggers the call and pumps the
 * Robolectric main looper until a result arrives. Finally it checks both the request the server
 * recorded and the summary the view model built from the reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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
 * Moving an application up to a paid VIP place (LinesViewModel.submitLine with the place): the
 * server's order comes back as the summary the payment step shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LinesViewModelTest {

    /**
     * Shared by every test in the class; started once before them all and shut down once after.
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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // Set before the view model is built, so calls made through the app's network layer reach
        // the mock server.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void aVipUpgradeBringsItsOrderSummary() throws Exception {
        // The reply holds one item with one detail line and the lower-case currency code "usd";
        // the assertions below expect these to come back as two list rows and the label "USD".
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"line\":{\"id\":\"line-1\",\"priority\":\"VIP_PAID\"},"
                + "\"application\":{\"id\":\"app-1\"},\"orderSummary\":{\"total\":1500,\"subtotal\":1200,\"taxes\":300,"
                + "\"currency\":{\"code\":\"usd\",\"zeroDecimals\":false},\"cards\":[],\"invoiceId\":\"inv-9\","
                + "\"items\":[{\"itemName\":\"VIP place\",\"itemDetail\":[{\"quantity\":1,\"amount\":1200,\"price\":1200,"
                + "\"tax\":25.0,\"description\":\"Skip the line\"}]}]}}}"));
        LinesViewModel viewModel = new LinesViewModel();
        List<Resource<VipQueueOrderSummary>> results = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every emitted Resource lands in results in
        // emission order.
        viewModel.getResultState().observeForever(results::add);

        viewModel.submitLine("u-1", "line-1", "br-1", 2, null, null, null, "VIP_PAID", "app-1", "bp-1", null, 0L, null);
        // Polls at most 500 rounds of 10 ms, about five seconds. Each round idles the main looper
        // so posted LiveData updates are delivered, and the loop stops as soon as the first result
        // is in.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Waits up to ten seconds for the call to reach the server; the asserted path carries the
        // bp id and the application id passed to submitLine.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/places/lines/bp/bp-1/application/app-1/user/vip/upgrade", request.getPath());
        // The first emission is cast straight to Success, so any other first state fails the test
        // with a ClassCastException.
        VipQueueOrderSummary summary = ((Resource.Success<VipQueueOrderSummary>) results.get(0)).getElement();
        assertEquals("app-1", summary.getApplicationId());
        assertEquals("inv-9", summary.getInvoiceId());
        // The item's header and its one detail line.
        assertEquals(2, summary.getItemList().size());
        assertEquals("USD", summary.getOrderSummary().label);
    }
}
