package unnamed

/**
 * One line of a business's lines list (LinesPage, LineMapper.toPromotionItems): its texts, the
 * colour of its priority, the VIP mark and how many of the business's branches offer it. The
 * picture is set after construction (setImageRequest).
 */
data class PromotionLineItem(
    val id: String,
    val title: String,
    val description: String,
    val userInput: UserInputField?,
    val ticketPrefix: String,
    val mustBeCheckedInToAdd: Boolean,
    val estimatedWaitTime: String,
    val eta: String,
    val ticketNumber: String?,
    val positionsAheadQty: String,
    val color: Int,
    val priority: String,
    val showVipIndicator: Boolean,
    val activeBranches: Int,
    val selectedBranches: Int,
    val totalBranches: Int,
    val showLocationIndicator: Boolean
) : BaseModel()
