/*
 * Turns one CommentService listing call into an RxJava Single. Factory.create picks one of four
 * function references from the content type and chat type, then stores the content id and query
 * params on the new Single through static setters. Each subscription runs that call with the
 * stored values and delivers either its result or the logged error.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.NoWhenBranchMatchedException;

public abstract class ContentSingle<T> extends Single<T> {

    /**
     * Called afresh on every subscription; nothing is cached between subscribers.
     */
    public final Function2<String, QueryParams, T> serviceCall;
    public String contentId;
    public QueryParams params;

    public ContentSingle(Function2<? super String, ? super QueryParams, ? extends T> serviceCall) {
        super();
        Intrinsics.checkNotNullParameter(serviceCall, "serviceCall");
        this.serviceCall = (Function2<String, QueryParams, T>) serviceCall;
    }

    public static final void setContentId(ContentSingle contentSingle, String contentId) {
        contentSingle.contentId = contentId;
    }

    public static final void setParams(ContentSingle contentSingle, QueryParams params) {
        contentSingle.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(serviceCall.invoke(contentId, params));
        } catch (Throwable exception) {
            Logger.log(exception.getMessage(), exception, null, 4, null);
            observer.onError(exception);
        }
    }

    /**
     * Adds no behaviour; the Factory uses it for every chat type other than 75.
     */
    public static final class PlainSingle<T> extends ContentSingle<T> {
        public PlainSingle(Function2<? super String, ? super QueryParams, ? extends T> serviceCall) {
            super(serviceCall);
        }
    }

    /**
     * Adds no behaviour; the Factory uses it only when the chat type is 75.
     */
    public static final class ChatSingle<T> extends ContentSingle<T> {
        public ChatSingle(Function2<? super String, ? super QueryParams, ? extends T> serviceCall) {
            super(serviceCall);
        }
    }

    public static final class Factory {

        public Factory() { }

        public final <T> ContentSingle<T> create(final ContentType contentType,
                                                 final int chatType,
                                                 final String contentId,
                                                 final QueryParams params) {

            Intrinsics.checkNotNullParameter(contentType, "contentType");
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(params, "params");

            // A new RepositoryHolder3 is created for each call to obtain the service.
            CommentService contentRepo = new RepositoryHolder3().getRepository();
            ContentSingle contentSingle;

            switch (contentType) {
                case REACTION:
                    // For example, REACTION with chatType 75 gives a ChatSingle over
                    // listFavorites, and any other chatType gives a PlainSingle over listFeed.
                    contentSingle = (chatType == 75)
                            ? new ChatSingle<>(new ChatReactionsCall(contentRepo))
                            : new PlainSingle<>(new ReactionsCall(contentRepo));
                    break;
                case COMMENT:
                    contentSingle = (chatType == 75)
                            ? new ChatSingle<>( new ChatCommentsCall(contentRepo))
                            : new PlainSingle<>(new CommentsCall(contentRepo));
                    break;
                default:
                    // Reached for any ContentType other than REACTION and COMMENT.
                    throw new NoWhenBranchMatchedException();
            }

            // The id and params must be set before anyone subscribes, because they are read again
            // at every subscription.
            ContentSingle.setContentId(contentSingle, contentId);
            ContentSingle.setParams(contentSingle, params);

            return contentSingle;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ContentSingle.Factory FACTORY = new ContentSingle.Factory(null);
}
