/*
 * Checks the full-screen media screen for a person. It loads the person's contents from the server
 * and opens the pager at the position passed in. Choosing "report as spam" from the overflow popup
 * then posts a SPAM report for the item on screen. Queued server responses are matched to requests
 * in order: first the content list, then the report.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.AppPreferences;
import unnamed.Person;

/**
 * Opened for a person, the screen pages through their media from the given page, and the overflow's
 * "report as spam" reports the shown content.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenUserContentActivityTest {

    /**
     * A fresh server per test instance, started inside the test after its responses are queued and
     * shut down after each test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 300 times at about 10 ms each, idling the main looper. On timeout it returns
     * without failing.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsThePersonsMediaFromTheGivenPageAndReportsTheShownOne() throws Exception {
        // The first response serves the content load: two items, c1 and c2.
        server.enqueue(new MockResponse().setBody("{\"entity\":["
                + "{\"id\":\"c1\",\"contentType\":\"image\",\"contentUrl\":\"http://example.invalid/1.jpg\"},"
                + "{\"id\":\"c2\",\"contentType\":\"image\",\"contentUrl\":\"http://example.invalid/2.jpg\"}]}"));
        // The second response answers the report call.
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Person user = new Person();
        user.setId("u1");

        FullScreenUserContentActivity activity = Robolectric.buildActivity(FullScreenUserContentActivity.class,
                new Intent().putExtra("user", user).putExtra("pager_position", 1)).setup().get();
        waitFor(() -> activity.mVwPagerMedia.getAdapter().getCount() == 2);

        RecordedRequest load = server.takeRequest(10, TimeUnit.SECONDS);
        // Only the prefix is checked, so any query or suffix after the user id still passes.
        assertTrue(load.getPath(), load.getPath().startsWith("/api/v1/users/contents/u1"));
        assertEquals(2, activity.mVwPagerMedia.getAdapter().getCount());
        assertEquals(1, activity.mVwPagerMedia.getCurrentItem());

        shadowOf(activity).clickMenuItem(R.id.action_overflow_menu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the popup's listener directly with the report item, as a tap on that menu entry
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.report_as_spam));

        RecordedRequest report = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", report.getMethod());
        // The report names c2 because the pager still shows index 1. The reason goes in the query
        // string.
        assertEquals("/api/v1/places/comments/report/content/c2?reason=SPAM", report.getPath());
    }
}
