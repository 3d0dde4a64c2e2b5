/*
 * Decides, from a value, an index and an HTTP exchange, whether to skip a buffer.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;

public interface BufferSkipFilter {
    boolean shouldSkipBuffer(long value, int index, Request request, Response response);
}
