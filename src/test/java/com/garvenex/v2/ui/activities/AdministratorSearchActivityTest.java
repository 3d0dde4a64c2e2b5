/*
 * Drives the administrator search screen against a local MockWebServer. Typing into the search
 * field makes the screen send a PUT to the user match endpoint. The queued reply fills an outer
 * list whose first row holds a nested list of the people found. A click on the first nested row
 * then turns that person's sticky flag on.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.Message2;

/** The administrator search: the typed text is searched, the people found are listed, and a tap picks one. */
@RunWith(RobolectricTestRunner.class)
public class AdministratorSearchActivityTest {

    /**
     * One server for the whole class; setUp points the app's base url at it, so every request the
     * screen makes lands here.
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
        // The url ends in /api/, which is why the request path is checked below as
        // /api/v1/users/match/multi.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Polls up to 300 times. Each round sleeps 10 ms of real time so the HTTP thread can deliver
     * the reply, then moves the paused main looper 20 ms ahead so posted and delayed UI work runs.
     * On timeout it returns quietly and leaves the failure to the assertions that follow.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void theTypedTextIsSearchedAndATapPicksAFriend() throws Exception {
        // One match in the exact section (u1, Ann) and one in the partial section (u2, Anna).
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"exactSection\":{\"items\":["
                + "{\"id\":\"u1\",\"firstName\":\"Ann\"}],\"totalCount\":1,\"seeAllKey\":\"k1\"},"
                + "\"partialSection\":{\"items\":[{\"id\":\"u2\",\"firstName\":\"Anna\"}],\"totalCount\":1}}}"));
        AdministratorSearchActivity activity =
                Robolectric.buildActivity(AdministratorSearchActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.ed_txt_search_friends)).setText("ann");
        RecyclerView rows = activity.findViewById(R.id.rec_vw_friends);
        // Ready when there is one outer row whose nested list shows two rows, one for each person
        // in the reply.
        waitFor(() -> rows.getChildCount() == 1 && ((RecyclerView) rows.getChildAt(0)
                .findViewById(R.id.recycler_sharing_with_section)).getChildCount() == 2);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        assertEquals("/api/v1/users/match/multi", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"matchingValues\":\"ann\""));

        // The first item's first option is u1 from the exact section; it starts unsticky, and the
        // click on its row below turns isSticky on.
        Message2 ann = activity.getItems().get(0).getOptions().get(0);
        assertEquals("u1", ann.getId());
        assertFalse(ann.isSticky());
        RecyclerView friends = rows.getChildAt(0).findViewById(R.id.recycler_sharing_with_section);
        friends.getChildAt(0).findViewById(R.id.vw_share_with_item_root).performClick();
        assertTrue(ann.isSticky());
    }
}
