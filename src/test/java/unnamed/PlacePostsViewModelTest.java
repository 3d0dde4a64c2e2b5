/*
 * Stores upload works through PendingMediaManager, then builds a PlacePostsViewModel for one place
 * id. It waits on the view model's three LiveData lists: pending posts, oversized posts and
 * finished works. Each MediaItem carries a work id, the JSON of its CameraContent list, the JSON
 * of its posts and a response body. The body is null for a work still uploading.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A place's posts from the upload works: the temp posts of works still uploading that belong to the
 * place, those of them over the size limit, and the finished works with a file of the place.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacePostsViewModelTest {

    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * Builds a post for one place. Status is a raw string, except for the size-limit status taken
     * from UploadStatus.
     */
    private static Post post(String placeId, String fileName, String status) {
        Post post = new Post();
        post.setPlaceID(placeId);
        post.setFileName(fileName);
        post.setUploadStatus(status);
        return post;
    }

    private static CameraContent content(String placeId) {
        CameraContent content = new CameraContent();
        content.setPlaceId(placeId);
        return content;
    }

    /**
     * Runs updateMedia on its own thread and waits up to 60 s for it. join does not throw on
     * timeout, so a slow store only shows up later as a failed wait.
     */
    private void store(MediaItem item) throws Exception {
        Thread thread = new Thread(() -> PendingMediaManager.getInstance().updateMedia(item));
        thread.start();
        thread.join(60000);
    }

    /**
     * The empty observer keeps the LiveData active so it delivers values, and it is removed in
     * finally. Over up to 500 rounds of 10 ms, the first value that is non-null and passes done is
     * returned. Otherwise an AssertionError reports the last value.
     */
    private static <T> T await(LiveData<T> data, Predicate<T> done) throws Exception {
        androidx.lifecycle.Observer<T> observer = value -> { };
        data.observeForever(observer);
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (data.getValue() != null && done.test(data.getValue())) {
                    return data.getValue();
                }
                Thread.sleep(10);
            }
        } finally {
            data.removeObserver(observer);
        }
        throw new AssertionError("last " + data.getValue());
    }

    @Test
    public void thePlaceGetsItsPendingOversizedAndUploadedPosts() throws Exception {
        String big = UploadStatus.OVER_MAX_SIZE_NOTIFICATION.getStatus();
        // Work 701 has no response yet. Both of its pl-1 posts count as pending, b.mp4 also counts
        // as oversized, and the pl-2 post counts for neither list.
        store(new MediaItem(701, gson.toJson(Collections.singletonList(content("pl-1"))),
                gson.toJson(Arrays.asList(post("pl-1", "a.jpg", "pending"), post("pl-1", "b.mp4", big),
                        post("pl-2", "c.jpg", "pending"))), null));
        // Work 702 is finished and lists pl-1 among its contents, so it is the one uploaded work.
        store(new MediaItem(702, gson.toJson(Arrays.asList(content("pl-2"), content("pl-1"))),
                gson.toJson(Collections.singletonList(post("pl-1", "d.jpg", "done"))), "{\"ok\":true}"));
        // Work 703 names only pl-2, so it is left out of pl-1's uploaded list.
        store(new MediaItem(703, gson.toJson(Collections.singletonList(content("pl-2"))),
                gson.toJson(Collections.singletonList(post("pl-2", "e.jpg", "done"))), "{\"ok\":true}"));

        PlacePostsViewModel viewModel = new PlacePostsViewModel("pl-1");

        List<Post> pending = await(viewModel.getPendingPosts(), list -> !list.isEmpty());
        assertEquals(2, pending.size());
        assertEquals("a.jpg", pending.get(0).getFileName());
        List<Post> oversized = await(viewModel.getOversizedPosts(), list -> !list.isEmpty());
        assertEquals(1, oversized.size());
        assertEquals("b.mp4", oversized.get(0).getFileName());
        List<MediaItem> uploaded = await(viewModel.getPlaceUploadWorks(), list -> !list.isEmpty());
        assertEquals(1, uploaded.size());
        assertEquals(702, uploaded.get(0).getWorkId());
    }

    @Test
    public void aFinishedWorkWithTwoFilesOfThePlaceIsListedOnce() throws Exception {
        // Two contents of the same place must not make the work appear twice in the uploaded list.
        store(new MediaItem(704, gson.toJson(Arrays.asList(content("pl-3"), content("pl-3"))),
                gson.toJson(Collections.singletonList(post("pl-3", "f.jpg", "done"))), "{\"ok\":true}"));

        PlacePostsViewModel viewModel = new PlacePostsViewModel("pl-3");

        List<MediaItem> uploaded = await(viewModel.getPlaceUploadWorks(), list -> !list.isEmpty());
        assertEquals(1, uploaded.size());
        assertEquals(704, uploaded.get(0).getWorkId());
    }
}
