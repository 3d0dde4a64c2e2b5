package unnamed;

/**
 * Reports a long size for one category. Implementations decide the unit.
 */
public interface NetworkDao {
    long getSize(CategoryEntity2 category);
}
