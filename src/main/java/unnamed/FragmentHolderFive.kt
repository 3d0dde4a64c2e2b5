/*
 * Hands back the same fragment given to the constructor, each call.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentHolderFive(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
