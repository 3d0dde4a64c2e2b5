package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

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

/**
 * J02, sign in: the login screen's presenter signs in through AuthApi on the server that the
 * base-url setting names, keeps the session, and tells the screen where to go.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** The login screen as the presenter drives it; records its last instruction. */
    static class RecordingView implements WizardView {
        volatile String last;
        volatile String error;
        volatile boolean formEnabled = true;
        volatile boolean loading;

        @Override public void clearFields() { formEnabled = false; }
        @Override public void onLoginSuccess() { last = "home"; }
        @Override public void hideProgress() { loading = false; }
        @Override public void navigateBack() { last = "emailError"; }
        @Override public void onError(String message) { error = message; last = "error"; }
        @Override public void onNext() { formEnabled = true; }
        @Override public void showCategory(NetworkUser networkUser) { last = "signUp"; }
        @Override public void showDone() { last = "forgotPassword"; }
        @Override public void showEmpty() { last = "passwordError"; }
        @Override public void showProfile(AccountDTO accountDTO, NetworkUser networkUser) { last = "verification"; }
        @Override public void showProgress() { loading = true; }
        @Override public void showSubtitle(String str) { }
        @Override public void showTitle(String str) { }
    }

    /** One server for the class: the graph keeps its AuthRepository, and so its base url. */
    private static MockWebServer server;
    private RecordingView view;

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
        Session.INSTANCE.clear();
        view = new RecordingView();
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && view.last == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void signingInStoresTheSessionAndOpensTheApp() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"accessToken\":\"at-1\",\"refreshToken\":\"rt-1\","
                + "\"account\":{\"id\":\"u-7\",\"state\":\"act\",\"email\":{\"address\":\"ana@example.com\"}}}"));

        new LoginPresenter(view).signIn("ana@example.com", "secret");
        await();

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/api/v1/users/login", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"ana@example.com\""));
        assertEquals("home", view.last);
        assertEquals("at-1", Session.INSTANCE.getAccessToken());
        assertEquals("rt-1", Session.INSTANCE.getRefreshToken());
        assertEquals("u-7", AppPreferences.INSTANCE.getUserId());
        assertEquals("ana@example.com", AppPreferences.INSTANCE.getUserEmail());
    }

    @Test
    public void aRefusedSignInShowsTheServersMessageAndKeepsNoSession() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401)
                .setBody("{\"code\":181,\"message\":\"Wrong e-mail or password\"}"));

        new LoginPresenter(view).signIn("ana@example.com", "wrong");
        await();

        assertEquals("error", view.last);
        assertEquals("Wrong e-mail or password", view.error);
        assertTrue(view.formEnabled);
        assertNull(Session.INSTANCE.getAccessToken());
    }
}
