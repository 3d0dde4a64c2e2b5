/*
 * Resets a section state to the optional label and unselected, used by resetCounters.
 */
package unnamed

import com.garvenex.android.R

object ResetCountersUpdate : (AccessState) -> AccessState {
    override fun invoke(it: AccessState): AccessState {
        return it.copy(label = ResourceUtils.getString(R.string.lbl_optional_parenthesis),
                selected = false)
    }
}
