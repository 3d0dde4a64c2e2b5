/*
 * Builds the picker's pages from a list of page names and serves them to the view pager by
 * position. setFragments replaces the page list and tells the pager to re-read it; getItem,
 * getCount and getPageTitle all read that same list. The pager's setPrimaryItem call records the
 * page on screen, and onActivityResult forwards results only to that page.
 */
package unnamed;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvenex.v2.ui.fragments.PeopleListBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the people picker (PeopleSelectionActivity), made from the names its callers put in
 * people_list_fragments_key: "friends_fragment" (the friends list), "groups_fragment" (the group
 * chats) and "checked_in_fragment" (the people at the place); an unknown name makes no page.
 * Activity results go to the page shown, as in FriendsPagerAdapter.
 */
public class PeopleListPagerAdapter extends FragmentStatePagerAdapter {

    public List<PeopleListBaseFragment> fragments = new ArrayList<>();
    public ChatContext currentFragment;

    public PeopleListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The old list is thrown away, not added to. A null list or unmatched names give zero pages;
     * for example ["friends_fragment", "x", "groups_fragment"] yields friends at position 0 and
     * groups at 1.
     */
    public void setFragments(List<String> names) {
        fragments = new ArrayList<>();
        if (names != null) {
            for (String name : names) {
                PeopleListBaseFragment page = createPage(name);
                if (page != null) {
                    fragments.add(page);
                }
            }
        }
        // Without this the pager keeps its old count and pages after the list is replaced.
        notifyDataSetChanged();
    }

    /**
     * Each name is compared with equals on the literal, so a null name falls through to null
     * without throwing.
     */
    public static PeopleListBaseFragment createPage(String name) {
        if ("friends_fragment".equals(name)) {
            return FriendsFragment.factory.create();
        } else if ("groups_fragment".equals(name)) {
            return MessengerGroupsFragment.newInstance();
        } else if ("checked_in_fragment".equals(name)) {
            return FriendsListFragment.newInstance();
        }
        return null;
    }

    public List<PeopleListBaseFragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // toUpperCase() with no argument uses the device's default locale.
        return fragments.get(position).getTitle().toUpperCase();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this for the page it currently shows, so the field follows each swipe;
        // the page object is cast to ChatContext.
        currentFragment = (ChatContext) object;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Until the pager has made a page primary, the result is dropped.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
