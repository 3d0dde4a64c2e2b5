package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place

/**
 * City suggestions of the profile wizard's hometown page: the places search for cities
 * (NearbyCitiesRequest, near the user's last known location when there is one) answers each query
 * in [places]; the queries share one session, which a picked suggestion ends.
 */
class AutocompleteViewModel {

    private val search by lazy { NearbyCitiesRequest(SessionManager.getInstance().lastLocation) }
    private var sessionToken: AutocompleteSessionToken? = null
    private val placesState = MutableLiveData<List<AutocompleteResult>>()

    val places: LiveData<List<AutocompleteResult>> get() = placesState

    fun onQueryChanged(text: String) {
        val token = sessionToken ?: search.newSessionToken().also { sessionToken = it }
        search.findPredictions(token, text, object : BasePlaceSearch.PredictionCallback {
            override fun onPredictions(output: List<AutocompleteResult>) {
                placesState.value = output
            }

            override fun onError(message: String?) {
                GarveNexUtils.logError(TAG, message)
            }
        })
    }

    /** A suggestion was picked: fetching it ends the search session, the next query starts another. */
    fun selectPlace(place: AutocompleteResult) {
        search.fetchPlace(place.value, sessionToken, object : BasePlaceSearch.PlaceResultCallback {
            override fun onPlaceResult(place: Place?) {
                sessionToken = null
            }

            override fun onError(message: String?) {
                GarveNexUtils.logError(TAG, message)
            }
        })
    }

    private companion object {
        const val TAG = "AutocompleteViewModel"
    }
}
