/*
 * Search screen for finding people. onCreate creates a FeedPresenter, builds the list, the
 * pull-to-refresh and the helper panel with its benefit texts, and then sets up the toolbar. The
 * options menu opens the search field at once, and a submitted query is stored and passed to the
 * presenter's showError. The presenter reports back through the FriendsSearchView callbacks, most
 * of which move their work onto the UI thread with runOnUiThread. Results hide the helper panel
 * and show a not-found label when empty. The panel returns when the search is collapsed with an
 * empty list, and pull-to-refresh repeats the last query.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.widget.ClippyWifiestero;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ContactEntry;
import androidx.core.content.ContextCompat;
import unnamed.EventFactory;
import unnamed.FeedPresenter;
import unnamed.FeedView;
import unnamed.FriendsSearchView;
import unnamed.PeopleAdapter;
import unnamed.ProfileLauncher;
import unnamed.VersionUtil;
import unnamed.GarveNexUtils;

/**
 * Lets the user search for other people by name, e-mail or phone.
 */
public class FriendsSearchActivity extends BaseActivity implements FriendsSearchView,
        SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.lay_search_wifiestero_container)
  public ViewGroup layWifiesteroContainer;
  @BindView(R.id.place_search_toolbar)
  public Toolbar mToolbar;
  @BindView(R.id.recycler)
  public RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  public SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.not_found)
  public TextView mNotFoundLabel;
  @BindView(R.id.title)
  public TextView title;
  @BindView(R.id.clippyWifiestero)
  public ClippyWifiestero mClippyWifiestero;
  @BindView(R.id.wifiesteroSpeechBubble)
  public LinearLayout wifiesteroSpeechBubble;
  @BindView(R.id.firstBenefitText)
  public TextView firstBenefitText;
  @BindView(R.id.secondBenefitText)
  public TextView secondBenefitText;
  @BindView(R.id.thirdBenefitText)
  public TextView thirdBenefitText;
  @BindView(R.id.root_view)
  public View rootView;
  @BindView(R.id.loading_search_friends)
  public View mLoading;
  @BindView(R.id.no_connection_label)
  public View mNoConnectionLabel;

  /**
   * searchView and searchMenuItem are null until onCreateOptionsMenu runs.
   */
  public SearchView searchView;
  public MenuItem searchMenuItem;
  public FeedView presenter;
  public PeopleAdapter adapter;
  /**
   * Holds the last submitted query, which retrySearch sends again; it is null before the first
   * submit.
   */
  public String query;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_place_search);
    ButterKnife.bind(this);

    // setupRecycler creates the presenter, so it must run before any lifecycle method that uses
    // the presenter.
    setupRecycler();
    setupToolbar();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.searchview_toolbar, menu);

    searchMenuItem = menu.findItem(R.id.action_search);
    searchView = (SearchView) searchMenuItem.getActionView();
    // Integer.MAX_VALUE lifts the SearchView's width limit so the field can fill the toolbar.
    searchView.setMaxWidth(Integer.MAX_VALUE);
    // The field is expanded before the listeners are attached, so this first expansion is not
    // reported to the expand listener.
    searchMenuItem.expandActionView();

    setupSearchListener();
    setupMenuExpandListener();
    return true;
  }

  @Override
  public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onError(String message) {
    showError(message);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (presenter != null) {
      presenter.onStart();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onStop();
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Up navigation behaves exactly like the back button.
    onBackPressed();
    return true;
  }

  /**
   * Colors the title orange and the three benefit lines dark; the third line then gets the phone
   * example appended on a new line in the light color.
   */
  public final void applyBenefitText() {
    int darkTextColor = ContextCompat.getColor(this, R.color.garvenex_dark_text_color);
    int lightTextColor = ContextCompat.getColor(this, R.color.garvenex_light_text_color);
    int orangeColor = ContextCompat.getColor(this, R.color.orange);

    title.setText(GarveNexUtils.colorText(getString(R.string.lbl_search_for_a_person),
       orangeColor));

    firstBenefitText.setText(GarveNexUtils.colorText(getString(R.string.lbl_search_by_name),
        darkTextColor));

    secondBenefitText.setText(GarveNexUtils.colorText(getString(R.string.lbl_search_by_email),
        darkTextColor));

    thirdBenefitText.setText(GarveNexUtils.colorText(getString(R.string.lbl_by_phone),
        darkTextColor));
    thirdBenefitText.append(GarveNexUtils.colorText("\n" + getString(R.string.lbl_phone_example),
        lightTextColor));
  }

  @Override
  public void onHostReady() {

  }

  @Override
  public void onItemChanged(ContactEntry item) {
    // runOnUiThread runs the update at once on the UI thread or posts it there otherwise, so the
    // presenter may call these methods from any thread.
    runOnUiThread(() -> updateItem(item));
  }

  @Override
  public void onRefresh() {
    retrySearch();
  }


  @Override
  public Activity asActivity() {
    return this;
  }

  @Override
  public void hideLoading() {
    runOnUiThread(() -> hideLoadingIndicator());
  }

  @Override
  public List<ContactEntry> getItems() {
    // Returns null while the adapter does not exist yet.
    return adapter != null ? adapter.getItems() : null;
  }

  @Override
  public void setItems(List<ContactEntry> items) {
    runOnUiThread(() -> setAdapterItems(items));
  }

  @Override
  public void onItemsLoaded(List<ContactEntry> items) {
    runOnUiThread(() -> showSearchResults(items));
  }

  @Override
  public void hideNoConnectionLabel() {
    // The null check makes a call made before binding do nothing.
    if (mNoConnectionLabel != null) {
      mNoConnectionLabel.setVisibility(View.GONE);
    }
  }

  @Override
  public void showNoConnectionLabel() {
    if (mNoConnectionLabel != null) {
      mNoConnectionLabel.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void requestNotificationPermission() {
    // The notification permission is requested only when it is missing and the device runs Android
    // 13 or later, where POST_NOTIFICATIONS applies.
    if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAndroid13OrLater()) {
      PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS));
    }
  }

  @Override
  public void retrySearch() {
    // Repeats the stored query, which is null if nothing has been submitted yet.
    presenter.showEmpty();
    presenter.showError(query);
  }

  @Override
  public void showError(final String message) {
    runOnUiThread(() -> showMessage(message));
  }

  @Override
  public void showLoading() {
    runOnUiThread(() -> showLoadingIndicator());
  }

  @Override
  public void openProfile(ContactEntry contact) {
    // Nothing opens for a missing contact, user or id, or for the id "-1".
    if (contact != null && contact.getUser() != null
        && contact.getUser().getId() != null && !contact.getUser().getId().equals("-1")) {

      new ProfileLauncher().open(this, R.color.contacts_color,
          R.color.contacts_color_dark, contact.getUser().getId());
    }
  }

  private void hideLoadingIndicator() {
    mLoading.setVisibility(View.GONE);
    // Also stops the pull-to-refresh spinner started by onRefresh.
    mRefreshLayout.setRefreshing(false);
  }

  private void setAdapterItems(List<ContactEntry> items) {
    adapter.setItems(items);
  }

  private void showMessage(String message) {
    showSnackbar(rootView, message, null);
  }

  private void showSearchResults(List<ContactEntry> contacts) {
    // Both a null list and an empty list show the not-found label; in every case the helper panel
    // is hidden and the adapter is given the list.
    if ((contacts == null) || (contacts.isEmpty())) {
      mNotFoundLabel.setVisibility(View.VISIBLE);
    } else {
      mNotFoundLabel.setVisibility(View.GONE);
    }
    hideWifiesteroContainer();
    adapter.setItems(contacts);
  }


  private void updateItem(ContactEntry item) {
    adapter.updateItem(item);
  }


  private void showLoadingIndicator() {
    mLoading.setVisibility(View.VISIBLE);
  }

  public final void setupMenuExpandListener() {
    searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        // Returning true lets the search collapse; if the list is empty at that point, the helper
        // panel comes back.
        if (adapter.getItemCount() == 0) {
          showWifiesteroContainer();
        }
        return true;
      }
    });
  }

  public final void setupSearchListener() {
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // The keyboard is hidden and the query is saved for retrySearch before it is handed to the
        // presenter.
        GarveNexUtils.hideKeyboard(FriendsSearchActivity.this);
        FriendsSearchActivity.this.query = query;
        presenter.showError(query);
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to the SearchView, so no search runs while typing.
        return false;
      }
    });
  }

  public final void setupRecycler() {
    // The presenter is created first because the adapter takes its item listener and the scroll
    // listener calls it.
    presenter = new FeedPresenter(this);
    setupWifiestero();

    mNotFoundLabel.setText(getString(R.string.lbl_users_results_not_found));

    final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false);

    mRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
    mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
    mRefreshLayout.setOnRefreshListener(this);

    adapter = new PeopleAdapter(presenter.getItemListener());
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Every scroll passes the vertical delta, the layout manager and the current item count to
        // the presenter.
        presenter.restoreScrollState(dy, layoutManager, adapter.getItemCount());
      }
    });

    GarveNexUtils.tintProgressBarsIn(mLoading);
    // initialize runs last, after the adapter is attached, so that item callbacks from the
    // presenter find a ready adapter.
    presenter.initialize();
  }

  public final void setupToolbar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // An empty title leaves the toolbar to the search field.
    getSupportActionBar().setTitle("");
    applyToolbarStyle(mToolbar);
  }

  public final void setupWifiestero() {
    mClippyWifiestero.setSpeechBubble(wifiesteroSpeechBubble);
    applyBenefitText();
  }

  public final void hideWifiesteroContainer() {
    layWifiesteroContainer.setVisibility(View.GONE);
  }

  public final void showWifiesteroContainer() {
    layWifiesteroContainer.setVisibility(View.VISIBLE);
  }
}
