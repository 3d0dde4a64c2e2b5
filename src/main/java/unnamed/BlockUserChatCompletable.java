package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * Completable, который блокирует или делает unblock переданного пользователя
 * Сейчас работает таким образом:
 *   - Загружает список чатов
 *   - Если уже существует диалог с таким же пользователем, то он блокируется(или unblock)
 *   - Если чата не существует - то он создается и сразу же блокируется
 */
public final class BlockUserChatCompletable extends Completable implements Disposer {

    public final Person user;
    public final boolean block;

    public BlockUserChatCompletable(Person user, boolean block) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.block = block;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        observer.onSubscribe(Disposables.empty());
        ChatListLoader loader = new ChatListLoader();
        loader.setCallback(chats -> onChatsLoaded(observer, chats));
        loader.load();
    }

    private void onChatsLoaded(CompletableObserver observer, List chats) {
        ChatItem existingChat = MessageHelper.findRoomContainingMember(user.getId(), chats);
        if (existingChat == null) {
            // The new chat, already blocked, is stored after this returns; CreateChatUseCase logs
            // a failure there.
            blockDirectly();
            observer.onComplete();
        } else {
            // doFinally disposes everything this object holds once the use case ends, including
            // the subscription added below.
            Completable completable = new BlockStatusCompletable(existingChat, block).doFinally(() -> dispose());
            Intrinsics.checkNotNullExpressionValue(completable, "BlockChatUseCase(chat, i\u2026ckedChatUseCase::dispose)");
            // Keeping the subscription here lets dispose() cancel it. The observer ends with the
            // block, before doFinally's dispose() runs.
            addDisposable(UseCaseExecutor.io(completable).subscribe(observer::onComplete, observer::onError));
        }
    }

    public final void blockDirectly() {
        List sources = new FriendsFetcher().findFriend(user.getId()).getSources();
        int sourceId = SourceUtils.toLegacyType(sources);
        ChatItem chat = MessageHelper.createChatRoom(user.getId(), sourceId);
        chat.setIsBlocked(1);
        new CreateChatUseCase(chat, user).execute(chat);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        DisposerDefaults.addDisposable(this, disposable);
    }

    @Override
    public void dispose() {
        DisposerDefaults.dispose(this);
    }
}
