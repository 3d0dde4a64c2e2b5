/*
 * Dialog that asks for a coupon PIN and sends it to a view model built for the coupon id in its
 * arguments. It then reacts to the view model's result stream. Loading results toggle a progress
 * overlay, and failures show a snackbar. A success hands the validated coupon to the listener and
 * closes the dialog. The submit button is enabled only while the PIN field holds text. Build the
 * dialog through newInstance so that the coupon id is in its arguments.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.garvenex.android.databinding.DialogEnterPinBinding

class CouponPinDialog(private val validateCouponPinDialogListener: ValidateCouponPinDialogListener? = null) :
    BindingFragment<DialogEnterPinBinding>() {

    //region Fields
    private val couponId by lazy { arguments?.getString("couponId") }
    private val viewModel by viewModels<CouponPinViewModel> {
        // The factory lambda yields null when the arguments carry no coupon id, as happens when
        // the dialog was not built through newInstance.
        ViewModelFactoryImpl { couponId?.let { CouponPinViewModel(it) } }
    }
    // The binding is inflated reflectively through its static factory method
    private val viewBinding by lazy {
        // Calls the binding's static method named "inflate" with a single LayoutInflater argument and
        // casts the result.
        DialogEnterPinBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogEnterPinBinding
    }

    override fun getBinding(): DialogEnterPinBinding = viewBinding
    //endregion

    //region Dialog Attachment
    interface ValidateCouponPinDialogListener {
        fun onCouponValidated(couponDto: CouponDto)
    }

    companion object {
        fun newInstance(validateCouponPinDialogListener: ValidateCouponPinDialogListener, couponId: String): CouponPinDialog {
            // The id goes in the arguments bundle, so it survives the fragment being re-created;
            // the constructor listener does not.
            return CouponPinDialog(validateCouponPinDialogListener).also { fragment ->
                fragment.arguments = bundleOf(
                    "couponId" to couponId)
            }
        }
    }
    //endregion

    //region Methods
    private fun handleUiState(result: Resource<CouponResponse>) {
        when(result) {
            is Resource.Success -> { handleValidationResult(result.element) }
            is Resource.Loading -> {
                // Loading results carry their own flag, so this one branch both shows and hides
                // the progress overlay.
                binding.progressCoupons.root.visibility =
                    if (result.isLoading) View.VISIBLE else View.GONE
            }
            is Resource.Failure -> {
                // The snackbar text is the throwable's message, which can be null.
                GarveNexUtils.showSnackbarWithCallback(binding.layoutContent, result.throwable.message, null)
            }
        }
    }

    private fun handleValidationResult(couponResponse: CouponResponse) {
        // A dialog the system re-created has no listener passed in; its host fragment is the listener.
        (validateCouponPinDialogListener ?: parentFragment as ValidateCouponPinDialogListener).onCouponValidated(couponResponse.couponDTO)
        dialog?.dismiss()
    }
    //endregion

    //region Event Handlers
    private fun onCancelClick(v: View) {
        dialog?.dismiss()
    }

    private fun onSubmitClick(v: View) {
        submitPin()
    }

    private fun submitPin() {
        // Hide keyboard if it is shown
        GarveNexUtils.hideKeyboardFromView(requireActivity(), binding.layoutContent)
        viewModel.submitPin(binding.etxtPin.text.toString())
    }

    private fun bindPinInput(editText: TextView) {
        editText.addTextChangedListener(object: TextWatcher {
            // Runs after every edit. It reads the field itself rather than s; both hold the same
            // text.
            override fun afterTextChanged(s: Editable) { binding.btnSubmit.isEnabled = binding.etxtPin.text.toString().isNotEmpty() }
            override fun beforeTextChanged(s: CharSequence, i: Int, j: Int, k: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, j: Int, k: Int) {}
        })
    }
    //endregion

    //region Overrides
    override fun onStart() {
        super.onStart()
        // The size is set here, once the dialog's window exists, so the dialog takes the full
        // width and is only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        binding.etxtPin.also { bindPinInput(it) }
        binding.btnCancel.setOnClickListener(this::onCancelClick)
        binding.btnSubmit.setOnClickListener(this::onSubmitClick)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops results arriving once the view is destroyed, so
        // they never reach a destroyed binding.
        viewModel.result.observe(viewLifecycleOwner) { result: Resource<CouponResponse> ->
            handleUiState(result)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion
}
