/*
 * Applies an action code to the chat room the current user belongs to. handle loads the chat list,
 * and its callback finds that room and updates it through a chat repository. Codes 100, 200 and
 * 300 select the friend-request, start-chat and join updates, each changing the room's type,
 * status or requestedBy. The join update also reads the current user's relationship from a friend
 * repository held for the router's lifetime.
 */
package unnamed;

import java.util.List;

public class MessageRouter {
    public final FriendRepository memberCache = new FriendRepository();
    public Person currentUser;

    public MessageRouter(Person currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Updates the chat with the current user, if one exists: the text is set as its requestedBy
     * first, then the action is applied. Other action codes only change requestedBy.
     */
    private void dispatch(String text, int action, List<ChatItem> items) {
        ChatItem friendRequestItem = MessageHelper.findRoomWithMember(currentUser.getId(), items);
        if (friendRequestItem != null) {
            ChatRepository dispatcher = new ChatNodeRepository();
            dispatcher.setRequestedBy(friendRequestItem, text);
            switch (action) {
                case 100:
                    notifyFriendRequest(friendRequestItem, dispatcher);
                    break;
                case 200:
                    notifyStartChat(friendRequestItem, dispatcher);
                    break;
                case 300:
                    notifyJoin(friendRequestItem, dispatcher);
                    break;
            }
        }
    }

    public void handle(String message, int action) {
        ChatListLoader loader = new ChatListLoader();
        // Dispatch runs in the loader's callback once load delivers the list; message and action
        // are captured for it.
        loader.setCallback(items -> dispatch(message, action, items));
        loader.load();
    }

    public final void notifyStartChat(ChatItem friendRequestItem, ChatRepository dispatcher) {
        dispatcher.setType(friendRequestItem, 1250);
        dispatcher.setStatus(friendRequestItem, ChatStatus.STARTING_CHAT.getValue());
    }

    public final void notifyFriendRequest(ChatItem friendRequestItem, ChatRepository dispatcher) {
        // Only a room already of type 1260 gets the requested status; other types are left
        // unchanged.
        if (friendRequestItem.getType() == 1260) {
            dispatcher.setStatus(friendRequestItem, ChatStatus.SOCIAL_FRIEND_FRIENDSHIP_REQUESTED.getValue());
        }
    }

    public final void notifyJoin(ChatItem friendRequestItem, ChatRepository dispatcher) {
        FriendRelation friendRelation = memberCache.getRelationshipCache().findRelationship(currentUser.getId());
        // When a relationship exists and SourceUtils.isEmptyList reports its sources empty, the
        // room changes only if the list itself is non-null: type 1260, starting-chat status,
        // requestedBy cleared. With no relationship, or sources not reported empty, the room
        // becomes type 1270 with requestedBy cleared.
        if ((friendRelation != null) && SourceUtils.isEmptyList(friendRelation.getSources())) {
            if (friendRelation.getSources() != null) {
                dispatcher.setType(friendRequestItem, 1260);
                dispatcher.setStatus(friendRequestItem, ChatStatus.STARTING_CHAT.getValue());
                dispatcher.setRequestedBy(friendRequestItem, "");
            }
        }
        else {
            dispatcher.setType(friendRequestItem, 1270);
            dispatcher.setRequestedBy(friendRequestItem, "");
        }
    }
}
