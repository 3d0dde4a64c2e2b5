/*
 * Backs an event create-or-edit form: the view observes the LiveData fields, and the methods run
 * use cases through UseCaseExecutor and write their results back into those fields. Building the
 * object starts location tracking, which fills lastLocation and country, and starts the category
 * load. A successful, non-empty category load then calls loadEvent, so the event is fetched only
 * after categories arrive. Place searches share placesForEventParams: loadPlacesByName rebuilds
 * it, and each returned page copies its paging fields back in so that loadPlacesForEvent can
 * continue. Saving creates or updates depending on whether the DTO has an id, and every
 * subscription is registered through addDisposable.
 */
package unnamed

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as WritableLiveData
import com.google.android.gms.common.api.ResolvableApiException
import com.garvenex.android.R
import io.reactivex.Single
import java.util.Locale
import unnamed.AddressDTO as AddressDto
import unnamed.CategoryDTO as EventCategoryDTO
import unnamed.ContentItem as EventPictureDTO
import unnamed.EventDtoSingle as CreateEventUseCase
import unnamed.EventSingle as GetEventByIdUseCase
import unnamed.EventTagResult as TagSearchRequest
import unnamed.GeofenceManager as LocationRequester
import unnamed.LanguageListSingle as GetEventCategoriesUseCase
import unnamed.LocaleProvider.getLocale
import unnamed.Place3 as Place
import unnamed.ResourceUtils.getString
import unnamed.Tag2 as WfTag
import unnamed.TagFilter as TagMatcher
import unnamed.TagLoader as SearchTagsUseCase
import unnamed.UseCaseExecutor.executeCompletable
import unnamed.UseCaseExecutor.executeSingle

/**
 * loadEvent only fetches, and deleteEvent only deletes, when eventId is non-null. isNewEvent turns
 * a loaded event into an id-less copy, and on save it makes an id-less event carry its primary
 * picture.
 */
