/*
 * Growable stack of primitive ints backed by an array that starts with 10 slots and doubles when
 * full. size counts the used slots, and the top of the stack is elements[size - 1].
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class IntStack {

    public int[] elements = new int[10];

    public int size;

    public final boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Only size is reset; the array and its stale values remain and are overwritten by later
     * pushes.
     */
    public final void clear() {
        this.size = 0;
    }

    public final int size() {
        return this.size;
    }

    /**
     * Has no emptiness check, so on an empty stack it reads index -1 and throws.
     */
    public final int peek() {
        return this.elements[this.size - 1];
    }

    public final int peekOrDefault(int defaultValue) {
        return this.size > 0 ? this.peek() : defaultValue;
    }

    /**
     * Decrements size before reading, so callers must check isEmpty first.
     */
    public final int pop() {
        return this.elements[--this.size];
    }

    public final void push(int value) {
        int size = this.size;
        int[] elements = this.elements;
        if (size >= elements.length) {
            // Capacity goes 10, 20, 40, and so on, and existing values keep their positions.
            int[] grown = Arrays.copyOf(elements, elements.length * 2);
            Intrinsics.checkNotNullExpressionValue(grown, "java.util.Arrays.copyOf(this, newSize)");
            this.elements = grown;
        }
        this.elements[this.size++] = value;
    }
}
