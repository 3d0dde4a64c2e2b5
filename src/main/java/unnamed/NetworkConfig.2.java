package unnamed;

/**
 * Implementations choose the units for the timeouts and the cache TTL.
 */
public interface NetworkConfig {

    int getConnectTimeout();

    int getReadTimeout();

    int getMaxIdleConnections();

    long getCacheTtl();

    BufferSkipFilter getCachePolicy();

    ItemFilter getProxyRouter();

    int getRetryCount();
}
