/*
 * Forwards its arguments to the reaction registry singleton to create reaction content.
 */
package unnamed;

public final class RequestFactory2 {
    public static ContentSingle<ReactionListResponse> createRequest(String str, int i, QueryParams queryParams) {
        return ReactionRegistry.INSTANCE.createReactionContent(str, i, queryParams);
    }
}
