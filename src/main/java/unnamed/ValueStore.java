/*
 * Contract for storing typed objects and retrieving them by level and class.
 */
package unnamed;

public interface ValueStore {

    void setLevel(int level);

    <T> void put(T obj);

    <T> T get(int level, Class<T> anchor);

    <T> T getOrNull(int level, Class<T> anchor);

    void clear();
}
