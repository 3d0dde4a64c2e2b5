/*
 * Title-cases a char; multi-char uppercase forms get only their first letter capitalized, except
 * 'ŉ'.
 */
package unnamed

import java.util.Locale

fun Char.toTitleCase(): String {
    val upper = toString().uppercase(Locale.ROOT)
    return when {
        upper.length > 1 -> {
            if (this == 'ŉ') upper
            else (upper[0] + upper.substring(1).lowercase(Locale.ROOT))
        }
        else -> {
            titlecase()
        }
    }
}
