/*
 * Fills one queue-participant card in a list from a QueueParticipant item and sends taps back to a
 * QueueParticipantListener. bind sets every label, its visibility and its colours from the item's
 * ready-made text and flags, then checks whether the participant's snooze window is still open.
 * While that window is open, the action views are hidden and a per-holder CountDownTimer rewrites
 * a running-late label each second. When the timer ends, it restores those views. The timer is
 * handed to the listener, and cancelCountDown stops it and drops it.
 */
package unnamed

import android.app.Activity
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper as ThemedContext
import androidx.core.view.isVisible
import com.garvenex.android.R
import unnamed.ContentListAdapter.QueueParticipantListener
import unnamed.BaseViewHolder as BaseListItemHolder
import unnamed.QueueParticipant as QueueParticipantItem
import unnamed.QueueStatus.CALL
import unnamed.QueueStatus.NOSHOW
import unnamed.QueueStatus.SERVE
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

    /**
     * Holds the timer started by the latest running-late bind, so that a rebind or cancelCountDown
     * can stop it before another timer writes into the same views.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Binds the views on first use and reuses the binding for every later bind of this holder.
     */
    private val binding: QueueParticipantItemBinding by lazy {
        QueueParticipantItemBinding.bind(itemView)
    }

    /**
     * Sets every view again on each call, because the holder is reused for other items. The
     * running-late checks come after the plain visibility flags so they can override them, and the
     * click listeners are attached last with the current item.
     */
    override fun bind(item: QueueParticipantItem) {

        if (item.totalCount > 1) {
            // When there is more than one participant, the card is 100 px narrower than the
            // screen; for example, a 1080 px wide display gives a 980 px card.
            binding.rootCard.layoutParams.width =
                (binding.rootCard.context as Activity).resources.displayMetrics.widthPixels - 100
        } else {
            binding.rootCard.layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        }

        binding.rootBpLineItem.show()
        binding.txtQueueApplicantName.text = item.participantName

        binding.lblQueueApplicantUserInput.text = item.userInput
        binding.txtQueueApplicantUserInput.text = item.userInputValue
        binding.lblQueueApplicantUserInput.setShown(item.userInputVisible)
        binding.txtQueueApplicantUserInput.setShown(item.userInputVisible)

        binding.txtQueueApplicantNoShow.text = item.noShowAt
        binding.txtQueueApplicantNoShow.setShown(item.noShowVisible)
        binding.lblQueueApplicantNoShow.setShown(item.noShowVisible)

        binding.txtQueueApplicantWaiting.text = item.waitingFor
        binding.txtQueueApplicantWaiting.setShown(item.waitingForVisible)
        binding.lblQueueApplicantWaiting.setShown(item.waitingForVisible)

        binding.txtQueueApplicantServed.text = item.servedAt
        binding.txtQueueApplicantServed.setShown(item.servedAtVisible)
        binding.lblQueueApplicantServed.setShown(item.servedAtVisible)

        binding.txtQueueApplicantCalled.text = item.calledAt
        binding.txtQueueApplicantCalled.setShown(item.calledAtVisible)
        binding.lblQueueApplicantCalled.setShown(item.calledAtVisible)

        binding.txtQueueApplicantRefunded.text = item.refundedAt
        binding.txtQueueApplicantRefunded.setShown(item.refundedAtVisible)
        binding.lblQueueApplicantRefunded.setShown(item.refundedAtVisible)

        binding.txtQueueApplicantLocation.text = item.location
        binding.btnQueueParticipantUpdate.setShown(item.statusUpdateVisible)

        binding.txtQueueApplicantBookedForDateTime.text = item.bookedFor
        binding.txtQueueApplicantBookedForDateTime.setShown(item.bookedForVisible)
        binding.lblQueueApplicantBookedFor.setShown(item.bookedForVisible)

        binding.btnQueueParticipantUpdateCalled.setShown(item.statusUpdateCalledVisible)

        binding.txtQueueParticipantTicketNumber.text = item.ticketNumber
        binding.txtQueueParticipantTicketNumber.setTextColor(item.headerColor)
        binding.lblQueueParticipantHeader.setTextColor(item.headerColor)

        binding.txtQueueParticipantActionDone.text = item.actionDone
        binding.txtQueueParticipantActionDone.setShown(item.actionDoneVisible)

        binding.txtQueueParticipantActionBy.text = item.actionDoneBy
        binding.txtQueueParticipantActionBy.setShown(item.actionDoneVisible)

        binding.imgQueueParticipantVipBg.setShown(item.vip)
        binding.txtQueueParticipantVip.setShown(item.vip)
        // Tilts the VIP label by -45 degrees in right-to-left locales and by 45 degrees otherwise.
        binding.txtQueueParticipantVip.rotation = if (GarveNexUtils.isRtlLocale()) -45F else 45F

        binding.txtQueueApplicantGroup.text = item.optionGroupName
        binding.txtQueueApplicantGroup.setShown(item.optionGroupVisible)
        binding.txtQueueApplicantGroup.setTextColor(item.headerColor)

        // The call card shares the waiting-for flag, so it only appears while a waiting time is
        // shown; its alpha and enabled state come from the item.
        binding.cardCallQueueParticipant.setShown(item.waitingForVisible)
        binding.cardCallQueueParticipant.backgroundTintList = ColorStateList.valueOf(item.headerColor)
        binding.cardCallQueueParticipant.alpha = item.buttonAlpha
        binding.cardCallQueueParticipant.isEnabled = item.callButtonEnabled

        binding.btnQueueParticipantNotification.setShown(item.bellVisible)
        binding.cardCallQueueServed.setShown(item.btnCalledVisible)
        binding.cardCallQueueServed.backgroundTintList = ColorStateList.valueOf(item.headerColor)
        binding.cardCallQueueNoShow.setShown(item.btnCalledVisible)
        // Dims the bell to 0.3 once five or more notifications have been sent; the click handler
        // below checks this alpha before acting.
        binding.btnQueueParticipantNotification.alpha =
            if (item.countNotificationSent < 5) 1F else 0.3F
        // Hides the spinner on every bind, because a tap on the bell shows it and a recycled
        // holder could still be showing it.
        binding.bellProgressBar.isVisible = false

        // Shows the placeholder drawable when the item has no image URL, and loads the URL
        // otherwise.
        with(item.imageRequest?.url) {
            if (this == null) {
                ImageLoader.INSTANCE.loadResource(
                    binding.imgQueueApplicantPicture,
                    R.drawable.ic_empty_qp_img
                )
            } else ImageLoader.INSTANCE.loadUrl(binding.imgQueueApplicantPicture, this, null)
        }

        val currentTime = System.currentTimeMillis()
        // The participant counts as running late only when both snooze fields are set and the
        // current time is before snoozedAt plus snoozeMins. For example, with snoozedAt 1,000,000
        // ms and 5 minutes, the deadline is 1,300,000 ms, so at 1,120,000 ms the check is true.
        val isRunningLate = item.snoozedAt != null && item.snoozeMins != null &&
                currentTime < (item.snoozedAt + TimeUnit.MINUTES.toMillis(item.snoozeMins))

        binding.txtQueueParticipantRunningLateBy.setShown(isRunningLate)
        binding.txtQueueParticipantRunningLateBy.setTextColor(item.headerColor)
        // While the participant is running late the action views stay hidden until the countdown ends
        if (isRunningLate) {
            binding.txtQueueParticipantActionBy.gone()
            binding.txtQueueParticipantActionDone.gone()
            binding.cardCallQueueNoShow.gone()
            binding.cardCallQueueParticipant.gone()
            binding.cardCallQueueServed.gone()
        }

        if (isRunningLate) {
            // Gives the milliseconds left until the deadline; in the example above, 1,300,000 -
            // 1,120,000 = 180,000 ms, or three minutes.
            val timeLeft = item.snoozedAt + TimeUnit.MINUTES.toMillis(item.snoozeMins) - currentTime
            // Stops any earlier timer on this holder before a new one replaces it.
            countDownTimer?.cancel()
            countDownTimer = TimeHelper.INSTANCE.createCountDownTimer(
                timeLeft, 1000L,
                {
                    // Each tick, once per 1000 ms, converts the remaining milliseconds to seconds
                    // and writes them into the running-late text.
                    val timeString =
                        TimeHelper.INSTANCE.formatMinutesSeconds(TimeUnit.MILLISECONDS.toSeconds(it))
                    binding.txtQueueParticipantRunningLateBy.text = ResourceUtils.getString(
                        R.string.lbl_the_user_is_running_late_by_time, timeString
                    )
                }, {
                    // When the countdown finishes, it hides the label and restores the action
                    // views from the same flags used above, taken from the item bound when the
                    // timer started.
                    binding.txtQueueParticipantRunningLateBy.gone()
                    binding.txtQueueParticipantActionBy.setShown(item.actionDoneVisible)
                    binding.txtQueueParticipantActionDone.setShown(item.actionDoneVisible)
                    binding.cardCallQueueParticipant.setShown(item.waitingForVisible)
                    binding.cardCallQueueServed.setShown(item.btnCalledVisible)
                    binding.cardCallQueueNoShow.setShown(item.btnCalledVisible)
                }
            ).apply {
                start()
                // Starts the countdown and hands the running timer to the listener.
                listener.onTimerStarted(this)
            }
        }

        binding.cardCallQueueParticipant.setOnClickListener {
            // Each action card reports the item together with the status value of its matching
            // QueueStatus entry.
            listener.onParticipantAction(item, CALL.status)
        }

        binding.cardCallQueueServed.setOnClickListener {
            listener.onParticipantAction(item, SERVE.status)
        }

        binding.cardCallQueueNoShow.setOnClickListener {
            listener.onParticipantAction(item, NOSHOW.status)
        }

        binding.btnQueueParticipantNotification.setOnClickListener {
            // Acts only while the bell is at full opacity, so taps on a bell dimmed by the
            // notification count do nothing.
            if (binding.btnQueueParticipantNotification.alpha == 1F) {
                listener.onCompleteParticipant(item)
                // Shows the spinner after the completion request is handed to the listener; the
                // next bind hides it again.
                binding.bellProgressBar.show()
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
     * Stops the current countdown, if there is one, and clears the reference so a later bind
     * starts fresh.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Builds an overflow menu for the item. The "called" button passes sendBackMode as true, which
     * shows send-back-to-queue and hides remove; the other button does the opposite.
     */
    private fun showPopupMenu(
        view: View,
        queueItem: QueueParticipantItem,
        sendBackMode: Boolean
    ) {
        val popupMenu = PopupMenu(ThemedContext(view.context, R.style.PopupMenu), view)
        popupMenu.menuInflater.inflate(R.menu.single_qp_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.menu_qp_remove).isVisible = !sendBackMode
        // Transfer and refund are hidden in both modes.
        popupMenu.menu.findItem(R.id.menu_qp_transfer).isVisible = false
        popupMenu.menu.findItem(R.id.menu_qp_send_back_to_queue).isVisible = sendBackMode
        popupMenu.menu.findItem(R.id.menu_qp_refund).isVisible = false
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_qp_refund -> listener.onParticipantSelected(queueItem)
                // Reads adapterPosition when the menu item is clicked, not when the row was bound.
                R.id.menu_qp_remove -> listener.onServeParticipant(queueItem, adapterPosition)
                R.id.menu_qp_transfer -> listener.onTransferParticipant(queueItem, item.itemId)
                R.id.menu_qp_update -> listener.onEditParticipant(queueItem, allowEdit)
                R.id.menu_qp_send_back_to_queue -> listener.onNotifyParticipant(queueItem)
            }
            // Returns false, so every click is reported to the popup as not consumed.
            return@setOnMenuItemClickListener false
        }
        popupMenu.show()
    }
}

/** View.isVisible under the name the row uses (shown = VISIBLE, else GONE). */
private fun View.setShown(visible: Boolean) {
    isVisible = visible
}
