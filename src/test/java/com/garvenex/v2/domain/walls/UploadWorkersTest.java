/*
 * Tests three upload workers, UploadWorker, UploadTaskWorker and UploadWallMediaWorkerRx, against
 * a class-wide MockWebServer that answers every upload with one JSON body. Each test stores a
 * one-content work row with storeWork, sets the answer with answerUploads and builds its worker
 * with parameters from params. After running the worker, it reads back the first content's status
 * with storedStatus. Every PendingMediaManager call and every blocking doWork goes through
 * offMain, which runs it on a new thread and rethrows its exception on the test thread. The Rx
 * worker is instead subscribed to with a TestObserver while the main looper is pumped.
 */
package com.garvenex.v2.domain.walls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Dispatchers;

import okhttp3.mockwebserver.Dispatcher;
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

import unnamed.AppPreferences;
import unnamed.CameraContent;
import unnamed.MediaItem;
import unnamed.PendingMediaManager;
import unnamed.Post;
import unnamed.UploadStatus;

/**
 * J09: the upload workers send a work's waiting contents and keep the outcome in the stored work:
 * taken files become SUCCESS, a first refusal RETRY (tried once more later).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadWorkersTest {

    /**
     * Started once for the class, so requests from earlier tests stay in its queue and takeRequest
     * returns the oldest one not yet taken.
     */
    private static MockWebServer server;
    /**
     * Shared by storeWork and storedStatus to write and read the row's JSON lists.
     */
    private final Gson gson = new Gson();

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
        // The app's manifest starts WorkManager through androidx.startup; Robolectric does not.
        if (!WorkManager.isInitialized()) {
            // WorkManager.initialize throws on a second call in the process, so the guard lets
            // setUp run before each test.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
    }

    /**
     * Runs the callable on a new thread and waits up to a minute; arrays carry the value and any
     * exception out of the lambda. If the thread is still running after the wait, the value slot
     * is still null and the method returns null without an error.
     */
    private static <T> T offMain(Callable<T> call) throws Exception {
        Object[] out = new Object[1];
        Exception[] failure = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                out[0] = call.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        thread.start();
        thread.join(60000);
        // An exception from the callable is rethrown here, so a failure inside the store or the
        // worker fails the test with its own cause.
        if (failure[0] != null) {
            throw failure[0];
        }
        // The cast is unchecked because the value passes through an Object array; a wrong T shows
        // up only where the caller uses the result.
        @SuppressWarnings("unchecked") T result = (T) out[0];
        return result;
    }

    /** A work row with one content (of place "place-" + workId) in the given state, and its temp post. */
    private void storeWork(int workId, String fileName, String status) throws Exception {
        // The file is written in the cache dir under the content's own name, and its file URI
        // becomes the local path, so each test's upload has a real three-byte file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        CameraContent content = new CameraContent();
        content.setFileName(fileName);
        content.setLocalPath(Uri.fromFile(file).toString());
        // The content and its post share the given status and file name; each test stores
        // TEMP_POST and expects that content to be sent.
        content.setStatus(status);
        content.setPlaceId("place-" + workId);
        content.placeName = "Cafe";
        content.contentType = "img";
        Post post = new Post();
        post.setFileName(fileName);
        post.setUploadStatus(status);
        // The lambda returns null only because Callable needs a value; the call exists for its
        // write to the store.
        offMain(() -> {
            PendingMediaManager.getInstance().updateMedia(new MediaItem(workId,
                    gson.toJson(Collections.singletonList(content)), gson.toJson(Collections.singletonList(post)), null));
            return null;
        });
    }

    /**
     * Decodes the row's contents list and returns only the first status, which fits the single
     * content that storeWork stores.
     */
    private String storedStatus(int workId) throws Exception {
        MediaItem item = offMain(() -> PendingMediaManager.getInstance().getMedia(workId));
        List<CameraContent> contents = gson.fromJson(item.getContents(), new TypeToken<List<CameraContent>>() { }.getType());
        return contents.get(0).getStatus();
    }

    /** Every upload of the run gets this answer (works stored by other tests may be sent too). */
    private static void answerUploads(String body) {
        // setDispatcher replaces any answer set by an earlier test. The response is HTTP 200 even
        // when the body lists refused files.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(200).setBody(body);
            }
        });
    }

    /**
     * Input data comes from the caller. The run attempt count is 1, and both executors are
     * Runnable::run, so anything the worker posts to them runs on the calling thread.
     */
    private static WorkerParameters params(Data input) {
        // WorkManager's schedulers do not run under Robolectric: the workers are run as WorkManager
        // runs them, with its foreground updater answering at once.
        return new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(Runnable::run), null, null,
                (context, id, info) -> {
                    // The future is completed before it is returned, so a caller that waits on the
                    // foreground update continues at once.
                    SettableFuture<Void> done = SettableFuture.create();
                    done.set(null);
                    return done;
                });
    }

    @Test
    public void uploadWorkerSendsThePlacesWaitingContent() throws Exception {
        // UploadWorker takes the place id from its input; "place-21" is the place that storeWork
        // gives work 21.
        storeWork(21, "a.jpg", UploadStatus.TEMP_POST.getStatus());
        answerUploads("{\"entity\":{\"failedFileNames\":[]}}");
        UploadWorker worker = new UploadWorker(RuntimeEnvironment.getApplication(),
                params(new Data.Builder().putString("placeId", "place-21").build()));
        // This doWork takes an argument and is passed null; offMain keeps the blocking call off
        // the main thread.
        Object result = offMain(() -> worker.doWork(null));
        assertEquals(ListenableWorker.Result.success(), result);
        // The request must reach the multi-content endpoint, and with no file refused the stored
        // content must become SUCCESS.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().endsWith("v1/albums/content/multi"));
        assertEquals(UploadStatus.SUCCESS.getStatus(), storedStatus(21));
    }

    @Test
    public void uploadTaskWorkerMarksAFirstRefusalForRetry() throws Exception {
        // UploadTaskWorker gets empty input, yet row 22 must change, so the worker finds the
        // waiting row without being given its id. The server refuses "b.jpg".
        storeWork(22, "b.jpg", UploadStatus.TEMP_POST.getStatus());
        answerUploads("{\"entity\":{\"failedFileNames\":[\"b.jpg\"]}}");
        UploadTaskWorker worker = new UploadTaskWorker(RuntimeEnvironment.getApplication(), params(Data.EMPTY));
        // A first refusal still counts as a successful run, and the content is left at RETRY.
        assertEquals(ListenableWorker.Result.success(), offMain(worker::doWork));
        assertEquals(UploadStatus.RETRY.getStatus(), storedStatus(22));
    }

    @Test
    public void wallMediaWorkerUploadsItsWorkAndHandsBackTheWorkId() throws Exception {
        storeWork(23, "c.jpg", UploadStatus.TEMP_POST.getStatus());
        answerUploads("{\"entity\":{\"failedFileNames\":[]}}");
        // The work id goes in under "WORK_ID", and the worker must hand the same id back in its
        // output data.
        UploadWallMediaWorkerRx worker = new UploadWallMediaWorkerRx(RuntimeEnvironment.getApplication(),
                params(new Data.Builder().putInt("WORK_ID", 23).build()));
        // test() subscribes at once. The loop idles the main looper every 20 ms for up to 15
        // seconds until a value or an error arrives, so anything the chain posts to the main
        // thread gets to run.
        TestObserver<ListenableWorker.Result> observer = worker.createWork().test();
        long end = System.currentTimeMillis() + 15000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checking for errors first means an error reports its own cause. If the loop timed out
        // with no value, values().get(0) throws instead.
        observer.assertNoErrors();
        ListenableWorker.Result result = observer.values().get(0);
        // The cast to Success fails if the worker returned retry or failure. The default 0 would
        // show if WORK_ID were missing from the output.
        assertEquals(23, ((ListenableWorker.Result.Success) result).getOutputData().getInt("WORK_ID", 0));
        assertEquals(UploadStatus.SUCCESS.getStatus(), storedStatus(23));
    }
}
