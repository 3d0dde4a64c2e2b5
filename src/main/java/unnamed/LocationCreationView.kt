/*
 * Declares what the form's presenter can tell its screen. Every member returns Unit, so the screen
 * only receives values to display and commands to open screens or request things, and all form
 * state stays with the caller.
 */
package unnamed

import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException

/**
 * The location (branch) form as LocationCreationPresenter drives it (BPLocationFormActivity):
 * the form's fields, its map position, the section rows (AccessState), the photo and the screens
 * it opens.
 */
interface LocationCreationView {
    fun showAccessState(state: AccessState?)
    fun showSections(sections: List<AccessState>)
    fun setAdvancedOptions(options: TabOptions?)
    /**
     * Because options defaults to null, a caller can reveal the advanced block without passing tab
     * options.
     */
    fun showAdvancedOptions(options: TabOptions? = null)
    fun setAdvancedVisible(visible: Boolean)

    fun setCoordinates(latitude: String, longitude: String)
    fun centerOnPlace()
    fun animateCamera()
    fun showLocation(location: Location)
    fun showLocationReady()
    fun showAddress(address: String)
    /**
     * Takes a location-settings failure the user can fix, such as the one LocationHelper reports
     * through onResolutionRequired; the exception carries the resolution the screen can start.
     */
    fun showResolution(exception: ResolvableApiException)

    fun showImage(request: ImageRequest)
    fun showLocalPhoto(localPath: String?)
    fun openCamera()
    fun requestPermission(request: PermissionRequest)

    fun showPublic()
    fun showPrivate()
    /**
     * Because existing defaults to false, a caller that omits it fills the fields as for a new
     * place.
     */
    fun showPlaceDetails(address: String, suite: String, name: String, nickname: String, pin: String,
                         phone: String, website: String, existing: Boolean = false)
    /**
     * countryShortCode may be null while countryId and dialCode are always given.
     */
    fun showCountry(countryId: Int, dialCode: String, countryShortCode: String?)
    fun showHoursList(hours: List<DailyHours>)
    /**
     * Unlike showHoursList, this accepts null hours, so implementations must handle a missing
     * list.
     */
    fun showHours(hours: List<DailyHours>?)
    fun showCategories(categories: List<CategoryDTO>)
    fun showCategoryNames(categories: MutableList<CategoryVM>)
    fun setCategoriesEmpty(empty: Boolean)
    fun showSuggestions(places: List<AutocompleteItem>)
    fun showAutocompleteItems(items: List<AutocompleteItem>)
    fun showAutocompleteSuggestions(results: List<AutocompleteResult>)
    fun setParentPlace(parent: BranchDTO?)

    fun setEditMode(edit: Boolean)
    fun showNewPlaceFormEmpty()
    fun showExistingPlaceForm()
    fun setStatusVisible(visible: Boolean)
    fun setSaveEnabled(enabled: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    /**
     * One visibility value, as an Int like the View visibility constants, is applied to every id
     * passed; no ids means no change.
     */
    fun setViewsVisibility(visibility: Int, vararg ids: Int)
    fun refreshViews()
    fun onPlaceLoaded()
    fun clearFieldErrors()
    /**
     * Takes the ids of the fields to mark, as a list.
     */
    fun highlightInvalid(ids: List<Int>)
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)

    fun showBranchDetails(branch: BranchDTO)
    /**
     * Both the network list and the place may be null.
     */
    fun showNetworks(networks: List<WifiNetwork>?, place: Place3?)
    /**
     * branchId and both id lists may be null, so implementations must handle missing data.
     */
    fun showManagers(branchId: String?, toAdd: List<String>?, toRemove: List<String>?)
    /**
     * This and the next four calls take the business and a nullable branch, so each screen they
     * open must handle a business with no branch given.
     */
    fun showPlaceMenu(business: BusinessProfile, branch: BranchDTO?)
    fun showPlaceOptions(business: BusinessProfile, branch: BranchDTO?)
    fun showEdit(business: BusinessProfile, branch: BranchDTO?)
    fun showDetails(business: BusinessProfile, branch: BranchDTO?)
    fun showLocationMap(business: BusinessProfile, branch: BranchDTO?)
    fun openBusinessProfile(business: BusinessProfile)
}
