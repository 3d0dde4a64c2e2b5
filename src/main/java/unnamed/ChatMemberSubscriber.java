/*
 * Wraps a child listener on one chat's members node. subscribe attaches it, each child event is
 * decoded into a member whose id comes from the child's key, and unsubscribe detaches it. A map of
 * the last typing flag per member lets each child change be reported either as typing or as an
 * ordinary change.
 */
package unnamed;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows the members node of one chat ("members/{chatId}", one child per user id) and reports
 * each member that joins, leaves, changes, or starts or stops typing.
 */
public class ChatMemberSubscriber {

    public interface ChatMemberListener {
        void onMemberTyping(ChatUser member);

        void onMemberAdded(ChatUser member);

        void onMemberRemoved(ChatUser member);

        void onMemberChanged(ChatUser member);
    }

    private final ChatMemberListener listener;
    /** Last typing flag seen per member id, to tell a typing change from any other change. */
    private final Map<String, Integer> typingStates = new HashMap<>();
    /**
     * Non-null while a subscription is live; subscribe checks it to ignore repeat calls.
     */
    private DatabaseReference reference;
    private ChildEventListener childListener;

    public ChatMemberSubscriber(ChatMemberListener listener) {
        this.listener = listener;
    }

    public void subscribe(ChatItem chat) {
        if (chat == null || chat.getId() == null || reference != null) {
            return;
        }
        reference = ChatDatabaseManager.getInstance().getMembersReference(chat.getId());
        childListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                ChatUser member = toMember(snapshot);
                if (member != null) {
                    // Recording the flag on add gives the first later change something to compare
                    // with.
                    typingStates.put(member.id, member.isTyping);
                    listener.onMemberAdded(member);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                ChatUser member = toMember(snapshot);
                if (member != null) {
                    // put returns the flag held before, or null for a member never added. A
                    // differing or missing earlier flag reports typing, and an equal one reports
                    // an ordinary change: 0 then 1 calls onMemberTyping, while 1 then 1 with a new
                    // name calls onMemberChanged. A change to both typing and other fields is
                    // reported as typing only.
                    Integer previous = typingStates.put(member.id, member.isTyping);
                    if (previous == null || previous != member.isTyping) {
                        listener.onMemberTyping(member);
                    } else {
                        listener.onMemberChanged(member);
                    }
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                ChatUser member = toMember(snapshot);
                if (member != null) {
                    typingStates.remove(member.id);
                    listener.onMemberRemoved(member);
                }
            }

            // Moves are ignored, since member order plays no part here.
            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
                GarveNexUtils.logError("ChatMemberSubscriber", error != null ? error.toException().getMessage() : null);
            }
        };
        reference.addChildEventListener(childListener);
    }

    public void unsubscribe() {
        if (reference != null && childListener != null) {
            reference.removeEventListener(childListener);
        }
        reference = null;
        childListener = null;
        // Clearing the flags makes a later subscribe start afresh instead of comparing with stale
        // flags.
        typingStates.clear();
    }

    private static ChatUser toMember(DataSnapshot snapshot) {
        ChatUser member = snapshot != null ? snapshot.getValue(ChatUser.class) : null;
        if (member != null) {
            // The key overwrites any id in the stored value, so every reported member carries the
            // user id it is stored under.
            member.id = snapshot.getKey();
        }
        return member;
    }
}
