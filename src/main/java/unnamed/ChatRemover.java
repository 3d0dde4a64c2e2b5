package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Deletes or empties a chat, depending on the other member's state.
 */
public class ChatRemover {
    public ChatItem chat;

    public ChatRemover(ChatItem chatItem) {
        this.chat = chatItem;
    }

    public final void removeChat() {
        ChatDatabaseManager.getInstance().destroyChat(this.chat);
    }

    public void handleChatRemoval() {
        // Type 755 chats are never deleted, only cleared.
        if (this.chat.getType() != 755) {
            ChatUser otherMember = MessageHelper.getOtherMember(this.chat);
            // When there is no other member, there is no one to check, so the chat is deleted.
            if (otherMember == null) {
                removeChat();
            } else {
                ChatDatabaseManager.getInstance().getUserReference(otherMember.id).child("chats").child(this.chat.getId()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The other member no longer has this chat, so it can be deleted.
                        if (dataSnapshot == null || !dataSnapshot.exists()) {
                            removeChat();
                            return;
                        }
                        UserStatus userStatus = dataSnapshot.getValue(UserStatus.class);
                        // The chat is kept (only cleared) while either side is still blocked or subscribed
                        if (userStatus == null || (ChatRemover.this.chat.getIsBlocked() == 0 && userStatus.isSubscribed == 0 && userStatus.isBlocked == 0)) {
                            removeChat();
                        } else {
                            clearMessages();
                        }
                    }

                    // If the read fails, nothing happens and the chat stays as it was.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }
        } else {
            clearMessages();
        }
    }

    /**
     * The unread count is reset (the member has seen the chat up to now) before the history is
     * cleared (the member's read time and last message start again from now).
     */
    public final void clearMessages() {
        FirebaseChatRepository repository = new FirebaseChatRepository();
        repository.clear(this.chat);
        repository.expand(this.chat);
    }
}
