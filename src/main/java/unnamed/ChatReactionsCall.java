package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * On invoke, casts the receiver to ContentRepository and forwards both arguments to
 * requestChatReactions, returning its response unchanged.
 */
public final class ChatReactionsCall extends yqd implements tpd<String, QueryParams, ReactionListResponse> {
    @Override
    public final ReactionListResponse invoke(String p0, QueryParams p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((ContentRepository)this.receiver).requestChatReactions(p0, p1);
    }

    public ChatReactionsCall(Object repository) {
        super(2, repository, ContentRepository.class, "requestChatReactions",
                "requestChatReactions(Ljava/lang/String;Lcom/garvenex/v2/queryparams/QueryParams;)Lcom/garvenex/v2/responses/ReactionListResponse;",
                0);
    }
}
