package unnamed;

/**
 * Marker interface that adds no members beyond those of Flow2.
 */
public interface ExtendedChannel<T> extends Flow2<T> {

}
