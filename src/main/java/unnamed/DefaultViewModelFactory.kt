/*
 * Supplies a new, argument-free LinesViewModel, referred to here through the alias
 * QueueDetailsViewModel.
 */
package unnamed

import unnamed.LinesViewModel as QueueDetailsViewModel

object DefaultViewModelFactory : Function0<QueueDetailsViewModel> {
    override fun invoke(): QueueDetailsViewModel = QueueDetailsViewModel()
}
