/*
 * Copies the edited text into the given TextView after each change, keeping a preview label
 * matched to its input; the other two callbacks do nothing.
 */
package com.garvenex.v2.ui.activities

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextMirrorWatcher(private val view: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        view.text = s.toString()
    }
}
