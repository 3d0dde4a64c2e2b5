/*
 * Pager adapter whose item count and pages come from a replaceable fragment list. Every change
 * calls notifyDataSetChanged. setFragments must run before addFragments, which appends to the list
 * already held.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class FragmentListAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // A null list yields null here, but getCount reports 0 in that case.
        return (fragments != null) ? fragments.get(position) : null;
    }

    public void addFragments(List<Fragment> fragments) {
        // Appends to the list given to setFragments, which is stored by reference, so that list
        // must be non-null and modifiable and the caller's list changes too.
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (fragments != null) ? fragments.size() : 0;
    }

    // -2 reports every item as changed so pages are rebuilt
    @Override public int getItemPosition(Object object) {
        return -2;
    }
}
