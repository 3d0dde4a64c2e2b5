package unnamed;

import java.io.IOException;

/**
 * What ConnectionReleasingEntity (a copy of httpclient's BasicManagedEntity) implements besides EofSensorWatcher:
 * only the abortConnection() it overrides (its own connection is the real ManagedClientConnection).
 */
public interface ConnectionHandle {
    void abortConnection() throws IOException;
}
