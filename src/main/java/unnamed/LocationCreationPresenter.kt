/*
 * Runs a screen for creating or editing a business location (a BranchDTO with its Place3). It
 * fills the view from that branch and writes the user's input back into it before saving through
 * BusinessProfileRepository. run() must be called first: it sets the phone country and the
 * business country, makes sure a BranchDTO and a Place3 exist, builds one section state per
 * PlaceSection, and then shows either an empty form or the loaded place. Coordinates come from
 * one-shot GeofenceManager requests, from place searches created by initServices, and from
 * PlaceGeocoder. Section labels and flags live in stateStore, which passes each change to the
 * view. onDestroy stops location work, disposes subscriptions and drops the view.
 */
package unnamed

import android.location.Location
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.view.View
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.gson.Gson
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import io.reactivex.Completable
import io.reactivex.Single

/**
 * view, business and place may each be null. The passed BranchDTO object is edited directly until
 * a successful save replaces it with the server result.
 */
class LocationCreationPresenter(view: LocationCreationView?, business: BusinessProfile?, place: BranchDTO?,
                                private val screen: ScreenDTO) : BasePresenter(), LocationCreationContract {
    /**
     * Lets the location-settings resolution dialog be shown once. requestLocation clears the flag
     * when it shows the dialog, and only setCanRequestResolution sets it again.
     */
    private var canRequestResolution: Boolean = true
    private var lastKnownLocation: Location? = null
    /**
     * Set by applyLocation, fetchCurrentLocation and refreshLocation. savePlace turns it into the
     * stored GeoPointDto, and resolveAddressAndSave geocodes it.
     */
    private var selectedLocation: Location? = null
    /**
     * Holds either a country short code (from applyPhoneCountry) or what
     * GarveNexUtils.getTextBeforeSpace returns for a fetched international number (from
     * applyPlace). validateAndSave uses it as the country for phone validation, and setPhone
     * writes it to PhoneDto.countryShortCode.
     */
    private var phoneNumber: String? = null
    private var closingHours: List<DailyHours>? = null
    /**
     * Filled by loadPlace or by the geocoder in resolveAddressAndSave, and written into the Place3
     * by savePlace. loadPlace enables Save only when it is non-null.
     */
    private var address: AddressDTO? = null

    private var categories: List<CategoryDTO> = ArrayList()
    /**
     * Cached Wi-Fi networks. Once networksLoaded is true, reloadNetworks shows this cache instead
     * of running a use case again.
     */
    private var networks: List<WifiNetwork>? = null
    private var networksLoaded: Boolean = false
    private var advancedOptions: TabOptions? = null
    /**
     * One token is shared by both search services. It is created on the first prediction request
     * and cleared after a place fetch succeeds, so the next query starts a new session.
     */
    private var session: AutocompleteSessionToken? = null

    private var hasSelectedLocation: Boolean = false
    /**
     * placesService, nearbySearch and mapper stay null until initServices runs. Every use goes
     * through ?., so calls made before then do nothing.
     */
    private var placesService: NearbyPlaceSearch? = null
    private var mapper: OpeningHoursMapper? = null
    private var nearbySearch: NearbyPlacesSearch? = null
    private var openingHours: List<DailyHours>? = null

    /**
     * currentAccessState checks staff first, then managers, then placeShareWith when it picks
     * access counters.
     */
    private var managers: ShareSettings? = null
    private var staff: ShareSettings? = null

    /**
     * The running one-shot location request. Its callbacks and onDestroy stop it and set the field
     * back to null.
     */
    private var locationRequest: GeofenceManager? = null

    private var placeShareWith: ShareSettings? = null

    /**
     * Resolved from the business by loadCountryCode. initServices uses it to pick the search class
     * and as the country filter.
     */
    private var country: CountryCode? = null

    private var view: LocationCreationView? = view
    private val business: BusinessProfile? = business
    private var place: BranchDTO? = place
    /**
     * Both arrays must be set through setUpdateViews and setHiddenViews before
     * updateViewVisibility runs. Reading a lateinit field that was never set throws.
     */
    private lateinit var updateViews: IntArray
    private lateinit var hiddenViews: IntArray

    /**
     * Keeps one AccessState per PlaceSection. The callback forwards each changed state to
     * showAccessState.
     */
    private val stateStore = PlaceActionList {
        view?.showAccessState(it)
    }

    /**
     * While true, the next finishLoading updates view visibility once and then clears the flag.
     * resetInitialLoad sets it again.
     */
    private var initialLoad: Boolean = true
    private val hoursMerger = OpeningHoursHelper2()

    // copy of the branch as it was received
    private val originalPlace: BranchDTO? = Gson().let { it.fromJson(it.toJson(place), BranchDTO::class.java) }

    /**
     * Replaces the attached Place3 and refreshes every field and section from it. Photo choice
     * goes in this order: the profile picture URL, then the first content item URL of the new
     * place, then the previous place's content restored. Requires a non-null isPublic and, when
     * centerMap is true, non-null coordinates, because both are read with !!.
     */
    override fun loadPlace(placeDTO: Place3, centerMap: Boolean) {
        if (view == null) return
        // clear contents
        resetPlace()
        // get current content
        val oldContentItems: List<ContentItem>? = place?.placeDTO?.contentDTOS
        // attach new place
        place?.placeDTO = placeDTO
        val name = placeDTO.name ?: ""
        val nickname = placeDTO.nickName ?: ""
        val pin = placeDTO.pin ?: ""
        val networksQty = placeDTO.networksQty ?: 0
        val categories = placeDTO.categoryDTOS ?: ArrayList()

        openingHours = placeDTO.openingHoursDTOs
        closingHours = placeDTO.closingHoursDTOs
        placeShareWith = placeDTO.placeShareWithDTO

        managers = placeDTO.managerDTOs
        staff = placeDTO.staffDTO

        advancedOptions = placeDTO.placeAdvancedOptionsDTO
        view!!.setAdvancedOptions(advancedOptions)

        this.categories = categories
        setCategories(categories)

        // set coordinates and center map
        if (centerMap) {
            val branchLocation = GarvenexLocation("")

            // A missing latitude or longitude throws here because of !!.
            branchLocation.latitude = placeDTO.location.latitude!!
            branchLocation.longitude = placeDTO.location.longitude!!
            view!!.setCoordinates(branchLocation.latitude.toString(), branchLocation.longitude.toString())
            view!!.centerOnPlace()
            // applyLocation also records selectedLocation and, on the first load, updates which
            // views are visible.
            applyLocation(branchLocation)
        }
        // address
        address = placeDTO.addressDTO2
        // image
        val profilePicture = placeDTO.profilePicture
        // check if there is a picture attach or have downloadable uri
        if (profilePicture != null && profilePicture.url != null) {
            // The image is requested at the screen's full size and uses the picture's own aspect
            // ratio.
            val request: ImageRequest = ImageRequest.buildFullScreenRequest(screen.width, screen.height, profilePicture.url, profilePicture.aspectRatio)
            view!!.showImage(request)
        } else {
            // Without a profile picture, only the URL of the first content item is tried.
            val profilePicCh = placeDTO.contentDTOS?.firstOrNull()
            val profilePicUrl = profilePicCh?.url
            var attachedPicture = false
            if (profilePicUrl != null) {
                addLocalPhoto(profilePicUrl)
                attachedPicture = true
            }

            if (!attachedPicture) {
                // set the picture and add them back
                place?.placeDTO?.contentDTOS = oldContentItems
                if (oldContentItems != null) {
                    val contentItem = oldContentItems.firstOrNull()
                    if (contentItem != null)
                        addLocalPhoto(contentItem.localPath)
                }
            }
        }
        // search address and phone
        var addressEng = ""
        var suite = ""
        // The English address wins. Otherwise the first language entry is used with blank
        // defaults, and with neither both values stay empty.
        if (placeDTO.addressDTO2 != null) {
            val english = placeDTO.addressDTO2.english
            if (english != null) {
                addressEng = english.formattedAddress
                suite = english.suite
            } else if (!placeDTO.addressDTO2.addressByLanguageDTOS.isEmpty()) {
                val addressByLanguageDTO = placeDTO.addressDTO2.addressByLanguageDTOS[0]
                addressEng = addressByLanguageDTO.formattedAddress ?: ""
                suite = addressByLanguageDTO.suite ?: ""
            }
        }
        var contactNumber = ""
        var website = ""
        if (placeDTO.contactInfoDTO != null) {
            val phones = placeDTO.contactInfoDTO.phones
            if (phones != null && !phones.isEmpty()) {
                // Only the first phone is shown. Its country short code also sets the phone
                // country picker when CountryCode recognises it.
                contactNumber = phones[0].number ?: ""
                // save phone country code
                val phoneCountryCode = CountryCode.fromCode(phones[0].countryShortCode)
                if (phoneCountryCode != null) {
                    applyPhoneCountry(phoneCountryCode)
                }
            }

            website = placeDTO.contactInfoDTO.webAddress ?: ""
        }
        // place public status
        if (placeDTO.isPublic!!) {
            view!!.showPublic()
        } else {
            view!!.showPrivate()
        }
        // show place
        view?.showPlaceDetails(addressEng, suite, name, nickname, pin, contactNumber, website, true)
        // hours
        val mergedHours = OpeningHoursHelper2().mergeWithDefaults(openingHours, closingHours)
        view!!.showHoursList(mergedHours)
        showHours(mergedHours)

        view!!.setSaveEnabled(address != null)
        // show place network number
        val hasNetworks = networksQty > 0
        // For example, networksQty 3 gives the wifi-numbers string formatted with 3 and marks the
        // section selected. A count of 0 gives the optional label.
        stateStore.applyAction(PlaceSection.NETWORKS) {
            it.copy(label = if (hasNetworks) ResourceUtils.getString(R.string.btn_share_wifi_numbers, networksQty) else ResourceUtils.getString(R.string.lbl_optional_parenthesis), selected = hasNetworks)
        }

        // update hours
        stateStore.applyAction(PlaceSection.HOURS) {
            it.copy(selected = !mergedHours.isNullOrEmpty())
        }
        // update advanced options
        advancedOptions = placeDTO.placeAdvancedOptionsDTO
        // Advanced options count as set when they came with the place or when the place is flagged
        // as having them.
        val mediaOptionsSet = advancedOptions != null || placeDTO.hasAdvancedOptions == true
        stateStore.applyAction(PlaceSection.ADVANCED_OPTIONS) { it.copy(enabled = true, selected = mediaOptionsSet) }
        // set access
        stateStore.applyAction(PlaceSection.ACCESS) { currentAccessState() }
        // set managers
        val managersQty = place?.managersQty ?: 0
        val hasManagers = managersQty > 0
        stateStore.applyAction(PlaceSection.MANAGERS) {
            it.copy(label = if (hasManagers) "(${place!!.managersQty})" else ResourceUtils.getString(R.string.lbl_optional_parenthesis),
                    enabled = isActive(),
                    selected = hasManagers)
        }

        // set jobs
        val jobsQty = place?.jobsQty ?: 0
        val hasJobs = jobsQty > 0
        stateStore.applyAction(PlaceSection.JOBS) {
            it.copy(label = if (hasJobs) "(${place!!.jobsQty})" else ResourceUtils.getString(R.string.lbl_optional_parenthesis),
                    enabled = isActive(),
                    selected = hasJobs)
        }

        // set items
        val itemsQty = place?.itemsQty ?: 0
        val hasItems = itemsQty > 0
        stateStore.applyAction(PlaceSection.ITEMS) {
            it.copy(label = if (hasItems) "(${place!!.itemsQty})" else ResourceUtils.getString(R.string.lbl_optional_parenthesis),
                    enabled = isActive(),
                    selected = hasItems)
        }


        // set lines
        val linesQty = place?.linesQty ?: 0
        val hasLines = linesQty > 0
        stateStore.applyAction(PlaceSection.LINES) {
            it.copy(label = if (hasLines) "(${place!!.linesQty})" else ResourceUtils.getString(R.string.lbl_optional_parenthesis),
                    enabled = isActive(),
                    selected = hasLines)
        }

        // set promos
        val promosQty = place?.promosQty ?: 0
        // Promotions use the same pattern, with the status check written inline.
        stateStore.applyAction(PlaceSection.PROMOTIONS) {
            it.copy(label = if (promosQty > 0) "(${promosQty})" else ResourceUtils.getString(R.string.lbl_optional_parenthesis),
                    enabled = place?.status == "act",
                    selected = promosQty > 0)
        }
        // set poll
        stateStore.applyAction(PlaceSection.POLL) {
            // The poll section is always marked optional and starts expanded only for a branch
            // whose status is "act".
            it.copy(label = ResourceUtils.getString(R.string.lbl_optional_parenthesis),
                    expanded = isActive())
        }

        // set categories empty state
        view!!.setCategoriesEmpty(this.categories.isEmpty())

        // attach id
        place?.placeDTO?.id = placeDTO.id
        view!!.onPlaceLoaded()
    }

    /**
     * Stores a single-entry phone list and leaves phones untouched when the phone is null or
     * empty. contactInfoDTO must already exist; savePlace creates it just before this call.
     */
    private fun setPhone(phone: String?, placeDto: Place3) {
        if (phone != null && !phone.isEmpty()) {
            val phoneDto = PhoneDto()
            phoneDto.countryShortCode = phoneNumber
            phoneDto.number = phone
            val phones = ArrayList<PhoneDto>()
            phones.add(phoneDto)
            placeDto.contactInfoDTO.phones = phones
        }
    }

    private fun showPlaceSaved() {
        // Requires place to be non-null because of !!.
        view?.showBranchDetails(place!!)
    }

    override fun onCameraContent(contentItems: List<CameraContent>?) {
        if (contentItems != null) {
            // Only the first captured item is used.
            val localPath = contentItems[0].localPath
            addLocalPhoto(localPath)
        }
    }

    override fun onCategorySelected(category: CategoryVM) {
        // Toggling runs only when the category list is non-empty. The empty flag is then shown
        // from the current list.
        if (!categories.isEmpty()) {
            CategoryToggler(categories, category).toggle()
        }
        view?.setCategoriesEmpty(categories.isEmpty())
    }

    private fun canEditLocation(): Boolean {
        // A missing business counts as having no privileges.
        val privileges: List<LineDto> = business?.privileges ?: emptyList()
        return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.BP_LOCATION, ActionType2.UPDATE)
    }

    fun showAutocompleteResults(autocompletePlaces: List<AutocompleteResult>?) {
        if (autocompletePlaces == null) {
            return
        }
        // Nothing is shown for a null list or before initServices has created the mapper.
        val cells = mapper?.buildSuggestionCells(autocompletePlaces)
        if (cells != null) {
            showAutocomplete(cells)
        }
    }

    override fun requestAutocompletePlaces(placeName: String) {
        Log.d("asd", "requestAutocompletePlaces: $placeName")
        // The same token is kept across keystrokes until a place fetch clears it.
        if (session == null) {
            session = placesService?.newSessionToken()
        }
        placesService?.findPredictions(session, placeName, object : BasePlaceSearch.PredictionCallback {
            override fun onPredictions(autocompletePlaces: List<AutocompleteResult>) {
                showAutocompleteResults(autocompletePlaces)
            }

            override fun onError(error: String) {
                Logger.error(error, Throwable(error), this)
            }
        })
    }

    override fun onAutocompleteItemSelected(place: AutocompleteItem, fetchLocation: Boolean) {
        // The place is fetched by the item's description. When fetchLocation is true, applyPlace
        // also moves the selected location, and the map is then centred on it.
        placesService?.fetchPlace(place.description, session, object : BasePlaceSearch.PlaceResultCallback {
            override fun onPlaceResult(place: Place) {
                applyPlace(place, fetchLocation)
                // show the selected place location
                if (fetchLocation) {
                    val latLng = place.location
                    if (latLng != null) {
                        val location = Location("place")
                        location.latitude = latLng.latitude
                        location.longitude = latLng.longitude
                        view?.showLocation(location)
                    }
                }
                // Clearing the token ends the session, so the next query starts a new one.
                setSessionToken(null)
            }

            override fun onError(error: String) {
                Logger.error(error, Throwable(error), this)
            }
        })
    }

    /**
     * Only the first call after initialLoad updates visibility. Every call enables Save.
     */
    private fun finishLoading() {
        if (initialLoad) {
            initialLoad = false
            updateViewVisibility()
        }
        view?.setSaveEnabled(true)
    }

    /**
     * resetPlace runs before the null check, so a new place is cleared even when no place arrives.
     * Missing fields become blank strings, and missing coordinates become 0.0.
     */
    private fun applyPlace(place: Place?, fetchLocation: Boolean) {
        resetPlace()
        if (place == null) return
        val name = place.displayName ?: ""
        val website = place.websiteUri?.toString() ?: ""
        val address = place.formattedAddress ?: ""
        val cleanPhoneNumber = place.internationalPhoneNumber?.let { GarveNexUtils.getCleanPhoneNumber(it) } ?: ""
        // set fields
        view?.showPlaceDetails(address, "", name, "", "", cleanPhoneNumber, website)
        // hours
        val openingPeriods = place.openingHours
        // Stays null when the mapper has not been created, and showHours then receives only the
        // merged defaults.
        openingHours = mapper?.buildWeekHours(openingPeriods)
        // get phone if present
        place.internationalPhoneNumber?.let {
            val phone = GarveNexUtils.getTextBeforeSpace(it)
            phoneNumber = phone
            // if phone country code is not null update phone country code
            if (phone != null) {
                // The country picker changes only when the number's prefix maps to a known
                // country.
                val phoneCountryCode = CountryCode.fromPhoneNumber(phone)
                if (phoneCountryCode != null) {
                    applyPhoneCountry(phoneCountryCode)
                }
            }
        }

        showHours(OpeningHoursHelper2().mergeWithDefaults(openingHours, closingHours))

        if (fetchLocation) {
            val location = GarvenexLocation("location")
            location.latitude = place.location?.latitude ?: 0.0
            location.longitude = place.location?.longitude ?: 0.0
            applyLocation(location)
        }
    }

    /**
     * Points the search bias at the new position, records it as the selected one, then runs
     * finishLoading.
     */
    private fun applyLocation(location: GarvenexLocation) {
        placesService?.setLocation(location)
        hasSelectedLocation = true
        selectedLocation = location
        finishLoading()
    }

    override fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            // Once permission is granted, the device location is used to create the search
            // services.
            requestCurrentLocation()
        } else {
            val request = PermissionRequest.forLocation("location_request_filter")
            view?.requestPermission(request)
        }
    }

    private fun handleNearbyError(throwable: Throwable) {
        val message = throwable.message
        // Errors without a message are dropped silently.
        if (message != null) {
            showError(message)
        }
    }

    private fun loadNearby(location: Location?) {
        if (location != null) {
            val nearbyPlace = GetNearbyForSearchUseCase(location)
            // The subscription is registered with addDisposable, so dispose() in onDestroy cancels
            // it. A null location skips the search entirely.
            val disposable = UseCaseExecutor.execute(nearbyPlace)
                    .subscribe(
                            { showNearbyPlaces(it) }
                    ) { handleNearbyError(it) }
            addDisposable(disposable)
        }
    }

    private fun showNearbyPlaces(places: List<Place3>?) {

        if (places != null) {
            // Without a mapper, an empty suggestion list is shown.
            view?.showSuggestions(mapper?.buildExistingPlaceCells(places) ?: ArrayList())
        }
    }

    override fun onDestroy() {
        // The location request is stopped before subscriptions are disposed and the view is
        // dropped, so no callback can reach the view after destroy.
        locationRequest?.stop()
        locationRequest = null
        dispose()
        view = null
    }

    fun setSessionToken(session: AutocompleteSessionToken?) {
        this.session = session
    }

    override fun setPhoneCountry(countryCode: Int) {
        // An unknown dial code is ignored, because applyPhoneCountry skips null.
        applyPhoneCountry(CountryCode.fromDialCode(countryCode))
    }


    override fun onAutocompleteResultSelected(autocompleteResult: AutocompleteResult) {
        // Uses nearbySearch and not placesService. The session is cleared only when the place has
        // coordinates, and setLocation with move=true animates the camera.
        nearbySearch?.fetchPlace(autocompleteResult.value, session, object : BasePlaceSearch.PlaceResultCallback {
            override fun onPlaceResult(place: Place) {
                val latLng = place.location
                if (latLng != null) {
                    val location = GarvenexLocation("place")
                    location.latitude = latLng.latitude
                    location.longitude = latLng.longitude
                    setLocation(location, true)
                    view?.showLocation(location)
                    setSessionToken(null)
                }
            }

            override fun onError(error: String) {
                Logger.error(error, Throwable(error), this)
            }
        })
    }

    /**
     * Replaces any existing content with a single "img" item holding the local path. The photo is
     * shown even when there is no Place3 to store it in.
     */
    private fun addLocalPhoto(localPath: String?) {
        val placeDto = place?.placeDTO
        if (placeDto != null) {
            placeDto.contentDTOS = ArrayList()
            val item = ContentItem()
            item.contentType = "img"
            item.localPath = localPath
            placeDto.contentDTOS.add(item)
        }
        view?.showLocalPhoto(localPath)
    }

    override fun getPlaceShareWith(): ShareSettings? {
        return placeShareWith
    }

    override fun setPlaceShareWith(shareWith: ShareSettings?) {
        placeShareWith = shareWith
        // The ACCESS label and selection follow the new counters. Null settings count as zero.
        stateStore.applyAction(PlaceSection.ACCESS) {
            buildAccessState(it, shareWith?.activeCounter, shareWith?.pendingCounter)
        }
    }

    override fun setNetworks(networks: List<WifiNetwork>?) {
        this.networks = networks

        val qty = networks?.size ?: 0
        val networksContainer = qty > 0
        // Same label rule as in loadPlace. For example, 2 networks give the count label, and null
        // or 0 networks give the optional label.
        stateStore.applyAction(PlaceSection.NETWORKS) {
            it.copy(label = if (networksContainer) ResourceUtils.getString(R.string.btn_share_wifi_numbers, qty) else ResourceUtils.getString(R.string.lbl_optional_parenthesis), selected = networksContainer)
        }
    }

    override fun setPublic(aPublic: Boolean) {
        // The ACCESS section can be used only for a private place whose branch status is "act".
        place?.placeDTO?.isPublic = aPublic
        val isActive = place?.status == "act"
        stateStore.applyAction(PlaceSection.ACCESS) {
            it.copy(enabled = !aPublic && isActive)
        }
    }

    override fun showPlaceLocation() {
        // A saved place shows its stored coordinates, using 0.0 for missing values. A new place
        // asks the device for its current position.
        if (isSaved()) {
            val currentLocation = place?.placeDTO?.location

            val location = GarvenexLocation("place")
            location.latitude = currentLocation?.latitude ?: 0.0
            location.longitude = currentLocation?.longitude ?: 0.0
            this.view?.showLocation(location)
        } else {
            requestLocation {
                view?.showLocation(it)
            }
        }
    }

    override fun fetchCurrentLocation() {
        // The device position is recorded and then reverse geocoded. When an address results, it
        // goes through setLocation.
        requestLocation { currentLocation ->
            selectedLocation = currentLocation
            // reverse geocode address
            reverseGeocode(currentLocation)
        }
    }

    override fun refreshLocation() {
        // Refreshes only the shown coordinates and selectedLocation. No geocoding or nearby search
        // runs.
        requestLocation {
            view?.setCoordinates(it.latitude.toString(), it.longitude.toString())
            view?.showLocationReady()
            selectedLocation = it
        }
    }

    private fun requestCurrentLocation() {
        requestLocation { location -> initServices(location) }
    }

    private fun loadNetworks(inactive: Boolean) {
        // An inactive branch is looked up by the branch id with PlaceNetworksUseCase, and an
        // active one by the Place3 id with BranchNetworksUseCase. Without an id, nothing is
        // loaded.
        val branchId = if (inactive) place?.id else place?.placeDTO?.id
        if (branchId != null) {
            val networksUseCase: Single<List<WifiNetwork>> = if (inactive) PlaceNetworksUseCase(branchId) else BranchNetworksUseCase(branchId)
            val disposable = UseCaseExecutor.execute(networksUseCase)
                    .subscribe(
                            { networks -> onNetworksLoaded(networks) }
                    ) { onNetworksError(it) }
            addDisposable(disposable)
        }
    }

    /**
     * Each service is created only once, with a 300 radius and the business country as the filter.
     * run() must already have set country, or the filter is null.
     */
    fun initServices(currentLocation: Location) {
        if (placesService == null) {
            placesService = NearbyPlaceSearch(currentLocation, false)
            placesService?.setRadius(300f)
            placesService?.setCountryCode(country?.shortCode)
        }
        if (nearbySearch == null) {
            // The business country is compared with the country for "AE" to choose between
            // AePlacesSearch and NearbyPlacesSearch.
            nearbySearch = if (CountryCode.fromCode("AE") == country) {
                AePlacesSearch(currentLocation)
            } else {
                NearbyPlacesSearch(currentLocation, false)
            }
            nearbySearch?.setRadius(300f)
            nearbySearch?.setCountryCode(country?.shortCode)
        }
        if (mapper == null) {
            mapper = OpeningHoursMapper()
        }
    }

    override fun requestCameraPermissionResult(granted: Boolean, alwaysDenied: Boolean) {
        // The camera opens only when both flags are true. Every other combination goes to
        // PermissionRequestBuilder.
        if (granted && alwaysDenied) {
            view?.openCamera()
        } else {
            val permissionResult = PermissionRequestBuilder().createRequest(granted, alwaysDenied, "camera_request_photo")
            view?.requestPermission(permissionResult)
        }
    }

    /**
     * Every check runs, so all invalid field ids are collected and highlighted together. Only a
     * fully valid form moves on to address resolution and saving.
     */
    override fun validateAndSave(model: LocationCreationVM) {
        val validator = PhoneValidator()
        val formViews = ArrayList<Int>()

        var isFormValid = true

        if (validator.isEmpty(model.name)) {
            formViews.add(R.id.txt_vw_name_input_add_loc)
            isFormValid = false
        }

        // A saved place whose status is "act" needs a PIN of at least 4 characters. For example,
        // "12" fails and "1234" passes.
        if (isSaved() && isActive()) {
            if (!validator.isEmpty(model.pin)) {
                if (model.pin!!.length < 4) {
                    formViews.add(R.id.txt_vw_pin_input_add_loc)
                    isFormValid = false
                }
            } else {
                formViews.add(R.id.txt_vw_pin_input_add_loc)
                isFormValid = false
            }
        }

        if (model.nickname == null || model.nickname.isEmpty()) {
            formViews.add(R.id.txt_vw_nickname_input_add_loc)

            isFormValid = false
        }

        // validate the phone only if one was entered
        if (model.phoneNumber != null && model.phoneNumber.isNotEmpty()) {
            // The phone is checked against the currently selected country value held in
            // phoneNumber.
            val isValid = validator.isValidPhoneNumber(model.phoneNumber, phoneNumber)
            if (!isValid) {
                formViews.add(R.id.ed_txt_phone_add_loc)
                isFormValid = false
            }
        }

        if (!model.isValidAddress) {
            formViews.add(R.id.ed_vw_address_input_add_loc)
            isFormValid = false
        }
        // Validate Website if exist through regEx
        if (model.webSite != null && model.webSite.isNotEmpty()) {
            val isValid = Patterns.WEB_URL.matcher(model.webSite).matches()
            if (!isValid) {
                formViews.add(R.id.ed_vw_website_input_add_loc)
                isFormValid = false
            }
        }

        // Hours are mandatory only when the business has a status other than "inc". That failure
        // shows an error message rather than highlighting a field.
        if (business?.status != null && business?.status != "inc") {
            if (model.openingHoursDTOs == null || model.openingHoursDTOs.isEmpty()) {
                showError(GarveNexApplication.getInstance().getString(R.string.msg_opening_hours_mandatory))
                isFormValid = false
            }
        }
        // A public place needs at least one category. Field errors are cleared before this message
        // is shown.
        if (model.isPublic) {
            if (categories.isEmpty()) {
                view?.clearFieldErrors()
                showError(GarveNexApplication.getInstance().getString(R.string.msg_error_create_place_categories))
                isFormValid = false
            }
        }


        if (isFormValid) {
            // resolve the address of the selected position
            resolveAddressAndSave(model)
        } else {
            view?.highlightInvalid(formViews)
        }
    }

    private fun resolveAddressAndSave(model: LocationCreationVM) {
        view?.showLoading()
        // Geocodes the selected position together with the typed address into an English address.
        // savePlace runs only after that succeeds, and a failure hides the loading state.
        PlaceGeocoder(this.selectedLocation, model.address, object : PlaceGeocoder.PlaceCallback {
            override fun onResolved(addressDTO: AddressDTO) {
                address = addressDTO
                savePlace(model)
            }

            override fun onError(error: String) {
                view?.hideLoading()
                showError(error)
            }
        }).resolveEnglish()
    }

    override fun openPlaceOptions() {
        business?.let { view?.showPlaceOptions(it, place) }
    }

    override fun openBusinessProfile() {
        business?.let { view?.openBusinessProfile(it) }
    }

    override fun updateManagers(toAdd: Array<String>?, toRemove: Array<String>?) {
        place?.apply {
            // Existing operations are copied with the new lists; when there are none, a fresh
            // ManagerOperationsDTO is created.
            var userUpdatedManagerOperations = place?.managerOperations?.copy(toAdd = toAdd?.toList(), toRemove = toRemove?.toList())
            if (userUpdatedManagerOperations == null) {
                userUpdatedManagerOperations = ManagerOperationsDTO(toAdd?.toList(), toRemove?.toList())
            }
            place?.managerOperations = userUpdatedManagerOperations
        }

        // For example, managersQty 2 with 3 added and 1 removed gives 4, so the label becomes
        // "(4)". Requires place to be non-null.
        val qty = place!!.managersQty + (toAdd?.size ?: 0) - (toRemove?.size ?: 0)
        stateStore.applyAction(PlaceSection.MANAGERS) {
            it.copy(label = if (qty > 0) "($qty)" else ResourceUtils.getString(R.string.lbl_optional_parenthesis),
                    selected = qty > 0)
        }
    }

    override fun openManagers() {
        view?.showManagers(place!!.id, place!!.managerOperations?.toAdd, place!!.managerOperations?.toRemove)
    }

    /**
     * A branch counts as saved once it has an id.
     */
    override fun isSaved(): Boolean = place?.id != null

    override fun setCanRequestResolution(canRequestResolution: Boolean) {
        this.canRequestResolution = canRequestResolution
    }

    override fun resetCounters() {
        // Every section gets the optional label and is unselected, and then the full list is sent
        // to the view again.
        stateStore.updateAll(ResetCountersUpdate)
        view?.showSections(stateStore.actions)
    }

    override fun setAdvancedOptions(options: TabOptions?) {
        advancedOptions = options
        stateStore.applyAction(PlaceSection.ADVANCED_OPTIONS) {
            it.copy(selected = options != null)
        }
    }

    private fun onNetworksLoaded(wifiNetworks: List<WifiNetwork>?) {
        // The cache flag is set only after a successful load, so a failed load is retried on the
        // next reloadNetworks.
        setNetworks(wifiNetworks)
        view?.showNetworks(wifiNetworks, place?.placeDTO)
        networksLoaded = true
    }

    /**
     * Clears data only for a branch that has no id yet. ensureBranch runs first so the nested
     * Place3 exists before its id is cleared. selectedLocation and the phone country are kept.
     */
    override fun resetPlace() {
        val isCreation: Boolean = isNew
        if (isCreation) {
            ensureBranch()
            place?.id = null
            getPlaceDTO()?.id = null
            address = null
            networks = null
            advancedOptions = null
            placeShareWith = null
            staff = null
            managers = null
            openingHours = null
            closingHours = null
            setCategories(ArrayList())
        }
    }

    private val isNew: Boolean
        get() = !isSaved()

    private fun ensureBranch() {
        if (place == null) {
            // A new branch is tied to the business id and gets an empty Place3, which loadPlace
            // and savePlace rely on.
            place = BranchDTO()
            place?.businessProfileId = business?.id
        }
        if (place != null && place!!.placeDTO == null) {
            place!!.placeDTO = Place3()
        }
    }

    private fun onNetworksError(throwable: Throwable) {
        Logger.error(throwable.message, null, this)
    }

    override fun openEdit() {
        business?.let { view?.showEdit(it, place) }
    }

    override fun openDetails() {
        business?.let { view?.showDetails(it, place) }
    }

    override fun showHours(hours: List<DailyHours>?) {
        view?.showHours(hours)
        stateStore.applyAction(PlaceSection.HOURS) {
            it.copy(selected = !hours.isNullOrEmpty())
        }
    }

    override fun setHours(openingHours: List<DailyHours>?) {
        stateStore.applyAction(PlaceSection.HOURS) {
            it.copy(selected = !openingHours.isNullOrEmpty())
        }
    }

    override fun resetInitialLoad() {
        this.initialLoad = true
    }

    override fun setUpdateViews(views: IntArray) {
        this.updateViews = views
    }

    override fun setHiddenViews(views: IntArray) {
        this.hiddenViews = views
    }

    /**
     * Nearby places are searched only for an unsaved branch. move=true also animates the camera.
     */
    override fun setLocation(location: GarvenexLocation, move: Boolean) {
        applyLocation(location)
        if (!isSaved()) {
            loadNearby(location)
        }
        view?.setCoordinates(location.latitude.toString(), location.longitude.toString())
        if (move) {
            view?.animateCamera()
        }
    }

    override fun setAdvancedVisible(visible: Boolean) {
        // Expanding or collapsing changes every section, and the full list is then sent to the
        // view.
        stateStore.updateAll {
            it.copy(expanded = visible)
        }
        view?.showSections(stateStore.actions)
    }

    private fun updateViewVisibility() {
        // hiddenViews are always made visible. updateViews are shown only for a saved branch whose
        // status is "act".
        val mustBeVisible = place?.id != null && place?.status != null && isActive()
        view?.setViewsVisibility(View.VISIBLE, *hiddenViews)
        view?.setViewsVisibility(if (!mustBeVisible) View.GONE else View.VISIBLE, *updateViews)
        view?.refreshViews()
    }

    override fun setCategories(categories: List<CategoryDTO>) {
        this.categories = categories
        // The empty flag follows the mapped names, not the raw list.
        val result = CategoryMapper(categories).map()
        view?.let {
            it.showCategoryNames(result.toMutableList())
            it.setCategoriesEmpty(result.isEmpty())
        }
    }

    override fun mergeHours(first: List<DailyHours>?, second: List<DailyHours>?): List<DailyHours> {
        return hoursMerger.mergeHours(first, second)
    }

    override fun requestAutocompleteSuggestions(query: String) {
        if (session == null) {
            // The token is shared with requestAutocompletePlaces, so whichever runs first creates
            // it.
            session = nearbySearch?.newSessionToken()
        }
        nearbySearch?.findPredictions(session, query, object : BasePlaceSearch.PredictionCallback {
            override fun onPredictions(autocompletePlaces: List<AutocompleteResult>) {
                view?.showAutocompleteSuggestions(autocompletePlaces)
            }

            override fun onError(error: String) {
                Logger.error(error, Throwable(error), this)
            }
        })
    }

    override fun onPhotosSelected(photos: List<Uri>) {
        if (!photos.isEmpty()) {
            // get first of them to persist local
            val localPath = Uri.fromFile(UriUtils.toFile(photos.firstOrNull())).toString()
            addLocalPhoto(localPath)
        }
    }

    override fun showLocationMap() {
        business?.let { view?.showLocationMap(it, place) }
    }

    override fun getPlaceDTO(): Place3? = place?.placeDTO

    private fun reverseGeocode(location: Location) {
        // A successful result is saved to SessionManager as the current address and last location.
        // The view is updated only when the local-language address is non-empty.
        val addressSearch = PlaceGeocoder(location, object : PlaceGeocoder.PlaceCallback {
            override fun onResolved(addressDTO: AddressDTO) {
                // save address and location and show
                SessionManager.getInstance().address = addressDTO
                SessionManager.getInstance().lastLocation = location
                val addressByLang = addressDTO.localLang
                if (addressByLang != null) {
                    val formattedAddress: String = addressByLang.formattedAddress
                    if (formattedAddress.isNotEmpty()) {
                        view?.showAddress(formattedAddress)
                        finishLoading()
                        val geoLocation = GarvenexLocation("place")
                        geoLocation.latitude = location.latitude
                        geoLocation.longitude = location.longitude
                        // move=false keeps the camera still. For an unsaved branch this still
                        // starts the nearby search.
                        setLocation(geoLocation, false)
                        view?.showLocation(location)
                    }
                }
            }

            override fun onError(error: String) {
                view?.showError(error)
            }
        })
        // The zipcode is trimmed from the resolved local address.
        addressSearch.setTrimZipcode(true)
        addressSearch.resolveLocal()
    }

    private fun showError(err: String) {
        view?.showError(err)
    }

    private fun showAutocomplete(cells: List<AutocompleteItem>) {
        view?.showAutocompleteItems(cells)
    }

    private fun isActive(): Boolean {
        return place?.status == "act"
    }

    override fun reloadNetworks() {
        if (view != null) {
            if (networksLoaded) {
                view?.showNetworks(networks, place?.placeDTO)
            } else {
                // An inactive branch flag picks which use case and id loadNetworks uses.
                loadNetworks(BusinessProfileRepository.INSTANCE.isBranchInactive(place))
            }
        }
    }


    private fun savePlace(model: LocationCreationVM) {
        view?.setButtonEnabled(false)
        view?.showLoading()
        // The typed suite is copied into the English, device and local-language addresses,
        // skipping any that are null.
        setSuite(address?.english, model.suite)
        setSuite(address?.device, model.suite)
        setSuite(address?.localLang, model.suite)

        // set data in branch
        val placeDto = getPlaceDTO()
        placeDto?.let {
            it.isPublic = model.isPublic
            it.addressDTO2 = address
            it.name = model.name
            it.nickName = model.nickname
            it.pin = model.pin
            it.placeShareWithDTO = placeShareWith
            it.staffDTO = it.staffDTO
            it.managerDTOs = managers
            it.networkDTOList = networks
            it.openingHoursDTOs = model.openingHoursDTOs
            it.closingHoursDTOs = model.closingHoursDTOs
            it.placeAdvancedOptionsDTO = advancedOptions
            // Categories are stored only for a public place; a private place gets null.
            it.categoryDTOS = if (model.isPublic) categories else null

            // Falls back to lastKnownLocation, and then to 0.0 coordinates, when no position was
            // selected.
            val location = selectedLocation ?: lastKnownLocation
            it.location = GeoPointDto(
                    location?.latitude ?: 0.0,
                    location?.longitude ?: 0.0)
            it.parentPlaceDTO = model.parentPlace
            // save contact info only if it has a phone or website
            if (model.phoneNumber != null || model.webSite != null) {
                it.contactInfoDTO = ContactInfoDto()
                setPhone(model.phoneNumber, it)
                it.contactInfoDTO.webAddress = model.webSite
            }
            it.branchDTO = it.branchDTO
        }

        // Success replaces place with the server's copy. Failure re-enables the button and hides
        // loading.
        BusinessProfileRepository.INSTANCE.saveBranch(place!!, object : BpCallback<BranchDTO> {
            override fun onComplete(result: BranchDTO) {
                place = result
                showPlaceSaved()
            }

            override fun onError(message: String) {
                showError(message)
                view?.setButtonEnabled(true)
                view?.hideLoading()
            }
        })
    }

    override fun openBranchEditor() {
        business?.let { view?.showPlaceMenu(it, place) }
    }

    override fun refreshCategories() {
        view?.showCategories(categories)
    }

    override fun setParentLocation(parentLocation: GeoPointDto) {
        // Uses the parent's coordinates and moves the camera there.
        val branchLocation = GarvenexLocation("place")
        branchLocation.latitude = parentLocation.latitude.toDouble()
        branchLocation.longitude = parentLocation.longitude.toDouble()
        setLocation(branchLocation, true)
    }

    override fun openAdvancedOptions() {
        // Cached options open directly. A saved place flagged as having options loads them from
        // the repository first. Otherwise the editor opens empty.
        val tabOptions = advancedOptions
        if (tabOptions != null) {
            view?.showAdvancedOptions(tabOptions)
        } else {
            val placeDto = getPlaceDTO()
            if (placeDto?.id != null && place?.placeDTO?.hasAdvancedOptions == true) {
                BusinessProfileRepository.INSTANCE.loadBranchDetails(place!!, object : BpCallback<TabOptions> {
                    override fun onComplete(result: TabOptions) {
                        view?.showAdvancedOptions(result)
                    }

                    override fun onError(message: String) {
                        view?.showError(message)
                    }
                })
                return
            }
            view?.showAdvancedOptions()
        }
    }

    override fun removePhoto() {
        place?.placeDTO?.contentDTOS = null
    }

    private fun loadDefaultCountry() {
        // Sets the phone country picker from the default provider. loadCountryCode then sets the
        // business country separately.
        val countryProvider = DefaultCountryProvider()
        val country = countryProvider.defaultCountry
        applyPhoneCountry(country)
    }

    private fun loadCountryCode() {
        country = CountryResolver.resolve(business)
    }


    private fun setSuite(languageAddress: ResolvedAddress?,
                         suite: String?) {
        if (languageAddress != null) languageAddress.suite = suite
    }



    override fun toggleBranchActive() {
        // The current inactive flag and branch id go to GetBranchUseCase. Nothing runs without an
        // id, and success shows the branch details.
        val inactive = BusinessProfileRepository.INSTANCE.isBranchInactive(place)
        val id = place?.id
        if (id != null) {
            val uc: Completable = GetBranchUseCase(id, inactive).ignoreElement()
            val disposable = UseCaseExecutor.execute(uc)
                    .subscribe(
                            { toggleBranchSuccess() }
                    ) { toggleBranchError(it) }
            addDisposable(disposable)
        }
    }

    private fun toggleBranchSuccess() {
        showPlaceSaved()
    }

    private fun toggleBranchError(throwable: Throwable) {
        val message = throwable.message
        if (message != null) {
            showError(message)
        }
    }


    private fun applyPhoneCountry(country: CountryCode?) {
        if (country != null) {
            // For example, a dialCode of 44 gives "+44". The short code is also stored as the
            // phone country.
            val dial = String.format("+%s", country.dialCode)
            phoneNumber = country.shortCode
            view?.showCountry(country.countryId, dial, country.shortCode)
        }
    }

    /**
     * One-shot request. Each outcome stops the manager and clears the reference, and a null
     * location is ignored. The resolution dialog is shown at most once until
     * setCanRequestResolution re-arms it.
     */
    private fun requestLocation(onLocation: (Location) -> Unit) {
        locationRequest = GeofenceManager(object : GeofenceManager.GeofenceListener {
            override fun onLocationReceived(loc: Location?) {
                if (loc != null) {
                    onLocation.invoke(loc)
                }
                locationRequest?.stop()
                locationRequest = null
            }

            override fun onLocationUnavailable() {
                locationRequest?.stop()
                locationRequest = null
            }

            override fun onResolutionRequired(e: ResolvableApiException) {
                locationRequest?.stop()
                locationRequest = null
                if (canRequestResolution) {
                    canRequestResolution = false
                    view?.showResolution(e)
                }
            }

        })
        locationRequest?.start()
    }

    private fun initSections() {
        // sections that start disabled
        val disabledSections = listOf(PlaceSection.JOBS, PlaceSection.ITEMS, PlaceSection.LINES,
                PlaceSection.MANAGERS, PlaceSection.ACCESS, PlaceSection.PROMOTIONS)
        // One state is added per enum value, in declaration order. The six listed sections start
        // disabled until loadPlace or later updates enable them.
        for (section in PlaceSection.values()) {
            stateStore.addAction(AccessState(section, enabled = !disabledSections.contains(section)))
        }
    }

    /**
     * Zero or negative counters give the "accessed by me only" label and an unselected state. For
     * example, active 2 and pending 1 give the numbers label and a selected state. In both cases
     * the section is enabled only for a private place whose status is "act".
     */
    private fun buildAccessState(state: AccessState, active: Int?, pending: Int?): AccessState {
        val activeQty = active ?: 0
        val pendingQty = pending ?: 0
        val isActive = place?.status == "act"
        return if (activeQty <= 0 && pendingQty <= 0) {
            val label = ResourceUtils.getString(R.string.btn_accessed_by_me_only, activeQty, pendingQty)
            val isPrivate = place?.placeDTO?.isPublic == false
            state.copy(label = label, enabled = isPrivate && isActive, selected = false)
        } else {
            val label = ResourceUtils.getString(R.string.btn_place_accessed_by_numbers, activeQty, pendingQty)
            val isPrivate = place?.placeDTO?.isPublic == false
            state.copy(label = label, enabled = isPrivate && isActive, selected = true)
        }
    }

    /**
     * Picks counts from staff, then managers, then share settings, then the placeDTO totals. For
     * each source its active and pending counters are passed.
     */
    private fun currentAccessState(): AccessState {
        val state = AccessState(PlaceSection.ACCESS)
        // A non-null staff object wins even when its counters are null; those counters then count
        // as zero.
        return if (staff != null) {
            buildAccessState(state, staff!!.activeCounter, staff!!.pendingCounter)
        } else if (managers != null) {
            buildAccessState(state, managers!!.activeCounter, managers!!.pendingCounter)
        } else if (placeShareWith != null) {
            buildAccessState(state, placeShareWith!!.activeCounter, placeShareWith!!.pendingCounter)
        } else {
            buildAccessState(state, place?.placeDTO?.shareWithActiveQty, place?.placeDTO?.shareWithNonActiveQty)
        }
    }

    override fun run() {
        // The default country is applied before the business country is resolved, and ensureBranch
        // must run before loadPlace reads placeDTO.
        loadDefaultCountry()
        loadCountryCode()
        ensureBranch()
        initSections()
        if (this.view != null) {
            if (isNew) {
                this.view!!.setEditMode(false)
                this.view!!.showPublic()
                this.view!!.showNewPlaceFormEmpty()
            } else {
                this.view!!.setEditMode(true)
                this.view!!.showExistingPlaceForm()
                this.view!!.setParentPlace(place?.parentPlaceDTO)
                // An existing branch must already carry a Place3, because it is read with !!.
                loadPlace(place?.placeDTO!!, true)
                updateViewVisibility()
            }
            this.view?.setStatusVisible(isNew)
            this.view?.showSections(stateStore.actions)
            this.view?.setAdvancedVisible(canEditLocation())
            // business has no status or is incomplete, mark hours as optional
            val hoursLabel = if (business?.status == null || business?.status == "inc") {
                ResourceUtils.getString(R.string.lbl_optional_parenthesis)
            } else ""
            stateStore.applyAction(PlaceSection.HOURS) { it.copy(label = hoursLabel) }
        }
    }
}
