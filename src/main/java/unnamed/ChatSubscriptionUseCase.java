/*
 * Watches the repository's "chats" stream and forwards each change to a listener. The stream is
 * subscribed on the io scheduler, and results are delivered on the ui scheduler. Items that are
 * null or have no id are dropped. Each remaining chat is reported as deleted or as updated,
 * depending on its isDeleted flag. Stream errors are printed and logged through GarveNexUtils.
 */
package unnamed;

import android.annotation.SuppressLint;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChatSubscriptionUseCase extends BasePresenter {

    public List<Observable<ChatItem>> subscriptions;

    // callback object
    public ChatListener listener;

    public ContentStore repository;

    public ChatSubscriptionUseCase(ChatListener listener) {
        super();
        this.repository = new DefaultContentStore();
        this.listener = listener;
        subscriptions = new ArrayList<>();
    }

    @SuppressLint("CheckResult")
    public void execute() {
        Observable<ChatItem> subscription = repository.observe("chats");
        // The filter guarantees that handleChat receives only non-null chats that have ids.
        subscription.subscribeOn(AppSchedulers.INSTANCE.io())
                .observeOn(AppSchedulers.INSTANCE.ui())
                .filter(chat -> chat != null && chat.getId() != null)
                .subscribe(this::handleChat, this::onError);

        // Each call to execute opens a new subscription, so calling it twice delivers every change
        // twice.
        subscriptions.add(subscription);
    }

    public void onError(Throwable error) {
        // A null error is ignored rather than logged.
        if (error != null) {
            error.printStackTrace();
            GarveNexUtils.logError("SubscribeToMyChatsUseCa", error.getMessage());
        }
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    private void handleChat(ChatItem chat) throws Exception {
        // The listener can be replaced or cleared through setListener at any time. Chats that
        // arrive while it is null are dropped.
        if (listener != null) {
            if (chat.isDeleted()) {
                listener.onChatDeleted(chat);
            } else {
                listener.onChatUpdated(chat);
            }
        }
    }

    public interface ChatListener {

        void onChatUpdated(ChatItem chat);

        void onChatDeleted(ChatItem chat);
    }
}