class EventFormViewModel(
    private val eventId: String?,
    private val isNewEvent: Boolean
) : DisposingViewModel() {
    /**
     * The public tags getter returns this same list object, so callers see later addTag and
     * removeTag changes. addTag keeps at most one entry per value, compared ignoring case.
     */
    private val _tags = mutableListOf<WfTag>()
    private val tagMatcher = TagMatcher()
    /**
     * The value Resource.loading(true) is also used as an in-flight marker: loadEvent compares the
     * current value against it with equals to skip duplicate requests.
     */
    private val _eventData = WritableLiveData<Resource<EventVM>>()
    private val _finishedData = WritableLiveData<Boolean>()
    private val _placesData = WritableLiveData<List<AutocompleteItem>>()
    private val _otherPlacesData = WritableLiveData<List<AutocompleteItem>>()
    private val _wifiPlacesData = WritableLiveData<List<AutocompleteItem>>()
    private val _eventIdData = WritableLiveData<String?>()
    private val _tagSearchData = WritableLiveData<TagSearchRequest>()
    private val _tagValueData = WritableLiveData<String>()
    private val _tagAddedData = WritableLiveData<Boolean>()
    private val _organizerData = WritableLiveData<CurrencyDTO>()
    private val _savedData = WritableLiveData<Boolean>()
    private val _deleteStateData = WritableLiveData<Resource<String?>>()
    private val _categoriesData = WritableLiveData<Resource<List<EventCategoryDTO>>>()
    private val _editableData = WritableLiveData<Boolean>()
    private val _errorMessageData = WritableLiveData<String?>()
    /**
     * setPlaces replaces this list and addPlace appends to it. The sorting callables read it when
     * they run.
     */
    private val selectedPlaces = ArrayList<Place>()
    /**
     * This is created on the first sort and reused after that.
     */
    private var placeSorter: OpeningHoursMapper? = null
    /**
     * lastLocation and country are filled by the location callbacks. Until they arrive,
     * loadPlacesByName sends 0.0 for both coordinates and an empty country.
     */
    private var lastLocation: Location? = null
    private var country: String? = null
    private lateinit var placesForEventParams: PlacesForEventParams

    val wifiPlacesData: LiveData<List<AutocompleteItem>>
        get() = _wifiPlacesData
    val placesData: LiveData<List<AutocompleteItem>>
        get() = _placesData
    val otherPlacesData: LiveData<List<AutocompleteItem>>
        get() = _otherPlacesData
    val savedData: LiveData<Boolean>
        get() = _savedData
    val finishedData: LiveData<Boolean>
        get() = _finishedData
    val tags: List<WfTag>
        get() = _tags
    val organizerData: LiveData<CurrencyDTO>
        get() = _organizerData
    val tagAddedData: LiveData<Boolean>
        get() = _tagAddedData
    val tagValueData: LiveData<String>
        get() = _tagValueData
    val eventIdData: LiveData<String?>
        get() = _eventIdData
    val tagSearchData: LiveData<TagSearchRequest>
        get() = _tagSearchData
    val deleteStateData: LiveData<Resource<String?>>
        get() = _deleteStateData
    val categoriesData: LiveData<Resource<List<EventCategoryDTO>>>
        get() = _categoriesData
    val editableData: LiveData<Boolean>
        get() = _editableData
    val errorMessageData: LiveData<String?>
        get() = _errorMessageData
    val eventData: LiveData<Resource<EventVM>>
        get() = _eventData

    init {
        startLocationTracking()
        // Both callbacks are empty, so neither the country list nor an error reaches this view
        // model's state.
        BusinessProfileRepository.INSTANCE.loadCountries({ countries ->
        }, { message -> })
        // loadCategories is what eventually triggers loadEvent, through handleCategories.
        loadCategories()
    }

    /**
     * The value is first rounded to two decimals with Locale.US, so the separator is a dot that
     * toFloat can parse. For example, 3.14159 becomes "3.14" and then 3.14f, and the formatted
     * text is wrapped in parentheses. A comma locale would give "3,14", which toFloat rejects.
     */
    fun formatDistance(distance: Double): String {
        return "(" + GarveNexUtils.formatDistance(
            String.format(
                Locale.US,
                "%.2f",
                distance
            ).toFloat()
        ) + ")"
    }

    fun loadPlacesByName(nameInput: String) {
        // Building a new params object starts the search over, without the paging fields copied in
        // from earlier pages.
        placesForEventParams = PlacesForEventParams(
            country ?: "",
            name = nameInput,
            latitude = lastLocation?.latitude ?: 0.0,
            longitude = lastLocation?.longitude ?: 0.0,
            distanceUnit = SessionManager.getInstance().distanceUnit
        )
        // When this check is false, no request is made and only the offline message is posted.
        if (GarveNexUtils.isOnWifi()) {
            // This first page goes to handleWifiPlacesPage. Errors are passed to a handler that
            // does nothing.
            addDisposable(executeSingle(GetPlacesForEventUseCase(placesForEventParams))
                .subscribe({ placesPage: PlacesForSearchResponse -> this.handleWifiPlacesPage(placesPage) },
                    { err: Throwable -> this.ignoreWifiPlacesError(err) })
            )
        } else {
            _errorMessageData.setValue(getString(R.string.msg_error_offline))
        }
    }

    fun loadPlacesForEvent() {
        // loadPlacesByName must run first: placesForEventParams is lateinit, so calling this
        // earlier throws UninitializedPropertyAccessException. Once a page reports noMoreData,
        // further calls do nothing.
        if (placesForEventParams.noMoreData) return
        if (GarveNexUtils.isOnWifi()) {
            addDisposable(executeSingle(GetPlacesForEventUseCase(placesForEventParams))
                .subscribe({ placesPage: PlacesForSearchResponse -> this.handlePlacesPage(placesPage) },
                    { err: Throwable -> this.ignorePlacesError(err) })
            )
        } else {
            _errorMessageData.setValue(getString(R.string.msg_error_offline))
        }
    }

    /**
     * Only the text returned by tagMatcher.filter for the current tags is searched. It must have
     * at least three characters, since length > 2 already covers length > 0. For example, "ab"
     * sends no request and "abc" does. A successful search uses postValue, so the callback may
     * arrive on any thread. Errors are dropped.
     */
    fun searchTags(subtype: String, value: String) {
        val valueToSearch = tagMatcher.filter(value, _tags)
        if (valueToSearch != null && valueToSearch.length > 0 && valueToSearch.length > 2) {
            SearchTagsUseCase(subtype, valueToSearch, object :
                SearchTagsUseCase.TagLoadCallback {
                override fun onSuccess(subtype: String, tags: List<WfTag>) {
                    _tagSearchData.postValue(TagSearchRequest(valueToSearch = valueToSearch, tags = tags))
                }

                override fun onError(message: String) {
                }
            }).load()
        }
    }

    /**
     * A null tag or a tag with a null value is ignored. A duplicate is detected ignoring case, so
     * an existing "Music" blocks "music". tagValueData changes only when a tag is actually added,
     * but tagAddedData is set to true on every call.
     */
    fun addTag(p: WfTag?) {
        if (p != null) {
            val value: String? = p.value
            if (value != null) {
                val existingTag = _tags.firstOrNull { it.value.equals(value, ignoreCase = true) }
                if (existingTag == null) {
                    _tags.add(p)
                    _tagValueData.setValue(value)
                }
            }
        }
        _tagAddedData.setValue(true)
    }

    /**
     * Only the first entry matching ignoring case is removed. If nothing matches, the list is left
     * unchanged.
     */
    fun removeTag(tagText: String) {
        val tagIndex: Int = _tags.indexOfFirst { it.value.equals(tagText, ignoreCase = true) }
        if (tagIndex >= 0) {
            _tags.removeAt(tagIndex)
        }
    }

    /**
     * An id of null means create; any other id means update.
     */
    fun saveEvent(eventDTO: EventDTO) {
        var eventToSave = eventDTO
        if (eventDTO.id == null) {
            if (isNewEvent) {
                // The primary picture is the first picture flagged isPrimary that has a non-empty
                // contentUrl. If no picture qualifies, or pictures is null, the copy sets
                // primaryPicture to null. An id-less event that is not new is created unchanged.
                val pictures: List<EventPictureDTO>? = eventDTO.pictures
                val primaryPicture: EventPictureDTO? = pictures?.firstOrNull { input ->
                    input.isPrimary && !input.contentUrl.isNullOrEmpty()
                }

                eventToSave = eventDTO.copy(primaryPicture = primaryPicture)
            }
            createEvent(eventToSave)
        } else {
            updateEvent(eventDTO)
        }
    }

    fun deleteEvent() {
        // Nothing happens without an eventId, or while the current value equals loading(true).
        if (eventId != null) {
            if (_deleteStateData.getValue() != Resource.loading<String?>(true)) {
                _deleteStateData.setValue(Resource.loading(true))
                // doFinally runs after the success or error callback. The order is therefore
                // success or failure first, then loading(false), and the field ends holding
                // loading(false), which also clears the in-flight guard.
                addDisposable(
                    executeCompletable(DeleteEventUseCase(eventId))
                        .doFinally { this.postDeleteLoading() }
                        .subscribe({ this.postDeleteSuccess() }, { throwable ->
                            this.postDeleteError(
                                throwable
                            )
                        })
                )
            }
        }
    }

    /**
     * The same loading(true) comparison blocks overlapping loads. Categories are requested using
     * the language code of the current locale, such as "en".
     */
    fun loadCategories() {
        if (_categoriesData.getValue() != Resource.loading<List<EventCategoryDTO>>(true)) {
            _categoriesData.setValue(Resource.loading(true))
            val locale = getLocale().language
            addDisposable(
                executeSingle(GetEventCategoriesUseCase(locale))
                    .subscribe({ categories: List<EventCategoryDTO> ->
                        this.handleCategories(
                            categories
                        )
                    },
                        { throwable: Throwable -> this.postCategoriesError(throwable) })
            )
        }
    }

    /**
     * doOnEvent runs before the subscriber's callbacks, so loading(false) is set first and then
     * success or failure. This is the reverse of the order used in deleteEvent.
     */
    fun loadEvent() {
        val id = eventId
        if (id != null) {
            if (_eventData.getValue() == Resource.loading<EventVM>(true)) return
            _eventData.setValue(Resource.loading(true))
            addDisposable(
                executeSingle(GetEventByIdUseCase(id))
                    .doOnEvent { _, _ -> this.postEventLoadingDone() }
                    .subscribe(
                        { eventDTO: EventDTO -> this.handleEventLoaded(eventDTO) },
                        { throwable: Throwable -> this.postEventError(throwable) })
            )
        }
    }

    fun startLocationTracking() {
        // A null location is ignored. Both the unavailable case and the resolution-required case
        // post the same error message. Each call starts a new request; init makes the first one.
        LocationProvider().requestLocation(object : LocationRequester.GeofenceListener {
            override fun onLocationUnavailable() {
                _errorMessageData.setValue(getString(R.string.msg_error_get_location_wizard))
            }

            override fun onLocationReceived(location: Location?) {
                if (location != null) {
                    lastLocation = location
                    resolveCountry(location)
                }
            }

            override fun onResolutionRequired(resolvableApiException: ResolvableApiException) {
                _errorMessageData.setValue(getString(R.string.msg_error_get_location_wizard))
            }
        })
    }

    /**
     * Builds a Location with an empty provider name from the DTO coordinates and reverse-geocodes
     * it locally. Only the local-language country is used, with no English fallback as in
     * resolveCountry. That country's currency is then posted to organizerData. A missing country,
     * a null currency and all errors are silently ignored.
     */
    fun lookupLocationEvents(locationDTO: GeoPointDto) {
        val location = Location("")
        location.latitude = locationDTO.latitude.toDouble()
        location.longitude = locationDTO.longitude.toDouble()
        val autoResolver = PlaceGeocoder(location, object :
            PlaceGeocoder.PlaceCallback {
            override fun onResolved(addressDTO: AddressDto) {
                val country: String? = addressDTO.localLang?.country
                if (country == null) return
                val callback: BpCallback<CurrencyDTO> =
                    object : BpCallback<CurrencyDTO> {
                        override fun onComplete(m: CurrencyDTO?) {
                            if (m != null) {
                                _organizerData.postValue(m)
                            }
                        }

                        override fun onError(message: String) {
                        }
                    }
                BusinessProfileRepository.INSTANCE.getCurrencyForCountry(country, callback)
            }

            override fun onError(message: String) {
            }
        })
        autoResolver.setTrimZipcode(true)
        autoResolver.resolveLocal()
    }

    /**
     * Prefers the local-language country, then the English one. Both the no-country case and
     * geocoder errors are written into _eventData, the same field loadEvent fills, so whichever
     * write comes last is what observers hold.
     */
    fun resolveCountry(location: Location) {
        val autoResolver = PlaceGeocoder(location, object :
            PlaceGeocoder.PlaceCallback {
            override fun onResolved(addressDTO: AddressDto) {
                country = addressDTO.localLang?.country ?: addressDTO.english?.country
                if (country == null) {
                    _eventData.setValue(Resource.failure(Throwable("")))
                }
            }

            override fun onError(message: String) {
                _eventData.setValue(Resource.failure(Throwable(message)))
            }
        })
        autoResolver.setTrimZipcode(true)
        autoResolver.resolveLocal()
    }

    /**
     * The cells are rebuilt with true as the second argument, the same value sortPlaces passes for
     * non-wifi places. The result goes to placesData, and errors are ignored.
     */
    fun addPlace(placeDTO: Place) {
        selectedPlaces.add(placeDTO)
        addDisposable(
            executeSingle(
                Single.fromCallable<List<AutocompleteItem>?> { this.sortSelectedPlaces() })
                .subscribe({ autocompleteItems: List<AutocompleteItem>? ->
                    this.postPlaces(
                        autocompleteItems
                    )
                },
                    { throwable: Throwable -> this.ignoreAddPlaceError(throwable) })
        )
    }

    /**
     * An empty list still clears selectedPlaces, but nothing is posted, so the previously
     * published place lists stay as they were.
     */
    fun setPlaces(places: List<Place>, isWifiPlaces: Boolean = false) {
        selectedPlaces.clear()
        selectedPlaces.addAll(places)
        if (!selectedPlaces.isEmpty()) {
            addDisposable(
                executeSingle(
                    Single.fromCallable<List<AutocompleteItem>?> {
                        sortPlaces(isWifiPlaces)
                    })
                    .subscribe({ autocompleteItems: List<AutocompleteItem>? ->
                        splitPlacesByType(
                            isWifiPlaces,
                            autocompleteItems
                        )
                    },
                        { throwable: Throwable -> this.postErrorMessage(throwable) })
            )
        }
    }

    /**
     * buildPlaceCells receives the negation of isWifiPlaces. sortPlaces(false) is therefore
     * equivalent to sortSelectedPlaces.
     */
    fun sortPlaces(isWifiPlaces: Boolean): List<AutocompleteItem>? {
        if (placeSorter == null) {
            placeSorter = OpeningHoursMapper()
        }
        return placeSorter?.buildPlaceCells(
            selectedPlaces,
            !isWifiPlaces
        )
    }

    fun sortSelectedPlaces(): List<AutocompleteItem>? {
        if (placeSorter == null) {
            placeSorter = OpeningHoursMapper()
        }
        return placeSorter?.buildPlaceCells(selectedPlaces, true)
    }

    /**
     * doFinally sets finishedData to true after the result has been handled, whether the create
     * succeeded or failed. postSaved ignores the returned DTO.
     */
    private fun createEvent(event: EventDTO) {
        addDisposable(
            executeSingle(CreateEventUseCase(event))
                .doFinally { this.postFinishedOnDone() }
                .subscribe({ dto: EventDTO -> this.postSaved(dto) },
                    { throwable: Throwable -> this.postErrorMessage(throwable) })
        )
    }

    private fun updateEvent(event: EventDTO) {
        // Pictures are removed from the payload sent for updates. On success, eventIdData receives
        // the place id of the original argument, not an event id. finishedData is then set to true
        // in either outcome.
        val updateEvent = event.copy(pictures = null)
        addDisposable(
            executeSingle(UpdateEventUseCase(updateEvent))
                .doFinally { this.postFinished() }
                .subscribe({ dto: Unit -> this.postEventIdSaved(event, dto) },
                    { throwable: Throwable -> this.postErrorMessage(throwable) })
        )
    }

    private fun postPlaces(autocompleteItems: List<AutocompleteItem>?) {
        if (autocompleteItems != null) {
            _placesData.setValue(autocompleteItems)
        }
    }

    private fun splitPlacesByType(
        isWifiPlaces: Boolean,
        autocompleteItems: List<AutocompleteItem>?
    ) {
        if (autocompleteItems != null) {
            // For wifi pages, only items labelled exactly "garvenex_place" are kept. For example,
            // items labelled "garvenex_place" and "other" yield one item. All other pages go to
            // otherPlacesData unfiltered, and a null list posts nothing.
            if (isWifiPlaces) {
                val wifiPlaces = autocompleteItems
                    .filter { it: AutocompleteItem -> it.label == "garvenex_place" }
                _wifiPlacesData.setValue(wifiPlaces)
            } else {
                _otherPlacesData.setValue(autocompleteItems)
            }
        }
    }

    private fun postErrorMessage(throwable: Throwable) {
        // The throwable's message can be null, and a null message is posted as null.
        _errorMessageData.setValue(throwable.message)
    }

    private fun ignorePlacesError(error: Throwable) {
    }

    /**
     * This page comes from loadPlacesForEvent and is passed with isWifiPlaces = true, so only
     * items of type "garvenex_place" reach wifiPlacesData.
     */
    private fun handlePlacesPage(placesPage: PlacesForSearchResponse) {
        // Copying nextPage and noMoreData back lets the next loadPlacesForEvent call continue from
        // this page, or stop once noMoreData is true.
        placesForEventParams = placesForEventParams.copy(
            nextPage = placesPage.nextPage,
            noMoreData = placesPage.noMoreData
        )
        for (p in placesPage.placesWithDistance) {
            // The Place objects themselves are modified: each name gets a space and the
            // formatDistance text appended.
            p.place.name += " ${formatDistance(p.distance)}"
        }

        val places = placesPage.placesWithDistance.map { p -> p.place }.toList()
        setPlaces(places, true)
    }

    private fun ignoreWifiPlacesError(error: Throwable) {
    }

    private fun handleWifiPlacesPage(placesPage: PlacesForSearchResponse) {
        // This is the same paging update as in handlePlacesPage. The difference is that setPlaces
        // uses its default false flag here, so the page lands in otherPlacesData.
        placesForEventParams = placesForEventParams.copy(
            nextPage = placesPage.nextPage,
            noMoreData = placesPage.noMoreData
        )
        for (p in placesPage.placesWithDistance) {
            p.place.name += " ${formatDistance(p.distance)}"
        }

        val places = placesPage.placesWithDistance.map { p -> p.place }.toList()
        setPlaces(places)
    }

    private fun postEventError(throwable: Throwable) {
        _eventData.setValue(Resource.failure(throwable))
    }

    private fun postEventLoadingDone() {
        _eventData.setValue(Resource.loading(false))
    }

    private fun postSaved(dto: EventDTO) {
        _savedData.setValue(true)
    }

    private fun handleEventLoaded(eventDTO: EventDTO) {
        // For a new event, the loaded one is used as a template. The id is cleared, both validity
        // dates are today as a yyyyMMdd string, and start and end times come from hour 0, minute 0
        // in HH:mm:ss. A null time becomes an empty string. Only this branch marks the form as
        // editable.
        if (isNewEvent) {
            val today: String = TimeHelper.INSTANCE.formatToday("yyyyMMdd")
            val startTime: String? =
                TimeHelper.INSTANCE.formatHourMinute(0, 0, "HH:mm:ss")
            // New copy without an id, dated today
            val event = eventDTO.copy(
                id = null,
                validFrom = today,
                validTo = today,
                startTime = startTime ?: "",
                endTime = startTime ?: ""
            )
            _eventData.setValue(Resource.success(EventVM.fromEventDTO(event)))
            _editableData.setValue(true)
        } else {
            _eventData.setValue(Resource.success(EventVM.fromEventDTO(eventDTO)))
        }
    }

    private fun handleCategories(categories: List<EventCategoryDTO>) {
        // An empty list is treated as a failure, and loadEvent is not called, so no event is
        // loaded.
        if (categories.isEmpty()) {
            _categoriesData.setValue(Resource.failure(Throwable("Empty Event categories")))
        } else {
            // loading(false) is set before success so observers see loading end first. loadEvent
            // runs only after categories are in place.
            _categoriesData.setValue(Resource.loading(false))
            _categoriesData.setValue(Resource.success(categories))
            loadEvent()
        }
    }

    private fun postCategoriesError(throwable: Throwable) {
        _categoriesData.setValue(Resource.failure(throwable))
    }

    private fun postDeleteLoading() {
        _deleteStateData.setValue(Resource.loading(false))
    }

    private fun postDeleteSuccess() {
        // Success carries the eventId that was deleted.
        _deleteStateData.setValue(Resource.success(eventId))
    }

    private fun postDeleteError(throwable: Throwable) {
        _deleteStateData.setValue(Resource.failure(throwable))
    }

    private fun ignoreAddPlaceError(error: Throwable) {
    }

    private fun postFinished() {
        _finishedData.setValue(true)
    }

    private fun postFinishedOnDone() {
        _finishedData.setValue(true)
    }

    private fun postEventIdSaved(eventDTO: EventDTO, unit: Unit) {
        // The unit argument from the use case is ignored. Only the place id of the submitted event
        // is published.
        _eventIdData.setValue(eventDTO.place.id)
    }
}
