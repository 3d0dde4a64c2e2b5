/*
 * A callback that puts the check drawable at the end position of the given text view and clears
 * the other three positions.
 */
package com.garvenex.v2.ui.activities

import android.widget.TextView
import com.garvenex.android.R

internal class CheckIconSetter(private val view: TextView) : Function0<Unit> {
    override fun invoke() {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.check_orange_without_padding,0)
    }
}
