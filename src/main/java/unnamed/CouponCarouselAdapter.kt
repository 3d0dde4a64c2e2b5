/*
 * Each card is filled in onBindViewHolder by copying the fields of a CouponCarouselVM onto the
 * views of a CouponCarouselItemBinding. The view model decides all text, colors, visibility and
 * enabled states, so the adapter keeps no state beyond the list that ListAdapter holds.
 * ListAdapter compares old and new lists with ItemDiffCallback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A coupon carousel of the coupon validation screen: one card per coupon. Validate and decline
 * go to the listener with the coupon and its position; so does a tap on the card's menu (the
 * coupon's id).
 */
class CouponCarouselAdapter(private val listener: Listener) :
    ListAdapter<CouponCarouselVM, CouponCarouselAdapter.CouponViewHolder>(ItemDiffCallback<CouponCarouselVM>()) {

    /**
     * Implemented by the screen that owns the carousel; the position it receives lets it update
     * that one card.
     */
    interface Listener {
        /**
         * position is the holder's bindingAdapterPosition at click time, which is
         * RecyclerView.NO_POSITION (-1) while the card is being removed.
         */
        fun onCouponPrimaryAction(couponDTO: Coupon, position: Int)
        fun onCouponSecondaryAction(couponDTO: Coupon, position: Int)
        fun onCouponIdAction(couponId: String, position: Int)
        fun showLoadingDialog()
    }

    /**
     * Keeps the binding, so binding a card does no view lookups.
     */
    class CouponViewHolder(val binding: CouponCarouselItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder =
        CouponViewHolder(CouponCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // With a null icon the image is left as it was, so a recycled card may still hold an
            // earlier coupon's drawable; the next line hides it in that case.
            item.couponIcon?.let { imgIcon.setImageResource(it) }
            imgIcon.isVisible = item.isIconVisible && item.couponIcon != null
            txtPromotion.text = item.promotion
            imgValidated.isVisible = item.validatedIconVisible
            imgReferral.isVisible = item.isReferralVisible
            imgMore.isVisible = item.isThreeDotVisible
            txtCouponId.text = item.couponId
            txtRedeemBy.text = item.redeemBy
            txtTableZone.text = item.tableZoneLabel
            txtTableZone.isVisible = item.isTableZoneVisible
            txtLocation.text = item.location
            txtDateLabel.text = item.dateTimeLabel
            txtDateValue.text = item.dateTimeValue
            txtValue.text = item.value
            txtCurrency.text = item.currency
            txtCurrency.isVisible = item.isCurrencyVisible
            txtStale.isVisible = item.isStaleVisible
            txtStatus.text = item.statusLabel
            // statusColor must be a resolved color int, not a color resource id, because
            // setTextColor takes the color itself.
            txtStatus.setTextColor(item.statusColor)
            txtByName.text = item.byName
            btnDecline.isVisible = item.isDeclineButtonVisible
            // Visibility and enabled state are set separately, so a button can show while
            // disabled.
            btnDecline.isEnabled = item.isDeclineButtonEnable
            btnValidate.isVisible = item.isValidateButtonVisible
            btnValidate.isEnabled = item.isValidateButtonEnable
            // The holder's current position, so a card moved by an earlier removal reports where it is now.
            btnValidate.setOnClickListener { listener.onCouponPrimaryAction(item.couponDTO, holder.bindingAdapterPosition) }
            // Listeners are set again on every bind, replacing the ones from the card's previous
            // item, and each captures this bind's item.
            btnDecline.setOnClickListener { listener.onCouponSecondaryAction(item.couponDTO, holder.bindingAdapterPosition) }
            // The menu reports the DTO's id, not the couponId text shown on the card.
            imgMore.setOnClickListener { listener.onCouponIdAction(item.couponDTO.id, holder.bindingAdapterPosition) }
        }
    }
}
