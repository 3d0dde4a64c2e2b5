/*
 * getJobs() starts a single load that runs fetchAll() through UseCaseExecutor and fills the jobs
 * LiveData: loading(true), then loading(false) and either success with all rows or failure.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import retrofit2.HttpException

/**
 * The jobs of a business profile for the applicants' jobs filter: every page of the BP's jobs
 * carousel (JobAtPlaceService.getBpJobsCarousel), each job a JobApplicantsFilter row. Loads when
 * getJobs() is first asked.
 */
class JobsFilterVM(private val bpId: String) : DisposingViewModel() {

    private val api: JobAtPlaceService
        get() = ClientProvider.getClient().getRetrofit().create(JobAtPlaceService::class.java)

    private val jobs = MutableLiveData<Resource<ItemList<JobApplicantsFilter>>>()

    fun getJobs(): LiveData<Resource<ItemList<JobApplicantsFilter>>> {
        // Null only before the first load, so later calls, even after a failure, never refetch.
        if (jobs.value == null) load()
        return jobs
    }

    private fun load() {
        jobs.value = Resource.loading(true)
        addDisposable(UseCaseExecutor.execute(Single.fromCallable { fetchAll() }).subscribe({
            jobs.value = Resource.loading(false)
            jobs.value = Resource.success(it)
        }, { error ->
            jobs.value = Resource.loading(false)
            jobs.value = Resource.failure(error)
        }))
    }

    private fun fetchAll(): ItemList<JobApplicantsFilter> {
        val rows = ItemList<JobApplicantsFilter>()
        var page: Int? = 1
        while (page != null) {
            val response = api.getBpJobsCarousel(bpId, PAGE_SIZE, page).execute()
            if (!response.isSuccessful) throw HttpException(response)
            // No body or entity ends paging, keeping the rows gathered so far.
            val result = response.body()?.entity ?: break
            val items = result.bpJobCarouselItemsDTOS.orEmpty()
            rows.addAll(JobApplicantsFilter.factory.create(items))
            val current: Int = page
            // Stops on noMoreData, an empty page or a nextPage not past the current one: page 1
            // with nextPage 2 moves to 2, while page 2 with nextPage 2 stops instead of looping.
            page = if (result.noMoreData || items.isEmpty() || result.nextPage <= current) null else result.nextPage
        }
        return rows
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
