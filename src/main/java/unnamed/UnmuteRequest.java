package unnamed;

import retrofit2.Response;

/**
 * Turns the comment notifications of a content item back on (CommentApi.unmuteContent); the same
 * request as MuteRequest otherwise.
 */
public class UnmuteRequest extends MuteRequest {

    public UnmuteRequest(ContentItem content) {
        super(content);
    }

    @Override
    public Response<?> send(CommentApi api) throws Exception {
        return api.unmuteContent(content.getId()).execute();
    }
}
