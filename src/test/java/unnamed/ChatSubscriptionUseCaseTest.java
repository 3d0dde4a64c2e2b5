/*
 * Runs ChatSubscriptionUseCase against the database. After execute, the test writes a chat entry
 * under the signed-in user, then removes it. The listener's callbacks are recorded as strings in
 * the order they arrive. waitFor keeps idling the main looper so each database callback reaches
 * the listener before the next step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's chats are followed: a chat entry written under the user is an update, its removal a deletion. */
@RunWith(RobolectricTestRunner.class)
public class ChatSubscriptionUseCaseTest {

    @Test
    public void aChatEntryOfTheUserIsReportedUpdatedThenDeleted() throws Exception {
        AppPreferences.INSTANCE.setUserId("me");
        List<String> events = new ArrayList<>();
        ChatSubscriptionUseCase useCase = new ChatSubscriptionUseCase(new ChatSubscriptionUseCase.ChatListener() {
            @Override
            public void onChatUpdated(ChatItem chat) {
                // The muted value is recorded so the test can see that the entry's fields reach
                // the ChatItem.
                events.add("updated " + chat.getId() + " muted " + chat.getIsMuted());
            }

            @Override
            public void onChatDeleted(ChatItem chat) {
                events.add("deleted " + chat.getId());
            }
        });
        useCase.execute();

        ChatDatabaseManager.getInstance().getUserReference("me").child("chats").child("c1")
                .setValue(Collections.singletonMap("isMuted", 5L));
        // Waiting for the update before the removal keeps the two events in a fixed order.
        waitFor(events, 1);
        ChatDatabaseManager.getInstance().getUserReference("me").child("chats").child("c1").removeValue();
        waitFor(events, 2);

        assertEquals("updated c1 muted 5", events.get(0));
        assertEquals("deleted c1", events.get(1));
    }

    /**
     * Idles the main looper up to 200 times, 10 ms apart (about two seconds), until count events
     * have arrived. It returns even if they never come, leaving the assertions to fail.
     */
    private static void waitFor(List<String> events, int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
