package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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

/** The token refresh: a signed-in session trades its refresh token for a new access token; none asks nothing. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTokenUseCaseTest {

    /** One server for the class: the graph keeps its AuthRepository, and so its base url. */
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
        Session.INSTANCE.setAccessToken("at-1");
        // The signed-in client (and with it the token authenticator the refresh saves through) is
        // built by the first server call of a session.
        ClientProvider.getClient().getUserRepository();
    }


    private void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !"at-2".equals(Session.INSTANCE.getAccessToken()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theStoredRefreshTokenBuysANewAccessToken() throws Exception {
        Session.INSTANCE.setRefreshToken("rt-1");
        server.enqueue(new MockResponse().setBody("{\"accessToken\":\"at-2\"}"));

        RefreshTokenUseCase.refresh();
        idle(250);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/users/token/refresh", request.getPath());
        assertEquals("rt-1", request.getHeader("Refresh"));
        assertEquals("at-2", Session.INSTANCE.getAccessToken());
    }

    @Test
    public void withoutARefreshTokenNothingIsAsked() throws Exception {
        Session.INSTANCE.setRefreshToken(null);
        int before = server.getRequestCount();

        RefreshTokenUseCase.refresh();
        idle(25);

        assertEquals(before, server.getRequestCount());
        assertEquals("at-1", Session.INSTANCE.getAccessToken());
    }
}
