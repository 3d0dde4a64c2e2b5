package unnamed;

/**
 * The bus event of a chat file transfer (FileIntentService's download, ChatPresenter's
 * onFileEvent): its code (4046 done, 4048 updated, or the error code) and the chat message the
 * file belongs to. PlaceRemoteDataSource also posts one, with only a code, after a created place.
 */
public class SuccessResult extends BaseResponse {
    public ChatMessage2 chatMessage;

    public ChatMessage2 getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage2 chatMessage) {
        this.chatMessage = chatMessage;
    }
}
