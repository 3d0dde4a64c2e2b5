package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Blocks or unblocks a chat for the current user: writes the isBlocked flag (1 or 0) of the
 * user's own entry for the chat ("users/{me}/chats/{chatId}"), which ChatInfoSubscriber and the
 * chat list read back.
 */
public final class BlockStatusCompletable extends Completable {

    private final ChatItem chat;
    private final boolean block;

    public BlockStatusCompletable(ChatItem chat, boolean block) {
        this.chat = chat;
        this.block = block;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        if (chat == null || chat.getId() == null) {
            observer.onError(new IllegalArgumentException("No chat to block"));
            return;
        }
        ChatDatabaseManager.getInstance().getCurrentUserReference().child("chats").child(chat.getId())
                .child("isBlocked").setValue(block ? 1 : 0)
                .addOnSuccessListener(unused -> {
                    chat.setIsBlocked(block ? 1 : 0);
                    observer.onComplete();
                })
                .addOnFailureListener(observer::onError);
    }
}
