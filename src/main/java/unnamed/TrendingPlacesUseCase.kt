package unnamed

import com.garvenex.v2.GarveNexApplication

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class TrendingPlacesUseCase : ApiTask<ApiResponse3>() {

    override fun getTag(): String {
        return "GetTrendingPlacesUseCase"
    }

    private var loading = false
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
            latitude = SessionManager.getInstance().lastLocation?.latitude,
            longitude = SessionManager.getInstance().lastLocation?.longitude
        )
        // Location is copied in before this guard, but a call made while a request is in flight is
        // dropped rather than queued.
        if (isLoading()) return

        setLoading(true)
        val apiObservable = repository.getRepository()
            .send(params, EventCodeResult(-17, -31))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())

        apiObservable.subscribeBy(
            onError = {
                handleError(it)
                setLoading(false)

            },
            onComplete = {
                setLoading(false)
                GarveNexUtils.logMessage("GetTrendingPlacesUseCase", "execute method completed")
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

    private fun isLoading(): Boolean = loading

    private fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /** A signed-out answer (401) ends the load with the generic error, as the other loaders do. */
    private fun handleUnauthorized() {
        setLoading(false)
        listener?.onError(ApiResponse3().apply { message = GarveNexApplication.genericErrorMessage })
    }

    private fun notifyError(mb: ApiResponse3) {
        listener?.onError(mb)
    }

    private fun handleError(e: Throwable?) {

        e?.let {
            GarveNexUtils.logError("GetTrendingPlacesUseCase", it.message)
            it.printStackTrace()
        }

        val genericError = ApiResponse3().apply {
            message = GarveNexApplication.genericErrorMessage
        }

        listener?.onError(genericError)
    }

    private fun handleSuccess(apiResponse: ApiResponse3) {

        // Paging continues only when the page's next-page params report noMoreData as false; a
        // null page, params or flag stops refresh from fetching again.
        hasMoreData = apiResponse.data?.trendingParams?.noMoreData == false
        // The page's next-page params become the params of the next request, so refresh resumes
        // from the last successful result.
        lastParams = apiResponse.data?.trendingParams

        listener?.onSuccess(apiResponse)
    }
}
