package unnamed

import com.garvenex.android.databinding.FragmentAccessDeniedBinding

class AccessDeniedFragment : BindingFragment<FragmentAccessDeniedBinding>() {

    /**
     * Inflated lazily on first access and kept for the fragment's whole life, so the same binding
     * is reused if the view is recreated.
     */
    private val binding : FragmentAccessDeniedBinding by lazy { FragmentAccessDeniedBinding.inflate(layoutInflater) }

    override val bindingView: FragmentAccessDeniedBinding
        get() = binding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AccessDeniedFragment = AccessDeniedFragment()
    }
}
