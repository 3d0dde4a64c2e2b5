/*
 * Shows the access-denied screen; its view binding is inflated lazily on the first getBinding call
 * and that same instance is returned on every later call.
 */
package unnamed

import com.garvenex.android.databinding.FragmentAccessDeniedBinding

class AccessDeniedFragment : BindingFragment<FragmentAccessDeniedBinding>() {

    private val viewBinding : FragmentAccessDeniedBinding by lazy { FragmentAccessDeniedBinding.inflate(layoutInflater) }

    override fun getBinding(): FragmentAccessDeniedBinding = viewBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AccessDeniedFragment = AccessDeniedFragment()
    }
}
