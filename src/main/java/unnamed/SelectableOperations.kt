package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Selection of ids (branches, benefits) handed between screens as the "selectable_list" extra, the
 * id twin of SelectableOperationTax. fromBackendItems holds the ids the server already has; the
 * screen adds picks to selectedInScreen and drops to elementsToRemove. selectAll means every id
 * but elementsToRemove, removeAll means only selectedInScreen; otherwise the change is the delta
 * against fromBackendItems.
 */
@Parcelize
data class SelectableOperations(
    val fromBackendItems: MutableSet<String> = LinkedHashSet(),
    var selectAll: Boolean = false,
    var removeAll: Boolean = false,
    var selectedInScreen: MutableSet<String> = LinkedHashSet(),
    var elementsToRemove: MutableSet<String> = LinkedHashSet(),
    var totalCount: Int = 0,
    var editMode: Boolean = false
) : Parcelable {

    /** The ids to send as toAdd: none in select-all mode, where only removals are enumerable. */
    val selectedItems: Set<String>
        get() = when {
            removeAll -> selectedInScreen
            !selectAll -> selectedInScreen - fromBackendItems
            else -> LinkedHashSet()
        }

    /** The ids to send as toRemove. */
    val unselectedItems: Set<String>
        get() = when {
            selectAll -> elementsToRemove
            removeAll -> LinkedHashSet()
            else -> fromBackendItems - selectedInScreen
        }

    fun addFromBackendItem(id: String) {
        fromBackendItems.add(id)
    }

    /** Keeps an id in at most one of the two sets; removeItem is the mirror. */
    fun selectItem(id: String) {
        selectedInScreen.add(id)
        elementsToRemove.remove(id)
    }

    fun removeItem(id: String) {
        elementsToRemove.add(id)
        selectedInScreen.remove(id)
    }
}
