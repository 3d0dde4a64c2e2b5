package unnamed

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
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
    var selectedOptionsCount: Int = 0,
) : Parcelable {

    /** The group's options as last loaded (BPQueueOptionsActivity's rows); a picked group's options are its chosen ones. */
    @IgnoredOnParcel
    private var optionData: List<OptionsVM> = options

    /** The group picked on BPQueueOptionsActivity (its row shows it checked, first). */
    @IgnoredOnParcel
    private var picked: Boolean = false

    fun getOptionData(): List<OptionsVM> = optionData

    fun setOptionData(data: List<OptionsVM>) {
        optionData = data
    }

    fun isSelected(): Boolean = picked

    fun setSelected(selected: Boolean) {
        picked = selected
    }

    fun getSelectedItems(): List<OptionsVM> = options

    fun setSelectedCount(count: Int) {
        selectedOptionsCount = count
    }

    companion object {
        /** A business's option group as the server lists it: nothing chosen yet. */
        @JvmStatic
        fun fromDto(dto: QueueOptionDTO): BpQueueOptionVM {
            val options = dto.optionsGroups.orEmpty().map { OptionsVM(it.name.orEmpty(), it.id) }
            return BpQueueOptionVM(dto.id.orEmpty(), dto.bpId, dto.name, options)
        }

        /** The group a queue filter selects, with the chosen options rebuilt from their ids. */
        @JvmStatic
        fun fromSelection(selection: OptionGroupSelectionFilterDTO, businessProviderId: String): BpQueueOptionVM {
            val ids = selection.selection.toAdd
            return BpQueueOptionVM(selection.id, businessProviderId, selection.name, OptionsVM.COMPANION.fromIds(ids), ids.size)
        }
    }
}
