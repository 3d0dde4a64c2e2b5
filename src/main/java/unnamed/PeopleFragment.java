package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.PeopleListBaseFragment;

/**
 * The new chat screen's people page beside the friends page: a search submitted in the toolbar
 * (NewChatActivity.applyQuery) lists the people found, and a tapped row is the person to chat with.
 */
public final class PeopleFragment extends PeopleListBaseFragment {

    @Override
    public String getTitle() {
        return GarveNexApplication.getInstance().getString(R.string.lbl_people);
    }

    @Override
    public PeopleAdapter createAdapter() {
        PeopleAdapter peopleAdapter = new PeopleAdapter(null);
        peopleAdapter.setItemClickListener(this::onItemSelected);
        peopleAdapter.setEmptyState(getString(R.string.msg_wf_search_people), R.drawable.empty_social);
        return peopleAdapter;
    }

    @Override
    public PeoplePagePresenter createPresenter() {
        return new PeopleSearchPresenter(this);
    }
}
