package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows the members node of every chat of the messenger list, so the list shows who is typing
 * and who read what: a member that joins, changes (typing flag, timestamps) or leaves is written
 * into the list's own ChatItem, and the listener is told that chat's member node changed.
 * start() takes the chats the presenter holds at that moment (chats already followed are kept);
 * setListener(null) stops following them all.
 */
public class TypingStatusSubscriber {

    public interface TypingStatusListener {
        void onMemberNodeChanged(ChatItem chat);
    }

    private final HomeMessengerPresenter presenter;
    private TypingStatusListener listener;
    private final Map<String, ChatMemberSubscriber> subscribers = new HashMap<>();

    public TypingStatusSubscriber(HomeMessengerPresenter presenter) {
        this.presenter = presenter;
        this.listener = presenter;
    }

    public synchronized void start() {
        List<SelectableItem> items = presenter.chatItems;
        if (items == null || listener == null) {
            return;
        }
        for (SelectableItem item : new ArrayList<>(items)) {
            ChatItem chat = item.getEntity();
            if (chat != null && chat.getId() != null && !subscribers.containsKey(chat.getId())) {
                ChatMemberSubscriber subscriber = new ChatMemberSubscriber(new MemberUpdater(chat));
                subscribers.put(chat.getId(), subscriber);
                subscriber.subscribe(chat);
            }
        }
    }

    public synchronized void setListener(TypingStatusListener listener) {
        this.listener = listener;
        if (listener == null) {
            for (ChatMemberSubscriber subscriber : subscribers.values()) {
                subscriber.unsubscribe();
            }
            subscribers.clear();
        }
    }

    private void report(ChatItem chat) {
        TypingStatusListener current = listener;
        if (current != null) {
            current.onMemberNodeChanged(chat);
        }
    }

    /** Keeps one chat's member list in step with its members node. */
    private final class MemberUpdater implements ChatMemberSubscriber.ChatMemberListener {
        private final ChatItem chat;

        MemberUpdater(ChatItem chat) {
            this.chat = chat;
        }

        private synchronized void put(ChatUser member) {
            List<ChatUser> members = chat.getMemberNodeDTOs() != null
                    ? new ArrayList<>(chat.getMemberNodeDTOs()) : new ArrayList<>();
            int index = indexOf(members, member.id);
            if (index >= 0) {
                members.set(index, member);
            } else {
                members.add(member);
            }
            chat.setMemberNodeDTOs(members);
            report(chat);
        }

        @Override
        public void onMemberTyping(ChatUser member) {
            put(member);
        }

        @Override
        public void onMemberAdded(ChatUser member) {
            put(member);
        }

        @Override
        public void onMemberChanged(ChatUser member) {
            put(member);
        }

        @Override
        public synchronized void onMemberRemoved(ChatUser member) {
            List<ChatUser> members = chat.getMemberNodeDTOs();
            if (members != null) {
                int index = indexOf(members, member.id);
                if (index >= 0) {
                    List<ChatUser> rest = new ArrayList<>(members);
                    rest.remove(index);
                    chat.setMemberNodeDTOs(rest);
                    report(chat);
                }
            }
        }
    }

    private static int indexOf(List<ChatUser> members, String id) {
        for (int i = 0; i < members.size(); i++) {
            ChatUser m = members.get(i);
            if (m != null && m.id != null && m.id.equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
