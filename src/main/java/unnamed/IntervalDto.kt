/*
 * Gson-mapped time interval with total, available and used counts, start and end times as Long
 * values, and a place time zone string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every property is var, so the object can be changed after Gson fills it.
 */
data class IntervalDto(
    @SerializedName("total") var total: Int,
    @SerializedName("available") var available: Int,
    @SerializedName("startTime") var startTime: Long,
    @SerializedName("endTime") var endTime: Long,
    @SerializedName("used") var used: Int,
    @SerializedName("placeTimeZone") var placeTimeZone: String,
) {
    override fun toString(): String =
        "IntervalDTO(total=$total, available=$available, startTime=$startTime, endTime=$endTime, used=$used, placeTimeZone=$placeTimeZone)"
}
