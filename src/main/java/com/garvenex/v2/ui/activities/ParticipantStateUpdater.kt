/*
 * Clears requestTime in the activity's queueFilters, writes the copy back to the activity, and
 * builds a QueueLinesViewModel from branchDto's id, branchIdArg and those filters.
 */
package com.garvenex.v2.ui.activities

import unnamed.QueueLinesViewModel

class ParticipantStateUpdater(
    private val queueParticipantsActivity: QueueParticipantsActivity
) : Function0<QueueLinesViewModel?> {

    override fun invoke(): QueueLinesViewModel? {
        val paramProvider = queueParticipantsActivity.queueFilters
        val modifiedFilter = paramProvider.copy(requestTime = null)
        queueParticipantsActivity.queueFilters = modifiedFilter

        val profile = queueParticipantsActivity.branchDto
        // With no branchDto the result is null, but the cleared filters stay saved on the
        // activity.
        val viewModel = if (profile != null) {
            QueueLinesViewModel(profile.id, queueParticipantsActivity.branchIdArg, queueParticipantsActivity.queueFilters)
        } else null

        return viewModel
    }
}
