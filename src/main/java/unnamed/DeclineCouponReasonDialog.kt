/*
 * Builds a dialog listing one decline reason per PromoDisableReason value for a given coupon and
 * list position, and hands row taps to a listener through DeclineCouponReasonAdapter. newInstance
 * stores the coupon and position in arguments, and the lazy fields read them back. onCreate
 * attaches the adapter and submits the list before any view exists.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.garvenex.android.R

/**
 * The listener is a constructor parameter; a dialog the system recreates falls back to its host
 * activity. Only the values in arguments survive recreation.
 */
class DeclineCouponReasonDialog(private val declineCouponReasonDialogListener: DeclineCouponReasonAdapter.Listener? = null) :
    BindingDialogFragment<DialogDeclineCouponReasonBinding>() {

    companion object Factory {
        fun newInstance(
            declineCouponReasonDialogListener: DeclineCouponReasonAdapter.Listener,
            couponDTO: Coupon,
            position: Int,
        ) = DeclineCouponReasonDialog(declineCouponReasonDialogListener).apply {
            // The coupon goes in as a Parcelable because couponDTO below reads it back with
            // getParcelable under the same key.
            arguments = bundleOf(
                "position" to position,
                "couponDTO" to couponDTO
            )
        }
    }

    /**
     * Falls back to 0 both when arguments are absent and when the key is missing, since getInt
     * returns 0 for a missing key.
     */
    private val position: Int by lazy { arguments?.getInt("position") ?: 0 }
    private val couponDTO: Coupon? by lazy { arguments?.getParcelable("couponDTO") }

    override val binding: DialogDeclineCouponReasonBinding by lazy {
        DialogDeclineCouponReasonBinding.inflate(layoutInflater)
    }

    private val adapter: DeclineCouponReasonAdapter by lazy {
        // Without a passed listener the host activity must implement Listener, or the cast throws
        // ClassCastException on first use.
        DeclineCouponReasonAdapter(declineCouponReasonDialogListener ?: activity as DeclineCouponReasonAdapter.Listener)
    }

    private fun loadCouponReasons() {
        adapter.submitList(
            PromoDisableReason.values().map {
                // The list always has one entry per enum value; when no coupon is in the arguments
                // each entry is null rather than dropped.
                couponDTO?.let { couponDTO ->
                    CouponReasonItem(
                        reasonKey = it.type,
                        reason = reasonText(it.type),
                        couponDTO,
                        position
                    )
                }
            }
        )
    }

    /**
     * Any type other than the three named ones, including unknown strings, maps to the generic
     * other-reasons text.
     */
    private fun reasonText(reason: String) = when (reason) {
        PromoDisableReason.MINIMUM_SPENDING_NOT_MET.type -> ResourceUtils.getString(R.string.minimum_spending_was_not_met)
        PromoDisableReason.CUSTOMER_DID_NOT_SHOW_UP.type -> ResourceUtils.getString(R.string.customer_did_not_show_up)
        PromoDisableReason.COMBINATION_WITH_ANOTHER_PROMOTION.type -> ResourceUtils.getString(R.string.combination_with_another_promotion)
        else -> ResourceUtils.getString(R.string.other_reasons)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.recyclerView.adapter = adapter
        loadCouponReasons()
    }
}
