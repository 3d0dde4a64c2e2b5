package unnamed

import android.app.Activity
import android.app.Dialog
import com.garvenex.android.R

/**
 * Asks one price for all of an item's price variations (dialog_set_price_variations); OK hands the
 * typed price to the submit listener.
 */
class SetPriceVariationsDialog(activity: Activity) : Dialog(activity) {

    private val binding = SetPriceVariationsBinding.inflate(layoutInflater)
    private var onSubmit: ((String) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.title.setText(R.string.lbl_set_price_to_all)
        binding.txtPositiveAction.setOnClickListener {
            onSubmit?.invoke(binding.priceVariationsInput.text?.toString().orEmpty())
            dismiss()
        }
        binding.txtNegativeAction.setOnClickListener { dismiss() }
    }

    fun setOnSubmitListener(listener: (String) -> Unit): SetPriceVariationsDialog {
        onSubmit = listener
        return this
    }
}
