/*
 * Calls CheckInRequests.checkIn with two camera contents for place pl-1, one post, and a reply
 * entity holding one content response and one failed file name. It then polls the observer while
 * idling the main looper. The test checks the emitted WallPostsResult, the content id given to the
 * post, and the failed file queued in PendingMediaManager's cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A check-in upload reply: each post gets the backend id the reply gives its file and its content
 * the content id; a failed file not yet retried is queued again under the place.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInRequestsTest {

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void postsGetTheirIdsAndAFailedFileIsQueuedForRetry() throws Exception {
        CameraContent sent = new CameraContent();
        sent.setFileName("a.jpg");
        sent.setPlaceId("pl-1");
        CameraContent failed = new CameraContent();
        failed.setFileName("b.jpg");
        failed.setPlaceId("pl-1");
        Post post = new Post();
        post.setFileName("a.jpg");
        post.setContentDTO(new ContentItem());
        ContentResponse reply = new ContentResponse();
        // The reply's file name must equal the post's, since that is how the post receives the
        // reply's ids.
        reply.fileName = "a.jpg";
        reply.id = "post-7";
        reply.contentDTO = new ContentItem();
        reply.contentDTO.setId("content-9");
        // b.jpg is named as failed, and its CameraContent above carries pl-1, the place whose
        // cache entry the assertion looks up.
        CameraContentsResult entity = new CameraContentsResult(Collections.singletonList("b.jpg"));
        entity.contentResponses = Collections.singletonList(reply);

        TestObserver<WallPostsResult> observer = CheckInRequests.checkIn(Arrays.asList(sent, failed),
                Collections.singletonList(post), new ApiResponse<>(entity, null)).test();
        // Polls up to 500 times, 10 ms apart (about five seconds), until a value or an error
        // arrives.
        for (int i = 0; i < 500 && observer.valueCount() + observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        observer.assertNoErrors();
        assertEquals("post-7", observer.values().get(0).getPosts().get(0).getId());
        // The post passed in is itself given the content id, not only the result.
        assertEquals("content-9", post.getContentDTO().getId());
        assertTrue(PendingMediaManager.getInstance().cache.get("pl-1").getContentMap().containsKey("b.jpg"));
    }
}
