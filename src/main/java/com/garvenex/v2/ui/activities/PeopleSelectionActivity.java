/*
 * A share-target picker: tabs of people-list fragments, supplied by the caller through the intent,
 * let the user choose people and chats, and the chosen results go back to the caller. initialize
 * sets up the views first and then configures and starts the presenter from intent extras. Search
 * text goes to the fragment on the current tab, and changing tabs clears the filter in every
 * fragment. The presenter answers through deliverSelection or deliverSelectionWithDeselected,
 * which set RESULT_OK with the chosen lists and finish, or through showError.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.PeopleListBaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.StatusBarHelper;
import unnamed.ChatItem;
import unnamed.GarveNexUtils;
import unnamed.Person;
import unnamed.BaseCallback;
import unnamed.BaseSharePresenter;
import unnamed.SharePresenter;
import unnamed.PeopleListPagerAdapter;

public class PeopleSelectionActivity
        extends BaseActivity
        implements
        BaseCallback {

    public SharePresenter presenter;
    public SearchView searchView;
    public PeopleListPagerAdapter pagerAdapter;

    @BindView(R.id.no_connection_label)
    public View mNoConnectionLabel;
    @BindView(R.id.tabs)
    public TabLayout mMTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.activity_new_chat)
    public View mRootView;
    @BindView(R.id.toolbar_photo_album_share)
    public Toolbar mToolbar;
    @BindView(R.id.done)
    public Button mDoneBtn;
    @BindView(R.id.progress_bar_people_selection)
    public ProgressBar mLoading;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album_share);
        ButterKnife.bind(this);

        initialize();
    }

    public void initialize() {
        setupViews();
        presenter = new BaseSharePresenter(this);
        // The limit is -1 when the caller passes no value.
        presenter.setMaxUsersToShare(getIntent().getIntExtra("max_users_to_share_key", -1));
        presenter.setReturnUnselectedItems(getIntent().getBooleanExtra("return_unselected_items_key", false));
        // Null when the caller sent no "unselected" list.
        presenter.setUnselectedItems(getIntent().getParcelableArrayListExtra("unselected"));
        presenter.load();
    }

    public void setupViews() {
        // A colour resource id, used for both the toolbar background and the tab indicator.
        final int toolbarColor = getIntent().getIntExtra("toolbar_color_key", R.color.settings_color);
        setupToolbar(toolbarColor, getIntent().getIntExtra("status_bar_color_key", R.color.settings_color_dark));
        setupAdapter();
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every tab's fragment alive, so none is torn down
        // when the user swipes away from it.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mMTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mMTabLayout.setupWithViewPager(mViewPager);
        mMTabLayout.setSelectedTabIndicatorColor(getResources().getColor(toolbarColor));
        // True hides the tabs; the default of false shows them.
        final boolean toolbarVisibility = getIntent().getBooleanExtra("hide_tabs_key", false);
        mMTabLayout.setVisibility(toolbarVisibility ? View.GONE : View.VISIBLE);
        // Right-to-left locales start on the last page: with three pages, page 2 is selected.
        mViewPager.setCurrentItem(GarveNexUtils.isRtlLocale() ? pagerAdapter.getCount() - 1 : 0);

        setupTabListener();
        GarveNexUtils.hideKeyboardFromView(this, searchView);
    }

    /**
     * One handler serves both buttons, which the generated binding wires with debounced listeners.
     */
    @OnClick({R.id.cancel, R.id.done})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.done:
                // The result comes back through the deliverSelection callbacks or showError, which
                // re-enables the done button.
                presenter.done();
                break;
            case R.id.cancel:
                onBackPressed();
                break;
        }
    }

    public final void setupToolbar(final int toolbarColor, final int statusBarColor) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.lbl_share_with));
        mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        StatusBarHelper.setStatusBarColor(this, statusBarColor);
    }

    public final void setupAdapter() {
        pagerAdapter = new PeopleListPagerAdapter(getSupportFragmentManager());
        // An unchecked cast of a serializable extra; the adapter gets null if the caller did not
        // send it.
        final List list = (List) getIntent().getSerializableExtra("people_list_fragments_key");
        pagerAdapter.setFragments(list);
    }

    public final void setupTabListener() {
        mMTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // A tab change clears the filter in every fragment, not just the new tab's, and
                // then empties the search box without submitting it.
                for (PeopleListBaseFragment fragment : pagerAdapter.getFragments()) {
                    fragment.onTextChanged(null);
                }
                if (searchView != null) {
                    searchView.setQuery("", false);
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        // Integer.MAX_VALUE lets the expanded search field use the full width of the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        setupSearch();

        return true;
    }

    public final void setupSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                final String text;
                // An empty query becomes null, so the fragment gets null, not "", as "no filter";
                // deleting the last character sends null.
                if (TextUtils.isEmpty(newText)) {
                    text = null;
                } else {
                    text = newText;
                }

                // Only the fragment on the current page is filtered, found by its pager index in
                // the adapter's fragment list.
                int activeFragmentPosition = mViewPager.getCurrentItem();
                if (text != null) {
                    pagerAdapter.getFragments().get(activeFragmentPosition).onTextChanged(text);
                } else {
                    pagerAdapter.getFragments().get(activeFragmentPosition).onTextChanged(null);
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the pager adapter, which handles them for its fragments.
        pagerAdapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void deliverSelection(ArrayList<Person> usersSelectedList, ArrayList<ChatItem> chatItems) {
        final Intent returnIntent = new Intent();
        returnIntent.putParcelableArrayListExtra("users_selected", usersSelectedList);
        returnIntent.putParcelableArrayListExtra("chats_selected", chatItems);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The caller's own extras are copied back after the selection lists, so a launching
            // extra with the same key as a result list replaces that list.
            returnIntent.putExtras(extras);
        }
        // RESULT_OK is set before finish so the caller receives the result intent.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void deliverSelectionWithDeselected(ArrayList<Person> usersSelectedList, ArrayList<Person> usersDeselectedList, ArrayList<ChatItem> chatItems) {
        final Intent returnIntent = new Intent();
        returnIntent.putParcelableArrayListExtra("users_selected", usersSelectedList);
        // With this variant the caller also gets the deselected people, under their own key.
        returnIntent.putParcelableArrayListExtra("users_deselected_key", usersDeselectedList);
        returnIntent.putParcelableArrayListExtra("chats_selected", chatItems);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            returnIntent.putExtras(extras);
        }
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Up behaves like back, which cancels without setting a result here.
        return true;
    }

    @Override
    public void showError(String errorMessage) {
        showSnackbar(mRootView, errorMessage, null);
        // Hides the progress bar and re-enables done, so the user can try again after the error is
        // shown.
        mLoading.setVisibility(View.GONE);
        mDoneBtn.setEnabled(true);
    }
}
