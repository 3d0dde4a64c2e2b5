/*
 * Java Collection tagged with Kotlin's KMappedMarker; it adds no members.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

public interface ExtendedCollection<E> extends Collection<E>, KMappedMarker {
}
