package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationEvent(

    @SerializedName("eventId")
    val eventId: String

){
    /**
     * Names the type with a DTO suffix rather than the class name.
     */
    override fun toString(): String {
        return "NotificationEventDTO(" +
                "eventId=$eventId" +
                ")"
    }


}
