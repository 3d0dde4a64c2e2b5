package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The base of the fragments built on a view binding (as BaseBindingActivity for screens): the
 * fragment gives its binding, and its root is the fragment's view.
 */
abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment() {

    abstract val binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root
}
