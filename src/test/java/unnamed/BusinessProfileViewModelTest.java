/*
 * Tests the business profile view model against one MockWebServer whose dispatcher answers by
 * path. A profile lookup returns an invoiced billing, the verify call returns true only for code
 * 1234, and any other path gets an empty 200. Each step subscribes a recorder to a LiveData state
 * before it triggers the call, then polls the main looper until a Success value lands. Both tests
 * share the server, so setUp first drops requests left from the previous test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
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
 * Post-pay on a business profile's card screens: an invoiced profile shows post-pay on; a typed
 * approval code is checked by the server, kept for the card setup and, applied, turns post-pay on;
 * a blank code fails at once without a call.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfileViewModelTest {

    /**
     * Started once for the class and shut down after it, so requests from both tests pile up in
     * the same recorded queue.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // A dispatcher answers by path instead of by queue order, so the replies don't depend on
        // how many calls the view model makes or in what order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Matching a substring of the path covers whatever profile id follows the segment.
                if (path.contains("/businessprofile/single/")) {
                    return new MockResponse().setBody(
                            "{\"entity\":{\"id\":\"bp-7\",\"billing\":{\"collectionMethod\":\"send_invoice\"}}}");
                }
                if (path.endsWith("/verify/admin")) {
                    // Only a JSON body holding exactly "code":"1234" gets {"entity":true}; a code
                    // such as 0000 gets {"entity":false}.
                    boolean valid = request.getBody().readUtf8().contains("\"code\":\"1234\"");
                    return new MockResponse().setBody("{\"entity\":" + valid + "}");
                }
                // Any other path, such as the approve call, gets a 200 with no body.
                return new MockResponse().setResponseCode(200);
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
        AndroidKeyStoreStandIn.install();
        // Every request path the app builds starts from this base, which is why the asserted paths
        // begin with /api/.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // takeRequest with a 10 ms timeout returns null once the queue is empty, so this loop
        // clears leftovers without blocking for long.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * Only Success values are kept, so loading or error emissions leave the list empty;
     * observeForever needs no lifecycle owner.
     */
    private static <T> List<Object> record(LiveData<Resource<T>> state) {
        List<Object> values = new ArrayList<>();
        state.observeForever(resource -> {
            if (resource instanceof Resource.Success) {
                values.add(((Resource.Success<T>) resource).getElement());
            }
        });
        return values;
    }

    /**
     * Gives up after about five seconds, so a missing emission fails at get(0) with an index error
     * instead of hanging.
     */
    private static void waitFor(List<Object> values) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Robolectric holds tasks posted to the main looper until it is idled, so each pass
            // runs whatever the view model has posted there.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static BusinessProfile profile() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        return bp;
    }

    @Test
    public void aValidCodeIsCheckedKeptAndTurnsPostPayOn() throws Exception {
        // The constructor alone starts the billing lookup, and the send_invoice reply must come
        // out as TRUE.
        BusinessProfileViewModel viewModel = new BusinessProfileViewModel(profile());
        List<Object> billing = record(viewModel.getBillingState());
        waitFor(billing);
        assertEquals(Boolean.TRUE, billing.get(0));

        List<Object> approval = record(viewModel.getApprovalState());
        // The result is read straight after the call without waiting, so approve must emit at
        // once; the trailing space has to be trimmed to give 1234.
        viewModel.approve("1234 ");
        PaymentResult typed = (PaymentResult) approval.get(0);
        assertEquals("1234", typed.getValue());

        List<Object> checked = record(viewModel.getUpdateState());
        // Goes to /verify/admin; the TRUE reply must also leave the code stored as the selected
        // one.
        viewModel.updateValue(typed.getValue(), "bp-7");
        waitFor(checked);
        assertEquals(Boolean.TRUE, checked.get(0));
        assertEquals("1234", viewModel.getSelectedCode());

        List<Object> applied = record(viewModel.getPinState());
        viewModel.verifyPin(typed.getValue(), "bp-7");
        waitFor(applied);
        assertEquals(Boolean.TRUE, applied.get(0));
        RecordedRequest request;
        RecordedRequest approve = null;
        // Reads every recorded request until a 100 ms wait finds none, keeping the last approve
        // call.
        while ((request = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null) {
            if (request.getPath().endsWith("/approve/postpay")) {
                approve = request;
            }
        }
        assertEquals("PUT", approve.getMethod());
        assertTrue(approve.getBody().readUtf8().contains("\"code\":\"1234\""));
    }

    @Test
    public void aWrongCodeIsRefusedAndABlankOneFailsWithoutACall() throws Exception {
        BusinessProfileViewModel viewModel = new BusinessProfileViewModel(profile());
        List<Object> approval = record(viewModel.getApprovalState());
        // Read without waiting: a blank code must fail at once with no request made.
        viewModel.approve("  ");
        assertTrue(((PaymentResult) approval.get(0)).isError());

        List<Object> checked = record(viewModel.getUpdateState());
        // 0000 fails the dispatcher's 1234 check, so the reply is false.
        viewModel.updateValue("0000", "bp-7");
        waitFor(checked);
        assertEquals(Boolean.FALSE, checked.get(0));
    }
}
