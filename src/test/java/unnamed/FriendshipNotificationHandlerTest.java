/*
 * Runs FriendshipNotificationHandler on a FRIENDSHIP_DIRECT_REQUEST push from sender u-9 and
 * inspects the notification it posts. A MockWebServer dispatcher answers only the public profile
 * info path, with an entity whose id is u-9, and returns 404 for every other path. The handler
 * runs on its own thread, then the test polls the shadow NotificationManager for up to ten
 * seconds. It expects exactly one notification with two actions, the second being accept: a
 * PendingIntent for FriendshipService with action ACCEPT_FRIENDSHIP, the sender id as an extra,
 * and at least one mutability flag set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.services.FriendshipService;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A direct friendship request from an unknown sender is shown with its reject and accept actions.
 * From Android 12 the platform refuses a PendingIntent that states neither FLAG_IMMUTABLE nor
 * FLAG_MUTABLE; Robolectric does not, so the action's flags are checked here.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendshipNotificationHandlerTest {

    @Test
    public void directRequestIsShownWithRejectAndAccept() throws Exception {
        MockWebServer server = new MockWebServer();
        // A dispatcher answers by path, so requests get a reply whatever their number or order,
        // unlike queued responses.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().endsWith("v1/users/user/profile/info/public")
                        ? new MockResponse().setBody("{\"entity\":{\"id\":\"u-9\"}}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // The current user id matches the push's receiver id, "me".
        AppPreferences.INSTANCE.setUserId("me");
        NotificationExtra extra = new NotificationExtra();
        extra.setNotificationType("FRIENDSHIP_DIRECT_REQUEST");
        extra.setSenderId("u-9");
        extra.setReceiverId("me");
        extra.setContent("{\"message\":\"Ana wants to be your friend\"}");

        // Pushes are handled off the main thread.
        Thread push = new Thread(() -> FriendshipNotificationHandler.getInstance().execute(extra));
        push.start();
        // join only waits for execute to return, and the notification may appear later, which is
        // why it is polled for below.
        push.join();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Re-reads the posted notifications every 20 ms until one appears or the ten-second
        // deadline passes.
        for (long end = System.currentTimeMillis() + 10_000; shown.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shown = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals(2, notification.actions.length);
        // getSavedIntent gives back the Intent the PendingIntent was built from.
        Intent accept = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        assertEquals(FriendshipService.class.getName(), accept.getComponent().getClassName());
        assertEquals("ACCEPT_FRIENDSHIP", accept.getAction());
        assertEquals("u-9", accept.getStringExtra("senderId"));
        int flags = shadowOf(notification.actions[1].actionIntent).getFlags();
        // A non-zero result means FLAG_IMMUTABLE, FLAG_MUTABLE, or both were set.
        assertTrue((flags & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
        server.shutdown();
    }
}
