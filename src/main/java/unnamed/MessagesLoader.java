package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the newest messages of a chat (the last 101 of "messages/{chatId}") that the current user
 * may see: those from before the user's read time are dropped and hidden ones left out. When that
 * leaves fewer than 15, one older page is fetched through PreviousMessagesUseCase and reported to
 * the page listener.
 */
public class MessagesLoader {

    public interface Listener {
        void onResult(List<ChatMessage2> messages);
    }

    public interface PageListener {
        void onLoadStarted(boolean withProgress);

        void onPageLoaded(List<ChatMessage2> items);
    }

    private final ChatItem chat;
    private Listener onLoaded;
    private PageListener pageListener;

    public MessagesLoader(ChatItem chat) {
        this.chat = chat;
    }

    public void setOnLoaded(Listener onLoaded) {
        this.onLoaded = onLoaded;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void load() {
        final ChatUser self = MessageHelper.getSelfMember(chat);
        if (self == null) {
            return;
        }
        new MessageNodeRepository().observeLastMessages(chat, 101)
                .take(1)
                .subscribeOn(AppSchedulers.INSTANCE.io())
                .observeOn(AppSchedulers.INSTANCE.ui())
                .subscribe(messages -> onLastMessages(messages, self),
                        error -> GarveNexUtils.logError("MessagesLoader", error.getMessage()));
    }

    private void onLastMessages(List<ChatMessage2> messages, ChatUser self) {
        List<ChatMessage2> loaded = new ArrayList<>(messages);
        boolean hasUnseen = MessageHelper.trimBeforeRead(loaded, self);
        List<ChatMessage2> visible = new ArrayList<>(MessageHelper.filterVisibleMessages(loaded, self));
        if (onLoaded != null) {
            onLoaded.onResult(visible);
        }
        if (hasUnseen && visible.size() < 15 && pageListener != null) {
            pageListener.onLoadStarted(true);
            PreviousMessagesUseCase previous = new PreviousMessagesUseCase(chat, loaded.get(0));
            previous.setListener(items -> pageListener.onPageLoaded(items));
            previous.loadPreviousMessages();
        }
    }
}
