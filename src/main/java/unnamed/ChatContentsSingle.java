/*
 * Runs as an RxJava Single that fetches the contents for a list of content ids in one chat. The
 * convenience constructors turn a single message or a list of contents into that id list, and the
 * main constructor builds an AlbumServiceImpl. subscribeActual calls that service synchronously on
 * the subscribing thread and emits either the result or the error.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

public final class ChatContentsSingle extends Single<List<? extends ChatContent>> {
    public final List<String> ids;
    public final String chatId;
    public final AlbumServiceImpl repository;

    public ChatContentsSingle(String chatId, ChatMessage2 message) {
        this(idsOf(chatId, message), chatId);
    }

    public ChatContentsSingle(String chatId, List<? extends Content> contents) {
        this(idsOf(chatId, contents), chatId);
    }

    private static List<String> idsOf(String chatId, ChatMessage2 message) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(message, "message");
        // A message always yields a one-element list holding its content id.
        return CollectionsKt.listOf(message.contentDTO.getId());
    }

    private static List<String> idsOf(String chatId, List<? extends Content> contents) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(contents, "contents");
        ArrayList<String> list = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(contents, 10));
        for (Content content : contents) {
            String id = content.getId();
            // A content with a null id throws here instead of putting null into the list.
            Intrinsics.checkNotNullExpressionValue(id, "it.id");
            list.add(id);
        }
        return list;
    }

    public ChatContentsSingle(List<String> ids, String chatId) {
        super();
        this.ids = ids;
        this.chatId = chatId;
        // Every instance creates its own album service over the client's retrofit.
        this.repository = new AlbumServiceImpl(ClientProvider.getClient().getRetrofit().create(ApiService4.class));
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<? extends ChatContent>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The disposable is empty, so disposing the subscription cannot stop the blocking fetch
        // below.
        observer.onSubscribe(Disposables.empty());
        try {
            List<? extends ChatContent> items = repository.fetchChatContents(ids, chatId);
            observer.onSuccess(items);
        }
        catch (Throwable err) {
            // Failures are logged before they are passed to the observer.
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
