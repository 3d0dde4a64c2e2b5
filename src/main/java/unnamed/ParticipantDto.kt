package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A user who took part in a poll question, with their answer's tag, whether it was right and when
 * they answered (epoch milliseconds).
 */
class ParticipantDto : Person() {
    @SerializedName("userResponseTag")
    var userResponseTag: String? = null

    @SerializedName("isCorrectAnswer")
    var isCorrectAnswer: Boolean? = null

    @SerializedName("answerTimestamp")
    var answerTimestamp: Long? = null
}
