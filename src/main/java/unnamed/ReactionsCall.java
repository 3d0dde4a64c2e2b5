package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * On invoke, casts the receiver to ContentRepository and forwards both arguments to
 * requestReactions, returning its response unchanged.
 */
public final class ReactionsCall extends yqd implements Function2<String, QueryParams, ReactionListResponse> {
    @Override
    public final ReactionListResponse invoke(String p0, QueryParams p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((ContentRepository)this.receiver).requestReactions(p0, p1);
    }

    public ReactionsCall(Object repository) {
        super(2, repository, ContentRepository.class, "requestReactions",
                "requestReactions(Ljava/lang/String;Lcom/garvenex/v2/queryparams/QueryParams;)Lcom/garvenex/v2/responses/ReactionListResponse;",
                0);
    }
}
