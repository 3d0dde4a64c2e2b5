/*
 * Runs a swipe-to-refresh list of contacts: subclasses supply the adapter and presenter, and this
 * class wires them to the RecyclerView. setupList builds the presenter and adapter, and the
 * presenter starts loading and reports progress back through the ChatContext callbacks. Each
 * callback checks that the fragment is ready and then hands its adapter change to runOnUi.
 * Scrolling, pull-to-refresh and search text are forwarded to the presenter, which decides what to
 * load or filter. The presenter also follows the fragment's onStart, onStop and onDestroy.
 */
package com.garvenex.v2.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.ActivityBefriendMe;

import java.util.List;

import unnamed.ActionType;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ChatContext;
import unnamed.ContactEntry;
import unnamed.GarveNexUtils;
import unnamed.PeopleAdapter;
import unnamed.Person;
import unnamed.PeoplePagePresenter;
import unnamed.SearchTextListener;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * A subclass only has to supply createAdapter and createPresenter, and can optionally override
 * onRefreshStarted.
 */
public abstract class PeopleListBaseFragment extends BaseFragment implements ChatContext,
    SearchTextListener {

  @BindView(R.id.recyclerview)
  public RecyclerView mRecyclerview;
  @BindView(R.id.refreshLayout)
  public SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.loading_new_chat_check_in)
  public View wvLoadingContainer;
  @BindView(R.id.rel_lay_new_chat_check_in)
  public RelativeLayout relLayNewChatCheckIn;

  /**
   * adapter and presenter stay null until setupList runs from onActivityCreated, and both are
   * replaced whenever setupList runs again.
   */
  public PeopleAdapter adapter;
  public PeoplePagePresenter presenter;
  public View rootView;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the returned view is added to the container by the fragment
    // manager.
    rootView = inflater.inflate(R.layout.fragment_new_chat_check_in_people, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // setupList runs here, after onCreateView has bound mRecyclerview and mSwipeRefreshLayout,
    // because it uses both.
    setupList();
  }

  @Override
  public void onLoadingStarted() {
    // Updates that arrive once the fragment is no longer ready are dropped, so views are not
    // touched after the fragment has gone.
    if (GarveNexUtils.isFragmentReady(this)) {
      runOnUi(this::showRefreshing);
    }
  }

  @Override
  public void onItemsLoaded(List<ContactEntry> items) {
    if (GarveNexUtils.isFragmentReady(this)) {
      runOnUi(() -> setItems(items));
    }
  }

  @Override
  public void onItemsAdded(List<ContactEntry> items) {
    if (GarveNexUtils.isFragmentReady(this)) {
      runOnUi(() -> addItems(items));
    }
  }

  @Override
  public void onLoadingFinished() {
    if (GarveNexUtils.isFragmentReady(this)) {
      runOnUi(this::hideLoading);
    }
  }

  @Override
  public void onItemUpdated(ContactEntry item) {
    if (GarveNexUtils.isFragmentReady(this)) {
      runOnUi(() -> updateItem(item));
    }
  }

  @Override
  public void onItemRemoved(ContactEntry item) {
    if (GarveNexUtils.isFragmentReady(this)) {
      runOnUi(() -> removeItem(item));
    }
  }

  @Override
  public void reload() {
    if (GarveNexUtils.isFragmentReady(this)) {
      presenter.refresh();
    }
  }

  /**
   * Unlike the other callbacks this has no readiness check and casts the host activity to
   * BaseActivity.
   */
  @Override
  public void showError(String error) {
    ((BaseActivity) getHostActivity()).showSnackbar(rootView, error, null);
  }

  @Override
  public void onItemSelected(ContactEntry item) {
    if (GarveNexUtils.isFragmentReady(this)) {
      presenter.selectItem(item);
    }
  }

  @Override
  public List<ContactEntry> getItems() {
    if (GarveNexUtils.isFragmentReady(this)) {
      if (adapter != null) {
        return adapter.getItems();

      }
    }
    // Returns null, not an empty list, when the fragment is not ready or no adapter exists yet.
    return null;
  }

  public Fragment getFragment() {
    return this;
  }

  public abstract PeopleAdapter createAdapter();

  @Override
  public void openFriendRequests() {
    ActivityBefriendMe
        .launch(requireContext(), ActionType.FRIEND_REQUEST.getAction());
  }

  public abstract PeoplePagePresenter createPresenter();

  private void removeItem(ContactEntry item) {
    adapter.removeItem(item);
  }

  private void refreshItems() {
    // Lets a subclass react before the presenter reloads.
    onRefreshStarted();
    presenter.refresh();
  }

  /** The user pulled the list to refresh, before the page loads again. */
  public void onRefreshStarted() {
  }

  private void showRefreshing() {
    mSwipeRefreshLayout.setRefreshing(true);
  }

  private void updateItem(ContactEntry item) {
    adapter.updateItem(item);
  }

  private void hideLoading() {
    // Hides both indicators: the first-load container and the pull-to-refresh spinner.
    wvLoadingContainer.setVisibility(View.GONE);
    mSwipeRefreshLayout.setRefreshing(false);
  }

  private void setItems(List items) {
    adapter.setItems(items);
  }

  private void addItems(List items) {
    adapter.addItems(items);
  }

  /**
   * The presenter and adapter are created before the scroll and refresh listeners that use them.
   * The item animator must implement SimpleItemAnimator, or the cast throws.
   */
  public final void setupList() {
    // When setupList runs again, the old presenter is destroyed before a replacement is created,
    // so only one stays active.
    if (presenter != null) {
      presenter.onDestroy();
    }
    presenter = createPresenter();
    adapter = createAdapter();
    mRecyclerview.setAdapter(adapter);
    mRecyclerview.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    mRecyclerview.setAdapter(adapter);
    ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
    // The presenter decides from the scroll position whether to load more entries.
    mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Passes the vertical scroll delta, the layout manager and the current item count to the
        // presenter.
        presenter.onListScrolled(dy, (LinearLayoutManager) mRecyclerview.getLayoutManager(),
            adapter.getItemCount());
      }
    });

    mSwipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.white,
        R.color.orange, R.color.white);
    mSwipeRefreshLayout.setOnRefreshListener(this::refreshItems);
    // Starts the first load, and the presenter's callbacks then fill the adapter.
    presenter.load();
  }

  @Override
  public void onTextChanged(String filterText) {
    // Search text is ignored until setupList has created the adapter. Null or empty text is sent
    // as "", so for example clearing the search box passes filter("").
    if (adapter != null){
      if (filterText != null && !filterText.isEmpty()) {
        presenter.filter(filterText);
      } else {
        presenter.filter("");
      }
    }
  }

  /**
   * A submitted search (the pages that search on submit only): filters the page by the query; null
   * clears the filter. Queries before setupList are dropped.
   */
  public void applyQuery(String query) {
    if (presenter != null) {
      presenter.filter(query != null ? query : "");
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The presenter starts after the fragment and stops after it in onStop, but in onDestroy it is
    // destroyed before super.onDestroy().
    presenter.onStart();
  }

  @Override
  public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onStop();
  }

  @Override
  public void onPersonPicked(Person user) {
    if (GarveNexUtils.isFragmentReady(this)) {
      Intent intent = new Intent();
      // The whole Person goes under the "name" key, while "avatar" falls back to "" when the
      // person has no picture.
      intent.putExtra("name", user);
      intent.putExtra("avatar",
          user.getPictureDTO() != null ? user.getPictureDTO().getUrl() : "");
      intent.putExtra("lastname", user.getLastName());
      // Returns the picked person to whoever started the host activity for a result, then closes
      // it.
      getHostActivity().setResult(Activity.RESULT_OK, intent);
      getHostActivity().finish();
    }
  }

  @Override
  public void showMessage(String message) {
  }
}
