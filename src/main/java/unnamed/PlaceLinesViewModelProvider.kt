/*
 * Builds a LineViewModel from branch, line and place ids read from the fragment on each
 * invocation.
 */
package unnamed

class PlaceLinesViewModelProvider(private val fragment: LineDetailsFragment) : Function0<LineViewModel> {
    override fun invoke(): LineViewModel {
        val branchId = fragment.readBranchId()
        val lineId = fragment.readLineId()
        val placeId = fragment.readPlaceId()

        return LineViewModel(branchId, lineId, placeId)
    }
}
