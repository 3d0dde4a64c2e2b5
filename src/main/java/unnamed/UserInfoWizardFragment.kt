/*
 * Base for one step of the user info wizard, with the step's own layout placed inside a shared
 * outer layout. The outer binding is inflated lazily on first access. `onViewCreated` fills its
 * container with the subclass's inner binding, sets the icon, background and optional title, and
 * then calls `bindContent`. On resume, the input is refocused only while the keyboard is accepting
 * text.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.garvenex.android.databinding.LayoutCompleteUserInfoWizardBinding
import com.garvenex.v2.GarveNexApplication

abstract class UserInfoWizardFragment<InnerBinding : ViewBinding> : BindingFragment2<LayoutCompleteUserInfoWizardBinding>() {
    lateinit var innerBinding: InnerBinding
    private var contentView: View? = null
    /**
     * The caret position that `focusInput` places in an `EditText` target.
     */
    open val cursorPosition = 0
    /**
     * Scoped to the activity, so every wizard step in it shares one instance.
     */
    val viewModel: UserProfileViewModel by activityViewModels()

    /**
     * The returned function is called with attachToRoot true, so the inner views are added to the
     * container directly.
     */
    abstract fun createBindingInflater(): (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> InnerBinding
    abstract fun bindContent(content: InnerBinding)
    abstract val titleRes: Int
    abstract val iconRes: Int
    abstract val backgroundRes: Int

    fun showHint(message: String?) {
        (activity as? BaseActivity)?.showSnackbar(binding.lytUserProfileWizardRoot, message ?: GarveNexApplication.genericErrorMessage, null)
    }

    fun focusInput() {
        if (focusedView != null) {
            focusedView?.requestFocus()
            (focusedView as? EditText)?.setSelection(cursorPosition)
        }
    }

    override fun onResume() {
        super.onResume()
        val inputMethodManager = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isAcceptingText) {
            focusInput()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is emptied first, so a recreated view does not stack a second copy of the
        // inner layout.
        binding.vwUserInfoContainer.removeAllViews()
        innerBinding = createBindingInflater().invoke(layoutInflater, binding.vwUserInfoContainer, true)
        binding.imgVwUserProfileWizardIcon.background = ContextCompat.getDrawable(requireContext(), backgroundRes)
        binding.imgVwUserProfileWizardIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                iconRes
            )
        )
        // A `titleRes` of 0 hides the title and skips `setText`.
        binding.txtVwTitleUserProfileWizardLbl.visibility = if (titleRes == 0) View.GONE else View.VISIBLE
        if (titleRes != 0) {
            binding.txtVwTitleUserProfileWizardLbl.setText(titleRes)
        }
        bindContent(innerBinding)
    }

    open val focusedView: View?
        get() = contentView

    /**
     * Built on first access to `binding`, using the fragment's `layoutInflater` at that time.
     */
    private val baseBinding by lazy {
        LayoutCompleteUserInfoWizardBinding.inflate(layoutInflater)
    }
    override fun getBinding() = baseBinding
}
