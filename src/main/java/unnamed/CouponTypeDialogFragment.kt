/*
 * Shows a dialog listing every coupon type and forwards the tapped type to a registered listener,
 * then closes itself. On creation it attaches the adapter to the list and fills it with one item
 * per enum constant, each labelled from string resources. setCouponTypeListener must be called
 * before any selection, because the listener is lateinit and reading it unset throws.
 */
package unnamed

import android.os.Bundle
import com.garvenex.android.R

class CouponTypeDialogFragment : BindingDialogFragment<DialogSelectCouponTypeBinding>(),
    CouponTypeAdapter.Listener {

    override val binding by lazy { DialogSelectCouponTypeBinding.inflate(layoutInflater) }

    val adapter by lazy { CouponTypeAdapter(this) }

    lateinit var couponTypeDialogListener: CouponTypeListener

    companion object {
        fun create(): CouponTypeDialogFragment {
            return CouponTypeDialogFragment()
        }
    }

    override fun onCouponTypeSelected(type: CouponType) {
        couponTypeDialogListener.onCouponTypeSelected(type)
        dismiss()
    }

    fun label(type: CouponType): String {
        // The when is exhaustive over CouponType with no else branch, so adding a constant to the
        // enum requires a new label here.
        return when (type) {
            CouponType.GIFT -> (ResourceUtils.getString(R.string.lbl_gift))
            CouponType.PERCENTAGE -> (ResourceUtils.getString(R.string.lbl_percentage_discount))
            CouponType.ABSOLUTE -> (ResourceUtils.getString(R.string.lbl_fixed_amount_discount))
            CouponType.ALL -> (ResourceUtils.getString(R.string.all))
        }
    }

    fun setCouponTypeListener(listener: CouponTypeListener) {
        couponTypeDialogListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.rcCouponTypes.adapter = adapter

        loadCouponTypes()
    }

    fun loadCouponTypes() {
        // values() returns a new array on each call, so reversing it in place leaves the enum's
        // own order untouched.
        val couponTypes = CouponType.values()
        // Reverses the array in place before it is mapped, so the list starts with ALL.
        couponTypes.reverse()
        adapter.setItems(
            couponTypes.map {
                CouponTypeItem(
                    it.name, it, label(it)
                )
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface CouponTypeListener {
        fun onCouponTypeSelected(type: CouponType)
    }
}
