package unnamed

import android.app.Activity
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import com.garvenex.android.R
import unnamed.QueueParticipantStatus.CALL
import unnamed.QueueParticipantStatus.NOSHOW
import unnamed.QueueParticipantStatus.SERVE
import java.util.concurrent.TimeUnit

class QueueParticipantViewHolder(
    parent: ViewGroup,
    private val listener: QueueParticipantListener,
    private val allowEdit: Boolean
) : BaseListItemHolder<QueueParticipantItem>(
    parent.inflate(
        R.layout.list_item_queue_participant
    )
) {

    companion object

    private var countDownTimer: CountDownTimer? = null

    private val binding: QueueParticipantItemBinding by lazy {
        QueueParticipantItemBinding.bind(itemView)
    }

    override fun bind(item: QueueParticipantItem) {

        // With more than one participant, each card is 100 px narrower than the window so the next
        // card shows beside it. With a single participant, the card fills the parent.
        if (item.totalCount > 1) {
            binding.rootCard.layoutParams.width =
                WindowMetricsHelper.getOrCreate()
                    .computeCurrentWindowMetrics(binding.rootCard.context as Activity).bounds.width() - 100
        } else {
            binding.rootCard.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        }

        binding.rootBpLineItem.visible()
        binding.txtQueueApplicantName.text = item.participantName

        binding.lblQueueApplicantUserInput.text = item.userInput2
        binding.txtQueueApplicantUserInput.text = item.userInputValue
        binding.lblQueueApplicantUserInput.setVisible(item.isUserInputVisible)
        binding.txtQueueApplicantUserInput.setVisible(item.isUserInputVisible)

        binding.txtQueueApplicantNoShow.text = item.noShowAt
        binding.txtQueueApplicantNoShow.setVisible(item.isNoShowVisible)
        binding.lblQueueApplicantNoShow.setVisible(item.isNoShowVisible)

        binding.txtQueueApplicantWaiting.text = item.waitingFor
        binding.txtQueueApplicantWaiting.setVisible(item.isWaitingForVisible)
        binding.lblQueueApplicantWaiting.setVisible(item.isWaitingForVisible)

        binding.txtQueueApplicantServed.text = item.servedAt
        binding.txtQueueApplicantServed.setVisible(item.isServedAtVisible)
        binding.lblQueueApplicantServed.setVisible(item.isServedAtVisible)

        binding.txtQueueApplicantCalled.text = item.calledAt
        binding.txtQueueApplicantCalled.setVisible(item.isCalledAtVisible)
        binding.lblQueueApplicantCalled.setVisible(item.isCalledAtVisible)

        binding.txtQueueApplicantRefunded.text = item.refundedAt
        binding.txtQueueApplicantRefunded.setVisible(item.isRefundedAtVisible)
        binding.lblQueueApplicantRefunded.setVisible(item.isRefundedAtVisible)

        binding.txtQueueApplicantLocation.text = item.location
        binding.btnQueueParticipantUpdate.setVisible(item.isStatusUpdateVisible)

        binding.txtQueueApplicantBookedForDateTime.text = item.bookedFor
        binding.txtQueueApplicantBookedForDateTime.setVisible(item.isBookedForVisible)
        binding.lblQueueApplicantBookedFor.setVisible(item.isBookedForVisible)

        binding.btnQueueParticipantUpdateCalled.setVisible(item.isStatusUpdateCalledVisible)

        binding.txtQueueParticipantTicketNumber.text = item.ticketNumber
        binding.txtQueueParticipantTicketNumber.setTextColor(item.headerColor)
        binding.lblQueueParticipantHeader.setTextColor(item.headerColor)

        binding.txtQueueParticipantActionDone.text = item.actionDone
        binding.txtQueueParticipantActionDone.setVisible(item.isActionDoneVisible)

        binding.txtQueueParticipantActionBy.text = item.actionDoneBy
        binding.txtQueueParticipantActionBy.setVisible(item.isActionDoneVisible)

        binding.imgQueueParticipantVipBg.setVisible(item.isVip)
        binding.txtQueueParticipantVip.setVisible(item.isVip)
        // The VIP ribbon text is tilted the other way in right-to-left locales so it matches the
        // mirrored corner.
        binding.txtQueueParticipantVip.rotation = if (AppUtils.isRtlLocale()) -45F else 45F

        binding.txtQueueApplicantGroup.text = item.optionGroupName
        binding.txtQueueApplicantGroup.setVisible(item.isOptionGroupVisible)
        binding.txtQueueApplicantGroup.setTextColor(item.headerColor)

        binding.cardCallQueueParticipant.setVisible(item.isWaitingForVisible)
        binding.cardCallQueueParticipant.backgroundTintList = ColorStateList.valueOf(item.headerColor)
        binding.cardCallQueueParticipant.alpha = item.buttonAlpha
        binding.cardCallQueueParticipant.isEnabled = item.isCallButtonEnabled

        binding.btnQueueParticipantNotification.setVisible(item.isBellVisible)
        binding.cardCallQueueServed.setVisible(item.isBtnCalledVisible)
        binding.cardCallQueueServed.backgroundTintList = ColorStateList.valueOf(item.headerColor)
        binding.cardCallQueueNoShow.setVisible(item.isBtnCalledVisible)
        binding.btnQueueParticipantNotification.alpha =
            if (item.countNotificationSent < 5) 1F else 0.3F
        // The progress spinner is reset on every bind and shown only after a bell tap is accepted.
        binding.bellProgressBar.visible(false)

        // Without an image URL, a local placeholder drawable is shown instead.
        with(item.imageUrl) {
            if (this == null) {
                ImageLoader.loadResource(
                    binding.imgQueueApplicantPicture,
                    R.drawable.ic_empty_qp_img
                )
            } else ImageLoader.loadUrlWithPlaceholder(binding.imgQueueApplicantPicture, this, null)
        }

        val currentTime = System.currentTimeMillis()
        // Running late only while now is before snoozedAt plus snoozeMins; for example, snoozed at
        // 0 with 5 minutes gives 300000 ms, so the row is late until then. If either value is
        // null, the row is never late.
        val isRunningLate = item.snoozedAt != null && item.snoozeMins != null &&
                currentTime < (item.snoozedAt + TimeUnit.MINUTES.toMillis(item.snoozeMins))

        binding.txtQueueParticipantRunningLateBy.setVisible(isRunningLate)
        binding.txtQueueParticipantRunningLateBy.setTextColor(item.headerColor)
        // While the participant is running late the action views stay hidden until the countdown ends
        if (isRunningLate) {
            binding.txtQueueParticipantActionBy.gone()
            binding.txtQueueParticipantActionDone.gone()
            binding.cardCallQueueNoShow.gone()
            binding.cardCallQueueParticipant.gone()
            binding.cardCallQueueServed.gone()
        }

        // The timer is recreated on every bind, so any timer left from a previously bound item is
        // cancelled first; otherwise its ticks would keep writing into this recycled view.
        if (isRunningLate) {
            // Milliseconds left in the snooze window. It is positive here because isRunningLate
            // already required currentTime to be before the end.
            val timeLeft = item.snoozedAt + TimeUnit.MINUTES.toMillis(item.snoozeMins) - currentTime
            countDownTimer?.cancel()
            countDownTimer = DateFormatter.createCountDownTimer(
                timeLeft, 1000L,
                {
                    val timeString =
                        DateFormatter.formatMinutesSeconds(TimeUnit.MILLISECONDS.toSeconds(it))
                    binding.txtQueueParticipantRunningLateBy.text = ResourceUtils.getString(
                        R.string.lbl_the_user_is_running_late_by_time, timeString
                    )
                }, {
                    // When the countdown finishes, the action views hidden above are restored
                    // using the same item flags that set them at the start of bind.
                    binding.txtQueueParticipantRunningLateBy.gone()
                    binding.txtQueueParticipantActionBy.setVisible(item.isActionDoneVisible)
                    binding.txtQueueParticipantActionDone.setVisible(item.isActionDoneVisible)
                    binding.cardCallQueueParticipant.setVisible(item.isWaitingForVisible)
                    binding.cardCallQueueServed.setVisible(item.isBtnCalledVisible)
                    binding.cardCallQueueNoShow.setVisible(item.isBtnCalledVisible)
                }
            ).apply {
                start()
                // The listener receives the running timer, so it can be cancelled outside this
                // holder.
                listener.onTimerStarted(this)
            }
        }

        binding.cardCallQueueParticipant.setOnClickListener {
            listener.updateStatus(item, CALL.status)
        }

        binding.cardCallQueueServed.setOnClickListener {
            listener.updateStatus(item, SERVE.status)
        }

        binding.cardCallQueueNoShow.setOnClickListener {
            listener.updateStatus(item, NOSHOW.status)
        }

        binding.btnQueueParticipantNotification.setOnClickListener {
            // Alpha doubles as the enabled flag: the bell dims to 0.3 once five or more
            // notifications have been sent, and taps are ignored then.
            if (binding.btnQueueParticipantNotification.alpha == 1F) {
                listener.onBellClicked(item)
                binding.bellProgressBar.visible()
            }
        }

        binding.btnQueueParticipantUpdate.setOnClickListener {
            showPopupMenu(it, item, false)
        }

        binding.btnQueueParticipantUpdateCalled.setOnClickListener {
            showPopupMenu(it, item, true)
        }

    }

    /**
     * Stops and drops the countdown, so no further ticks or finish callbacks touch this view.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * In send-back mode the menu shows "send back to queue" in place of "remove". Transfer and
     * refund are always hidden, so their branches below cannot be reached from this menu.
     */
    private fun showPopupMenu(
        view: View,
        queueItem: QueueParticipantItem,
        sendBackMode: Boolean
    ) {
        val popupMenu = PopupMenu(ThemedContext(view.context, R.style.PopupMenu), view)
        popupMenu.menuInflater.inflate(R.menu.single_qp_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.menu_qp_remove).isVisible = !sendBackMode
        popupMenu.menu.findItem(R.id.menu_qp_transfer).isVisible = false
        popupMenu.menu.findItem(R.id.menu_qp_send_back_to_queue).isVisible = sendBackMode
        popupMenu.menu.findItem(R.id.menu_qp_refund).isVisible = false
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_qp_refund -> listener.onRefund(queueItem)
                R.id.menu_qp_remove -> listener.onRemove(queueItem, adapterPosition)
                R.id.menu_qp_transfer -> listener.onTransfer(queueItem, item.itemId)
                R.id.menu_qp_update -> listener.onUpdate(queueItem, allowEdit)
                R.id.menu_qp_send_back_to_queue -> listener.onSendBackToQueue(queueItem)
            }
            // Returning false reports the click as not consumed by this listener.
            return@setOnMenuItemClickListener false
        }
        popupMenu.show()
    }
}
