/*
 * Checks that two overlapping addContent calls on a PendingMediaManager both end up stored in the
 * repository. The io scheduler is swapped for one that only collects tasks, so the test fixes when
 * each save runs. The first save's task runs on a worker thread, then the main looper is drained,
 * then the second task runs. Reading the repository back must give both "overlap-" ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pending uploads kept for later: each place's content added is stored in the database, also when
 * the saves overlap.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingMediaManagerTest {

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
    }

    @After
    public void tearDown() {
        // Clears the io scheduler handler so the collecting scheduler set by the test does not
        // reach later tests.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * join gives up after 60 seconds without an error, so a task that never ends leads to a failed
     * assertion instead of a hung test.
     */
    private static void onWorker(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join(60000);
    }

    @Test
    public void aSaveEndingFirstLeavesTheOtherSaveToBeStored() throws Exception {
        List<Runnable> ioWork = new ArrayList<>();
        // The executor only appends each task to ioWork and never runs it, so index 0 holds the
        // first save's work and index 1 the second's.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(ioWork::add));
        PendingMediaManager manager = new PendingMediaManager();
        CameraContent a = new CameraContent();
        a.setFileName("a.jpg");
        CameraContent b = new CameraContent();
        b.setFileName("b.jpg");

        manager.addContent("overlap-a", null, Collections.singletonList(a));
        manager.addContent("overlap-b", null, Collections.singletonList(b));
        // The first save ends while the second still waits for the io pool.
        onWorker(ioWork.get(0));
        // Runs the main-thread work posted by the first save before the second save is allowed to
        // finish.
        shadowOf(Looper.getMainLooper()).idle();
        onWorker(ioWork.get(1));

        List<String> stored = new ArrayList<>();
        onWorker(() -> {
            for (PendingMediaDTO entry : manager.repository.loadPendingMedia().blockingGet()) {
                if (entry.getId().startsWith("overlap-")) stored.add(entry.getId());
            }
        });
        // Sorted so that the check does not rest on the order in which loadPendingMedia returns
        // entries.
        Collections.sort(stored);
        assertEquals("[overlap-a, overlap-b]", stored.toString());
    }
}
