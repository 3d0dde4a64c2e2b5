package unnamed;

public interface BufferSkipFilter {
    /**
     * Decides whether a buffer is skipped, given a value, an index, a request and a response.
     */
    boolean shouldSkipBuffer(long value, int index, Request2 request, Response2 response);
}
