/*
 * Calls MessagingService.onMessageReceived directly with RemoteMessages built in the test and
 * checks what reaches Robolectric's shadow NotificationManager. A nomination push addressed to the
 * current user must post a notification whose second action starts BPNominationService to accept
 * with the push's bpId. The same push without receiverId must post nothing and not throw. A
 * check-out push must call the check-out endpoint on a local MockWebServer and post the push's
 * message. Tapping that notification must lead through NotificationActivity to HomeActivity on the
 * places tab.
 */
package com.garvenex.v2.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.services.BPNominationService;
import com.garvenex.v2.ui.activities.HomeActivity;
import com.garvenex.v2.ui.activities.NotificationActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.HomeFragmentPagerAdapter;
import unnamed.Place3;
import unnamed.SessionManager;

/**
 * A push nominating the user as a pending representative shows the accept/reject nomination buttons;
 * a check-out push checks the user out, and its notification opens the home screen's places tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void repNominationPushOffersAcceptAndRejectThroughTheNominationService() {
        AndroidKeyStoreStandIn.install();
        // The user id "me" is the same value the push carries as receiverId.
        AppPreferences.INSTANCE.setUserId("me");
        RemoteMessage message = new RemoteMessage.Builder("server")
                .addData("type", "BP_REP_NOMINATION_TO_PEND_REP")
                .addData("receiverId", "me")
                .addData("content", "{\"message\":\"Be our rep\",\"bpId\":\"bp-9\"}")
                .build();

        // buildService creates the service without starting it. onMessageReceived runs on the test
        // thread, so the notification is expected to exist when the next line reads it.
        Robolectric.buildService(MessagingService.class).get().onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Exactly two actions are expected, and index 1 is the accept button, so reordering the
        // buttons breaks the checks below.
        assertEquals(2, notification.actions.length);
        // getSavedIntent gives the intent held by the action's PendingIntent. It must target
        // BPNominationService with the accept action and the bpId taken from the push's JSON
        // content.
        Intent accept = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals(BPNominationService.class.getName(), accept.getComponent().getClassName());
        assertEquals("ACCEPT_BP_NOMINATION", accept.getAction());
        assertEquals("bp-9", accept.getStringExtra("bpId"));
    }

    @Test
    public void aPushWithoutReceiverIsDroppedWithoutACrash() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setUserId("me");

        // Same type and content as the first test, but with no receiverId.
        Robolectric.buildService(MessagingService.class).get().onMessageReceived(new RemoteMessage.Builder("server")
                .addData("type", "BP_REP_NOMINATION_TO_PEND_REP")
                .addData("content", "{\"message\":\"Be our rep\",\"bpId\":\"bp-9\"}")
                .build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification may be posted for a push that names no receiver.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void checkOutPushChecksOutAndItsNotificationOpensThePlacesTab() throws Exception {
        // This test owns its own server. Only a path ending in "v1/places/checkout/" gets 204; any
        // other request gets 404.
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(request.getPath().endsWith("v1/places/checkout/") ? 204 : 404);
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        // The server is started before its URL is read, and the base URL is set before the push is
        // handled, so the check-out call reaches this server.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        AppPreferences.INSTANCE.setUserId("me");
        // WorkManager.initialize throws if it is called twice in one process, hence the guard.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        Place3 cafe = new Place3();
        cafe.setId("pl-1");
        cafe.setName("Cafe Uno");
        // The session holds a current place before the push arrives; the push's message names that
        // place.
        SessionManager.getInstance().setCurrentPlace(cafe);

        Robolectric.buildService(MessagingService.class).get().onMessageReceived(new RemoteMessage.Builder("server")
                .addData("type", "CHECK_OUT_DEADLINE")
                .addData("receiverId", "me")
                .addData("content", "{\"message\":\"You were checked out of Cafe Uno\"}")
                .build());
        // takeRequest waits up to ten seconds, since the call may be made off the test thread.
        // Method and path are joined so one assertion checks a DELETE under the "/api/" prefix.
        RecordedRequest checkOut = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE /api/v1/places/checkout/", checkOut.getMethod() + " " + checkOut.getPath());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("You were checked out of Cafe Uno", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The notification's content intent is replayed into a NotificationActivity built by
        // Robolectric, as a tap would deliver it.
        NotificationActivity tapped = Robolectric.buildActivity(NotificationActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        Intent next = null;
        // Pumps the main looper every 20 ms for up to ten seconds until NotificationActivity
        // starts its next activity. If none starts, next stays null and the check below throws.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(tapped).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // HomeActivity is built from the intent that NotificationActivity started, and its pager
        // must show the nearby fragment's index.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(HomeFragmentPagerAdapter.nearbyFragmentNum, home.tabController.viewPager.getCurrentItem());
        server.shutdown();
    }
}
