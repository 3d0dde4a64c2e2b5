/*
 * Builds comparators from ordered key selectors. Each selector's keys are compared in turn with
 * nulls sorted first, and the first non-zero result decides.
 */
package unnamed

import java.util.Comparator

object ComparisonUtils {


   fun <T>compareWithSelectors(a: T, b: T, selectors: Array<out UnaryFunction<T, Comparable<*>?>>): Int {
       return compareBySelectorArray(a, b, selectors);
}


    fun <T> compareBy(vararg selectors: UnaryFunction<T, Comparable<*>?>): Comparator<T> {
        // An empty selector list is rejected with `IllegalArgumentException` when the comparator
        // is built, not when it compares.
        require(!selectors.isEmpty())

        val comparator = object  : Comparator<T> {
            override fun compare(a: T, b: T) = compareWithSelectors(a, b, selectors)
            }
        return comparator
    }

    fun <T : Comparable<*>?> compareNullable(a: T, b: T): Int {
        return when {
            a === b -> 0
            // A null key sorts before any non-null key; the same reference, including two nulls,
            // compares as 0.
            a === null -> -1
            b === null -> 1
            else -> (a as Comparable<T>).compareTo(b)
        }
    }

     fun <T> compareBySelectorArray(a: T, b: T, selectors: Array<out UnaryFunction<T, Comparable<*>?>>): Int {
        // Keys are computed lazily per selector, so later selectors run only when earlier ones
        // tie.
        for (getKey in selectors) {
            val result = compareNullable(getKey.invoke(a), getKey.invoke(b));

            if (result != 0) {
                return result;
            }
        }

        return 0
    }


    fun <T : Comparable<T>?> naturalOrder(): Comparator<T> {

        return (NaturalOrderComparator.INSTANCE as Comparator<T>)

    }
}
