/*
 * Registers one value listener per other member's user node, keyed by user id, and forwards each
 * snapshot that maps to an OnlineUser to the listener given at construction. subscribe can be
 * called again as membership grows, and unsubscribe removes every registration at once.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows the user node ("users/{userId}": name, picture, online flag) of every other member of a
 * chat and reports each change.
 */
public class ChatUserSubscriber {

    public interface ChatUserListener {
        void onUserNodeChanged(OnlineUser user);
    }

    private final ChatUserListener listener;
    /**
     * User id to its registered listener; members who leave the chat stay followed until
     * unsubscribe.
     */
    private final Map<String, ValueEventListener> listeners = new HashMap<>();

    public ChatUserSubscriber(ChatUserListener listener) {
        this.listener = listener;
    }

    public void subscribe(ChatItem chat) {
        if (chat == null || chat.getMemberNodeDTOs() == null) {
            return;
        }
        String myId = GarveNexUtils.getUserToken();
        for (ChatUser member : chat.getMemberNodeDTOs()) {
            // Skips the current user, whose id comes from GarveNexUtils.getUserToken, and anyone
            // already followed, so a second subscribe with one new member adds exactly one
            // listener.
            if (member == null || member.id == null || member.id.equals(myId) || listeners.containsKey(member.id)) {
                continue;
            }
            final String userId = member.id;
            ValueEventListener userListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    OnlineUser user = snapshot.getValue(OnlineUser.class);
                    if (user != null) {
                        // The id is set from the captured userId, replacing whatever the mapped
                        // value held; a node with no value maps to null and reports nothing.
                        user.id = userId;
                        listener.onUserNodeChanged(user);
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    GarveNexUtils.logError("ChatUserSubscriber", error != null ? error.toException().getMessage() : null);
                }
            };
            listeners.put(userId, userListener);
            ChatDatabaseManager.getInstance().getUserReference(userId).addValueEventListener(userListener);
        }
    }

    public void unsubscribe() {
        for (Map.Entry<String, ValueEventListener> entry : listeners.entrySet()) {
            DatabaseReference reference = ChatDatabaseManager.getInstance().getUserReference(entry.getKey());
            if (reference != null) {
                reference.removeEventListener(entry.getValue());
            }
        }
        // Clearing the map lets a later subscribe register every member again.
        listeners.clear();
    }
}
