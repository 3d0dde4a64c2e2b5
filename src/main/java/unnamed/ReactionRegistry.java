package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ReactionRegistry {
    public static final ReactionContentFactory INSTANCE = ReactionContentFactory.INSTANCE;

    /**
     * Creates paged reaction content sources for a given content id.
     */
    public static final class ReactionContentFactory {
        public static final ReactionContentFactory INSTANCE = new ReactionContentFactory();

        /**
         * The int is passed through unchanged as the second argument of ContentSingle.Factory.create;
         * contentId and params must be non-null.
         */
        public final ContentSingle<ReactionListResponse> createReactionContent(String contentId, int i, QueryParams params) {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(params, "params");
            return ContentSingle.FACTORY.create(ContentType.REACTION, i, contentId, params);
        }
    }
}
