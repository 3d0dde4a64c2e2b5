package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * Sharing a profile or place by link: the view model asks the server for a dynamic link and
 * hands it to the screen, which shares it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareEntityViewModelTest {

    /** One server for the class: the graph keeps its Retrofit, and so its base url. */
    private static MockWebServer server;
    private final List<Resource<String>> seen = new CopyOnWriteArrayList<>();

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
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    private void shareAndWait(ShareEntityViewModel viewModel) throws InterruptedException {
        viewModel.getShareLink().observeForever(seen::add);
        viewModel.shareEntityByLink(new ContentActionRequest("user", "u-9", "u-7"));
        // The request ends with loading(false), after the link or the failure.
        for (int i = 0; i < 500 && !seen.contains(Resource.loading(false)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theServersLinkReachesTheScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"link\":\"https://share.example/u-9\"}}"));

        shareAndWait(new ShareEntityViewModel());

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/places/dynamiclink", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"typeId\":\"u-9\""));
        assertEquals(Resource.loading(true), seen.get(0));
        assertEquals(Resource.success("https://share.example/u-9"), seen.get(1));
    }

    @Test
    public void aRefusedRequestEndsInAFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));

        shareAndWait(new ShareEntityViewModel());

        assertTrue(seen.get(1) instanceof Resource.Failure);
    }
}
