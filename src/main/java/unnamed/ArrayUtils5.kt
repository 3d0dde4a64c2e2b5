/*
 * Helpers that reflectively create a nullable array of another array's element type, and check an
 * end index.
 */
package unnamed

public fun <T> newArrayOfNulls(reference: Array<T>, size: Int): Array<T?> =
        java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T?>

public inline fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
