/*
 * Builds AlbumServiceImpl on an ApiService4 created from the app's shared Retrofit client, whose
 * base URL is set to a local MockWebServer before each test, and reads back each request the
 * service sends. Sharing posts the settings to the share endpoint, and listing folder items
 * flattens every folder's contents into one list. An HTTP 403 is expected to surface as a
 * NetworkException carrying the code from the error body. Each test enqueues its one reply before
 * calling the service, because the service calls are expected to return only once the reply has
 * arrived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.dtos.NetworkException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
 * The album service over the app's client: sharing album contents with people, the folder replies
 * read as contents, and a refused request.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumServiceImplTest {

    /**
     * One server for the class, started before the first test and shut down after the last.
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

    private AlbumServiceImpl service;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The base URL is set first, so the client obtained here is expected to use it.
        service = new AlbumServiceImpl(ClientProvider.getClient().getRetrofit().create(ApiService4.class));
    }

    @Test
    public void shareSendsTheSettingsToTheShareEndpoint() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        SharingSettings settings = new SharingSettings();
        settings.setShareWith(Collections.singletonList("u1"));
        // The expiration time is set but not checked; only the recipients are looked for in the
        // body.
        settings.setExpirationTime(3600L);

        service.performOperation(settings);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v1/albums/sharing/share", request.getPath());
        String body = request.getBody().readUtf8();
        // The list given to setShareWith is sent as usersShareTo, so renaming either side breaks
        // this check.
        assertTrue(body, body.contains("\"usersShareTo\":[\"u1\"]"));
    }

    @Test
    public void folderItemsAreReadAsTheFoldersContents() throws Exception {
        // Three folders: one with two contents, one with a single content, and one with no
        // contents field at all.
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "{\"entity\":[{\"contents\":[{\"id\":\"c1\"},{\"id\":\"c2\"}]},{\"contents\":[{\"id\":\"c3\"}]},{}]}"));

        List<Content> contents = service.filterContents(new ContentSearchParams());

        assertEquals("/api/v1/albums/sharing/folder/items", server.takeRequest().getPath());
        // Three, not four: the empty folder adds nothing and causes no error.
        assertEquals(3, contents.size());
        assertEquals(Arrays.asList("c1", "c2", "c3"),
                Arrays.asList(contents.get(0).getId(), contents.get(1).getId(), contents.get(2).getId()));
    }

    @Test
    public void aRefusalBecomesANetworkExceptionWithTheServersCode() throws Exception {
        // The HTTP status is 403, but the code checked is the 31 from the JSON body.
        server.enqueue(new MockResponse().setResponseCode(403).setBody("{\"code\":31,\"message\":\"no\"}"));
        FiestaDto folder = new FiestaDto();
        folder.setFiestaId("f1");
        folder.setFiestaName("Trip");

        try {
            service.renameAlbum(folder);
            // Reached only if renameAlbum returns normally.
            fail("a 403 must fail");
        } catch (NetworkException e) {
            assertEquals(31, e.getCode());
        }
        // The request is still sent and recorded despite the failure, with the folder's id and
        // name in its body.
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"fiestaId\":\"f1\"") && body.contains("\"fiestaName\":\"Trip\""));
    }
}
