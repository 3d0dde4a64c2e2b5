package unnamed;

import io.reactivex.Single;

/**
 * The send step of a chat text message. The app's server has no text message endpoint: a text
 * goes to the other members through the chat store alone (SendMessageUseCase writes it there once
 * this step ends, whether it succeeded or not). This step hands the message back as sent, no longer
 * uploading, for the screen that shows it.
 */
public final class MessageApi {
    public static final MessageApi INSTANCE = new MessageApi();

    private MessageApi() {
    }

    public Single<ChatMessage2> send(ChatMessage2 chatMessage) {
        return Single.fromCallable(() -> {
            chatMessage.isUploading = 0;
            return chatMessage;
        });
    }
}
