package unnamed;

/**
 * Implementations choose the units for the timeouts and the idle time.
 */
public interface ConnectionSettings {

    int getConnectTimeout();

    int getReadTimeout();

    int getMaxRetries();

    long getIdleTimeout();

    BufferSkipFilter getPolicy();

    ItemFilter getFilter();

    int getRetryAttempts();
}
