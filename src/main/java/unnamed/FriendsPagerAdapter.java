/*
 * Serves a caller-supplied list of people-list pages through a FragmentStatePagerAdapter, using
 * each entry's fragment and upper-cased title. It remembers the current primary page so that
 * activity results can be forwarded to it. Until setFragments is called, getCount reports zero
 * pages.
 */
package unnamed;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.PeopleListBaseFragment;

import java.util.List;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class FriendsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Read once at class initialization, so the application instance must already exist when this
     * class is first loaded.
     */
    public static final int FRIENDS_FRAGMENT_COUNT = GarveNexApplication.getInstance().getResources().getInteger(R.integer.newchat_friends_fragment_num);
    public List<PeopleListBaseFragment> fragments;
    public ChatContext currentFragment = null;

    public FriendsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position).getFragment();
    }

    public List<PeopleListBaseFragment> getFragments() {
        return this.fragments;
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        ChatContext currentFragment = this.currentFragment;
        if (currentFragment != null) {
            // Does nothing until some page has become primary.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setFragments(List<PeopleListBaseFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        List<PeopleListBaseFragment> list = this.fragments;
        return list != null ? list.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // toUpperCase without a locale uses the default locale.
        return this.fragments.get(position).getTitle().toUpperCase();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the object built for this page, so the fragment each entry returns must
        // implement ChatContext or this cast fails.
        ChatContext fragment = (ChatContext) object;
        if (fragment != this.currentFragment) {
            this.currentFragment = fragment;
        }
    }
}
