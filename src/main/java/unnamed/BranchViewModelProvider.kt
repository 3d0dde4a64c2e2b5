/*
 * Builds a TicketViewModel from the fragment's branch id on each invocation.
 */
package unnamed

class BranchViewModelProvider(private val fragment: LineDetailsFragment) : Function0<TicketViewModel> {
    override fun invoke(): TicketViewModel {
        val branchId = fragment.readBranchId()
        return TicketViewModel(branchId)
    }
}
