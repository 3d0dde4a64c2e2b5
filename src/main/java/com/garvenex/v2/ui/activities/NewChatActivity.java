/*
 * Offers two tabbed lists of people to start a chat with, in a ViewPager whose tab order flips for
 * right-to-left locales. A toolbar SearchView, built in onCreateOptionsMenu, routes typed or
 * submitted text to the fragment on the current page. Switching tabs clears every fragment's text
 * and the search field. When a child screen returns a chat for request 474 with RESULT_OK, the
 * activity passes it back to its own caller and finishes.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.PeopleListBaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ChatContext;
import unnamed.ChatItem;
import unnamed.FriendsPagerAdapter;
import unnamed.PeopleFragment;
import unnamed.FriendsFragment;
import unnamed.GarveNexUtils;

public class NewChatActivity extends BaseActivity {

    @BindView(R.id.tabs)
    public TabLayout mTabs;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.toolbar_new_chat)
    public Toolbar mToolbar;

    public FriendsPagerAdapter adapter;
    public SearchView searchView;

    /**
     * A non-RTL locale gives Friends then People, and RTL gives People then Friends, so the same
     * page index holds a different fragment depending on locale.
     */
    public final List<PeopleListBaseFragment> createFragments() {
        List<PeopleListBaseFragment> fragments = new ArrayList<>();
        if (!GarveNexUtils.isRtlLocale()) {

            fragments.add(new FriendsFragment());
            fragments.add(new PeopleFragment());
        }
        else {

            fragments.add(new PeopleFragment());
            fragments.add(new FriendsFragment());
        }
        return fragments;
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.lbl_new_chat));
    }

    /**
     * Empty text is turned into null before it reaches any fragment. Both callbacks return false,
     * which leaves SearchView to run its default handling as well.
     */
    public final void setupSearchView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if (TextUtils.isEmpty(query)) {
                    query = null;
                }

                final int position = mViewPager.getCurrentItem();
                // A submitted query is applied on every page except the one at index
                // FRIENDS_FRAGMENT_COUNT.
                if (position != FriendsPagerAdapter.FRIENDS_FRAGMENT_COUNT) {
                    adapter.getFragments().get(position).applyQuery(query);
                }
                GarveNexUtils.hideKeyboard(NewChatActivity.this);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (TextUtils.isEmpty(newText)) {
                    newText = null;
                }

                final int position = mViewPager.getCurrentItem();
                // The page at FRIENDS_FRAGMENT_COUNT receives every keystroke through
                // onTextChanged. Other pages react here only when the field is emptied, which
                // clears their applied query.
                if (position == FriendsPagerAdapter.FRIENDS_FRAGMENT_COUNT) {
                    adapter.getFragments().get(position).onTextChanged(newText);
                }
                if (position != FriendsPagerAdapter.FRIENDS_FRAGMENT_COUNT && newText == null) {
                    adapter.getFragments().get(position).applyQuery(null);
                }
                return false;
            }
        });
    }

    public final void setupTabListener() {

        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every fragment is reset, not only the newly selected one.
                for (ChatContext fragment : adapter.getFragments()) {
                    fragment.onTextChanged(null);
                }

                if (searchView != null) {
                    // Passing false sets the text without submitting it.
                    searchView.setQuery("", false);
                }
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final void setupViewPager() {
        adapter = new FriendsPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(createFragments());
        mViewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every fragment alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        mTabs.setupWithViewPager(mViewPager);
        GarveNexUtils.hideKeyboardFromView(this, searchView);
        setupTabListener();
    }

    public final void initViews() {
        setupViewPager();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 474 with RESULT_OK ends the screen. The chat extra is copied into a
        // new Intent, so the caller receives that extra alone.
        if (resultCode == RESULT_OK && requestCode == 474) {

            final Intent result = new Intent();
            result.putExtra("chat", (ChatItem) data.getParcelableExtra("chat"));
            setResult(RESULT_OK, result);
            finish();
        }
        // forward the result
        adapter.forwardActivityResult(requestCode, resultCode, data);
    }

    /**
     * initViews builds the pager and tabs before setupToolbar sets the title.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat);
        ButterKnife.bind(this);
        initViews();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // searchView is assigned only here, so setupSearchView and the tab listener's null check
        // depend on the menu having been created.
        searchView = (SearchView) myActionMenuItem.getActionView();
        // MAX_VALUE removes the default width cap so the expanded field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        setupSearchView();
        return true;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning to this screen always shows the page at index
        // FRIENDS_FRAGMENT_COUNT, selected without a page animation.
        mViewPager.setCurrentItem(FriendsPagerAdapter.FRIENDS_FRAGMENT_COUNT, false);
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Static accessors that return the fields as they are, including null before setup.
     */
    public static FriendsPagerAdapter getAdapter(NewChatActivity object) {
        return object.adapter;
    }

    public static SearchView getSearchView(NewChatActivity object) {
        return object.searchView;
    }
}
