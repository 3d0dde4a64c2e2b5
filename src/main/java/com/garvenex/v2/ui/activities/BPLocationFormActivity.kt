/*
 * Acts as the view side of LocationCreationPresenter for the location form. User input, such as
 * typed names and addresses, picked suggestions, section taps and the save button, goes to the
 * presenter; the presenter answers through the LocationCreationView callbacks that fill fields,
 * show sections, mark errors and open other screens. Views are looked up through one cache keyed
 * by id. Sub-screens (hours, networks, advanced options, camera, managers, a nested edit) report
 * back through onActivityResult by request code, and most results are handed to the presenter.
 * Saving reads every field into a LocationCreationVM that the presenter validates.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import com.garvenex.v2.widget.GarvenexAutocompleteTextView
import com.garvenex.widget.LocationAutocompleteTextView
import com.google.android.gms.common.api.ResolvableApiException
import unnamed.AccessState
import unnamed.AutocompleteItem
import unnamed.AutocompletePlaceAdapter
import unnamed.AutocompleteResult
import unnamed.BaseActivity
import unnamed.BranchDTO
import unnamed.BusinessProfile
import unnamed.ChatMedia
import unnamed.CategoryAdapter
import unnamed.CategoryDTO
import unnamed.CategoryVM
import unnamed.DailyHours
import unnamed.ImageLoader
import unnamed.ImageRequest
import unnamed.LocationCreationPresenter
import unnamed.LocationCreationVM
import unnamed.LocationCreationView
import unnamed.PermissionRequest
import unnamed.Place3
import unnamed.PlaceCategoriesSaver
import unnamed.PlaceSection
import unnamed.ScreenDTO
import unnamed.TabOptions
import unnamed.WifiNetwork

/**
 * The form of one location (branch) of a business profile: a new one ("bpdto") or an existing one
 * ("branch" + "bpdto", "step_mode"), opened by BpLocationsFragment. LocationCreationPresenter fills
 * and checks it; a saved location returns RESULT_OK with "refresh" = true.
 */
class BPLocationFormActivity : BaseActivity(), LocationCreationView {

    /**
     * Created in onCreate before the listeners are attached, since every listener calls into it.
     */
    lateinit var presenter: LocationCreationPresenter
    var placesAdapter: AutocompletePlaceAdapter? = null

