/*
 * Runs DownloadTask.blockingGet for a picture ContentItem whose url points at a shared
 * MockWebServer. On a 200 it checks the requested path keeps its query and the local file is named
 * after the content text plus the url's extension. The file must also hold the response bytes and
 * be typed pictures. On a 404 it expects a NetworkException, either thrown directly or as the
 * cause of the thrown exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.dtos.NetworkException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saving an album content to the device (ContentDownloader's DownloadTask): the file is fetched
 * from the content's url through the app's file store into the cache; a refused fetch is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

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

    /**
     * The url is on the test server so the download reaches it; the query v=1 must not end up in
     * the file name, as the Beach day.jpg check shows.
     */
    private static ContentItem picture(String text) {
        ContentItem content = new ContentItem();
        content.setUrl(server.url("/media/beach.jpg?v=1").toString());
        content.setContentType("img");
        content.setText(text);
        return content;
    }

    @Test
    public void theContentFileIsDownloadedUnderItsName() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody("picture-bytes"));

        DownloadedFile file = new DownloadTask(picture("Beach day")).blockingGet();

        assertEquals("/media/beach.jpg?v=1", server.takeRequest().getPath());
        // getLocalPath returns a uri string, so it is parsed and its path used to open the file.
        File local = new File(Uri.parse(file.getLocalPath()).getPath());
        assertEquals("Beach day.jpg", local.getName());
        assertEquals("picture-bytes", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        assertEquals("pictures", file.getMediaType());
    }

    @Test
    public void aRefusedDownloadIsAnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"code\":404,\"message\":\"gone\"}"));
        try {
            new DownloadTask(picture("Gone")).blockingGet();
            fail("a 404 must not give a file");
        } catch (RuntimeException expected) {
            // blockingGet wraps checked errors in a RuntimeException, so the cause is inspected
            // when present.
            Throwable error = expected.getCause() != null ? expected.getCause() : expected;
            assertTrue(error.toString(), error instanceof NetworkException);
        }
        // Takes the 404's recorded request so it is not left queued for the other test's
        // takeRequest.
        server.takeRequest();
    }
}
