/*
 * Tests the pictures upload against a MockWebServer. picked() writes small JPEG files into the app
 * cache and wraps their file URIs in ProfilePicture objects, and upload() sends them and returns
 * the server's pictures. The success test checks the multipart parts file0 and file1, the server
 * ids, and that each returned picture's local path is the URI it was sent from. The failure test
 * expects an IOException whose message names the status code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.net.Uri;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
import org.robolectric.RuntimeEnvironment;

/**
 * The account's pictures upload (the pictures step of the profile pictures screen): the picked
 * files go out in one multipart request and the stored pictures come back in the order sent, each
 * keeping its local file; a refused upload is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadPicturesUseCaseTest {

    /**
     * One server is shared by the class; each test queues exactly the reply it needs.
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
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drains requests left over by an earlier test, polling 10 ms at a time until none
        // remains, so a test's takeRequest sees only its own request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Each name becomes a real file in the cache directory, so a repeated name overwrites the
     * earlier file.
     */
    private List<ProfilePicture> picked(String... names) throws IOException {
        List<ProfilePicture> pictures = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            // An 8x8 bitmap compressed to JPEG at quality 90 gives a small but valid image file.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ProfilePicture picture = new ProfilePicture();
            picture.setUrl(Uri.fromFile(file).toString());
            pictures.add(picture);
        }
        return pictures;
    }

    @Test
    public void uploadsThePickedFilesAndKeepsTheirLocalFiles() throws Exception {
        // Two stored pictures in the same order as the two files: p1 answers a.jpg and p2 answers
        // b.jpg.
        server.enqueue(new MockResponse().setBody(
                "{\"entity\":[{\"url\":\"https://pictures/a.jpg\",\"serverId\":\"p1\"},"
                        + "{\"url\":\"https://pictures/b.jpg\",\"serverId\":\"p2\"}]}"));
        List<ProfilePicture> pictures = picked("a.jpg", "b.jpg");

        // Called on the test thread, and it returns the list directly, so the upload is
        // synchronous here.
        List<ProfilePicture> stored = UploadPicturesUseCase.upload(pictures);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v1/users/pictures/upload", request.getPath());
        String body = request.getBody().readUtf8();
        // Part names are numbered by position, starting from file0.
        assertTrue(body.contains("name=\"file0\""));
        assertTrue(body.contains("name=\"file1\""));
        assertEquals(2, stored.size());
        assertEquals("p1", stored.get(0).getServerId());
        // Matched by position: each returned picture keeps the URI of the file picked at the same
        // index.
        assertEquals(pictures.get(0).getUrl(), stored.get(0).getLocalPath());
        assertEquals(pictures.get(1).getUrl(), stored.get(1).getLocalPath());
    }

    @Test
    public void aRefusedUploadIsAnError() throws Exception {
        // A 500 with no body; upload is expected to throw rather than return a list.
        server.enqueue(new MockResponse().setResponseCode(500));
        try {
            UploadPicturesUseCase.upload(picked("c.jpg"));
            fail("a refused upload must not give pictures");
        } catch (IOException expected) {
            // The exception message must contain the HTTP status code.
            assertTrue(expected.getMessage().contains("500"));
        }
    }
}
