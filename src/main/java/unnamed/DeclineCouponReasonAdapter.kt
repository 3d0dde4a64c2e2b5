/*
 * Shows CouponReasonItem rows with the coupon_decline layout. ListAdapter diffs each submitted
 * list with ReasonDiff and updates only the rows that changed. A tap hands the row's reason key,
 * coupon and stored position to the Listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R

/**
 * The reasons a coupon can be declined with, one row each; tapping a row submits its reason for
 * the coupon.
 */
class DeclineCouponReasonAdapter(private val listener: Listener) :
    ListAdapter<CouponReasonItem?, DeclineCouponReasonAdapter.ReasonViewHolder>(ReasonDiff) {

    interface Listener {
        fun onDeclineReasonSubmitted(reasonKey: String, couponDTO: Coupon, position: Int)
    }

    class ReasonViewHolder(val binding: CouponDeclineBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder =
        ReasonViewHolder(
            CouponDeclineBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.coupon_decline, parent, false)
            )
        )

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * A null item leaves the row with empty text.
         */
        holder.binding.txtCouponDeclineReason.text = item?.reason
        /**
         * The click listener keeps the item bound here; for a null item a tap does nothing.
         */
        holder.binding.root.setOnClickListener {
            // The position sent is the item's own field, not the row's current adapter position.
            item?.let { listener.onDeclineReasonSubmitted(it.reasonKey, it.couponDTO, it.position) }
        }
    }

    private object ReasonDiff : DiffUtil.ItemCallback<CouponReasonItem?>() {
        /**
         * Rows count as the same reason when their keys match, so a changed item with an unchanged
         * key is rebound in place.
         */
        override fun areItemsTheSame(oldItem: CouponReasonItem, newItem: CouponReasonItem) =
            oldItem.reasonKey == newItem.reasonKey

        /**
         * Uses equals, so any differing field causes a rebind.
         */
        override fun areContentsTheSame(oldItem: CouponReasonItem, newItem: CouponReasonItem) =
            oldItem == newItem
    }
}
