/*
 * Loads one page of a question's participants from the user repository when subscribed and turns
 * each user into a QuestionParticipantVM for display. subscribeActual builds the query from the
 * constructor's page, pageSize and filter, and makes the call synchronously. It then passes the
 * mapped rows, the no-more flag and the next page to the observer. Any throwable is logged and
 * sent to onError. mapParticipants relies on getResponseIcon, getSourceCount and avatarSize, which
 * is read from resources once per instance.
 */
package unnamed

import android.view.View
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import io.reactivex.SingleObserver

class QuestionParticipantsSingle(
    private val page: Int,
    private val questionId: String,
    private val filter: String,
    private val pageSize: Int,
) :
    DataPage<QuestionParticipantVM>(page, null) {

    val avatarSize =
        GarveNexApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.analytics_details_avatar_size)
    private val dataMapper = FriendRepository()

    override fun subscribeActual(observer: SingleObserver<in GenericPagedResponse<QuestionParticipantVM>>) {
        try {
            val requestData = QueryParams().also { it.page = page; it.limit = pageSize; it.filter = filter }
            val response =
                ClientProvider.getClient().getUserRepository().fetchC88(questionId, requestData)
            // When noMoreData is true, nextPage is forced to null. A null noMoreData counts as
            // more data available.
            val nextPage = if (response.noMoreData == true) null else response.nextPage
            val chat = mapParticipants(response)
            val noMore = response.noMoreData ?: false
            observer.onSuccess(GenericPagedResponse(chat, 0L, noMore, nextPage))
        } catch (e: Throwable) {
            Logger.error(e.message, e)
            observer.onError(e)
        }
    }

    fun mapParticipants(response: QuestionParticipantsResponse) =
        response.users.map {
            val id = it.id
            QuestionParticipantVM(
                it,
                id,
                getResponseIcon(it),
                getSourceCount(it),
                if (it.userResponseTag == null) View.GONE else View.VISIBLE,
                TimeHelper.INSTANCE.formatEpochMillisDefault(
                        it.answerTimestamp ?: 0L,
                    ResourceUtils.getString(R.string.expiration_time_format)
                ),
                it.userResponseTag
            ).apply {
                // A missing aspect ratio falls back to 1f, giving a square avatar request.
                imageRequest = ImageRequest.buildAspectRatioSquareRequest(
                    avatarSize, it.pictureDTO?.url, it.pictureDTO?.aspectRatio ?: 1f
                )
            }
        }

    /**
     * An answered and correct user gets the check icon, and an answered but incorrect user gets 0,
     * meaning no icon. An unanswered user gets the unanswered icon.
     */
    fun getResponseIcon(participant: ParticipantDto) = when {
        participant.userResponseTag != null -> if (GarveNexUtils.isTrue(participant.isCorrectAnswer)) {
            R.drawable.check_orange_without_padding
        } else 0
        else -> R.drawable.unanswered_question
    }

    fun getSourceCount(person: Person) =
        FriendActionModels.getSourceDrawable(
            FriendRelation().apply {
                this.sources = person.sourcesFriend
            }
        )
}
