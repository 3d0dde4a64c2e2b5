/*
 * A callback that forwards the chosen autocomplete item to the activity's presenter with the flag
 * set to true; a null item is ignored.
 */
package com.garvenex.v2.ui.activities

import unnamed.AutocompleteItem

internal class PresenterDispatcher(private val place: AutocompleteItem?, private val activity: BPLocationFormActivity) : Function0<Unit> {
    override fun invoke() {
        place?.let { activity.presenter.onAutocompleteItemSelected(it, true) }
    }
}
