package unnamed

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Produces the view binding from the fragment's layoutInflater, read at invocation time.
 */
class BindingInflater(private val fragment: BindingFragment2<*>) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        // The binding is created reflectively through its static factory taking a LayoutInflater
        return FragmentLinesAtPlaceDetailsBinding::class.java.getMethod("c", LayoutInflater::class.java).invoke(null, fragment.layoutInflater) as FragmentLinesAtPlaceDetailsBinding
    }
}
