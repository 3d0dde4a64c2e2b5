/*
 * A Single that runs a blocking function with the content and comment text at subscribe time, then
 * emits the returned Comment or the thrown error. A factory picks the concrete subclass from an
 * int type.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public abstract class ServiceCallSingle extends Single<Comment> {

    public final String comment;

    public final ContentItem content;

    public final Function2<ContentItem, String, Comment> serviceCall;
    /**
     * One shared factory instance, used by the static create shortcut.
     */
    public static final Factory FACTORY = new Factory();

    public ServiceCallSingle(ContentItem content, String comment, Function2<? super ContentItem, ? super String, ? extends Comment> serviceCall) {
        super();
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(serviceCall, "serviceCall");
        this.content = content;
        this.comment = comment;
        this.serviceCall = (Function2<ContentItem, String, Comment>) serviceCall;
    }

    /**
     * Executes the service call and emits its result; errors are logged and passed on.
     */
    @Override
    public void subscribeActual(SingleObserver<? super Comment> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The empty disposable only lets the observer signal disposal; it is checked after the
        // call, so a disposed observer gets no event, but the call still runs to completion.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            // Runs synchronously on the subscribing thread, and again for every subscription.
            Comment result = serviceCall.invoke(content, comment);
            if (!disposable.isDisposed()) {
                observer.onSuccess(result);
            }
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
        }
    }

    public static final ServiceCallSingle create(ContentItem content, String comment, int type) {
        return FACTORY.create(content, comment, type);
    }

    /**
     * Factory object to create ServiceCallSingle instances.
     */
    public static final class Factory {

        public Factory() {
        }

        /**
         * Builds the instance for the given content type.
         */
        public final ServiceCallSingle create(ContentItem content, String comment, int type) {
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(comment, "comment");
            // Type 75 selects ChatContentComment; every other value selects ContentComment.
            return type == 75 ? new ChatContentComment(content, comment) : new ContentComment(content, comment);
        }
    }

}
