/*
 * Tests that RetryUploadWorker re-sends the contents stored in a pending work row and writes the
 * server's outcome back into that row. Each test seeds a MediaItem through PendingMediaManager on
 * its own thread. The app's base URL points at a class-wide MockWebServer whose dispatcher gives
 * every request one fixed upload answer. The test then builds WorkerParameters by hand and calls
 * doWork on another thread. Finally it reads the row back and decodes its JSON contents and temp
 * posts with Gson to check their statuses.
 */
package com.garvenex.v2.domain.walls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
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
 * J09: a content that failed to upload once is sent again by the retry work; when the server
 * refuses it a second time it is given up (RETRY_FAIL) in the stored work and its temp post.
 */
@RunWith(RobolectricTestRunner.class)
public class RetryUploadWorkerTest {

    /**
     * Started once for the class and shut down after the last test. Its recorded-request queue is
     * not cleared between tests, so takeRequest returns the oldest request not yet taken.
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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // The "/api/" prefix becomes part of every request path, which is why the upload assertion
        // below matches only the end of the path.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // WorkManager.initialize throws if it is called a second time in the process, so the
        // isInitialized guard keeps the second test's setUp from failing.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(),
                    new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
    }

    @Test
    public void aSecondRefusalGivesTheContentUp() throws Exception {
        // The content's local path is a file URI to this file, so the worker has real bytes to
        // read at that path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        CameraContent content = new CameraContent();
        content.setFileName("clip.jpg");
        content.setLocalPath(Uri.fromFile(file).toString());
        // The content and its temp post both start at RETRY and are tied together by the file name
        // "clip.jpg", which is also the name the server lists as failed.
        content.setStatus(UploadStatus.RETRY.getStatus());
        content.setRetry(true);
        content.setPlaceId("place-1");
        content.placeName = "Cafe";
        content.contentType = "img";
        Post post = new Post();
        post.setFileName("clip.jpg");
        post.setUploadStatus(UploadStatus.RETRY.getStatus());
        Gson gson = new Gson();
        // The store is written on a fresh thread, off the test's main thread. The join makes row 7
        // exist before the worker runs. The last MediaItem argument, the response, starts null and
        // is expected to hold the server's answer afterwards.
        Thread seed = new Thread(() -> PendingMediaManager.getInstance().updateMedia(new MediaItem(7,
                gson.toJson(Collections.singletonList(content)), gson.toJson(Collections.singletonList(post)), null)));
        seed.start();
        seed.join();
        // Every upload of the run gets the same answer (works stored by other tests may be sent too).
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The refusal comes inside an HTTP 200 answer: "clip.jpg" is listed in
                // failedFileNames rather than reported as an error status.
                return new MockResponse().setResponseCode(200)
                        .setBody("{\"entity\":{\"failedFileNames\":[\"clip.jpg\"]}}");
            }
        });

        // WorkManager's schedulers do not run under Robolectric: the worker is run as
        // WorkManager runs it, off the main thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(Runnable::run), null, null, null);
        // A one-element array carries the result out of the lambda, because a lambda cannot assign
        // a local variable.
        ListenableWorker.Result[] result = new ListenableWorker.Result[1];
        // doWork runs directly on a new thread. join(60000) waits at most a minute; if the worker
        // has not finished by then, result[0] is still null and the equality check fails instead
        // of hanging.
        Thread run = new Thread(() -> result[0] = new RetryUploadWorker(RuntimeEnvironment.getApplication(), params).doWork());
        run.start();
        run.join(60000);
        assertEquals(ListenableWorker.Result.success(), result[0]);

        // takeRequest waits up to ten seconds. The request must be a POST to the multi-content
        // endpoint under the "/api/" base.
        RecordedRequest upload = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", upload.getMethod());
        assertTrue(upload.getPath(), upload.getPath().endsWith("v1/albums/content/multi"));

        MediaItem[] stored = new MediaItem[1];
        Thread read = new Thread(() -> stored[0] = PendingMediaManager.getInstance().getMedia(7));
        read.start();
        read.join();
        // Contents and posts are stored as JSON strings, so the TypeToken gives Gson the generic
        // list type that a plain class literal would lose.
        List<CameraContent> contents = gson.fromJson(stored[0].getContents(),
                new TypeToken<List<CameraContent>>() { }.getType());
        List<Post> posts = gson.fromJson(stored[0].getTempPost(), new TypeToken<List<Post>>() { }.getType());
        // Both the content and its matching post must reach RETRY_FAIL, and the raw response kept
        // on the row must name the refused file.
        assertEquals(UploadStatus.RETRY_FAIL.getStatus(), contents.get(0).getStatus());
        assertEquals(UploadStatus.RETRY_FAIL.getStatus(), posts.get(0).getUploadStatus());
        assertTrue(stored[0].getResponse().contains("clip.jpg"));
    }

    @Test
    public void aRetryKeepsTheWorksOtherContents() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "again.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        CameraContent uploaded = new CameraContent();
        uploaded.setFileName("done.jpg");
        uploaded.setStatus(UploadStatus.SUCCESS.getStatus());
        uploaded.setPlaceId("place-2");
        CameraContent retried = new CameraContent();
        retried.setFileName("again.jpg");
        retried.setLocalPath(Uri.fromFile(file).toString());
        retried.setStatus(UploadStatus.RETRY.getStatus());
        retried.setRetry(true);
        retried.setPlaceId("place-2");
        retried.placeName = "Cafe";
        retried.contentType = "img";
        Post post = new Post();
        post.setFileName("again.jpg");
        post.setUploadStatus(UploadStatus.RETRY.getStatus());
        Gson gson = new Gson();
        // Work id 8 differs from the other test's 7, so the two rows stay apart if the store
        // outlives a single test.
        Thread seed = new Thread(() -> PendingMediaManager.getInstance().updateMedia(new MediaItem(8,
                gson.toJson(java.util.Arrays.asList(uploaded, retried)), gson.toJson(Collections.singletonList(post)), null)));
        seed.start();
        seed.join();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // An empty failedFileNames list means every file sent was taken.
                return new MockResponse().setResponseCode(200).setBody("{\"entity\":{\"failedFileNames\":[]}}");
            }
        });

        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, Dispatchers.getDefault(),
                new WorkManagerTaskExecutor(Runnable::run), null, null, null);
        // The worker's result is not checked here. The test only waits, up to a minute, for the
        // run to end before it reads the row.
        Thread run = new Thread(() -> new RetryUploadWorker(RuntimeEnvironment.getApplication(), params).doWork());
        run.start();
        run.join(60000);

        MediaItem[] stored = new MediaItem[1];
        Thread read = new Thread(() -> stored[0] = PendingMediaManager.getInstance().getMedia(8));
        read.start();
        read.join();
        List<CameraContent> contents = gson.fromJson(stored[0].getContents(),
                new TypeToken<List<CameraContent>>() { }.getType());
        // Only the list size and the first file name are asserted, so the order of contents in the
        // row must be kept across the retry.
        assertEquals(2, contents.size());
        assertEquals("done.jpg", contents.get(0).getFileName());
    }
}
