/*
 * Refreshes the fragment's queues whenever the watched EditText's text changes; the before and
 * after callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SearchTextWatcher(
    private val editText: EditText,
    private val fragment: LineDetailsFragment
) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detached while refreshing so changes made by the fragment don't re-trigger this watcher
        editText.removeTextChangedListener(this)
        fragment.refreshQueues()
        // Re-attached after the refresh so that later user edits still trigger a refresh.
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
