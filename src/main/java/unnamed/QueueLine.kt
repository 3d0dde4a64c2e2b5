/*
 * Holds one waiting line as Gson reads it from JSON. Each constructor property is bound to the
 * JSON key named in its @SerializedName; this is how the key businessProfile ends up in bpDTO. The
 * properties cover the line's schedule, its rules for joining and checking in, counters, display
 * texts and nested DTOs for pictures, currency, options and party size. Only positionsAheadQty and
 * placeTimeZone can be reassigned after construction. A hand-written toString replaces the one the
 * data class would generate.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Defaults such as partySize = 1, counter = 0 and status = "" apply only when Kotlin code calls
 * the constructor and leaves those arguments out. Several parameters have no default, so the class
 * has no no-argument constructor. Unless an InstanceCreator or adapter is registered, Gson then
 * builds the object without running the constructor. A missing key leaves its field null, zero or
 * false, even where the Kotlin type is non-null, such as title or partySizeSettings. The generated
 * equals, hashCode and copy include both var properties. Changing positionsAheadQty or
 * placeTimeZone therefore changes the hash of an instance already stored in a hash-based set or
 * map.
 */
data class QueueLine(
    @SerializedName("id")
    val id: String,
    @SerializedName("applicationId")
    val applicationId: String? = "",
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("picture")
    val picture: ContentItem?,
    @SerializedName("ticketPrefix")
    val ticketPrefix: String,
    @SerializedName("businessProfile")
    val bpDTO: BusinessProfile,
    @SerializedName("userInputFormat")
    val userInputFormat: String?,
    @SerializedName("userInputMaxValue")
    val userInputMaxValue: Int?,
    @SerializedName("daysOfWeek")
    val daysOfWeek: List<String>,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("gtc")
    val gtc: Boolean,
    @SerializedName("allDay")
    val allDay: Boolean,
    @SerializedName("validFrom")
    val validFrom: String,
    @SerializedName("validTo")
    val validTo: String,
    @SerializedName("preNotiNumber")
    val preNotiNumber: Int,
    @SerializedName("canAddHimselfToList")
    val canAddHimselfToList: Boolean,
    @SerializedName("mustBeCheckedInToAdd")
    val mustBeCheckedInToAdd: Boolean,
    @SerializedName("waitTimeBasedOnUserInput")
    val waitTimeBasedOnUserInput: Boolean,
    @SerializedName("qtySelectedBranches")
    val qtySelectedBranches: Int,
    @SerializedName("qtyActiveBranches")
    val qtyActiveBranches: Int,
    @SerializedName("qtyTotalBranches")
    val qtyTotalBranches: Int,
    @SerializedName("eta")
    val eta: Long?,
    @SerializedName("userInputValue")
    val userInputValue: String?,
    @SerializedName("ticketNumber")
    val ticketNumber: String?,
    @SerializedName("enableAddMe")
    val enableAddMe: Boolean,
    @SerializedName("enableCheckIn")
    val enableCheckIn: Boolean,
    @SerializedName("alreadyAddedToLine")
    val alreadyAddedToLine: Boolean,
    @SerializedName("alreadyCheckedIn")
    val alreadyCheckedIn: Boolean,
    @SerializedName("positionsAheadQty")
    var positionsAheadQty: Int,
    @SerializedName("ticketBox")
    val ticketBox: String,
    @SerializedName("checkInButton")
    val checkInButton: String,
    @SerializedName("addMeButton")
    val addMeButton: String,
    @SerializedName("removeMeButton")
    val removeMeButton: String,
    @SerializedName("hostMessage")
    val hostMessage: String,
    @SerializedName("hostMessageType")
    val hostMessageType: String,
    @SerializedName("userInput")
    val userInput: UserInputDTO? = null,
    @SerializedName("currency")
    val currency: CurrencyDTO? = null,
    @SerializedName("priority")
    val priority: String,
    @SerializedName("price")
    val price: Long? = null,
    @SerializedName("optionGroupSelection")
    val optionGroupSelection: OptionGroupSelectionDTO? = null,
    @SerializedName("partySizeSettings")
    val partySizeSettings: PartySizeSettingsDTO,
    @SerializedName("estimatedWaitTime")
    val estimatedWaitTime: String,
    @SerializedName("peopleWaitingAhead")
    val peopleWaitingAhead: String,
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("optionSelected")
    val optionSelected: LineOptionViewDTO?,
    @SerializedName("partySize")
    val partySize: Int? = 1,
    @SerializedName("counter")
    val counter: Int? = 0,
    @SerializedName("closeTimeWarning")
    val closeTimeWarning: String? = null,
    @SerializedName("nextOpenTimeWarning")
    val nextOpenTimeWarning: String? = null,

    @SerializedName("timeEstimatesUnavailable")
    val timeEstimatesUnavailable: Boolean = false,

    @SerializedName("snoozedAt")
    val snoozedAt: Long? = null,
    @SerializedName("snoozeMins")
    val snoozeMins: Long? = null,

    @SerializedName("slotInterval")
    val slotInterval: Int? = null,

    @SerializedName("maxTickets")
    val maxTickets: Long? = null,
    @SerializedName("maxTicketsPer")
    val maxTicketsPer: String? = null,

    @SerializedName("queueDt")
    val queueDt: Long? = null,


    @SerializedName("ticketsMaxedOut")
    val ticketsMaxedOut: Boolean? = null,

    @SerializedName("placeTimeZone")
    var placeTimeZone: String? = null,
) {
    // Lists every constructor property in declaration order, under the label LineDTO rather than
    // the class name, so log lines show LineDTO(...). Nested objects such as bpDTO or currency
    // print through their own toString, and null values print as the text null. This override
    // replaces the data class's generated version. A property added to the constructor stays out
    // of this output until it is also added to this string.
    override fun toString(): String =
        "LineDTO(id=$id, applicationId=$applicationId, title=$title, description=$description, " +
            "picture=$picture, ticketPrefix=$ticketPrefix, bpDTO=$bpDTO, userInputFormat=$userInputFormat, " +
            "userInputMaxValue=$userInputMaxValue, daysOfWeek=$daysOfWeek, startTime=$startTime, " +
            "endTime=$endTime, gtc=$gtc, allDay=$allDay, validFrom=$validFrom, validTo=$validTo, " +
            "preNotiNumber=$preNotiNumber, canAddHimselfToList=$canAddHimselfToList, " +
            "mustBeCheckedInToAdd=$mustBeCheckedInToAdd, waitTimeBasedOnUserInput=$waitTimeBasedOnUserInput, " +
            "qtySelectedBranches=$qtySelectedBranches, qtyActiveBranches=$qtyActiveBranches, " +
            "qtyTotalBranches=$qtyTotalBranches, eta=$eta, userInputValue=$userInputValue, " +
            "ticketNumber=$ticketNumber, enableAddMe=$enableAddMe, enableCheckIn=$enableCheckIn, " +
            "alreadyAddedToLine=$alreadyAddedToLine, alreadyCheckedIn=$alreadyCheckedIn, " +
            "positionsAheadQty=$positionsAheadQty, ticketBox=$ticketBox, checkInButton=$checkInButton, " +
            "addMeButton=$addMeButton, removeMeButton=$removeMeButton, hostMessage=$hostMessage, " +
            "hostMessageType=$hostMessageType, userInput=$userInput, currency=$currency, priority=$priority, " +
            "price=$price, optionGroupSelection=$optionGroupSelection, partySizeSettings=$partySizeSettings, " +
            "estimatedWaitTime=$estimatedWaitTime, peopleWaitingAhead=$peopleWaitingAhead, status=$status, " +
            "optionSelected=$optionSelected, partySize=$partySize, counter=$counter, " +
            "closeTimeWarning=$closeTimeWarning, nextOpenTimeWarning=$nextOpenTimeWarning, " +
            "timeEstimatesUnavailable=$timeEstimatesUnavailable, snoozedAt=$snoozedAt, " +
            "snoozeMins=$snoozeMins, slotInterval=$slotInterval, maxTickets=$maxTickets, " +
            "maxTicketsPer=$maxTicketsPer, queueDt=$queueDt, ticketsMaxedOut=$ticketsMaxedOut, " +
            "placeTimeZone=$placeTimeZone)"
}
