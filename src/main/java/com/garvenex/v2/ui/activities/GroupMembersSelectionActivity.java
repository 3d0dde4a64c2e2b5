/*
 * Lets the user pick group members from a searchable contact list. onCreate binds the views, then
 * initialize creates a GroupChatMemberPresenter configured from the "chat_group_mode_key" and
 * "users_selected" extras, sets up the toolbar and PeopleAdapter, and calls load. Search text goes
 * from the SearchView through onTextChanged to presenter.filter. Presenter callbacks change the
 * list on the main thread through runOnUiThread. The screen ends either with finishWithMembers
 * returning "users_selected", or by opening GroupInfo2Activity under request code 474 and passing
 * on the "chat" it returns.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ChatItem;
import unnamed.ContactEntry;
import unnamed.GroupChatMemberPresenter;
import unnamed.GroupChatPresenter;
import unnamed.MemberSelectionCallback;
import unnamed.PeopleAdapter;
import unnamed.Person;

public class GroupMembersSelectionActivity extends BaseActivity implements GroupChatPresenter {
    @BindView(R.id.recyclerview) public RecyclerView mRecyclerView;
    @BindView(R.id.vw_loading_group_members) public LinearLayout mLoading;
    @BindView(R.id.activity_group_members) public RelativeLayout mRootView;
    @BindView(R.id.toolbar_group_members)
    public Toolbar mToolbar;
    /**
     * Created in setupToolbarAndList; onTextChanged checks it for null because search events are
     * ignored until it exists.
     */
    public PeopleAdapter mAdapter;
    /**
     * Assigned only in onCreateOptionsMenu, so it is null until the options menu has been created.
     */
    public SearchView mSearchView;
    public MemberSelectionCallback mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);
        ButterKnife.bind(this);

        initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.searchview_toolbar, menu);

        MenuItem mSearch = menu.findItem(R.id.action_search);
        // The menu item's action view must be the appcompat SearchView, or this cast throws.
        mSearchView = (SearchView) mSearch.getActionView();
        // Integer.MAX_VALUE removes the width cap, so the expanded search box can fill the
        // toolbar.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);

        // Must follow the assignment above, because setupSearch registers its listener on
        // mSearchView.
        setupSearch();
        return true;
    }

    public final void setupSearch() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every text change; returning true marks the change as handled.
                onTextChanged(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering already happened as the user typed.
                return false;
            }
        });
    }

    public final void initialize() {
        mPresenter = new GroupChatMemberPresenter(this);
        // Falls back to mode 20 when the extra is absent; GroupInfo2Activity.openMemberSelection
        // passes 40.
        mPresenter.setActionType(getIntent().getIntExtra("chat_group_mode_key", 20));
        mPresenter.setExistingMembers(getIntent().getParcelableArrayListExtra("users_selected"));
        // Runs after the presenter exists, because the adapter is seeded from
        // mPresenter.getSelected().
        setupToolbarAndList();
        // Loading starts only once the adapter is attached, so the callbacks that fill it have
        // somewhere to put the rows.
        mPresenter.load();
    }

    public final void setupToolbarAndList() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called; both
        // calls hide the home and up affordances.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        mAdapter = new PeopleAdapter(null);
        mAdapter.setSelectedUsers(mPresenter.getSelected());
        mAdapter.setEmptyState(getString(R.string.msg_wf_empty_friends), R.drawable.empty_social);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 474: group info screen
        if (resultCode == RESULT_OK && requestCode == 474) {
            Intent result = new Intent();
            // Passes on the "chat" extra that GroupInfo2Activity.finishWithChat sets as its
            // result.
            result.putExtra("chat", (ChatItem) data.getParcelableExtra("chat"));
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the activity's own destroy steps run.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    public void showMessage(String message) {
        showSnackbar(mRootView, message, null);
    }

    public void onItemClick(ContactEntry item) {

    }

    public void onPersonClick(Person item) {

    }

    public void onTextChanged(String newText) {
        if (mAdapter != null) {
            // For example, clearing the search box gives "" or null, and both reach the presenter
            // as filter(""); e.g. "an" is passed as is.
            if (newText != null && !newText.isEmpty()) {
                mPresenter.filter(newText);
            } else {
                mPresenter.filter("");
            }
        }
    }

    @Override
    public void onItemsLoaded(List<ContactEntry> selected) {
        // setItems replaces the whole list, while onMembersLoaded appends through addItems.
        runOnUiThread(() -> setSelectedMembers(selected));
    }

    @Override
    public void showError(String notGroupMember) {
        showMessage(notGroupMember);
    }

    public void onInitialize() {

    }

    public void onLoaded() {
    }

    public Activity getActivity() {
        return this;
    }

    public void onMemberRemoved(ContactEntry item) {
        runOnUiThread(() -> removeMember(item));
    }

    @Override
    public void onItemUpdated(ContactEntry item) {
        runOnUiThread(() -> updateMember(item));
    }

    @Override
    public void openGroupInfo(List<Person> selected) {
        // Opens group info with the current selection under request 474; no "chat" extra is added,
        // so GroupInfo2Activity receives null for it.
        Intent inteent = new Intent(this, GroupInfo2Activity.class);
        inteent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The cast requires an ArrayList at runtime; any other List implementation throws
        // ClassCastException.
        inteent.putExtra("users_selected", (ArrayList<Person>) selected);
        startActivityForResult(inteent, 474);
    }

    public void onMembersLoaded(List<ContactEntry> items) {
        runOnUiThread(() -> addMembers(items));
    }

    public void onSubmit() {
        // Does the same as the next button in onClick.
        mPresenter.done();
    }

    @Override
    public void onLoadingFinished() {
        runOnUiThread(() -> hideLoading());
    }

    @Override
    public void onLoadingStarted() {
        runOnUiThread(() -> showLoading());
    }

    @OnClick({R.id.btn_next_group_memb, R.id.btn_cancel_group_memb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_group_memb: mPresenter.done(); break;
            // Going back without setResult leaves the result as RESULT_CANCELED, which
            // GroupInfo2Activity ignores for request 574.
            case R.id.btn_cancel_group_memb: onBackPressed(); break;
        }
    }

    @Override
    public void finishWithMembers(List<Person> selected) {
        Intent result = new Intent();
        // GroupInfo2Activity reads this list under request code 574 and passes it to
        // onMembersAdded.
        result.putExtra("users_selected", (ArrayList<Person>) selected);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public List<ContactEntry> getItems() {
        // Lets the presenter read the rows the adapter currently holds.
        return mAdapter.getItems();
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    private void setSelectedMembers(List<ContactEntry> selected) {
        mAdapter.setItems(selected);
    }

    private void addMembers(List<ContactEntry> items) {
        mAdapter.addItems(items);
    }

    private void updateMember(ContactEntry item) {
        mAdapter.updateItem(item);
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void removeMember(ContactEntry item) {
        mAdapter.removeItem(item);
    }
}