    /**
     * Filled by getCachedView(); entries stay for the life of the activity because the content
     * view is set only once.
     */
    private val views = HashMap<Int, View>()
    /**
     * Removing a chip sends the remaining categories back to the presenter rather than editing the
     * adapter directly.
     */
    private val categoryAdapter = CategoryAdapter { category, _ -> onCategoryRemoved(category) }
    private var business: BusinessProfile? = null
    /**
     * The last address results from the presenter; a picked dropdown label is matched back to one
     * of these.
     */
    private var addressSuggestions: List<AutocompleteResult> = emptyList()
    /**
     * The opening hours to save; hours returned from the hours screen are merged into this list,
     * not swapped in.
     */
    private var hours: List<DailyHours>? = null
    private var closingHours: List<DailyHours>? = null
    private var parentPlace: Place3? = null
    /**
     * True only when the address text came from a picked suggestion or from showAddress(); any
     * typing clears it. buildModel() uses it to decide whether the address is confirmed.
     */
    private var addressSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_add_location)
        // The toolbar must exist in the layout, because a hard cast of a missing view throws.
        setSupportActionBar(getCachedView(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        business = intent.getParcelableExtra("bpdto")
        // A null branch means the form is for a new location.
        val branch: BranchDTO? = intent.getParcelableExtra("branch")
        val metrics = resources.displayMetrics
        presenter = LocationCreationPresenter(this, business, branch, ScreenDTO(metrics.widthPixels, metrics.heightPixels))
        presenter.setUpdateViews(intArrayOf(R.id.txt_vw_pin_input_add_loc))
        presenter.setHiddenViews(intArrayOf(R.id.lin_lay_sections))

        val categories = getCachedView(R.id.rec_vw_place_creation_categories) as RecyclerView
        categories.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        categories.adapter = categoryAdapter
        setupListeners()
        // The presenter starts only after the listeners exist, so text it sets goes through the
        // watchers; showAddress() relies on this order when it sets the flag after the text.
        presenter.run()
        // The current location permission state is reported straight after run(), so the presenter
        // can act on it without a prompt.
        presenter.onLocationPermissionResult(hasLocationPermission())
    }

    private fun setupListeners() {
        val nameSearch = getCachedView(R.id.place_name_autocomplete) as GarvenexAutocompleteTextView
        // Text set by choosing a dropdown entry is skipped, as is empty text, so only real typing
        // asks for place names.
        nameSearch.addTextChangedListener(afterChanged { text ->
            if (nameSearch.isPerformingCompletion.not() && text.isNotEmpty()) {
                presenter.requestAutocompletePlaces(text)
            }
        })
        // The picked row, or null when it isn't an AutocompleteItem, is handed to
        // PresenterDispatcher.
        nameSearch.setOnItemClickListener { parent, _, position, _ ->
            PresenterDispatcher(parent.getItemAtPosition(position) as? AutocompleteItem, this).invoke()
        }

        val address = getCachedView(R.id.ed_vw_address_input_add_loc) as LocationAutocompleteTextView
        // Any typed change makes the address unconfirmed; suggestions are only requested once the
        // text reaches the field's threshold. With a threshold of 3, "Ma" asks for nothing and
        // "Mai" sends a request.
        address.addTextChangedListener(afterChanged { text ->
            if (address.isPerformingCompletion.not()) {
                addressSelected = false
                if (text.length >= address.threshold) {
                    presenter.requestAutocompleteSuggestions(text)
                }
            }
        })
        address.setOnItemClickListener { parent, _, position, _ ->
            val label = parent.getItemAtPosition(position)
            // The dropdown shows only labels, so the pick is matched back by label: when two
            // results share a label the first wins, and with no match the address stays
            // unconfirmed.
            addressSuggestions.firstOrNull { it.label == label }?.let {
                addressSelected = true
                presenter.onAutocompleteResultSelected(it)
            }
        }

        (getCachedView(R.id.rad_btn_public) as RadioButton).setOnCheckedChangeListener { _, checked ->
            presenter.setPublic(checked)
        }
        getCachedView(R.id.btn_current_location)?.setOnClickListener { presenter.fetchCurrentLocation() }
        getCachedView(R.id.btn_refresh_location)?.setOnClickListener { presenter.refreshLocation() }
        getCachedView(R.id.txt_vw_add_a_prof_photo)?.setOnClickListener {
            // Both camera and storage permission states go with the request, so the presenter can
            // decide whether a photo can be taken and stored.
            presenter.requestCameraPermissionResult(isGranted(Manifest.permission.CAMERA), hasStoragePermission())
        }
        getCachedView(R.id.txt_vw_hours)?.setOnClickListener { openSection(PlaceSection.HOURS) }
        getCachedView(R.id.btn_toggle_status)?.setOnClickListener { presenter.toggleBranchActive() }
        // Saving reads every field at the moment of the tap; validation happens in the presenter.
        getCachedView(R.id.btn_save_location)?.setOnClickListener { presenter.validateAndSave(buildModel()) }
    }

    /**
     * Only afterTextChanged is used; a null Editable comes through as an empty string.
     */
    private fun afterChanged(onText: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onText(s?.toString() ?: "")
        }
    }

    /**
     * The view must be a TextView; values are trimmed, so text made of spaces counts as empty.
     */
    private fun text(id: Int): String = (getCachedView(id) as TextView).text.toString().trim()

    private fun buildModel(): LocationCreationVM {
        val address = text(R.id.ed_vw_address_input_add_loc)
        // The address counts as confirmed only when it is non-empty and either picked or already
        // saved. For example, a saved location whose address was retyped still passes, while a new
        // location with a hand-typed address does not.
        return LocationCreationVM(
            (getCachedView(R.id.rad_btn_public) as RadioButton).isChecked,
            address.isNotEmpty() && (addressSelected || presenter.isSaved()),
            address,
            text(R.id.ed_txt_suite_add_loc),
            text(R.id.txt_vw_name_input_add_loc),
            text(R.id.txt_vw_nickname_input_add_loc),
            text(R.id.txt_vw_pin_input_add_loc),
            text(R.id.ed_txt_phone_add_loc),
            text(R.id.ed_vw_website_input_add_loc),
            hours,
            closingHours,
            parentPlace
        )
    }

    /**
     * Either fine or coarse location is enough.
     */
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * API 33 (TIRAMISU) and later check READ_MEDIA_IMAGES; earlier versions check
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun hasStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) isGranted(Manifest.permission.READ_MEDIA_IMAGES)
        else isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun onCategoryRemoved(category: CategoryVM) {
        // Every entry equal to the removed one is dropped, and entries with no category are left
        // out of what the presenter receives.
        val remaining = categoryAdapter.items.filter { it != category }.mapNotNull { it.category }
        presenter.setCategories(remaining)
    }

    /** Looks a view up once and keeps it; ids with no view give null and are looked up again. */
    fun getCachedView(id: Int): View? {
        // A missing id yields null, so call sites that cast with as to a non-null type throw for a
        // missing view, while the ones using ?. tolerate it.
        return views[id] ?: findViewById<View>(id)?.also { views[id] = it }
    }

    fun clearCompoundDrawables(textView: TextView) {
        // Clears the start, top, end and bottom drawables.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }

    /** Puts the error mark back on a title whose section is still empty. */
    fun resetErrorIcon(textView: TextView) {
        // Only the end drawable is set, so any start, top or bottom drawable is removed.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_location_exclamation, 0)
    }

    // Section rows: one row per AccessState, in the presenter's order.

    override fun showSections(sections: List<AccessState>) {
        // Rows are rebuilt from scratch on each call; each row's tag is its section, which
        // showAccessState() uses to find it again.
        val container = getCachedView(R.id.lin_lay_sections) as LinearLayout
        container.removeAllViews()
        for (state in sections) {
            val row = TextView(this)
            row.tag = state.section
            // The padding is in raw pixels, not dp.
            row.setPadding(0, 24, 0, 24)
            row.setOnClickListener { openSection(state.section) }
            container.addView(row)
            bindSection(row, state)
        }
    }

    override fun showAccessState(state: AccessState?) {
        // A null state is ignored, as is a state for a section that has no row.
        if (state == null) return
        val container = getCachedView(R.id.lin_lay_sections) as LinearLayout
        container.findViewWithTag<TextView>(state.section)?.let { bindSection(it, state) }
    }

    private fun bindSection(row: TextView, state: AccessState) {
        // A label is appended after a space; for example a title of "Hours" with label "3" shows
        // "Hours 3", and with no label only the title.
        row.text = getString(state.section.titleRes) + (state.label?.let { " $it" } ?: "")
        row.isEnabled = state.enabled
        // Disabled rows are faded to 0.4 opacity, rows that aren't expanded are removed from
        // layout, and a selected row gets a check mark at its end beside its icon at the start.
        row.alpha = if (state.enabled) 1f else 0.4f
        row.visibility = if (state.expanded) View.VISIBLE else View.GONE
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(state.section.iconRes, 0,
            if (state.selected) R.drawable.ic_check_field_value else 0, 0)
    }

    private fun openSection(section: PlaceSection) {
        // Hours open their own screen here; networks, advanced options and managers go through the
        // presenter, which answers with the show callbacks. Any other section does nothing.
        when (section) {
            PlaceSection.HOURS -> {
                val intent = Intent(this, PlaceHoursSelectionActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The picked hours come back with request code 74.
                startActivityForResult(intent, 74)
            }
            PlaceSection.NETWORKS -> presenter.reloadNetworks()
            PlaceSection.ADVANCED_OPTIONS -> presenter.openAdvancedOptions()
            PlaceSection.MANAGERS -> presenter.openManagers()
            else -> {
            }
        }
    }

    override fun setAdvancedOptions(options: TabOptions?) {
        // Forwards the options to the presenter.
        presenter.setAdvancedOptions(options)
    }

    override fun showAdvancedOptions(options: TabOptions?) {
        // Sends the presenter's current place along with the options; the edited options return
        // with request code 5544.
        val intent = Intent(this, PlaceAdvancedOptionsActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("advancedOptions", options)
        intent.putExtra("place", presenter.getPlaceDTO())
        startActivityForResult(intent, 5544)
    }

    override fun setAdvancedVisible(visible: Boolean) {
        presenter.setAdvancedVisible(visible)
    }

    // Position

    override fun setCoordinates(latitude: String, longitude: String) {
        (getCachedView(R.id.txt_vw_coordinates) as TextView).text = "$latitude, $longitude"
    }

    override fun centerOnPlace() {
        // No map is shown, so centring only moves focus to the coordinates text.
        getCachedView(R.id.txt_vw_coordinates)?.requestFocus()
    }

    override fun animateCamera() {
        // Does the same as centerOnPlace().
        centerOnPlace()
    }

    override fun showLocation(location: Location) {
        // Coordinates are shown as plain text, from the location's latitude and longitude.
        setCoordinates(location.latitude.toString(), location.longitude.toString())
    }

    override fun showLocationReady() {
        // Toasts whatever the coordinates text holds, so it shows the last value set by
        // setCoordinates().
        Toast.makeText(this, (getCachedView(R.id.txt_vw_coordinates) as TextView).text, Toast.LENGTH_SHORT).show()
    }

    override fun showAddress(address: String) {
        val field = getCachedView(R.id.ed_vw_address_input_add_loc) as LocationAutocompleteTextView
        // Passing false avoids filtering, but the text watcher still fires and clears the flag, so
        // the flag must be set after the text.
        field.setText(address, false)
        addressSelected = true
    }

    override fun showResolution(exception: ResolvableApiException) {
        // The outcome arrives in onActivityResult with request code 1001, which falls into the
        // else branch and is used only if it carries a "permission_code" extra.
        exception.startResolutionForResult(this, 1001)
    }

    // Photo

    override fun showImage(request: ImageRequest) {
        // The same load and error handlers serve both the remote image and the local photo.
        ImageLoader.getInstance().loadImage(getCachedView(R.id.img_vw_location_photo) as ImageView, request,
            PhotoLoadedHandler(this), PhotoErrorHandler(this))
    }

    override fun showLocalPhoto(localPath: String?) {
        // A null path leaves the current photo in place.
        if (localPath == null) return
        ImageLoader.getInstance().loadImage(getCachedView(R.id.img_vw_location_photo) as ImageView, Uri.parse(localPath),
            PhotoLoadedHandler(this), PhotoErrorHandler(this))
    }

    override fun openCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        // Hides the camera screen's privacy, sharing, caption and profile options and turns off
        // video; the taken media return with request code 130.
        intent.putExtra("hide_privacy", true)
        intent.putExtra("hide_share_with", true)
        intent.putExtra("hide_caption", true)
        intent.putExtra("hide_set_as_profile", true)
        intent.putExtra("video", false)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityForResult(intent, 130)
    }

    override fun requestPermission(request: PermissionRequest) {
        // Permission requests are handed to handlePermissionResult().
        handlePermissionResult(request)
    }

    // Form

    override fun showPublic() {
        (getCachedView(R.id.rad_btn_public) as RadioButton).isChecked = true
    }

    override fun showPrivate() {
        (getCachedView(R.id.rad_btn_private) as RadioButton).isChecked = true
    }

    override fun showPlaceDetails(address: String, suite: String, name: String, nickname: String, pin: String,
                                  phone: String, website: String, existing: Boolean) {
        // Sets the address first, which marks it confirmed; the name search is hidden for an
        // existing location.
        showAddress(address)
        (getCachedView(R.id.ed_txt_suite_add_loc) as EditText).setText(suite)
        (getCachedView(R.id.txt_vw_name_input_add_loc) as EditText).setText(name)
        (getCachedView(R.id.txt_vw_nickname_input_add_loc) as EditText).setText(nickname)
        (getCachedView(R.id.txt_vw_pin_input_add_loc) as EditText).setText(pin)
        (getCachedView(R.id.ed_txt_phone_add_loc) as EditText).setText(phone)
        (getCachedView(R.id.ed_vw_website_input_add_loc) as EditText).setText(website)
        getCachedView(R.id.place_name_autocomplete)?.visibility = if (existing) View.GONE else View.VISIBLE
    }

    override fun showCountry(countryId: Int, dialCode: String, countryShortCode: String?) {
        (getCachedView(R.id.txt_vw_area_code) as TextView).text = dialCode
    }

    override fun showHoursList(hours: List<DailyHours>) {
        // Kept for saving and for merging with hours from the hours screen.
        this.hours = hours
        showHours(hours)
    }

    override fun showHours(hours: List<DailyHours>?) {
        (getCachedView(R.id.txt_vw_hours) as TextView).text =
            getString(R.string.lbl_location_hours_add_loc, hours?.size ?: 0)
    }

    override fun showCategories(categories: List<CategoryDTO>) {
        // Categories are passed to the presenter rather than shown directly.
        presenter.setCategories(categories)
    }

    override fun showCategoryNames(categories: MutableList<CategoryVM>) {
        categoryAdapter.setItems(categories)
    }

    override fun setCategoriesEmpty(empty: Boolean) {
        // The empty flag is inverted into a "show" flag for CategoriesVisibilityToggle.
        CategoriesVisibilityToggle(!empty, this).invoke()
    }

    override fun showSuggestions(places: List<AutocompleteItem>) {
        // Place-name suggestions and autocomplete items are shown the same way.
        LocationSuggestionsUpdater(places, this).invoke()
    }

    override fun showAutocompleteItems(items: List<AutocompleteItem>) {
        LocationSuggestionsUpdater(items, this).invoke()
    }

    override fun showAutocompleteSuggestions(results: List<AutocompleteResult>) {
        // Stored before the adapter is swapped, so a later pick can be matched back to its result;
        // the dropdown opens only when there are results and the field has focus.
        addressSuggestions = results
        val field = getCachedView(R.id.ed_vw_address_input_add_loc) as LocationAutocompleteTextView
        field.setAdapter(android.widget.ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, results.map { it.label }))
        if (results.isNotEmpty() && field.hasFocus()) {
            field.showDropDown()
        }
    }

    override fun setParentPlace(parent: BranchDTO?) {
        // The name falls back to the branch nickname; with neither, the label is cleared and
        // hidden.
        parentPlace = parent?.placeDTO
        val label = getCachedView(R.id.txt_vw_parent_place) as TextView
        val name = parent?.placeDTO?.name ?: parent?.nickname
        label.text = name?.let { getString(R.string.lbl_parent_location_add_loc, it) }
        label.visibility = if (name != null) View.VISIBLE else View.GONE
    }

    override fun setEditMode(edit: Boolean) {
        // The title is the same in both modes; only the name search's visibility changes.
        supportActionBar?.setTitle(R.string.lbl_locations)
        getCachedView(R.id.place_name_autocomplete)?.visibility = if (edit) View.GONE else View.VISIBLE
    }

    override fun showNewPlaceFormEmpty() {
        // A new form starts with categories hidden and an hours count of 0.
        setCategoriesEmpty(true)
        showHours(null)
    }

    override fun showExistingPlaceForm() {
        getCachedView(R.id.lin_lay_sections)?.visibility = View.VISIBLE
    }

    // Shown for a new location, which has no status yet; a saved one gets the activate/deactivate button.
    override fun setStatusVisible(visible: Boolean) {
        getCachedView(R.id.btn_toggle_status)?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Both this and setButtonEnabled() toggle the same save button, so whichever is called last
     * wins.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        getCachedView(R.id.btn_save_location)?.isEnabled = enabled
    }

    override fun setButtonEnabled(enabled: Boolean) {
        getCachedView(R.id.btn_save_location)?.isEnabled = enabled
    }

    override fun setViewsVisibility(visibility: Int, vararg ids: Int) {
        // The visibility is applied to each id by VisibilityApplier.
        VisibilityApplier(ids, this, visibility).invoke()
    }

    override fun refreshViews() {
        getCachedView(R.id.root_view)?.requestLayout()
    }

    override fun onPlaceLoaded() {
        presenter.refreshCategories()
    }

    override fun clearFieldErrors() {
        // Only the ids in FIELD_IDS are cleared; views that aren't TextViews are skipped.
        for (id in FIELD_IDS) {
            (getCachedView(id) as? TextView)?.error = null
        }
    }

    override fun highlightInvalid(ids: List<Int>) {
        ErrorMarkingAction(ids, this).invoke()
    }

    override fun showLoading() {
        // Showing tolerates a missing progress view, but hiding uses a hard cast and needs it.
        getCachedView(R.id.progress_add_location)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        (getCachedView(R.id.progress_add_location) as ProgressBar).visibility = View.GONE
    }

    override fun showError(message: String) {
        // The snackbar is attached to the root view.
        showErrorSnackbar(getCachedView(R.id.root_view), message)
    }

    // Results and other screens

    override fun showBranchDetails(branch: BranchDTO) {
        // Returns the saved branch with a refresh flag and closes the form.
        hideLoading()
        val data = Intent()
        data.putExtra("refresh", true)
        data.putExtra("branch", branch)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun showNetworks(networks: List<WifiNetwork>?, place: Place3?) {
        val intent = Intent(this, SharingWifiActivity::class.java)
        // The list is copied into an ArrayList because the extra needs one; a null list is sent as
        // null. Changed networks return with request code 8524.
        intent.putParcelableArrayListExtra("networks", networks?.let { ArrayList(it) })
        intent.putExtra("place", place)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityForResult(intent, 8524)
    }

    override fun showManagers(branchId: String?, toAdd: List<String>?, toRemove: List<String>?) {
        // Without a branch id the managers screen is not opened.
        branchId?.let { BPManagersActivity.start(this, it, toAdd, toRemove) }
    }

    override fun showPlaceMenu(business: BusinessProfile, branch: BranchDTO?) {
        showEdit(business, branch)
    }

    override fun showPlaceOptions(business: BusinessProfile, branch: BranchDTO?) {
        showEdit(business, branch)
    }

    override fun showEdit(business: BusinessProfile, branch: BranchDTO?) {
        // Opens another copy of this form with request code 2; when it returns a refresh,
        // onActivityResult passes that result on.
        val intent = Intent(this, BPLocationFormActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("branch", branch)
        intent.putExtra("bpdto", business)
        startActivityForResult(intent, 2)
    }

    override fun showDetails(business: BusinessProfile, branch: BranchDTO?) {
        showEdit(business, branch)
    }

    override fun showLocationMap(business: BusinessProfile, branch: BranchDTO?) {
        // Nothing happens without saved coordinates, or when no app handles the geo link in the
        // package set on the intent.
        val location = branch?.placeDTO?.location ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${location.latitude},${location.longitude}"))
        intent.setPackage("com.google.android.apps.maps")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun openBusinessProfile(business: BusinessProfile) {
        // Returns the profile to the opener and closes the form.
        val data = Intent()
        data.putExtra("bpdto", business)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are dropped whatever their result code, and the result code is not
        // checked for any request code.
        if (data == null) return
        when (requestCode) {
            74 -> data.getParcelableArrayListExtra<DailyHours>("place_opening_hours_key")?.let {
                // New hours are merged into the current list by the presenter and the merged list
                // is shown.
                hours = presenter.mergeHours(hours, it)
                presenter.showHours(hours)
            }
            // Added and removed manager ids go to the presenter together.
            7872 -> presenter.updateManagers(data.getStringArrayExtra("added_managers"), data.getStringArrayExtra("removed_managers"))
            8524 -> presenter.setNetworks(data.getParcelableArrayListExtra<WifiNetwork>("networks"))
            5544 -> presenter.setAdvancedOptions(data.getParcelableExtra("advancedOptions"))
            // The camera's media are converted by PlaceCategoriesSaver.fromMedia() before reaching
            // the presenter.
            130 -> presenter.onCameraContent(PlaceCategoriesSaver.fromMedia(data.getParcelableArrayListExtra<ChatMedia>("contents")))
            // A nested form that saved passes the same data up and closes this one too, so the
            // refresh reaches the first opener.
            2 -> if (data.getBooleanExtra("refresh", false)) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            else -> {
                // Any other code is read as a permission outcome; for a photo request the one
                // granted flag is passed as both the camera and the storage result.
                val result: PermissionRequest? = data.getParcelableExtra("permission_code")
                if (result != null && result.permissionType == "camera_request_photo") {
                    presenter.requestCameraPermissionResult(result.isPermissionResult, result.isPermissionResult)
                } else if (result != null && result.permissionType == "location_request_filter") {
                    presenter.onLocationPermissionResult(result.isPermissionResult)
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Going up closes the form without setting a result.
        finish()
        return true
    }

    override fun onDestroy() {
        // The presenter is torn down before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The fields whose error marks clearFieldErrors() removes.
         */
        private val FIELD_IDS = intArrayOf(R.id.txt_vw_name_input_add_loc, R.id.txt_vw_nickname_input_add_loc,
            R.id.txt_vw_pin_input_add_loc, R.id.ed_txt_phone_add_loc, R.id.ed_vw_address_input_add_loc,
            R.id.ed_vw_website_input_add_loc)
    }
}
