package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The reply mapper of CommentService's content requests: the content the server sends back (the
 * entity of its ApiResponse), or, when the reply carries none, the content the caller asked about.
 */
public final class ContentCallbackFactory {

    private ContentCallbackFactory() {
    }

    public static Function1<Object, Content> contentMapper(final Content content) {
        return body -> {
            Object entity = body instanceof ApiResponse ? ((ApiResponse<?>) body).getEntity() : body;
            return entity instanceof Content ? (Content) entity : content;
        };
    }
}
