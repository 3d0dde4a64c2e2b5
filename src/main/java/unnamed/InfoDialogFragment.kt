/*
 * Shows a non-cancelable info dialog whose icon, title, HTML message and up to three button labels
 * come from a parcelable data object that the companion factories put in the arguments. Each
 * button first calls a listener passed to the constructor if one is set. Otherwise, for the two
 * main buttons, it reports the data's action string to an activity-scoped DialogActionsViewModel.
 * Every button then dismisses the dialog.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import unnamed.DialogGarvenexBinding as InfoDialogBinding
import unnamed.GarvenexDialogData as InfoDialogData

class InfoDialogFragment(
    private val secondaryListener: View.OnClickListener? = null,
    private val primaryListener: View.OnClickListener? = null,
    private val closeListener: View.OnClickListener? = null,
) : BindingDialogFragment<InfoDialogBinding>() {

    /**
     * Null when the arguments hold no data object; every read below then falls back to an empty
     * string or a hidden icon.
     */
    private val dialogVm by lazy {
        arguments?.getParcelable<InfoDialogData>("garvenexDialogFragmentVM")
    }
    override val binding by lazy { InfoDialogBinding.inflate(layoutInflater) }
    /**
     * Scoped to the host activity, so observers in the activity or its other fragments can receive
     * the button actions.
     */
    private val viewModel: DialogActionsViewModel by activityViewModels()

    companion object{
        @JvmStatic
        fun newInstance(garvenexDialogFragmentVM: InfoDialogData) =
            newInstanceWithListeners(garvenexDialogFragmentVM)

        @JvmStatic
        fun newInstanceWithListeners(
            garvenexDialogFragmentVM: InfoDialogData,
            secondaryListener: View.OnClickListener? = null,
            primaryListener: View.OnClickListener? = null,
            closeListener: View.OnClickListener? = null
        ): InfoDialogFragment {
            return InfoDialogFragment(
                secondaryListener,
                primaryListener,
                closeListener).apply{
                arguments = bundleOf(
                    "garvenexDialogFragmentVM" to garvenexDialogFragmentVM
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDialog()
    }
    private fun bindDialog(){
        // Turns off back-press and outside-tap cancelling on the dialog itself, leaving the
        // buttons as the way to close it.
        dialog?.setCancelable(false)
        dialogVm?.icon?.let{
            binding.imgHeadingIcon.setImageResource(it)
        }?: run {
                binding.imgHeadingIcon.hide()
        }
        binding.txtTitle.text = dialogVm?.heading ?: ""
        binding.txtMessage.text =
            Html.fromHtml(dialogVm?.message ?: "")

        binding.btnNegative.text = dialogVm?.negativeButton ?: ""
        binding.btnPositive.text = dialogVm?.positiveButton ?: ""
        binding.btnExtra.text = dialogVm?.extraButton ?: ""

        // The extra button shows only when its label is non-empty; a null data object also hides
        // it.
        binding.btnExtra.visibility =
            if(!dialogVm?.extraButton.isNullOrEmpty())
                View.VISIBLE
            else View.GONE

        // The negative button's handler uses primaryListener or onNegativeButtonAction, and the
        // positive button's handler uses secondaryListener or onPositiveButtonAction.
        binding.btnNegative.setOnClickListener(
            this::onPrimaryClick)
        binding.btnPositive.setOnClickListener(
            this::onSecondaryClick)
        binding.btnExtra.setOnClickListener(
            this::onCloseClick)
    }
    /**
     * A given listener replaces the view model report, and the dialog is dismissed either way. A
     * missing action becomes an empty string paired with true.
     */
    private fun onPrimaryClick(view: View) {
        // Check if any listener is set
        if(primaryListener != null)
            primaryListener.onClick(view)
        else {
            viewModel.onNegativeButtonAction(Pair(dialogVm?.actions?.action ?: "", true))
        }
        dismiss()
    }
    private fun onSecondaryClick(view: View) {
        // Check if any listener is set
        if(secondaryListener != null)
            secondaryListener.onClick(view)
        else {
            viewModel.onPositiveButtonAction(Pair(dialogVm?.actions?.action ?: "", true))
        }
        dismiss()
    }
    /**
     * The extra button has no view model fallback; without a close listener it only dismisses the
     * dialog.
     */
    private fun onCloseClick(view: View) {
        closeListener?.onClick(view)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
