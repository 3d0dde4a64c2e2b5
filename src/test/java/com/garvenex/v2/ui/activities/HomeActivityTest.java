package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.fragments.HomeMessengerFragment;
import com.garvenex.v2.ui.fragments.HomePeopleAtPlacesFragment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.Person;
import unnamed.ProfileRepository;
import unnamed.Session;

/** A signed-in user's home screen opens with its tabs laid out (the people at places and the messenger among them). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Person me = new Person();
        me.setId("u-1");
        me.setName("Ana");
        ProfileRepository.INSTANCE.setCurrentPerson(me);
        AppPreferences.INSTANCE.setUserId("u-1");
        Session.INSTANCE.setAccessToken("token");
    }

    @After
    public void tearDown() throws Exception {
        ProfileRepository.INSTANCE.setCurrentPerson(null);
        Session.INSTANCE.setAccessToken(null);
        server.shutdown();
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void aSignedInUsersHomeOpensWithItsTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertNotNull(find(home.getSupportFragmentManager(), HomePeopleAtPlacesFragment.class).getView());
        assertNotNull(find(home.getSupportFragmentManager(), HomeMessengerFragment.class).getView());
    }
}
