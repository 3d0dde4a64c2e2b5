/*
 * Creates LineListViewModel without any load call and checks that making it alone fetches the
 * custom field values from a MockWebServer. The test reads the model's current items value
 * directly instead of observing it. That shows the loaded list is held as state for whoever reads
 * it later.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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
 * The values of a line's custom field (LineListViewModel, behind CustomFieldFilterActivity): they
 * are loaded as soon as the model is made, and stay its state once loaded, so a screen that
 * observes it later (after a rotation) still lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class LineListViewModelTest {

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
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void theLoadedValuesStayForALaterScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"userInputValues\":[\"Table 4\",\"Table 7\"]}}"));
        // Making the model sends the request; the test triggers nothing else.
        LineListViewModel viewModel = new LineListViewModel("bp-1", "line-1");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v1/places/lines/bp/bp-1/line/line-1/applicants/userinputvalue", request.getPath());
        // Idles while the value is a Loading still flagged as loading, for up to 500 rounds of 10
        // ms; any other value, null included, ends the loop.
        for (int i = 0; i < 500 && (viewModel.getItems().getValue() instanceof Resource.Loading)
                && ((Resource.Loading<?>) viewModel.getItems().getValue()).isLoading(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle delivers a result posted while the last check ran.
        shadowOf(Looper.getMainLooper()).idle();

        Resource<List<UserInputValue>> state = viewModel.getItems().getValue();
        assertTrue(String.valueOf(state), state instanceof Resource.Success);
        List<UserInputValue> values = ((Resource.Success<List<UserInputValue>>) state).getElement();
        assertEquals(2, values.size());
        // Order follows the server's array, so index 1 holds the second value.
        assertEquals("Table 7", values.get(1).getValue());
    }
}
