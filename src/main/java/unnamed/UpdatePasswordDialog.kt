/*
 * Shows a non-cancelable dialog that asks for a new password and passes any entry of at least
 * eight characters to the listener given at construction. Click handlers are bound in
 * onViewCreated. The window is sized and inset in onStart, once the dialog's window exists. Cancel
 * dismisses the dialog, but a valid submit does not, which leaves that step to the listener.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.garvenex.android.R

class UpdatePasswordDialog(private val updateAutoGenPasswordDialogListener: UpdatePasswordListener): BindingFragment<DialogUpdatePasswordBinding>() {

    /**
     * Inflated once, on first access, and then reused for every later call to getBinding.
     */
    private val viewBinding: DialogUpdatePasswordBinding by lazy { DialogUpdatePasswordBinding.inflate(layoutInflater) }

    // BindingFragment is Java: its getBinding() takes a function override, not a Kotlin property.
    public override fun getBinding(): DialogUpdatePasswordBinding = viewBinding

    private fun onSubmitClicked(ignore: View) {
        val pass = binding.tilUpdatePassword.text.toString()
        // Example: a seven-character entry shows the error text, while eight or more characters
        // hide it and pass the text unchanged to the listener.
        if (pass.length < 8) {
            binding.tvError.visibility = View.VISIBLE
        } else {
            binding.tvError.visibility = View.GONE
            updateAutoGenPasswordDialogListener.onPasswordSubmitted(pass)
        }
    }

    private fun onCancelClicked(ignore: View) {
        dismiss()
    }

    private fun setupDialogWindow() {
        val backgroundDrawable = ColorDrawable(resources.getColor(R.color.transparent))
        // A transparent background inset 60 pixels on the left and right, so the full-width layout
        // keeps side margins.
        val color60Inset = InsetDrawable(backgroundDrawable, 60, 0, 60, 0)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(color60Inset)
        dialog?.setCancelable(false)
    }

    private fun bindClickListeners() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked)
        binding.btnCancel.setOnClickListener(this::onCancelClicked)
    }

    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }


    companion object {
        @JvmStatic
        fun newInstance(updateAutoGenPasswordDialogListener: UpdatePasswordListener): UpdatePasswordDialog {
            return UpdatePasswordDialog(updateAutoGenPasswordDialogListener)
        }
    }

    public interface UpdatePasswordListener {
        fun onPasswordSubmitted(password: String)
    }

}
