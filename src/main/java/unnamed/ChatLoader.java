package unnamed;

import io.reactivex.Observable;

/**
 * Reads one chat once: its node ("chats/{id}", flagged deleted when missing) and then its members
 * ("members/{id}"), and hands the filled chat to the listener on the main thread.
 */
public class ChatLoader {

    public interface OnLoadedListener {
        void onLoaded(ChatItem chat);
    }

    private final ChatItem chat;
    private OnLoadedListener onLoaded;

    public ChatLoader(ChatItem chat) {
        this.chat = chat;
    }

    public void setOnLoaded(OnLoadedListener onLoaded) {
        this.onLoaded = onLoaded;
    }

    public void load() {
        if (chat == null || chat.getId() == null) {
            return;
        }
        new ChatNodeRepository().observeChat(chat)
                .take(1)
                .flatMap(node -> node.isDeleted()
                        ? Observable.just(node)
                        : new FirebaseChatRepository().loadChildren(node).take(1).defaultIfEmpty(node))
                .subscribeOn(AppSchedulers.INSTANCE.io())
                .observeOn(AppSchedulers.INSTANCE.ui())
                .subscribe(this::deliver, error -> GarveNexUtils.logError("ChatLoader", error.getMessage()));
    }

    private void deliver(ChatItem loaded) {
        if (onLoaded != null) {
            onLoaded.onLoaded(loaded);
        }
    }
}
