/*
 * Uploads a three-byte temporary file through ImageDownloadSingle against a MockWebServer. It
 * checks the upload path and that the returned picture carries the serverId from the response's
 * entity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved image file is uploaded as the user's profile picture, and the server's picture comes back. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloadSingleTest {

    @Test
    public void theSavedFileIsUploadedAsTheProfilePicture() throws Exception {
        AndroidKeyStoreStandIn.install();
        MockWebServer server = new MockWebServer();
        // Of this entity, only serverId is asserted below.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"url\":\"https://x/p.jpg\",\"serverId\":\"pic-3\"}}"));
        server.start();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The file's contents are arbitrary bytes; the test checks where they are sent, not what
        // they hold.
        File file = File.createTempFile("img17", ".jpg");
        Files.write(file.toPath(), new byte[] {1, 2, 3});

        // blockingGet waits for the single to finish, so the request is already recorded when its
        // path is checked.
        ProfilePicture picture = new ImageDownloadSingle(file).blockingGet();

        assertEquals("/api/v1/users/pictures/upload/profile", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals("pic-3", picture.getServerId());
        server.shutdown();
    }
}
