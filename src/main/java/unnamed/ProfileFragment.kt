package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garvenex.android.R

/**
 * The sales profile's page in SalesProfileMainActivity: the profile's name, its referral id (what
 * the representative hands to the businesses they bring in) and its status. The screen hands the
 * loaded profile in with setBusinessProfile, before or after the page's view exists.
 */
class ProfileFragment : Fragment() {

    private var businessProfile: BusinessProfile? = null

    companion object {
        fun newInstance(): ProfileFragment = ProfileFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sp_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        businessProfile?.let { bind(view, it) }
    }

    fun setBusinessProfile(profile: BusinessProfile) {
        businessProfile = profile
        view?.let { bind(it, profile) }
    }

    private fun bind(view: View, profile: BusinessProfile) {
        view.findViewById<TextView>(R.id.txt_sp_profile_name)?.text =
            BusinessProfileHelper.resolveDisplayName(profile, false)
        view.findViewById<TextView>(R.id.txt_sp_profile_referral)?.text = profile.bpReferralId
        view.findViewById<TextView>(R.id.txt_sp_profile_status)?.text =
            BusinessProfileRepository.INSTANCE.getStatusLabel(profile.status)
    }
}
