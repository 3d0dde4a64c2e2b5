/*
 * Builds an AvailableDatesViewModel from the fragment's branch and line ids, read anew per
 * invocation.
 */
package unnamed

class PlaceViewModelProvider(private val fragment: LineDetailsFragment) : Function0<AvailableDatesViewModel> {
    override fun invoke(): AvailableDatesViewModel {
        val branchId = fragment.readBranchId()
        val lineId = fragment.readLineId()

        return AvailableDatesViewModel(branchId, lineId)
    }
}
