package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale

/**
 * Numbers for display in the user's locale (Arabic-Indic digits in Arabic) and back to the Latin
 * digits that the server and the parsers expect.
 */
object ArabicHelper {

    private const val ARABIC_ZERO = '\u0660'
    private const val PERSIAN_ZERO = '\u06F0'

    /** Formats counts and amounts with the digits and grouping of the current locale. */
    @JvmStatic
    val numberFormat: NumberFormat
        get() = NumberFormat.getInstance(Locale.getDefault())

    /** Formats with Latin digits and no grouping, whatever the locale. */
    @JvmStatic
    fun ARABIC_LATIN(): NumberFormat = NumberFormat.getInstance(Locale.US).apply { isGroupingUsed = false }

    /** Latin digits only: Arabic-Indic and Persian digits become 0-9, everything else is dropped. */
    @JvmStatic
    fun cleanNumber(text: String): String = buildString {
        for (c in text) {
            when (c) {
                in '0'..'9' -> append(c)
                in ARABIC_ZERO..(ARABIC_ZERO + 9) -> append('0' + (c - ARABIC_ZERO))
                in PERSIAN_ZERO..(PERSIAN_ZERO + 9) -> append('0' + (c - PERSIAN_ZERO))
            }
        }
    }

    /** Keeps the digits that the user types into [editText] Latin. */
    @JvmStatic
    fun attachFormatter(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: return
                val latin = text.map { c ->
                    when (c) {
                        in ARABIC_ZERO..(ARABIC_ZERO + 9) -> '0' + (c - ARABIC_ZERO)
                        in PERSIAN_ZERO..(PERSIAN_ZERO + 9) -> '0' + (c - PERSIAN_ZERO)
                        else -> c
                    }
                }.joinToString("")
                if (latin != text) {
                    editable.replace(0, editable.length, latin)
                }
            }
        })
    }
}
