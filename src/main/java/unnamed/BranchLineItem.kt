package unnamed

/**
 * One line of a branch's lines list (LineMapper.toBranchLineItems): the line's texts and button
 * states as shown on the branch, with the branch itself.
 */
data class BranchLineItem(
    val id: String,
    val title: String,
    val description: String,
    val userInput: UserInputDTO?,
    val ticketPrefix: String,
    val canAddHimselfToList: Boolean,
    val mustBeCheckedInToAdd: Boolean,
    val waitTimeBasedOnUserInput: Boolean,
    val avText: String,
    val tnText: String,
    val ticketBoxShow: Boolean,
    val addMeButton: Boolean,
    val enableCheckIn: Boolean,
    val alreadyAddedToLine: Boolean,
    val alreadyCheckedIn: Boolean,
    val pawText: String,
    val color: Int,
    val branchDTO: BranchDTO,
    val addMeText: String,
    val addMeAlpha: Float,
    val estimationAlpha: Float,
    val estimationTimeAlpha: Float
) : BaseModel()
