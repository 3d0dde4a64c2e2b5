package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * One request on a content (LikeChatContentUseCase): on subscription the content goes through the
 * request function and the content it answers is emitted, as ServiceCallSingle does for a comment.
 * Runs on the subscribing thread; a failure is logged and passed on.
 */
public abstract class ContentUseCase extends Single<Content> {

    public final Content content;

    public final Function1<Content, Content> request;

    public ContentUseCase(Content content, Function1<? super Content, ? extends Content> request) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(request, "request");
        this.content = content;
        // The cast only narrows the wildcards; the function still takes and answers a Content.
        this.request = (Function1<Content, Content>) request;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Content> observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            Content result = request.invoke(content);
            if (!disposable.isDisposed()) {
                observer.onSuccess(result);
            }
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
