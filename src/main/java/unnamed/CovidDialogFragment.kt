/*
 * Shows a dialog with a COVID test date and tested-staff text taken from its arguments, and hides
 * each section header when its value is missing.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.garvenex.android.databinding.DialogCovidBinding

class CovidDialogFragment : BindingDialogFragment<DialogCovidBinding>() {
    override val binding by lazy { DialogCovidBinding.inflate(layoutInflater) as DialogCovidBinding }
    /**
     * Null when arguments or the key are absent; newInstance always stores both keys, so null
     * arises only for instances built another way.
     */
    private val tested by lazy { arguments?.getString("tested") }
    private val testDate by lazy { arguments?.getString("test_date") }

    companion object {
        @JvmStatic
        fun newInstance(tested: String, testDate: String): CovidDialogFragment {
            return CovidDialogFragment().apply {
                arguments = bundleOf("tested" to tested, "test_date" to testDate)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.testDateText.text = testDate
        // The header uses the same null check as the text, so an absent value hides its header
        // while the text view is given null.
        binding.covidDialogTestDateHeader.visibility = if (testDate == null) View.GONE else View.VISIBLE
        binding.testedStaffText.text = tested
        binding.covidDialogTestedStaffHeader.visibility = if (tested == null) View.GONE else View.VISIBLE
    }
}
