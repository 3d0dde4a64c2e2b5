/*
 * Posts a real PNG through PlaceUploadViewModel to a MockWebServer set as the app's base URL. It
 * then checks the multipart request and the states the upload LiveData emitted. The refresh-wall
 * flag is cleared first so a true value at the end can only come from this upload.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A poll's results picture chosen on the place's poll list (PollQuestionsActivity.onImageSelected)
 * is posted on the place's wall: the picture and the place go to the server, the upload ends in
 * success and the wall is marked for refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceUploadViewModelTest {

    /**
     * Started once for the class and shut down after all its tests.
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

    @Test
    public void theChosenPictureIsPostedWithThePlaceAndTheUploadSucceeds() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        AppPreferences.INSTANCE.setRefreshWall(false);
        // A 20×20 ARGB bitmap compressed to PNG in the app cache gives uploadImage a readable file
        // Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "results.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        PlaceUploadViewModel viewModel = new PlaceUploadViewModel("place-9");
        List<Resource<Boolean>> states = new ArrayList<>();
        // Every emitted state is collected in order, so the first one and the success can both be
        // asserted.
        viewModel.getUploadStatusLiveData().observeForever(states::add);

        viewModel.uploadImage(Uri.fromFile(picture));
        // Up to 150 rounds of 20 ms, about three seconds, ending once a success with TRUE has been
        // recorded.
        for (int i = 0; i < 150 && !states.contains(Resource.success(Boolean.TRUE)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Here the /api/ prefix of the base URL stays in the request path.
        assertEquals("/api/v1/places/poll/wall/postpollresult", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("name=\"file\""));
        assertTrue(body.contains("name=\"pollResultView\""));
        // The place id travels as JSON inside the multipart body, next to the file part.
        assertTrue(body.contains("\"placeId\":\"place-9\""));
        // Loading, then the success, then loading cleared (doFinally runs after the result).
        assertEquals(Resource.loading(true), states.get(0));
        assertTrue(states.toString(), states.contains(Resource.success(Boolean.TRUE)));
        // The flag was set false before the upload, so true here comes from the successful post.
        assertTrue(AppPreferences.INSTANCE.isRefreshWall());
    }
}
