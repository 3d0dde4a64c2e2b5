/*
 * Wizard step that asks for the user's current city and hometown, each entered in an autocomplete
 * location field. Both fields share one PlaceAdapter and viewModel4: typed text becomes its query,
 * and the places it returns are observed into the adapter. Picking a suggestion selects it and
 * saves the text of both fields through viewModel. The saved location is written back into the
 * fields and tagged "programmaticallySet", and that tag is cleared once the user types. Observers
 * are added in onStart and removed in onStop.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garvenex.android.R
import com.garvenex.widget.LocationAutocompleteTextView

class HometownFragment : UserInfoWizardFragment<HometownBinding>() {
    /**
     * Lazy because requireContext needs an attached fragment; because both fields share this
     * adapter, suggestions for one field replace those for the other.
     */
    private val placeAdapter by lazy { PlaceAdapter(requireContext()) }

    private val viewModel4 = AutocompleteViewModel()

    override val backgroundRes: Int = R.drawable.shape_full_circle_orange

    override val iconRes: Int = R.drawable.prof_wizard_live_icon

    override val titleRes: Int = R.string.lbl_where_you_live

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> HometownBinding = HometownBinding::inflate

    override fun bindContent(binding: HometownBinding) {
        binding.currentCityInput.setupAutocomplete()
        binding.hometownInput.setupAutocomplete()
    }

    override val focusedView: LocationAutocompleteTextView
        get() = innerBinding.hometownInput

    private fun LocationAutocompleteTextView.addClearTagWatcher() {
        val activeView = this
        addTextChangedListener(
            object : TextWatcher {

                // Emptying the field keeps the tag; only non-empty text clears it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // typing drops the "programmaticallySet" marker
                    if (s != null && s.isNotEmpty()) {
                        activeView.tag = null
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
    }

    private fun LocationAutocompleteTextView.setupAutocomplete() {
        configureAutocomplete()
        addClearTagWatcher()
    }

    private fun LocationAutocompleteTextView.configureAutocomplete() {
        setOnFocusChangeListener(FocusWidthListener())
        addTextChangedListener(AutocompleteTextWatcher(this))

        setAdapter(placeAdapter)

        setMustRefreshAutocompleteListener { text ->
            viewModel4.onQueryChanged(text)
        }

        // The clicked position is looked up in the shared adapter, and both fields' current text
        // is saved whichever field was clicked.
        setMyOnItemClickedListener { el, view, pos, id ->
            val result = placeAdapter.getItem(pos) as AutocompleteResult
            viewModel4.selectPlace(result)
            viewModel.saveLocation(
                innerBinding.currentCityInput.text.toString(),
                innerBinding.hometownInput.text.toString()
            )
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.userLocation.observe(this) { location ->
            innerBinding.currentCityInput.setText(location.currentCity)
            // The tag is set after setText, so the text-change watcher does not clear it straight
            // away.
            innerBinding.currentCityInput.tag = "programmaticallySet"
            innerBinding.hometownInput.setText(location.hometown)
            innerBinding.hometownInput.tag = "programmaticallySet"
        }

        viewModel4.places.observe(this) { places ->
            placeAdapter.setItems(places)
        }
    }

    /**
     * Removing both observers here stops onStart from adding duplicate observers on the next
     * start.
     */
    override fun onStop() {
        super.onStop()
        viewModel.userLocation.removeObservers(this)
        viewModel4.places.removeObservers(this)
    }

    companion object {
        fun newInstance(): HometownFragment = HometownFragment()
    }
}
