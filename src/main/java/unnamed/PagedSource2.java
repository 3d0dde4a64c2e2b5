package unnamed;

/**
 * Paged data source that exposes its current state and an item count.
 */
public interface PagedSource2 extends DataSource {
    Buffer2 getState();

    int getCount();
}
