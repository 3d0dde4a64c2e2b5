/*
 * Loads one page of check-in analytics people for a business profile and turns it into row view
 * models. subscribeActual runs the request synchronously on the subscribing thread, wraps the
 * mapped rows in a GenericPagedResponse, and hands either that or the thrown error to the
 * observer. mapPeople builds each row, using formatCheckinDate for the last-seen label.
 */
package unnamed

import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import io.reactivex.SingleObserver
import retrofit2.HttpException

class AnalyticsPeopleSingle(
    private val initialPage: Int,
    val bpId: String,
    val bpAnalyticsFilter: AnalyticsFilter,
    val pageSize: Int
) : DataPage<AnalyticsCheckInsVM?>(initialPage, null) {

    val avatarSize = GarveNexApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.analytics_details_avatar_size)

    override fun subscribeActual(observer: SingleObserver<in GenericPagedResponse<AnalyticsCheckInsVM?>?>) {
        try {
            val call = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi::class.java)
                .getStatsCheckins(bpId, bpAnalyticsFilter, initialPage, pageSize).execute()
            // A non-successful response becomes an HttpException, so it reaches onError through
            // the catch below.
            if (!call.isSuccessful) throw HttpException(call)
            // A null body or entity falls back to a default-built response, so a page with no data
            // still succeeds.
            val response = call.body()?.entity ?: AnalyticsCheckInsResponse()
            // When noMoreData is true, nextPage becomes null even if the server sent one; a null
            // noMoreData keeps it.
            val nextPage = if (response.noMoreData == true) null else response.nextPage
            val pagedResponse: GenericPagedResponse<AnalyticsCheckInsVM?> = GenericPagedResponse(mapPeople(response), 0L, response.noMoreData ?: false, nextPage)
            observer.onSuccess(pagedResponse)
        } catch (e: Throwable) {
            Logger.error(e.message, e)
            observer.onError(e)
        }
    }

    fun mapPeople(response: AnalyticsCheckInsResponse): List<AnalyticsCheckInsVM?> {
        val profilePictures = response.people
        // Pre-sizes the list to the number of people; 10 is only used when people is not a
        // Collection.
        val viewModels: MutableList<AnalyticsCheckInsVM> = ArrayList(if (profilePictures is Collection<*>) profilePictures.size else 10)
        for (dto in profilePictures) {
            val id = dto.id
            val displayName = StringUtils.capitalize(dto.firstName).toString() + " " + StringUtils.capitalize(dto.lastName)
            // A null isMyReferral counts as not a friend.
            val isFriend = if (dto.isMyReferral == true) true else false
            val formattedCount = ArabicHelper.numberFormat.format(dto.totalQuantity)
            // No check-in timestamp gives an empty last-seen label.
            val lastSeen = dto.lastCheckinTimeStamp?.let { formatCheckinDate(it.toLong()) } ?: ""
            val viewModel = AnalyticsCheckInsVM(id, displayName, isFriend, formattedCount, lastSeen)
            val imageRequest: ImageRequest = ImageRequest.buildAspectRatioSquareRequest(
                avatarSize,
                dto.profilePicture?.url,
                dto.profilePicture?.aspectRatio ?: 1f
            )
            viewModel.setImageRequest(imageRequest)
            viewModels.add(viewModel)
        }
        // The list's pages are put together by BaseListViewModel (which also shows the loading
        // state), so a page is just its rows.
        return viewModels
    }

    /**
     * Formats the timestamp with the chat day-separator pattern and swaps in the localized today
     * label when the result equals today formatted the same way.
     */
    fun formatCheckinDate(timestamp: Long): String {
        val format = ResourceUtils.getString(R.string.chat_day_separator_date_format)
        val formattedDate = TimeHelper.INSTANCE.formatEpochMillisDefault(timestamp, format)
        return if (StringUtils.equals(formattedDate, TimeHelper.INSTANCE.formatToday(format), true)) {
            ResourceUtils.getString(R.string.lbl_today)
        } else formattedDate
    }
}
