package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * On invoke, casts the receiver to ContentRepository and forwards both arguments to
 * requestComments, returning its response unchanged.
 */
public final class CommentsCall extends yqd implements tpd<String, QueryParams, CommentListResponse> {
    @Override
    public final CommentListResponse invoke(String p0, QueryParams p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((ContentRepository)this.receiver).requestComments(p0, p1);
    }

    public CommentsCall(Object repository) {
        super(2, repository, ContentRepository.class, "requestComments",
                "requestComments(Ljava/lang/String;Lcom/garvenex/v2/queryparams/QueryParams;)Lcom/garvenex/v2/responses/CommentListResponse;",
                0);
    }
}
