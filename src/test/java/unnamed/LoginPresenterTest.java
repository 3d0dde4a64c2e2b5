/*
 * Runs LoginPresenter against a MockWebServer named by the base-url setting. Through a
 * RecordingView it checks the screen instruction the presenter ends with, the requests it sends,
 * and what Session and AppPreferences hold afterwards. Email sign-in is covered for success and a
 * 401, and Google for a cancelled account picker. LinkedIn goes through a Retrofit LinkedInApi
 * whose OkHttp client reroutes every call to the same local server, and Facebook through a click
 * on the real LoginActivity button whose FacebookActivity result is then answered. Work finishes
 * off the test thread, so each test pumps the main looper in a bounded poll before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.activities.HomeActivity;
import com.garvenex.v2.ui.activities.LoginActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * J02, sign in: the login screen's presenter signs in through AuthApi on the server that the
 * base-url setting names, keeps the session, and tells the screen where to go.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /** The login screen as the presenter drives it; records its last instruction. */
    static class RecordingView implements WizardView {
        /**
         * Volatile because the presenter may write these off the test thread while the test thread
         * polls them.
         */
        volatile String last;
        volatile String error;
        volatile boolean formEnabled = true;
        volatile boolean loading;
        volatile NetworkUser socialLink;

        /**
         * clearFields disables the form and onNext re-enables it, so formEnabled shows whether the
         * presenter handed the form back. Most other methods set the label in last that the tests
         * compare.
         */
        @Override public void clearFields() { formEnabled = false; }
        @Override public void onLoginSuccess() { last = "home"; }
        @Override public void hideProgress() { loading = false; }
        @Override public void navigateBack() { last = "emailError"; }
        @Override public void onError(String message) { error = message; last = "error"; }
        @Override public void onNext() { formEnabled = true; }
        @Override public void showCategory(NetworkUser networkUser) { socialLink = networkUser; last = "signUp"; }
        @Override public void showDone() { last = "forgotPassword"; }
        @Override public void showEmpty() { last = "passwordError"; }
        @Override public void showProfile(AccountDTO accountDTO, NetworkUser networkUser) { last = "verification"; }
        @Override public void showProgress() { loading = true; }
        @Override public void showSubtitle(String str) { }
        @Override public void showTitle(String str) { }
    }

    /** One server for the class: the graph keeps its AuthRepository, and so its base url. */
    private static MockWebServer server;
    /**
     * Recreated in setUp for each test, so labels from one test never carry into the next.
     */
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
        // Starts each test with no tokens, so the null checks on the access token only see what
        // that test stored.
        Session.INSTANCE.clear();
        view = new RecordingView();
    }

    /**
     * Up to 500 rounds of 10 ms, idling the main looper each round, until the view has received
     * any labelled instruction.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && view.last == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void signingInStoresTheSessionAndOpensTheApp() throws Exception {
        // The account block carries the id and email address that sign-in copies into
        // AppPreferences.
        server.enqueue(new MockResponse().setBody("{\"accessToken\":\"at-1\",\"refreshToken\":\"rt-1\","
                + "\"account\":{\"id\":\"u-7\",\"state\":\"act\",\"email\":{\"address\":\"ana@example.com\"}}}"));

        new LoginPresenter(view).signIn("ana@example.com", "secret");
        await();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The "/api/" path of the base url prefixes the login endpoint.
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
        // A 401 whose JSON message the screen is expected to show verbatim.
        server.enqueue(new MockResponse().setResponseCode(401)
                .setBody("{\"code\":181,\"message\":\"Wrong e-mail or password\"}"));

        new LoginPresenter(view).signIn("ana@example.com", "wrong");
        await();

        assertEquals("error", view.last);
        assertEquals("Wrong e-mail or password", view.error);
        // The presenter must have re-enabled the form after the failure.
        assertTrue(view.formEnabled);
        assertNull(Session.INSTANCE.getAccessToken());
    }

    @Test
    public void aGoogleSignInCancelledInTheAccountPickerLeavesTheFormUsableWithoutAnError() throws Exception {
        // A plain started Activity is enough to launch the account picker from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPresenter presenter = new LoginPresenter(view);

        presenter.signInWithGoogle(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker must be started for a result with this request code; the same code is passed
        // back below.
        assertEquals(589, picker.requestCode);
        assertTrue(view.loading);

        // A cancelled result with no data intent; the presenter is only expected to stop loading.
        presenter.onActivityResult(589, Activity.RESULT_CANCELED, null);
        // Polls on loading rather than last, since a cancel leaves last untouched and await would
        // always run its full length.
        for (int i = 0; i < 500 && view.loading; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertFalse(view.loading);
        assertTrue(view.formEnabled);
        assertNull(view.error);
        // No error and no navigation label: the cancel is silent.
        assertNull(view.last);
    }

    @Test
    public void anUnknownLinkedInAccountGoesOnToSignUpWithItsProfile() throws Exception {
        // LinkedIn's hosts are answered by the local server.
        OkHttpClient toServer = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(server.getHostName()).port(server.getPort()).build())
                .build())).build();
        // Retrofit still resolves paths against the LinkedIn base url, but the interceptor above
        // swaps scheme, host and port, so each request reaches the mock server over plain http.
        LinkedInApi linkedIn = new Retrofit.Builder().client(toServer).baseUrl("https://api.linkedin.com/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(LinkedInApi.class);
        // Drains requests left by earlier tests until a 10 ms wait returns null, so the takes
        // below see only this test's requests, in order.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other tests
        }
        // Queued in the order the flow calls them: token exchange, profile, email address, then
        // the app's LinkedIn login, which is refused with 401.
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"li-at\"}"));
        server.enqueue(new MockResponse().setBody("{\"id\":\"li-9\",\"localizedFirstName\":\"Ana\","
                + "\"localizedLastName\":\"Lee\",\"vanityName\":\"ana-lee\"}"));
        server.enqueue(new MockResponse().setBody("{\"elements\":[{\"handle~\":{\"emailAddress\":\"ana@example.com\"}}]}"));
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"code\":401,\"message\":\"Unknown account\"}"));

        LoginPresenter presenter = new LoginPresenter(view);
        // Replaces the presenter's handler so its LinkedIn calls go through the rerouted API.
        presenter.linkedInSignIn = new LinkedInSignInHandler(new SocialRemoteDataSource(linkedIn));
        // Delivers the result the LinkedIn sign-in screen returns, carrying code-1 under
        // auth_token.
        presenter.onActivityResult(LoginPresenter.LINKEDIN_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("auth_token", "code-1"));
        await();

        // Requests are taken in arrival order. The token exchange posts the code in its body, and
        // the profile call sends the token as a bearer header. The email call is skipped
        // unchecked, and the fourth request is the app login.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().contains("code=code-1"));
        assertEquals("Bearer li-at", server.takeRequest(10, TimeUnit.SECONDS).getHeader("Authorization"));
        server.takeRequest(10, TimeUnit.SECONDS);
        RecordedRequest signIn = server.takeRequest(10, TimeUnit.SECONDS);
        // The LinkedIn id from the profile reply ends the path, and the LinkedIn token goes in the
        // Token header.
        assertEquals("/api/v1/users/login/linkedin/li-9", signIn.getPath());
        assertEquals("li-at", signIn.getHeader("Token"));
        // The 401 becomes a sign-up carrying the LinkedIn profile. Its email comes from the email
        // reply, and its public profile url is built from the vanity name "ana-lee".
        assertEquals("signUp", view.last);
        assertEquals("ana@example.com", view.socialLink.getEmail());
        assertEquals("https://www.linkedin.com/in/ana-lee", view.socialLink.getLinkedInResponse().getPublicProfileUrl());
        // The refused login stores no session.
        assertNull(Session.INSTANCE.getAccessToken());
    }

    @Test
    public void theFacebookButtonOpensFacebooksLoginAndItsTokenSignsIn() throws Exception {
        // Gives the active network a Wi‑Fi transport through Robolectric's shadows before the
        // screen is created.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // The same drain as in the LinkedIn test.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other tests
        }
        server.enqueue(new MockResponse().setBody("{\"accessToken\":\"at-2\",\"refreshToken\":\"rt-2\","
                + "\"account\":{\"id\":\"u-8\",\"state\":\"act\"}}"));
        // setup() takes the real LoginActivity through create, start and resume, so its button and
        // presenter are live.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.btn_facebook_sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click must start FacebookActivity; its intent carries the login request needed to
        // build a matching result.
        Intent facebook = shadowOf(login).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());

        // Facebook's login screen answers with a token for the permissions asked.
        LoginClient.Request request = facebook.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        // The token uses the request's own application id and permissions, with fb-42 as the user
        // id.
        AccessToken token = new AccessToken("fb-token", request.getApplicationId(), "fb-42", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // Delivers the result to the activity as FacebookActivity would on finishing, which passes
        // the token on to the app's sign-in.
        shadowOf(login).receiveResult(facebook, Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));

        // fb-42 and fb-token reach the server as the last path segment and the Token header.
        RecordedRequest signIn = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/users/login/facebook/fb-42", signIn.getPath());
        assertEquals("fb-token", signIn.getHeader("Token"));
        Intent home = null;
        // Polls up to 1000 rounds of 10 ms for the next started activity, since the home screen
        // opens only after the login reply has been handled on the main looper.
        for (int i = 0; i < 1000 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(login).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // at-2 from the queued reply is now the session's access token.
        assertEquals("at-2", Session.INSTANCE.getAccessToken());
    }
}
