/*
 * Opens PeopleWhoLikedMePopupActivity with three people, one with id "-1", plus a place id and
 * query params, and checks that the pager has two pages. It then finds the resumed page fragment,
 * checks its name text and taps its add button. The request that reaches the class-wide
 * MockWebServer must hit v1/users/friends with u1 in its body.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.PeopleWhoLikedMePopupItemFragment;
import unnamed.QueryParams;
import unnamed.UserProfile2;

/**
 * The pop-up of people who liked the user: one page per person handed over (the "-1" placeholder
 * left out) showing that person's name; the add button of a page sends that person a friend request.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleWhoLikedMePopupActivityTest {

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

    private static UserProfile2 person(String id) {
        UserProfile2 person = new UserProfile2();
        person.setId(id);
        person.setFirstName("Ana");
        return person;
    }

    @Test
    public void onePagePerPersonWithTheLikersNameAndAddSendsAFriendRequest() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // A single "{}" answer is queued, enough for the one friend request the test waits for.
        server.enqueue(new MockResponse().setBody("{}"));
        ArrayList<UserProfile2> people = new ArrayList<>();
        people.add(person("u1"));
        // The "-1" entry sits between the two real people; leaving it out turns three entries into
        // two pages.
        people.add(person("-1"));
        people.add(person("u2"));
        Intent intent = new Intent()
                .putExtra("placeid", "p1")
                .putExtra("PARAMS", new QueryParams())
                .putParcelableArrayListExtra("peopleAtPlaceListKey", people);
        PeopleWhoLikedMePopupActivity activity =
                Robolectric.buildActivity(PeopleWhoLikedMePopupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());

        PeopleWhoLikedMePopupItemFragment page = null;
        // Keeps the last resumed item page; the test relies on that page being the one for u1, and
        // a null page makes the name lookup throw.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PeopleWhoLikedMePopupItemFragment && fragment.isResumed()) {
                page = (PeopleWhoLikedMePopupItemFragment) fragment;
            }
        }
        assertEquals("Ana", ((TextView) page.requireView().findViewById(R.id.txt_vw_like_you_name)).getText().toString());
        page.requireView().findViewById(R.id.img_vw_add_people).performClick();

        // Waits up to 10 s; if no request arrives, takeRequest returns null and the next line
        // throws.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("v1/users/friends"));
        // Only the path suffix and the presence of u1 in the body are checked, not the JSON shape.
        assertTrue(request.getBody().readUtf8().contains("u1"));
    }
}
