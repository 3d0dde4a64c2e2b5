package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A call's signaling: its room, who calls whom, audio or video ("video"), and when the call was
 * made (ms). It comes in the VIDEOCHAT_CALL notification and travels to WebRtcCallService as
 * the "signaling_dto_key" extra.
 */
@Parcelize
data class SignalingDto(
    var roomId: String? = null,
    var userFrom: Person? = null,
    var userTo: Person? = null,
    var mediaType: String? = null,
    var createdAt: Long = 0L
) : Parcelable
