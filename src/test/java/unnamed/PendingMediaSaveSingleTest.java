/*
 * Exercises PendingMediaSaveSingle by building CameraContent items with content() and running the
 * save's blockingGet on a worker thread through onWorker. The test then checks the returned items
 * and, for a new batch, the works that PendingMediaManager lists. One test saves a photo-and-video
 * batch for "pl-9". The other saves a single RETRY item that already carries "pl-1".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saving captured media for upload: a new batch is stamped with the place, photos wait as
 * TEMP_POST and videos for compression, and the batch is stored as a work of its own; a single
 * item retried keeps its place and goes back to TEMP_POST.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingMediaSaveSingleTest {

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
    }

    private static CameraContent content(String fileName, String type, String placeId) {
        CameraContent content = new CameraContent();
        content.setFileName(fileName);
        content.setContentType(type);
        content.setPlaceId(placeId);
        return content;
    }

    /**
     * Runs call on its own thread and waits up to 60 seconds, then returns its result or rethrows
     * the exception it raised. The one-element list carries either value out of the thread. If the
     * thread has not finished by then, out is empty and get(0) throws IndexOutOfBoundsException.
     */
    private static <T> T onWorker(java.util.concurrent.Callable<T> call) throws Exception {
        List<Object> out = new ArrayList<>();
        Thread thread = new Thread(() -> {
            try {
                out.add(call.call());
            } catch (Exception e) {
                out.add(e);
            }
        });
        thread.start();
        thread.join(60000);
        if (out.get(0) instanceof Exception) throw (Exception) out.get(0);
        @SuppressWarnings("unchecked") T result = (T) out.get(0);
        return result;
    }

    @Test
    public void aNewBatchIsStampedAndStoredAsAWork() throws Exception {
        List<CameraContent> batch = Arrays.asList(content("a.jpg", "img", null), content("b.mp4", "video", null));

        // Both items have a null place, so both should take "pl-9". The photo comes first, so it
        // sits at index 0 of the result and the video at index 1.
        List<? extends CameraContent> saved = onWorker(() -> new PendingMediaSaveSingle(batch, "pl-9", false).blockingGet());

        assertEquals("pl-9", saved.get(0).getPlaceId());
        assertEquals(UploadStatus.TEMP_POST.getStatus(), saved.get(0).getStatus());
        assertEquals(UploadStatus.COMPRESSING.getStatus(), saved.get(1).getStatus());
        List<MediaItem> works = new ArrayList<>();
        // Only works that hold "b.mp4" are kept, so entries stored by other tests are not counted.
        // Exactly one such work must exist, it must also hold the photo, and the photo must be in
        // its temp-post list.
        for (MediaItem work : onWorker(() -> PendingMediaManager.getInstance().getPendingMedia())) {
            if (work.getContents().contains("b.mp4")) works.add(work);
        }
        assertEquals(1, works.size());
        assertTrue(works.get(0).getContents().contains("a.jpg"));
        assertTrue(works.get(0).getTempPost().contains("a.jpg"));
    }

    @Test
    public void aRetriedItemKeepsItsPlace() throws Exception {
        CameraContent retried = content("c.jpg", "img", "pl-1");
        // Unlike the new batch, this item already has a place and RETRY status. It must keep
        // "pl-1" instead of taking "pl-9" and come back as TEMP_POST.
        retried.setStatus(UploadStatus.RETRY.getStatus());

        List<? extends CameraContent> saved = onWorker(() ->
                new PendingMediaSaveSingle(Collections.singletonList(retried), "pl-9", false).blockingGet());

        assertEquals("pl-1", saved.get(0).getPlaceId());
        assertEquals(UploadStatus.TEMP_POST.getStatus(), saved.get(0).getStatus());
    }
}
