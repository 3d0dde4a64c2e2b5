/*
 * Runs ConcatCompletableUseCase's completable against a MockWebServer created fresh for each test,
 * then checks both the request it made and the session token left afterwards. run() subscribes
 * with a TestObserver and polls it, idling the main looper between sleeps, until it has emitted,
 * failed or completed. The token is seeded in setUp, so the success test can see it cleared and
 * the failure test can see it kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unlinking the Microsoft account: the server unlinks it, then the Microsoft session is signed out. */
@RunWith(RobolectricTestRunner.class)
public class ConcatCompletableUseCaseTest {

    /**
     * A new server for each test, so no queued response or recorded request carries over between
     * tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Seeded before each test; whether the token survives shows which steps ran.
        Session.INSTANCE.setMicrosoftToken("ms-token");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private TestObserver<Void> run() throws InterruptedException {
        TestObserver<Void> observer = ConcatCompletableUseCase.INSTANCE.buildCompletable().test();
        // Up to 250 rounds of 20 ms, about five seconds. A Completable never emits values, so in
        // practice only an error or completion ends the loop early.
        for (int i = 0; i < 250 && observer.valueCount() == 0 && observer.errorCount() == 0
                && observer.completions() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    @Test
    public void theServerUnlinksMicrosoftAndTheTokenIsCleared() throws Exception {
        // 204 No Content: a successful response with no body.
        server.enqueue(new MockResponse().setResponseCode(204));

        TestObserver<Void> observer = run();

        observer.assertComplete();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PATCH", request.getMethod());
        // The body must match this exact JSON text, so any extra whitespace or field would fail
        // the check.
        assertEquals("[\"msft\"]", request.getBody().readUtf8());
        // Cleared after the successful PATCH.
        assertTrue(Session.INSTANCE.getMicrosoftToken() == null);
    }

    @Test
    public void aFailedUnlinkKeepsTheMicrosoftSession() throws Exception {
        // A 500 makes the server step fail.
        server.enqueue(new MockResponse().setResponseCode(500));

        TestObserver<Void> observer = run();

        assertEquals(1, observer.errorCount());
        // The unchanged token shows that the clearing step is not reached once the request fails.
        assertEquals("ms-token", Session.INSTANCE.getMicrosoftToken());
    }
}
