package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Marker interface that adds no members beyond those of Flow.
 */
public interface ExtendedChannel<T> extends Flow<T> {

}
