/*
 * Gives read-only sets the Set contract's equality and hash code, delegating both to a shared
 * stateless SetHelper, while the rest of the collection behaviour comes from Kotlin's
 * AbstractCollection.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Set;

/**
 * This class provides a skeletal implementation of the [Set] interface
 * to minimize the effort required to implement this interface.
 *
 * @param E the type of elements contained in the set.
 */
public abstract class ReadOnlySetBase<E> extends kotlin.collections.AbstractCollection<E> implements Set<E>, KMappedMarker {
    public static final SetHelper setHelper = new SetHelper(null);

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Set, of any implementation, with the same size and elements compares equal.
        return (obj instanceof Set) && setHelper.setEquals(this, (Set) obj);
    }

    @Override
    public int hashCode() {
        return setHelper.unorderedHashCode(this);
    }

    public static final class SetHelper {
        public SetHelper() {
        }

        public /* synthetic */ SetHelper(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean setEquals(Set<?> set, Set<?> other) {
            Intrinsics.checkNotNull(set, "c");
            Intrinsics.checkNotNull(other, "other");
            // Sets hold no duplicates, so equal sizes plus this set containing all of the other's
            // elements means the two match.
            if (set.size() != other.size()) {
                return false;
            }
            return set.containsAll(other);
        }

        public final int unorderedHashCode(Collection<?> collection) {
            Intrinsics.checkNotNull(collection, "c");
            int hashCode = 0;
            for (Object obj : collection) {
                // Summing makes the result independent of iteration order; a null element adds 0
                // and overflow wraps. Example: {"a", null} gives 97.
                hashCode += obj != null ? obj.hashCode() : 0;
            }
            return hashCode;
        }
    }
}
