/*
 * Checks that FollowPolicyPresenter does not keep a follow-policy change the server refused. A
 * fresh MockWebServer for each test answers the update with a 500, and the current Person carries
 * the initial privacy settings. The test waits until the view receives onUpdateError. A second
 * presenter's onStart must then select "anyone", showing that the stored policy did not become
 * "no_one". The current person is cleared afterwards because ProfileRepository.INSTANCE is shared
 * beyond this test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "who may follow me" screen (PrivacyFollowActivity's presenter): a change the server refuses
 * leaves the policy it had, so the screen opened again shows what the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowPolicyPresenterTest {

    private MockWebServer server;
    /**
     * Volatile because the view callbacks write these fields while the polling loop reads them.
     */
    private volatile String error;
    private volatile String shown;

    /**
     * Only selectAnyone, selectNoOne and onUpdateError record anything; the other callbacks are
     * ignored.
     */
    private final FollowPolicyView view = new FollowPolicyView() {
        @Override public void onLoadingStarted() { }
        @Override public void onLoadingFinished() { }
        @Override public void selectAnyone() { shown = "anyone"; }
        @Override public void selectNoOne() { shown = "no_one"; }
        @Override public void onPolicyUpdated() { }
        @Override public void onUpdateError(String message) { error = message; }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the person set in the test does not leak into later tests through the shared
        // singleton.
        ProfileRepository.INSTANCE.setCurrentPerson(null);
        server.shutdown();
    }

    @Test
    public void aRefusedChangeLeavesThePolicyTheServerKeeps() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":7,\"message\":\"down\"}"));
        Person user = new Person();
        user.setId("u1");
        PrivacySettings2 settings = PrivacySettings2.getInitialPrivacySettings();
        user.setPrivacySettingsDTO(settings);
        ProfileRepository.INSTANCE.setCurrentPerson(user);

        new FollowPolicyPresenter(view).setFollowPolicy("no_one");
        // Waits up to 10 seconds for the update request to arrive, so the error polling starts
        // only after it was sent.
        server.takeRequest(10, TimeUnit.SECONDS);
        // Up to 250 rounds of 20 ms, about 5 seconds, idling the main looper so the error callback
        // can run.
        for (int i = 0; i < 250 && error == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(error);

        // A new presenter, so what onStart displays comes from the stored settings and not from
        // the first presenter's state.
        new FollowPolicyPresenter(view).onStart();
        assertEquals("anyone", shown);
    }
}
