/*
 * Checks the app's network wiring: the base URL setting, the token authenticator's refresh and
 * logout paths, and how the shared Gson reads sets. Each authenticator test builds a TokenApi that
 * is answered in-process by an interceptor, which records every call and its Refresh header.
 * Outcomes that end the session show up as Counter events on the shared bus, collected by a
 * subscriber that setUp registers and tearDown unregisters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    /**
     * Collects the count of every Counter posted on the bus while it is registered, in arrival
     * order; the logout test compares this list.
     */
    public static class CountSubscriber {
        final List<Integer> counts = new ArrayList<>();

        @Subscribe
        public void onCount(Counter counter) {
            counts.add(counter.getCount());
        }
    }

    private final CountSubscriber subscriber = new CountSubscriber();
    /**
     * Counts the calls that reached the in-process token service; JUnit makes a new test instance
     * for each test, so this and the header list start empty every time.
     */
    private final AtomicInteger refreshCalls = new AtomicInteger();
    private final List<String> refreshHeaders = new ArrayList<>();

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        EventBusHolder.getInstance().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBusHolder.getInstance().unregister(subscriber);
        // Setting null brings NetworkModule.getBaseUrl back to its default, as the first test
        // shows, so no test carries its server address into the next.
        AppPreferences.INSTANCE.setBaseUrl(null);
    }

    @Test
    public void theServerAddressComesFromTheBaseUrlSetting() {
        AppPreferences.INSTANCE.setBaseUrl("http://localhost:8080/api");
        // The trailing slash is added to the stored value, since Retrofit refuses a base URL that
        // does not end in a slash.
        assertEquals("http://localhost:8080/api/", NetworkModule.getBaseUrl());

        OkHttpClient client = NetworkModule.provideOkHttpClient(new SignatureContainer(RuntimeEnvironment.getApplication()));
        Retrofit retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideGson(), NetworkModule.getBaseUrl());
        assertEquals("http://localhost:8080/api/", retrofit.baseUrl().toString());

        AppPreferences.INSTANCE.setBaseUrl(null);
        assertEquals("https://api.service.example/", NetworkModule.getBaseUrl());
    }

    @Test
    public void aRejectedRequestIsRetriedWithTheRefreshedToken() throws Exception {
        AppPreferences.INSTANCE.setUserId("user-1");
        Session.INSTANCE.setRefreshToken("refresh-1");

        // With a null route and a bare 401, the authenticator sends the stored refresh token to
        // the token service and builds the retried request from its 201 answer.
        Request retry = new TokenAuthenticator(tokenApi(201, "{\"accessToken\":\"access-2\"}")).authenticate(null, unauthorized());

        assertEquals("refresh-1", refreshHeaders.get(0));
        // The new access token goes into the Authorization header as is, with no prefix, and is
        // also saved in Session.
        assertEquals("access-2", retry.header("Authorization"));
        assertEquals("access-2", Session.INSTANCE.getAccessToken());
    }

    @Test
    public void aRefusedRefreshGivesUpAndAsksForLogout() throws Exception {
        AppPreferences.INSTANCE.setUserId("user-1");
        Session.INSTANCE.setAccessToken("access-1");

        // 401 with the error code 406 in its body, then a plain 406: both end the session.
        assertNull(new TokenAuthenticator(tokenApi(401, "{\"code\":406}")).authenticate(null, unauthorized()));
        assertNull(new TokenAuthenticator(tokenApi(406, "{}")).authenticate(null, unauthorized()));
        // Any other 401 leaves the session alone.
        assertNull(new TokenAuthenticator(tokenApi(401, "{\"code\":401}")).authenticate(null, unauthorized()));

        // Only the two answers that end the session post a Counter, each with 406, and the plain
        // 401 posts nothing; none of the three changes the stored access token.
        assertEquals(List.of(406, 406), subscriber.counts);
        assertEquals("access-1", Session.INSTANCE.getAccessToken());
    }

    @Test
    public void theSignedOutUserNeverRefreshes() throws Exception {
        // A user id of -1 counts as signed out, so the authenticator gives up before calling the
        // token service.
        AppPreferences.INSTANCE.setUserId("-1");

        assertNull(new TokenAuthenticator(tokenApi(201, "{\"accessToken\":\"access-2\"}")).authenticate(null, unauthorized()));
        assertEquals(0, refreshCalls.get());
    }

    @Test
    public void aSetOfIdsReadsBackAsASet() {
        SelectableOperations selection = NetworkModule.provideGson().fromJson(
                "{\"selectedInScreen\":[\"b1\",\"b2\",\"b1\"],\"elementsToRemove\":null}", SelectableOperations.class);

        // The duplicate b1 collapses, and a JSON null for a set field reads as an empty set rather
        // than null.
        assertEquals(Set.of("b1", "b2"), selection.getSelectedInScreen());
        assertEquals(Set.of(), selection.getElementsToRemove());
    }

    /** The token service, answered by an in-process interceptor with the given code and body. */
    private TokenApi tokenApi(int code, String body) {
        // Answers every call itself without proceeding, so the localhost base URL is never
        // contacted.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            refreshCalls.incrementAndGet();
            refreshHeaders.add(chain.request().header("Refresh"));
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(code).message("status")
                    .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addConverterFactory(GsonConverterFactory.create(NetworkModule.provideGson()))
                .build().create(TokenApi.class);
    }

    /**
     * A 401 for a users request with no body, handed to authenticate as the rejected response.
     */
    private static Response unauthorized() {
        Request request = new Request.Builder().url("http://localhost/v1/users").build();
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build();
    }
}
