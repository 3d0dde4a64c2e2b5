/*
 * Shows a dialog that lists pending Stripe account requirements and offers dismiss and confirm
 * buttons. The text comes from the arguments and is formatted into a string resource when the view
 * is created. Confirm notifies the listener and then closes the dialog, while dismiss only closes
 * it. onStart sizes the window once the dialog exists.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garvenex.android.R

/**
 * The listener arrives through the constructor (a re-created dialog falls back to its host
 * activity), while the requirements text travels in the arguments bundle.
 */
class StripeWarningDialogFragment(private val stripeWarningDialogInterface: StripeWarningListener? = null) : BindingFragment<DialogStripeWarningBinding>() {

    /**
     * Read once on first access; a missing argument leaves it null, and the message text is then
     * set to null.
     */
    private val requirements: String? by lazy { arguments?.getString("requirements") }

    private val viewBinding by lazy {
        DialogStripeWarningBinding.inflate(layoutInflater)
    }

    override fun getBinding(): DialogStripeWarningBinding = viewBinding

    private fun bindClickListeners(){
        binding.btnDismiss.setOnClickListener {
            onDismissClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onDismissClick(view: View){
        dialog?.dismiss()
    }

    /**
     * Without a constructor listener, the host activity must implement StripeWarningListener or
     * the cast throws before the dialog is dismissed.
     */
    private fun onConfirmClick(view: View) {
        (stripeWarningDialogInterface ?: activity as StripeWarningListener).onStripeWarningConfirmed()
        dialog?.dismiss()
    }

    /**
     * The window exists only once the dialog has started: it takes the full width, wraps its
     * height, and has a transparent background so only the layout's own background shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The requirements text is inserted into the formatted resource message.
        binding.tvMessage.text = requirements?.let {
            ResourceUtils.getString(
                R.string.your_stripe_account_has_pending_requirements,
                it
            )
        }

        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            stripeWarningDialogInterface: StripeWarningListener,
            stripeMissingRequirements: String
        ): StripeWarningDialogFragment {
            // The text is stored under the same "requirements" key that the lazy property reads.
            val fragment = StripeWarningDialogFragment(stripeWarningDialogInterface)
            val arg = Bundle()
            arg.putString("requirements", stripeMissingRequirements)
            fragment.arguments = arg
            return fragment
        }
    }

    interface StripeWarningListener {
        fun onStripeWarningConfirmed()
    }
}
