/*
 * A callback that pushes a new list of place suggestions into the activity's autocomplete field; a
 * null list changes nothing. On first use it creates the adapter, attaches it to the field and
 * stores it on the activity, so later calls only refresh it. The items are then set, filtered
 * against the current text, and the dropdown is closed if nothing remains.
 */
package com.garvenex.v2.ui.activities

import com.garvenex.v2.widget.GarvenexAutocompleteTextView
import unnamed.AutocompleteItem
import unnamed.AutocompletePlaceAdapter
import com.garvenex.android.R

internal class LocationSuggestionsUpdater(private val items: List<AutocompleteItem>?, private val activity: BPLocationFormActivity) : Function0<Unit> {
    override fun invoke() {
        items?.let { list ->
            if (activity.placesAdapter == null) {
                activity.placesAdapter = AutocompletePlaceAdapter(
                    activity,
                    R.layout.activity_bp_add_location,
                    R.id.txt_vw_name_input_add_loc,
                    mutableListOf()
                )
                (activity.getCachedView(R.id.place_name_autocomplete) as GarvenexAutocompleteTextView)
                    .setAdapter(activity.placesAdapter)
            }
            activity.placesAdapter?.setItems(list)
            // The filter is run again with the text already typed, so the suggestions match the
            // field rather than showing the whole raw list.
            activity.placesAdapter?.filter?.filter((activity.getCachedView(R.id.place_name_autocomplete) as GarvenexAutocompleteTextView).text)
            activity.placesAdapter?.notifyDataSetChanged()
            val itemList: List<AutocompleteItem>? = activity.placesAdapter?.getItems()
            // If the adapter reports no items, the dropdown is dismissed so that an empty popup is
            // not left open.
            if (itemList.isNullOrEmpty()) {
                (activity.getCachedView(R.id.place_name_autocomplete) as GarvenexAutocompleteTextView)
                    .dismissDropDown()
            }
        }
    }
}
