package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An option group of a business (its services a line applicant can choose, e.g. "Haircut",
 * "Colour") as the option screens and the queue filter show and pass it: the group, its options
 * and how many of them are chosen.
 */
@Parcelize
data class BpQueueOptionVM(
    val id: String,
    val businessProviderId: String,
    val name: String,
    val options: List<OptionsVM>,
    val selectedOptionsCount: Int = 0,
) : Parcelable {

    companion object {
        /** The group a queue filter selects, with the chosen options rebuilt from their ids. */
        @JvmStatic
        fun fromSelection(selection: OptionGroupSelectionFilterDTO, businessProviderId: String): BpQueueOptionVM {
            val ids = selection.selection.toAdd
            return BpQueueOptionVM(selection.id, businessProviderId, selection.name, OptionsVM.COMPANION.fromIds(ids), ids.size)
        }
    }
}
