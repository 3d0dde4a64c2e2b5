/*
 * Loads a value of type T, possibly throwing IOException; a Factory builds loaders from a T
 * configuration.
 */
package unnamed;

import java.io.IOException;

public interface ResourceLoader<T> {

    T load() throws IOException;
    void cleanup();

    interface Factory<T> {
        Class<T> getType();
        ResourceLoader<T> create(T configuration);
    }
}
