package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats money amounts with grouping ("1,234.50"), with no decimals for currencies whose amounts
 * have none (zeroDecimals), and reads them back. attachTo/createWatcher regroup an amount field as
 * the user types.
 */
class CurrencyFormatter @JvmOverloads constructor(var zeroDecimals: Boolean? = null) {

    private val symbols = DecimalFormatSymbols(Locale.US)

    /** The amount in [value] (plain or already formatted) with grouping and the currency's decimals. */
    fun format(value: String?): String {
        val number = value?.let { unformat(it).toBigDecimalOrNull() } ?: return ""
        val pattern = if (zeroDecimals == true) "#,##0" else "#,##0.00"
        return DecimalFormat(pattern, symbols).format(number)
    }

    /** The digits, sign and decimal point of a formatted amount: "1,234.50" gives "1234.50". */
    fun unformat(value: String): String = value.filter { it.isDigit() || it == '.' || it == '-' }

    fun attachTo(editText: EditText) {
        createWatcher(editText)
    }

    /** Adds to [editText] a watcher that regroups its amount after each change, and returns it. */
    fun createWatcher(editText: EditText): TextWatcher {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: return
                val typed = formatTyped(text)
                if (typed != text) {
                    editText.removeTextChangedListener(this)
                    editText.setText(typed)
                    editText.setSelection(typed.length)
                    editText.addTextChangedListener(this)
                }
            }
        }
        editText.addTextChangedListener(watcher)
        return watcher
    }

    /** Groups the whole part of a partly typed amount and keeps what was typed after the point. */
    private fun formatTyped(text: String): String {
        val plain = unformat(text)
        if (plain.isEmpty() || plain == "-") return plain
        val point = plain.indexOf('.')
        val whole = if (point < 0) plain else plain.substring(0, point)
        val grouped = whole.toBigDecimalOrNull()?.let { DecimalFormat("#,##0", symbols).format(it) } ?: whole
        if (point < 0 || zeroDecimals == true) return grouped
        val decimals = plain.substring(point + 1).filter { it.isDigit() }.take(2)
        return "$grouped.$decimals"
    }

    private fun String.toBigDecimalOrNull(): BigDecimal? =
        try { BigDecimal(this) } catch (e: NumberFormatException) { null }
}
