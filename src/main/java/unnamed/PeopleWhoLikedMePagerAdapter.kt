/*
 * Turns a list of person rows into pager pages, building each page's fragment fresh from the row.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pages of PeopleWhoLikedMePopupActivity: one PeopleWhoLikedMePopupItemFragment per person row.
 * Setting [pages] redraws the pager.
 */
class PeopleWhoLikedMePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var pages: MutableList<PersonViewModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = pages.size

    /**
     * With POSITION_NONE, the pager drops and recreates every page after notifyDataSetChanged, so
     * a new list shows even when its size is unchanged.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getItem(position: Int): Fragment =
        PeopleWhoLikedMePopupItemFragment.newInstance(PeopleWhoLikedMeVM.from(pages[position]))
}
