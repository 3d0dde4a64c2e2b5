package unnamed

/**
 * The state of one section row of the location form (PlaceSection): its counter label, whether it
 * can be opened, whether it holds something (the row's check) and whether it is shown.
 * LocationCreationPresenter keeps one per section in a PlaceActionList and changes them with copy.
 */
data class AccessState(
    val section: PlaceSection,
    val label: String? = null,
    val enabled: Boolean = true,
    val selected: Boolean = false,
    val expanded: Boolean = true
)
