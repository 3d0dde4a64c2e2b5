/*
 * Lets the user search contacts and pick people to block, with a presenter doing the searching,
 * selecting and confirming. onCreate binds the views and calls initialize, which runs setupViews
 * before initPresenter because initPresenter hands the presenter's selection to the adapter
 * created in setupViews. The presenter calls back through the BlockedUsersView methods. showUsers
 * moves results onto the UI thread, setButtonsVisible shows or hides the buttons,
 * setListLayoutParams resizes the list and closeScreen finishes. onStart, onStop and onDestroy are
 * passed on to the presenter.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BlockedUsersPresenter;
import unnamed.BlockedUsersPresenterImpl;
import unnamed.BlockedUsersView;
import unnamed.ContactEntry;
import unnamed.PeopleAdapter;

public class AddBlockedUsersActivity extends BaseActivity implements BlockedUsersView {


    @BindView(R.id.ed_txt_search_friends)
    public EditText mEdTxtSearchFriends;

    @BindView(R.id.rec_vw_friends)
    public RecyclerView mRecyclerView;

    @BindView(R.id.rel_lay_root_view)
    public View rootview;

    @BindView(R.id.btn_done)
    public Button mDoneButton;

    @BindView(R.id.btn_cancel)
    public Button mCancelButton;

    @BindView(R.id.btn_add_other)
    public Button mAddOtherButton;

    @BindView(R.id.lin_lay_dialog_title_header)
    public View mHeaderView;

    public PeopleAdapter adapter;
    public BlockedUsersPresenter presenter;


    /**
     * Needs adapter to exist already, because the presenter's selected users are handed to it
     * right after init.
     */
    public final void initPresenter() {

        presenter = new BlockedUsersPresenterImpl(this);
        presenter.init();
        adapter.setSelectedUsers(presenter.getSelectedUsers());
    }

    public final void setupViews() {

        // The extra holds a color resource id, not a color value. Without the extra,
        // settings_color is used, and getColor turns the id into the header's actual color.
        int colorResource =
                getIntent().getIntExtra("toolbar_color_key", R.color.settings_color);

        mHeaderView.setBackgroundColor(getResources().getColor(colorResource));

        // Setup the adapter
        adapter = new PeopleAdapter(null);
        mRecyclerView.setAdapter(adapter);

        // Setup the recycler view
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each keystroke sends the field's whole current text to the presenter. Text typed after
        // initialize finishes reaches the presenter created in initPresenter.
        mEdTxtSearchFriends.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                presenter.searchUsers(s.toString());
            }

            @Override public void afterTextChanged(Editable editable) {
            }
        });

        // This second watcher only hides "Add other" when the field is emptied. Showing the button
        // again is left to setButtonsVisible.
        mEdTxtSearchFriends.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s == null || s.length() == 0)
                    mAddOtherButton.setVisibility(View.GONE);

            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void initialize() {

        // Initialize the views
        setupViews();

        // Init the presenter
        initPresenter();
    }

    /**
     * Runs on the UI thread through showUsers. It replaces the adapter's items, then passes the
     * same list and the list's current layout params to the presenter, which can answer through
     * setListLayoutParams.
     */
    private void updateUsers(List<ContactEntry> destinations) {

        adapter.setItems(destinations);

        // Set appropriate height for recycler view
        presenter.adjustListHeight(destinations, mRecyclerView.getLayoutParams());
    }

    /**
     * Confirming is left to the presenter, which may later call closeScreen.
     */
    @OnClick(R.id.btn_done)
    public void onDoneAction() {

        presenter.confirmSelection();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelAction() {

        // Close screen
        closeScreen();
    }

    /**
     * Clearing the text fires both watchers: the presenter searches with an empty string and "Add
     * other" is hidden.
     */
    @OnClick(R.id.btn_add_other)
    public void onAddOtherAction() {

        // Reset the search
        mEdTxtSearchFriends.setText("");
    }

    @Override public void closeScreen() {

        // The result is RESULT_OK carrying the same intent that launched this screen, whether it
        // was confirmed or cancelled.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override public void showUsers(final List<ContactEntry> userIDs) {

        // The presenter may deliver results off the main thread, so the adapter update is posted
        // to the UI thread.
        runOnUiThread(() -> updateUsers(userIDs));
    }

    @Override public void setButtonsVisible(boolean isVisible) {

        // Show hide the done and cancel button
        int visibility;
        // Done and cancel share one visibility value; for example, false sets both to GONE.
        if (isVisible)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        mDoneButton.setVisibility(visibility);
        mCancelButton.setVisibility(visibility);

        // Show "Add other" button only when done is visible and the search entry is not
        // empty
        if (isVisible && !mEdTxtSearchFriends.getText().toString().isEmpty())
            mAddOtherButton.setVisibility(View.VISIBLE);
        else
            mAddOtherButton.setVisibility(View.GONE);
    }

    @Override public void setListLayoutParams(ViewGroup.LayoutParams params) {

        mRecyclerView.setLayoutParams(params);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_blocked_users);
        ButterKnife.bind(this);

        initialize();
    }

    @Override public void onDestroy() {

        // The presenter is told before the activity finishes its own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
