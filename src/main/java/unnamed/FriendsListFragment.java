/*
 * Fragment, created by newInstance, that fills the PeopleListBaseFragment screen with friends. Its
 * title is the friends label, and its PeopleAdapter sends item clicks to onItemSelected and shows
 * an empty-state text and image. A FriendListPresenter2 bound to this fragment supplies the data.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.PeopleListBaseFragment;

public class FriendsListFragment extends PeopleListBaseFragment {

    @Override
    public String getTitle() {
        return GarveNexApplication.getInstance().getString(R.string.lbl_friends);
    }

    public static FriendsListFragment newInstance() {
        return new FriendsListFragment();
    }

    public void setupActions() {
    }

    @Override
    public PeopleAdapter createAdapter() {
        PeopleAdapter adapter = new PeopleAdapter(null);
        adapter.setItemClickListener(this::onItemSelected);
        adapter.setEmptyState(getString(R.string.lbl_no_people_at_place), R.drawable.empty_places);
        return adapter;
    }

    @Override
    public PeoplePagePresenter createPresenter() {
        return new FriendListPresenter2(this);
    }
}
