/*
 * Wraps a descriptor as an Iterable whose every iterator() call builds a fresh ReverseIterator, so
 * the elements can be walked more than once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ReversedIterablesKt {

    public static final Iterable<ElementDescriptor> reversed(final ElementDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        return new Iterable<ElementDescriptor>() {
            public Iterator<ElementDescriptor> iterator() {
                return new ReverseIterator(descriptor);
            }

        };
    }

}
