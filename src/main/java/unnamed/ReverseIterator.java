/*
 * Iterator over the element descriptors of one descriptor, yielding them in ascending index order
 * by counting remaining down from the element count.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class ReverseIterator implements Iterator<ElementDescriptor>, KMappedMarker {
    public int remaining;

    public final ElementDescriptor descriptor;

    public ReverseIterator(ElementDescriptor descriptor) {
        super();
        this.descriptor = descriptor;
        this.remaining = this.descriptor.getElementsCount();
    }

    // Indices run from 0 upwards while remaining counts down.
    public ElementDescriptor next() {
        // With three elements remaining goes 3, 2, 1, so the indices are 3-3=0, 3-2=1 and 3-1=2;
        // the post-decrement takes effect after the index is computed.
        return this.descriptor.getElementDescriptor(this.descriptor.getElementsCount() - this.remaining--);
    }

    public boolean hasNext() {
        return this.remaining > 0;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
