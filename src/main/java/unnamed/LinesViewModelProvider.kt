/*
 * Builds a ReservationViewModel from the fragment's ids, passing line id before branch id.
 */
package unnamed

class LinesViewModelProvider(private val fragment: LineDetailsFragment) : Function0<ReservationViewModel> {
    override fun invoke(): ReservationViewModel {
        val branchId = fragment.readBranchId()
        val lineId = fragment.readLineId()

        return ReservationViewModel(lineId, branchId)
    }
}
