/*
 * A growable array of ASN1Encodable elements with copy-on-write sharing. toArrayNoCopy hands out
 * the backing array itself when it is exactly full and sets dirty. Once dirty is set, the next add
 * reallocates instead of writing into the shared array. The other read methods return fresh copies
 * or the shared EMPTY array.
 */
package unnamed;

import java.util.Objects;
import org.bouncycastle.asn1.ASN1Encodable;

public class ElementVector {

    public static final ASN1Encodable[] EMPTY = {};

    public ASN1Encodable[] elements;
    public int size;
    // Set once the backing array has been handed out; the next add copies it first.
    public boolean dirty;

    public ElementVector() {
        this(10);
    }

    public ElementVector(int initialCapacity) {

        if (initialCapacity < 0)
            throw new IllegalArgumentException("'initialCapacity' must not be negative");

        // A capacity of zero shares EMPTY, so the first add always grows.
        this.elements = initialCapacity == 0
                ? EMPTY
                : new ASN1Encodable[initialCapacity];

        this.size = 0;
        this.dirty = false;
    }

    public static ASN1Encodable[] copyOf(ASN1Encodable[] v) {
        // A zero-length input maps to the shared EMPTY instead of a clone.
        return v.length < 1 ? EMPTY : v.clone();
    }

    public void add(ASN1Encodable element) {

        Objects.requireNonNull(element, "'element' cannot be null");

        int newSize = this.size + 1;
        int capacity = elements.length;

        // The non-short-circuit OR grows the array when it is full or has been handed out; e.g.
        // adding an 11th element to capacity 10 grows it to max(10, 11 + 5) = 16.
        if (newSize > capacity | dirty) {
            grow(newSize);
        }

        elements[size] = element;
        size = newSize;
    }

    public ASN1Encodable[] toArray() {

        if (size == 0)
            return EMPTY;

        ASN1Encodable[] copy = new ASN1Encodable[size];
        System.arraycopy(elements, 0, copy, 0, size);

        return copy;
    }

    public int size() {
        return size;
    }

    public ASN1Encodable get(int index) {
        // Only the upper bound is checked here; a negative index fails at the array access
        // instead.
        if (index < size) {
            return elements[index];
        } else {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
        }
    }

    public ASN1Encodable[] toArrayNoCopy() {

        if (size == 0)
            return EMPTY;

        // The live array goes out only when it has no unused trailing slots; dirty then makes the
        // next add copy it before writing.
        if (elements.length == size) {
            dirty = true;
            return elements;
        }

        ASN1Encodable[] copy = new ASN1Encodable[size];
        System.arraycopy(elements, 0, copy, 0, size);

        return copy;
    }

    public final void grow(int minCapacity) {

        // The new capacity is 1.5 times the requested size and never less than the current length.
        ASN1Encodable[] tmp = new ASN1Encodable[
                Math.max(elements.length, minCapacity + (minCapacity >> 1))
                ];

        System.arraycopy(elements, 0, tmp, 0, size);
        elements = tmp;
        // Clearing dirty is correct because the shared array is no longer referenced after the
        // copy.
        dirty = false;
    }
}
