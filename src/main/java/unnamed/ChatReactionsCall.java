/*
 * Wraps CommentService.listFavorites as a two-argument function object that can be stored and
 * invoked generically. The untyped invoke casts its arguments and delegates to the typed one,
 * which rejects null arguments before calling through.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * On invoke, casts the receiver to CommentService and forwards both arguments to
 * listFavorites, returning its response unchanged.
 */
public final class ChatReactionsCall extends FunctionReferenceImpl implements Function2 {
    public final ReactionListResponse invoke(String p0, QueryParams p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((CommentService)this.receiver).listFavorites(p0, p1);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return invoke((String) p0, (QueryParams) p1);
    }

    /**
     * Binds the given repository as receiver with arity 2; anything other than a CommentService
     * fails with ClassCastException on the first invoke.
     */
    public ChatReactionsCall(Object repository) {
        super(2, repository, CommentService.class, "listFavorites",
                "listFavorites(Ljava/lang/String;Lunnamed/QueryParams;)Lunnamed/ReactionListResponse;",
                0);
    }
}
