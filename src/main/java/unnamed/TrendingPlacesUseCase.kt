package unnamed

import com.garvenex.v2.GarveNexApplication

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class TrendingPlacesUseCase : ApiTask<ApiResponse?>() {

    override fun getTag(): String {
        return "GetTrendingPlacesUseCase"
    }

    private var hasMoreData = true
    private var lastParams: PaginationParams? = null

    private val repository = TrendingRepository()

    fun loadInitial() {
        lastParams = PaginationParams()
        // Starts from fresh params, discarding any earlier paging position.
        fetchPlaces(lastParams!!)
    }

    private fun fetchPlaces(params: PaginationParams) {
        val params = params.copy(
            latitude = SessionManager.current().location?.latitude,
            longitude = SessionManager.current().location?.longitude
        )
        // Location is copied in before this guard, but a call made while a request is in flight is
        // dropped rather than queued.
        if (isLoading()) return

        setLoading(true)
        val apiObservable = repository.api()
            .load(params, EventCodeResult(-17, -31))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())

        apiObservable.subscribeBy(
            onError = {
                handleError(it)
                setLoading(false)

            },
            onComplete = {
                setLoading(false)
                logMessage("GetTrendingPlacesUseCase", "execute method completed")
            },
            onNext = {
                // -17 and -31 are the success and error codes passed to the repository
                when (it.code) {
                    // A 401 is handled separately from the -31 error code.
                    401 -> handleUnauthorized()
                    -31 -> notifyError(it)
                    -17 -> handleSuccess(it)
                }
            }
        )

    }

    fun refresh() {
        if (hasMoreData) {
            lastParams?.let { fetchPlaces(it) }
        }
    }

    private fun notifyError(mb: ApiResponse) {
        callback()?.onError(mb)
    }

    private fun handleError(e: Throwable?) {

        e?.let {
            logError("GetTrendingPlacesUseCase", it.message)
            it.printStackTrace()
        }

        val genericError = ApiResponse().apply {
            message = GarveNexApplication.genericErrorMessage
        }

        callback()?.onError(genericError)
    }

    private fun handleSuccess(apiResponse: ApiResponse) {

        // Paging continues only when the response explicitly reports noMoreData as false; a null
        // data or null flag stops refresh from fetching again.
        hasMoreData = apiResponse.data?.noMoreData == false
        // The response data becomes the params for the next page, so refresh resumes from the last
        // successful result.
        lastParams = apiResponse.data

        callback()?.onSuccess(apiResponse)
    }
}
