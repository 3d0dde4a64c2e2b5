/*
 * Deletes chat messages from local storage, tells an optional listener, and then rewrites the
 * current user's "lastMessage" entry in the chat's remote member node. A single deletion goes
 * through notifyDeleted and uses the chat given to the constructor. A batch arrives through
 * onMessagesDeleted, and each message is routed to a chat looked up by id. deleteContent
 * separately runs a background use case that removes a media message's content.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageDeleter extends BaseUseCase {

    public DeleteListener listener;
    /**
     * Used by notifyDeleted and deleteContent; the no-argument constructor leaves it null.
     */
    public ChatItem chat;

    public ChatMessageDeleter(ChatItem chat) {
        this.chat=chat;
    }

    /**
     * Returns null, not an empty map, for a null or empty list. Null chats and chats without an id
     * are dropped, and with duplicate ids the later chat wins.
     */
    public final Map<String, ChatItem> toChatMap(List<ChatItem> chats){
        if(chats==null || chats.isEmpty()){
            return null;
        }
        Map<String, ChatItem> chatMap = new HashMap<String, ChatItem>();
        for(ChatItem chat:chats){
            if(chat!=null && chat.getId()!=null) {
                chatMap.put(chat.getId(), chat);
            }
        }
        return chatMap;
    }

    public void notifyDeleted(ChatMessage2 message){
        applyDeletion(chat, message);
    }

    public void onMessagesDeleted(List<ChatContent> contents, List<ChatItem> chats){
        if(contents==null || contents.isEmpty()){
            return;
        }
        Map<String, ChatItem> chatMap = toChatMap(chats);
        for(ChatContent content:contents){
            // Only the message id is taken from the content; no other message data is known here.
            ChatMessage2 message = new ChatMessage2();
            message.id = content.getMessageId();
            // A content whose chat id is not in the given chats is skipped silently, as is every
            // content when chats is null or empty.
            ChatItem chat = chatMap != null ? chatMap.get(content.getChatId()) : null;
            if(chat!=null){
                applyDeletion(chat, message);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void deleteContent(ChatMessage2 message){
        // Only media messages that carry a content id are sent; other messages cause no work.
        if(MessageHelper.isMediaMessage(message) && MessageHelper.hasContentId(message)){
            // doFinally calls this use case's dispose once the single completes or fails.
            addDisposable(UseCaseExecutor.executeWithTag(
                    UseCaseExecutor.execute(new ChatContentsSingle(chat.getId(), message)).doFinally(this::dispose).toObservable(),
                    "deleteChatContent"));
        }
    }

    /**
     * The local removal runs first, then the listener, then the remote update.
     */
    public final void applyDeletion(ChatItem chat, ChatMessage2 message){
        new MessageNodeRepository().removeMessage(chat, message);
        if(listener!=null){
            listener.onMessageDeleted(message);
        }
        updateRemoteLastMessage(chat, message);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public final void updateRemoteLastMessage(ChatItem chat, ChatMessage2 message){
        // Without members there is no member node to write, so nothing is sent.
        if(chat==null || chat.getMemberNodeDTOs()==null || chat.getMemberNodeDTOs().isEmpty()){
            return;
        }
        final Map updates = new HashMap();
        // A null message counts as ordinary and gets the deleted-message label.
        boolean isBombMessage = (message!=null) && message.isBomb==1;
        if(isBombMessage){
            updates.put("lastMessage", GarveNexApplication.getInstance().getString(R.string.lbl_chat_bomb_message));
        }else{
            updates.put("lastMessage", GarveNexApplication.getInstance().getString(R.string.lbl_message_was_deleted));
        }
        ChatUser member = MessageHelper.getSelfMember(chat);
        if(member!=null && member.id!=null){
            // The write runs only after validateMemberNode reports the member as loaded; a missing
            // member means nothing is written.
            ChatDatabaseManager.getInstance().validateMemberNode(chat.getId(), member.id, new ChatDatabaseManager.MemberCallback() {
                @Override
                public void onMemberLoaded(ChatUser loadedMember) {
                    ChatDatabaseManager.getInstance().getMembersReference(chat.getId()).child(member.id).updateChildren(updates);
                }

                @Override
                public void onMemberMissing() {

                }
            });
        }
    }

    public ChatMessageDeleter() {}

    public interface DeleteListener{
        void onMessageDeleted(ChatMessage2 message);
    }
}
