package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationEvent(

    @SerializedName("eventId")
    val eventId: String

){
    /** The code and notification id of an upload-failure event on the bus (NotificationFileManager). */
    var code: Int = 0
    var notificationId: Int = 0

    /**
     * Names the type with a DTO suffix rather than the class name.
     */
    override fun toString(): String {
        return "NotificationEventDTO(" +
                "eventId=$eventId" +
                ")"
    }


}
