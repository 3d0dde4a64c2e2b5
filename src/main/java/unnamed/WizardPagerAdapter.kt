package unnamed

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of the profile wizard (UserProfileWizardActivity): the "finish later" start page, one page
 * for each answer the signed-in user's profile still lacks, and the social links page last. So a
 * profile that lacks nothing gives two pages, and the activity skips the wizard.
 */
class WizardPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private val pages: List<() -> Fragment> = pagesFor(ProfilePictureManager.INSTANCE.getCurrentUser())
    private val shown = HashMap<Int, Fragment>()

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = super.instantiateItem(container, position)
        if (page is Fragment) shown[position] = page
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        shown.remove(position)
        super.destroyItem(container, position, page)
    }

    /** The user has finished (or declined) the wizard before. */
    fun isFinished(): Boolean = AppPreferences.isWizardInfoFinished == true

    /** A result for a page (the industries picker, a social link sign-in) goes to the pages shown. */
    @Suppress("DEPRECATION")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        shown.values.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /** The server has taken the "about me" answer: the profile no longer asks to be completed. */
    fun onTextProvided() {
        AppPreferences.isWizardInfoFinished = true
    }

    /** The server has taken the tag answers: the profile no longer asks to be completed. */
    fun onItemsProvided() {
        AppPreferences.isWizardInfoFinished = true
    }

    private companion object {
        fun pagesFor(user: Person?): List<() -> Fragment> {
            val pages = mutableListOf<() -> Fragment>({ FinishLaterFragment() })
            val privacy = user?.privacySettingsDTO
            if (user?.birthDate == null || user.birthDate == 0L) pages += { BirthdateUserinfoFragment() }
            if (user?.hometown.isNullOrEmpty() || user?.currentCity.isNullOrEmpty()) pages += { HometownFragment() }
            if (user?.workplaceTags.isNullOrEmpty() || user?.positionTags.isNullOrEmpty()) pages += { WorkplacePositionFragment() }
            if (user?.studiesTags.isNullOrEmpty()) pages += { StudiesWizardFragment() }
            if (user?.languagesTags.isNullOrEmpty()) pages += { LanguagesWizardFragment() }
            if (user?.interestsTags.isNullOrEmpty()) pages += { InterestsWizardFragment() }
            if (user?.aboutMe.isNullOrEmpty()) pages += { AboutMeWizardFragment() }
            if (privacy?.followPolicy == null) pages += { WhoCanFollowFragment() }
            if (privacy?.likeProfileVisibility == null) pages += { LikeVisibilityFragment() }
            pages += { SocialLinksWizardFragment() }
            return pages
        }
    }
}
