/*
 * Presents a list of WeightedItem values as a read-only java.util.List: every query delegates to
 * the wrapped fonts list, while every mutating method throws UnsupportedOperationException. The
 * untyped Object overloads of add and set cast and then call the typed ones, which also throw, and
 * the Object-taking lookups filter out non-WeightedItem arguments before delegating. Equality and
 * hashing follow the wrapped list.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

public final class ReadOnlyFontList extends BaseFlagged implements List, KMappedMarker {
    /**
     * Backs every read; getFonts hands out this same reference, not a copy.
     */
    public List<WeightedItem> fonts;

    /**
     * The argument is cast before delegating, so one that is not a WeightedItem fails with
     * ClassCastException rather than UnsupportedOperationException.
     */
    @Override
    public void add(int i, Object obj) {
        add(i, (WeightedItem) obj);
    }

    @Override
    public Object set(int i, Object obj) {
        return set(i, (WeightedItem) obj);
    }

    @Override
    public boolean add(Object obj) {
        return add((WeightedItem) obj);
    }

    @Override
    public void replaceAll(UnaryOperator operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Typed mutators throw unconditionally, whatever the index or item; no argument is checked
     * first.
     */
    public void add(int i, WeightedItem weightedItem) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public WeightedItem get(int i) {
        return this.fonts.get(i);
    }

    @Override
    public boolean isEmpty() {
        return this.fonts.isEmpty();
    }

    @Override
    public Iterator<WeightedItem> iterator() {
        return this.fonts.iterator();
    }

    /**
     * Goes through fontCount, so size and the wrapped list's size always agree.
     */
    @Override
    public final int size() {
        return fontCount();
    }

    public final List<WeightedItem> getFonts() {
        return this.fonts;
    }

    public boolean add(WeightedItem fontListFont) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * fontCount and the Font-suffixed lookups take typed arguments and are what the final List
     * methods call into.
     */
    public int fontCount() {
        return this.fonts.size();
    }

    /**
     * Non-WeightedItem arguments, null included, return false here, which keeps them away from
     * containsFont, whose parameter check rejects null.
     */
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof WeightedItem)) {
            return false;
        }
        return containsFont((WeightedItem) obj);
    }

    public boolean containsFont(WeightedItem fontListFont) {
        Intrinsics.checkNotNullParameter(fontListFont, "element");
        return this.fonts.contains(fontListFont);
    }

    /**
     * Same filtering as contains: a non-WeightedItem gives -1 without consulting fonts. With one
     * item stored at positions 0 and 2, indexOf returns 0 and lastIndexOf returns 2.
     */
    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof WeightedItem)) {
            return -1;
        }
        return indexOfFont((WeightedItem) obj);
    }

    public int indexOfFont(WeightedItem fontListFont) {
        Intrinsics.checkNotNullParameter(fontListFont, "element");
        return this.fonts.indexOf(fontListFont);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof WeightedItem)) {
            return -1;
        }
        return lastIndexOfFont((WeightedItem) obj);
    }

    public int lastIndexOfFont(WeightedItem fontListFont) {
        Intrinsics.checkNotNullParameter(fontListFont, "element");
        return this.fonts.lastIndexOf(fontListFont);
    }

    @Override
    public ListIterator<WeightedItem> listIterator() {
        return this.fonts.listIterator();
    }

    @Override
    public ListIterator<WeightedItem> listIterator(int i) {
        return this.fonts.listIterator(i);
    }

    public WeightedItem set(int i, WeightedItem fontListFont) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List<WeightedItem> subList(int i, int i2) {
        return this.fonts.subList(i, i2);
    }

    /**
     * Converts through this list rather than fonts, using Kotlin's collection-to-array helper.
     */
    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    /**
     * Unlike contains, no per-element type filtering is done; the whole collection goes straight
     * to the wrapped list.
     */
    @Override
    public boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.fonts.containsAll(collection);
    }

    /**
     * Prints the wrapped list's own string form inside the label.
     */
    @Override
    public String toString() {
        return "FontListFontFamily(fonts=" + this.fonts + ")";
    }

    /**
     * hashCode and equals both use only fonts, so equal instances share a hash code; equals also
     * requires the other object to be a ReadOnlyFontList, so a plain List with the same items is
     * not equal.
     */
    @Override
    public int hashCode() {
        return this.fonts.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadOnlyFontList)) {
            return false;
        }
        return Intrinsics.areEqual(this.fonts, ((ReadOnlyFontList) obj).fonts);
    }
}
