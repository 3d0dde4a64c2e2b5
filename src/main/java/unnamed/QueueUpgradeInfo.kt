package unnamed

/** Whether a waiting regular ticket is offered a VIP upgrade, and the upgrade button's text. */
data class QueueUpgradeInfo(
    val isVisible: Boolean,
    val text: String
)
