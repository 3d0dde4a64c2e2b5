package unnamed

import android.view.View
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import io.reactivex.SingleObserver

class QuestionParticipantsSingle(
    page: Int,
    private val questionId: String,
    private val filter: String,
    private val pageSize: Int,
) :
    DataPage<QuestionParticipantVM>(page) {

    val avatarSize =
        GarveNexApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.analytics_details_avatar_size)
    private val dataMapper = FriendRepository()

    override fun subscribeActual(observer: SingleObserver<in GenericPagedResponse<QuestionParticipantVM>>) {
        try {
            val requestData = ApiRegistry.buildPageRequest(page, pageSize, filter)
            val response =
                AppComponent().api().getQuestionParticipants(questionId, requestData)
            // A null noMoreData counts as more data, so the server's nextPage is passed on; a true
            // flag drops it even if present.
            val nextPage = if (response.noMoreData == true) null else response.nextPage
            val chat = mapParticipants(response)
            val noMore = response.noMoreData ?: false
            // The second value is always 0L here.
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
                coverId = id,
                iconId = getResponseIcon(it),
                unreadImageId = getSourceCount(it),
                questionVisibility = if (it.userResponseTag == null) View.GONE else View.VISIBLE,
                dateTimeText = TimeHelper.formatDate(
                        it.answerTimestamp,
                    ResourceUtils.getString(R.string.expiration_time_format)
                ),
                questionTagText = it.userResponseTag
            ).apply {
                image = ImageRequest.buildAspectRatioSquareRequest(
                    avatarSize, it.pictureDTO?.url, it.pictureDTO?.aspectRatio ?: 1f
                )
                viewType = 1
            }
        }

    fun getResponseIcon(participant: ParticipantDto) = when {
        // An answered but not-correct participant gets 0, meaning no icon; only unanswered ones
        // get the unanswered drawable.
        participant.userResponseTag != null -> if (GarveNexUtils.isTrue(participant.isCorrectAnswer)) {
            R.drawable.check_orange_without_padding
        } else 0
        else -> R.drawable.unanswered_question
    }

    fun getSourceCount(person: Person) =
        getSourceDrawable(
            FriendRelation().apply {
                this.sources = person.sourcesFriend
            }
        )
}
