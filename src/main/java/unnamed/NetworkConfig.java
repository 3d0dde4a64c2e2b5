/*
 * ConnectionSettings whose getters return public static fields, so every instance reports the same
 * values and assigning a field changes what all instances return from then on.
 */
package unnamed;

public class NetworkConfig implements ConnectionSettings {
    public static int connectTimeout = 30000;
    public static int readTimeout = 30000;
    public static int retryAttempts = 3;

    /**
     * maxRetries is kept apart from retryAttempts; getMaxRetries and getRetryAttempts each return
     * only their own field.
     */
    public static int maxRetries = 5;


    public static ItemFilter filter = DefaultItemFilter.INSTANCE;

    public static BufferSkipFilter policy = DefaultRequestPolicy.INSTANCE;

    public static long idleTimeout = 3L;

    @Override
    public int getConnectTimeout() {
        return connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public int getRetryAttempts() {
        return retryAttempts;
    }

    @Override
    public BufferSkipFilter getPolicy() {
        return policy;
    }

    @Override
    public int getMaxRetries() {
        return maxRetries;
    }

    @Override
    public ItemFilter getFilter() {
        return filter;
    }

    @Override
    public long getIdleTimeout() {
        return idleTimeout;
    }
}
