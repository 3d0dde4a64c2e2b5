package unnamed;

import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Combines Set with ExtendedCollection and KMappedMarker; it adds no members of its own.
 */
public interface ExtendedSet<E> extends Set<E>, ExtendedCollection<E>, KMappedMarker {}
