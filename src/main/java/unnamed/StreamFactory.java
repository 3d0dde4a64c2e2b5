package unnamed;

import androidx.annotation.NonNull;

/**
 * Facade factory to access {@link ContentSingle.Factory} (a content's comments).
 *
 */

final public class StreamFactory
{
    //
    // ContentService accessor stuff
    //

    @NonNull
    public static ContentSingle<CommentListResponse> openStream(@NonNull String businessProfileId, int timeoutInSeconds, @NonNull QueryParams queryParams) {
        // Passes every argument through unchanged to the shared factory instance.
        // ContentServiceFactory.openStream is ContentSingle's factory asked for a content's comments.
        return ContentSingle.FACTORY.create(ContentType.COMMENT, timeoutInSeconds, businessProfileId, queryParams);
    }

}
