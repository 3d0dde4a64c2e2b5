/*
 * Drives NotificationPresenter.handleIntent with a chat notification addressed to someone other
 * than the signed-in user, and checks which view callback results. The view records each callback
 * as a short string, and the test polls that list because the callback can arrive on another
 * thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.NotificationActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tapped notification (NotificationActivity's presenter): one addressed to another user than the
 * one signed in opens nothing of its own and ends as the unrouted callback.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPresenterTest {

    /**
     * Copy-on-write because callbacks may be added from a worker thread while the test thread
     * reads the list.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    /**
     * Each callback appends a tag, with the id where the check needs it, so the one expected call
     * can be matched exactly.
     */
    private final NotificationListener view = new NotificationListener() {
        @Override public void onUserNotLoggedIn() { calls.add("notLoggedIn"); }
        @Override public void openUserProfile(String userId) { calls.add("profile " + userId); }
        @Override public void openPeopleLiked() { calls.add("peopleLiked"); }
        @Override public void handleContentNotification(String type, ContentItem contentItem, String feedType) { calls.add("content"); }
        @Override public void openPhotoAlbum(Intent intent) { calls.add("album"); }
        @Override public void openCouponPlace(String placeId, String promoId, Boolean resultCode) { calls.add("coupon"); }
        @Override public void openPlaceInfo(String placeId) { calls.add("place " + placeId); }
        @Override public void openEventDetails(String placeId, String eventId) { calls.add("event"); }
        @Override public void openPolls(String placeId, boolean openPollFragment) { calls.add("polls"); }
        @Override public void openCouponValidate(BranchDTO branchDTO, BusinessProfile businessProfile) { calls.add("validate"); }
        @Override public void openJobApplicants(String bpId) { calls.add("applicants"); }
        @Override public void openLineDetails(String branchId, String placeId, String lineId) { calls.add("line"); }
        @Override public void openQueueParticipants(String branchId, String businessProfileId) { calls.add("queue"); }
        @Override public void openChat(String chatId) { calls.add("chat " + chatId); }
        @Override public void handleNotificationType(String type) { calls.add("type " + type); }
    };

    @Test
    public void aNotificationForAnotherUserOpensNothingOfItsOwn() throws Exception {
        AndroidKeyStoreStandIn.install();
        // Signed in as u-1 while the intent's receiverId is u-2, which is the case that must not
        // open the chat.
        AppPreferences.INSTANCE.setUserId("u-1");
        Intent intent = Intent.makeMainActivity(new ComponentName(GarveNexApplication.getInstance(), NotificationActivity.class));
        intent.putExtra("type", "CHAT");
        intent.putExtra("chat_id", "chat-7");
        intent.putExtra("receiverId", "u-2");

        new NotificationPresenter(view).handleIntent(intent);
        // Waits up to five seconds for the first callback, checking every 20 ms.
        for (long end = System.currentTimeMillis() + 5_000; calls.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        // The extra 200 ms gives any second callback time to arrive, so the size check can catch
        // it.
        Thread.sleep(200);

        assertTrue(String.valueOf(calls), !calls.contains("chat chat-7"));
        assertEquals(String.valueOf(calls), 1, calls.size());
        // The callback for unrouted notifications receives a null type, not CHAT.
        assertEquals("type null", calls.get(0));
    }
}
