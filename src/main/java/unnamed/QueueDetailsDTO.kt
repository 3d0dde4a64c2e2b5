/*
 * Holds the details of one queue as Gson reads them from JSON or writes them to JSON, with each
 * property bound to its key by @SerializedName. Plain values, nested DTOs and nullable optional
 * fields sit side by side. Times, dates, wait estimates and counts ahead are kept as raw strings
 * or numbers, with no parsing or checks here. The property selectOperationsDTO travels under the
 * JSON key branchOperations, so renaming that property leaves the wire format unchanged.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Defaults such as the empty id or empty daysOfWeek apply when the class is built through its
 * Kotlin constructor, and every parameter without a default must be passed there. Four properties
 * are var: selectOperationsDTO, positionsAheadQty, slotInterval and placeTimeZone. Like every
 * constructor property, they count in the generated equals and hashCode. Changing one after an
 * instance is stored in a hash-based set or map therefore changes its hash.
 */
data class QueueDetailsDTO(

        @SerializedName("id")
        val id: String = "",

        @SerializedName("title")
        val title: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("businessProfile")
        val businessProfile: BusinessProfile,

        @SerializedName("ticketPrefix")
        val ticketPrefix: String,

        @SerializedName("preNotiNumber")
        val preNotiNumber: Int? = null,

        @SerializedName("daysOfWeek")
        val daysOfWeek: List<String> = emptyList(),

        @SerializedName("allDay")
        val allDay: Boolean,

        @SerializedName("startTime")
        val startTime: String? = null,

        @SerializedName("endTime")
        val endTime: String? = null,

        @SerializedName("gtc")
        val gtc: Boolean,

        @SerializedName("eta")
        val eta: Int? = null,

        @SerializedName("validFrom")
        val validFrom: String? = null,

        @SerializedName("validTo")
        val validTo: String? = null,

        @SerializedName("canAddHimselfToList")
        val canAddHimselfToList: Boolean,

        @SerializedName("mustBeCheckedInToAdd")
        val mustBeCheckedInToAdd: Boolean,

        @SerializedName("priority")
        val priority: String,

        @SerializedName("currency")
        val currency: CurrencyDTO? = null,

        @SerializedName("price")
        val price: Double? = null,

        @SerializedName("partySizeSettings")
        val partySizeSettings: PartySizeSettingsDTO,

        @SerializedName("estimatedWaitTime")
        val estimatedWaitTime: String,

        @SerializedName("peopleWaitingAhead")
        val peopleWaitingAhead: String,

        @SerializedName("optionGroupSelection")
        val optionGroupSelection: OptionGroupSelectionDTO? = null,

        @SerializedName("userInput")
        val userInput: UserInputDTO? = null,

        @SerializedName("picture")
        val picture: ContentItem?,

        @SerializedName("branchOperations")
        var selectOperationsDTO: SelectOperationsDto? = null,

        @SerializedName("qtySelectedBranches")
        val qtySelectedBranches: Int? = null,

        @SerializedName("qtyActiveBranches")
        val qtyActiveBranches: Int? = null,

        @SerializedName("qtyTotalBranches")
        val qtyTotalBranches: Int? = null,

        @SerializedName("ticketNumber")
        val ticketNumber: String? = null,

        @SerializedName("positionsAheadQty")
        var positionsAheadQty: Int? = null,

        @SerializedName("slotInterval")
        var slotInterval: Int? = null,

        @SerializedName("maxTickets")
        val maxTickets: Long? = null,

        @SerializedName("maxTicketsPer")
        val maxTicketsPer: String? = null,

        @SerializedName("ticketsMaxedOut")
        val ticketsMaxedOut: Boolean? = null,

        @SerializedName("placeTimeZone")
        var placeTimeZone: String? = null
)
