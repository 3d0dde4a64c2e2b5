package unnamed;

import androidx.annotation.NonNull;

/**
 * Facade factory to access {@link ContentServiceFactory}.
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
        return ContentServiceFactory.FACTORY.openStream(businessProfileId, timeoutInSeconds, queryParams);
    }

}
