package unnamed

import android.content.Context
import com.garvenex.android.R

/**
 * Asks the user to confirm a delete with the given warning; the confirm action runs on yes, and
 * no only closes the dialog.
 */
class DeleteConfirmationDialog(private val context: Context, private val message: String) {

    private var confirmAction: () -> Unit = {}

    fun onConfirm(action: () -> Unit): DeleteConfirmationDialog {
        confirmAction = action
        return this
    }

    fun show() {
        val dialog = CustomDialog.Builder(context)
            .setMessage(message)
            .setPositiveButtonText(context.getString(R.string.btn_yes))
            .setNegativeButtonText(context.getString(R.string.btn_no))
            .build()
        dialog.setOnPositiveClickListener {
            dialog.dismiss()
            confirmAction()
        }
    }
}
