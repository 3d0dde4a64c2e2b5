package unnamed;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The request policy used when none is configured: no response body is skipped.
 */
public final class DefaultRequestPolicy implements BufferSkipFilter {
    public static final DefaultRequestPolicy INSTANCE = new DefaultRequestPolicy();

    @Override
    public boolean shouldSkipBuffer(long value, int index, Request request, Response response) {
        return false;
    }
}
