/*
 * A callback that sets the empty-field error message on each view whose id is in the list, looked
 * up through the activity; a null list does nothing.
 */
package com.garvenex.v2.ui.activities

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.garvenex.android.R
import com.garvenex.v2.widget.GarvenexAutocompleteTextView
import com.garvenex.widget.LocationAutocompleteTextView

internal class ErrorMarkingAction(private val ids: List<Int>?, private val activity: BPLocationFormActivity) : Function0<Unit> {
    override fun invoke() {
        // Each type needs its own branch so that error is set on the smart-cast type. Ids with no
        // view, or views of any other type, match no branch and are skipped.
        ids?.forEach { id ->
            when (val view = activity.findViewById<View>(id)) {
                is AppCompatTextView -> {
                    view.error = activity.getString(R.string.msg_error_empty_field)
                }

                is AppCompatEditText -> {
                    view.error = activity.getString(R.string.msg_error_empty_field)
                }

                is LocationAutocompleteTextView -> {
                    view.error = activity.getString(R.string.msg_error_empty_field)
                }
                is GarvenexAutocompleteTextView -> {
                    view.error = activity.getString(R.string.msg_error_empty_field)
                }
            }
        }
    }
}
