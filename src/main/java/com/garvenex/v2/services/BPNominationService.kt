/*
 * Handles the accept and reject buttons of a business-profile nomination notification on the
 * IntentService worker thread. It reads the notification id and profile id from the intent,
 * dismisses that notification, then sends the answer according to the action string. Both answers
 * go through respondToNomination. That method runs AcceptRepresentativeRoleUseCase through
 * UseCaseExecutor and keeps the subscription in the DisposableManager registry, keyed by this
 * service, until the subscription ends. A failed answer is only logged.
 */
package com.garvenex.v2.services

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.garvenex.v2.GarveNexApplication
import unnamed.AcceptRepresentativeRoleUseCase
import unnamed.BusinessProfile
import unnamed.DisposableManager
import unnamed.Logger
import unnamed.UseCaseExecutor

class BPNominationService(name: String = "BPNominationService"): IntentService(name) {

    private val disposables: DisposableManager = DisposableManager()
    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            val action = it.action
            // A missing extra gives -1, and cancel is still called with that id.
            val garvenexId = it.getIntExtra("garvenexId",-1)
            // When the extra is absent, the string "-1" is used as the profile id and sent in the
            // request unchanged.
            val bpId = it.getStringExtra("bpId") ?: "-1"

            /**
             * Cancel notification as soon as it is
             * handled.
             */
            cancelNotification(garvenexId)
            // Any other action, or a null one, falls through: the notification is still dismissed
            // but no answer is sent.
            when(action){
                "ACCEPT_BP_NOMINATION" -> {
                    acceptNomination(bpId)
                }
                "REJECT_BP_NOMINATION" -> {
                    rejectNomination(bpId)
                }
            }
        }
    }

    /**
     * Cancel the notification
     */
    private fun cancelNotification(garvenexId: Int){
        val manager = (GarveNexApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.cancel(garvenexId)
    }

    /**
     * Accept the BP nomination
     */
    private fun acceptNomination(bpId: String){
        respondToNomination(bpId,true)
    }

    /**
     * Reject the BP nomination
     */
    private fun rejectNomination(bpId: String){
        respondToNomination(bpId,false)

    }

    /**
     * Respond to the BP nomination (accept/reject)
     */
    private fun respondToNomination(bpId: String,accept: Boolean){
        // The request carries only the profile id; the decision travels as the separate accept
        // flag.
        val businessProfileFullRequest = BusinessProfile().apply {
            id = bpId
        }
        val useCase = AcceptRepresentativeRoleUseCase(businessProfileFullRequest,accept)
        // doFinally removes this service's registry entry whether the call succeeds, fails or is
        // disposed.
        val assetDownloadDisposable = UseCaseExecutor.execute(useCase).doFinally {
            disposables.registry.clear(this)
        }.subscribe({ }, { Logger.log("Nomination answer failed: $it", "BPNominationService") })
        disposables.registry.add(this,assetDownloadDisposable)
    }
}
