package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.Arrays;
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

/** Linking a LinkedIn profile to the user and unlinking social networks, through the app server. */
@RunWith(RobolectricTestRunner.class)
public class SocialNetworkLinksTest {

    /**
     * Static so one server serves every test in the class; takeRequest hands back recorded
     * requests in the order they arrived.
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
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void aLinkedInProfileIsLinkedWithItsIdAndProfileUrl() throws Exception {
        // A 204 has no body, so the later assertSame shows the single gives back the same
        // NetworkUser it was built with rather than one parsed from the reply.
        server.enqueue(new MockResponse().setResponseCode(204));
        NetworkUser link = new NetworkUser(SocialSource.LINKEDIN);
        link.setNetworkId("li-7");
        // Of all these fields, only the id and the profile URL are checked in the request body
        // below.
        link.setLinkedInResponse(new LinkedInMeResponse("li-7", "Ann", "Lee", null, null, null, null, null,
                "https://profiles.example/ann", null));

        // blockingGet waits for the call to end, so the request is already recorded when
        // takeRequest runs.
        NetworkUser linked = new SocialLinkSingle(link).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertTrue(request.getPath(), request.getPath().endsWith("v1/users/link/linkedin"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("li-7") && body.contains("https://profiles.example/ann"));
        assertSame(link, linked);
    }

    @Test
    public void theNetworksAreUnlinkedAndAServerErrorFailsTheCompletable() throws Exception {
        // Queue order matches call order: the two-network unlink gets the 204 and the single
        // MICROSOFT unlink gets the 500.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(500));

        new SocialNetworksCompletable(Arrays.asList(SocialSource.FACEBOOK, SocialSource.GOOGLE)).blockingAwait();
        // blockingGet on a Completable returns the error it ended with, or null if it completed,
        // so a non-null value means the 500 failed it.
        Throwable error = new SocialNetworksCompletable(SocialSource.MICROSOFT).blockingGet();

        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PATCH", first.getMethod());
        assertTrue(first.getPath(), first.getPath().endsWith("v1/users/unlink"));
        // Compact JSON of the networks' short codes, in the order the list gave them.
        assertEquals("[\"fb\",\"g\"]", first.getBody().readUtf8());
        assertEquals("[\"msft\"]", server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
        assertTrue(error != null);
    }
}
