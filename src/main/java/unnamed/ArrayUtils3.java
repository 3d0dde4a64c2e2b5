/*
 * Appends one element to a manually sized int or object array, reallocating through growSize when
 * index currentSize is past the end; callers track the logical size themselves and must keep the
 * returned array, which may be a new one.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayUtils3 {

    public static int[] appendInt(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            int[] newArr = new int[growSize(currentSize)];
            System.arraycopy(array, 0, newArr, 0, currentSize);
            array = newArr;
        }
        array[currentSize] = element;

        return array;
    }

    public static <T> T[] appendElement(T[] array, int currentSize, T element) {
        if (currentSize + 1 > array.length) {
            @SuppressWarnings("unchecked")
            T[] newArr = (T[])Array.newInstance(array.getClass().getComponentType(), growSize(currentSize));
            System.arraycopy(array, 0, newArr, 0, currentSize);
            array = newArr;
        }
        array[currentSize] = element;
        return array;
    }

    // Doubles the capacity, with a minimum of 8.
    public static int growSize(int currentSize) {
        // For example, a currentSize of 3 gives 8, and 6 gives 12.
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

}
