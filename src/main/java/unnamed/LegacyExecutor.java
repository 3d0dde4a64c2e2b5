package unnamed;

import java.util.concurrent.TimeUnit;

@Deprecated
public interface LegacyExecutor {

    ConnectionRegistry getExecutor();

    ConnectionRequest submit(ConnectionRoute callable, Object executable);

    /**
     * The delay is measured in the given unit.
     */
    void schedule(ManagedConnection runnable, long l, TimeUnit unit);

    void shutdown();
}
