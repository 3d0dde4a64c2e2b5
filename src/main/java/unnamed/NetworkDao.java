package unnamed;

/**
 * The Network table's DAO (NetworkDao2): insert returns the row id of the stored network.
 */
public interface NetworkDao {
    long insert(CategoryEntity2 category);
}
