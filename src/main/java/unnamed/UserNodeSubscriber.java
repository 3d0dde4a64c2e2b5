/*
 * Keeps one Firebase value listener for each other member of each chat passed to subscribe, stored
 * under the key "chatId/userId". Each update writes onto the same ChatUser object the chat holds,
 * then calls the one UserNodeListener with that chat, so the listener reads the fresh values from
 * the chat itself. clear detaches every listener from its user reference and empties the map,
 * after which subscribe can attach them again.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows the user nodes ("users/{userId}") of the other members of each subscribed chat, copies
 * a changed name, last name and picture onto the chat's member and reports the chat.
 */
public class UserNodeSubscriber {

    public interface UserNodeListener {
        void onUserNodeChanged(ChatItem chat);
    }

    private UserNodeListener listener;
    /** One listener per chat id and member id ("chatId/userId"). */
    private final Map<String, ValueEventListener> listeners = new HashMap<>();

    public void setListener(UserNodeListener listener) {
        this.listener = listener;
    }

    public void subscribe(final ChatItem chat) {
        // A chat without an id or member list gets no listeners.
        if (chat == null || chat.getId() == null || chat.getMemberNodeDTOs() == null) {
            return;
        }
        String myId = GarveNexUtils.getUserToken();
        for (final ChatUser member : new ArrayList<>(chat.getMemberNodeDTOs())) {
            // The signed-in user's own node is not followed, and neither is a member without an
            // id.
            if (member == null || member.id == null || member.id.equals(myId)) {
                continue;
            }
            String key = chat.getId() + "/" + member.id;
            // Calling subscribe again for the same chat adds nothing, while a user in two chats
            // gets two listeners, as "c1/u7" and "c2/u7".
            if (listeners.containsKey(key)) {
                continue;
            }
            ValueEventListener userListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    OnlineUser user = snapshot.getValue(OnlineUser.class);
                    // A missing node (null value) changes nothing and reports nothing; besides
                    // name, last name and picture, the online flag is copied too.
                    if (user != null) {
                        member.name = user.name;
                        member.lastname = user.lastname;
                        member.picture = user.picture;
                        member.online = user.online;
                        // The listener field is read at each callback, so a listener set after
                        // subscribe still receives updates.
                        if (listener != null) {
                            listener.onUserNodeChanged(chat);
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    GarveNexUtils.logError("UserNodeSubscriber", error != null ? error.toException().getMessage() : null);
                }
            };
            listeners.put(key, userListener);
            ChatDatabaseManager.getInstance().getUserReference(member.id).addValueEventListener(userListener);
        }
    }

    public void clear() {
        for (Map.Entry<String, ValueEventListener> entry : listeners.entrySet()) {
            // The user id is the text after the first slash: "c1/u7" gives "u7".
            String userId = entry.getKey().substring(entry.getKey().indexOf('/') + 1);
            DatabaseReference reference = ChatDatabaseManager.getInstance().getUserReference(userId);
            if (reference != null) {
                reference.removeEventListener(entry.getValue());
            }
        }
        listeners.clear();
    }
}
