/*
 * Sends the current user's typing state for a chat. Chats of type 755 send it at once. Any other
 * chat first reads the other member's isBlocked flag for this chat once, and sends the state only
 * when that flag is 0.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class SetTypingUseCase {

    public ChatItem chat;

    public ContentInteractionDelegate sender;

    public SetTypingUseCase(ChatItem chat) {
        this.chat = chat;
        sender = new ContentInteractionDelegate();
    }

    public void execute(final int isTyping) {
        GarveNexUtils.logMessage("SetMyTypingUseCase", "MESSENGER execute " + isTyping);
        // Chats of this type skip the block lookup.
        if (this.chat.getType() == 755) {
            sender.updateOrder(this.chat, isTyping);
        } else {
            ChatUser otherMember = MessageHelper.getOtherMember(this.chat);
            // Nothing happens when the other member or their id is missing.
            if (otherMember != null && otherMember.id != null) {
                // A single-value listener reads the flag once and does not stay attached.
                ChatDatabaseManager.getInstance().getUserReference(otherMember.id).child("chats").child(this.chat.getId()).child("isBlocked").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot != null && dataSnapshot.exists()) {
                            Integer isBlocked = dataSnapshot.getValue(Integer.class);
                            // A missing node, a null value or any non-zero value sends nothing.
                            if (isBlocked != null && isBlocked == 0) {
                                sender.updateOrder(chat, isTyping);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }
        }
    }

}
