package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.Lazy

/**
 * The base of the screens built on a view binding: the screen gives its binding, and this sets the
 * binding's root as the content view.
 */
abstract class BaseBindingActivity<T : ViewBinding> : BaseActivity() {

    abstract val binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /** The binding B inflated with this screen's inflater, made on first use. */
    inline fun <reified B : ViewBinding> bindings(): Lazy<B> = lazy {
        B::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
    }
}
