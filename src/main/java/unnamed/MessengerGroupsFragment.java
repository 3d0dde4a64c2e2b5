/*
 * A people-list screen for messenger groups. Its title comes from a string resource through the
 * application instance. The adapter starts with null data, sends item clicks to onItemSelected and
 * shows an empty-chat message with an image. The presenter is a ReviewSharePresenter built around
 * this fragment.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.PeopleListBaseFragment;

public class MessengerGroupsFragment extends PeopleListBaseFragment {
    public static MessengerGroupsFragment newInstance() {
        return new MessengerGroupsFragment ();
    }

    @Override
    public String getTitle() {
        return GarveNexApplication.getInstance().getString(R.string.lbl_messenger_groups);
    }

    public void onListRefresh() {

    }

    @Override
    public PeopleAdapter createAdapter() {
        PeopleAdapter adapter = new PeopleAdapter(null);
        adapter.setItemClickListener(this::onItemSelected);
        adapter.setEmptyState(getString(R.string.msg_wf_empty_chats),
                R.drawable.empty_chat_groups);
        return adapter;
    }

    @Override
    public PeoplePagePresenter createPresenter() {
        return new ReviewSharePresenter(this);
    }

}
