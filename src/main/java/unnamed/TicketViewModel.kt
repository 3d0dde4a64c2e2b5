package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garvenex.android.R

/**
 * The ticket's VIP upgrade offer at a branch: loadUpgradeInfo asks for the VIP queues the ticket can
 * be upgraded to (vip/upgrade/eligible); the upgrade button shows when there is at least one.
 */
class TicketViewModel(private val branchId: String) : DisposingViewModel() {

    private val upgradeInfoLiveData = MutableLiveData<Resource<QueueUpgradeInfo>>()
    val upgradeInfo: LiveData<Resource<QueueUpgradeInfo>> = upgradeInfoLiveData

    fun loadUpgradeInfo(bpId: String, applicationId: String?) {
        if (applicationId == null) return
        upgradeInfoLiveData.value = Resource.loading(true)
        val disposable = UseCaseExecutor.execute(
            VipQueuesSingle(bpId, applicationId, VipQueuesForSelectionDto(SessionUtils.getLocalUserId(), branchId))
        )
            .doOnTerminate { upgradeInfoLiveData.value = Resource.loading(false) }
            .subscribe({ queues ->
                upgradeInfoLiveData.value = Resource.Success(
                    QueueUpgradeInfo(queues.isNotEmpty(), ResourceUtils.getString(R.string.upgrade_me, ""))
                )
            }, { upgradeInfoLiveData.value = Resource.failure(it) })
        addDisposable(disposable)
    }
}
