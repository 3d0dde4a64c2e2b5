/*
 * Clears cached content through the DefaultContentStore each instance creates.
 */
package unnamed;

public class CacheManager {

    public ContentStore store = new DefaultContentStore();

    public void clearCache() {
        store.clear();
    }
}
