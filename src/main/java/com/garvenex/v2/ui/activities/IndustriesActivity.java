/*
 * Shows a list of industries handed in through the "industries" intent extra and lets the user
 * filter it with a toolbar search, refresh it by swiping, and confirm or cancel. onCreate binds
 * the views, then setupRecycler creates the adapter and a presenter that gets this activity as its
 * IndustriesView, passes it the incoming list and asks it to load. The presenter reports back
 * through the view callbacks: loading state, loaded or filtered items, errors, and
 * finishWithResult. Search changes and the Done button are forwarded to the presenter, which uses
 * the adapter's current items as input.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.IndustriesAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.IndustriesPresenter;
import unnamed.IndustriesPresenterImpl;
import unnamed.IndustriesView;
import unnamed.OwnerInfo;
import unnamed.SortableItem;
import unnamed.StatusBarHelper;
import unnamed.GarveNexUtils;

public class IndustriesActivity extends BaseActivity implements IndustriesView {

    /**
     * Created in setupRecycler; onDestroy calls into it, so it must exist by then.
     */
    public IndustriesPresenter presenter;
    public IndustriesAdapter adapter;

    @BindView(R.id.vw_industries_root) public View mRootView;
    @BindView(R.id.toolbar_industries) public Toolbar mToolbar;
    @BindView(R.id.refresh_industries) public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rec_vw_industries) public RecyclerView recVwIndustries;

    public SearchView searchView;

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    /**
     * Returns RESULT_OK even when industries is null, in which case the result Intent has no
     * "industries" extra. A non-null list must really be an ArrayList, since it is cast before
     * being put in the Intent.
     */
    @Override
    public void finishWithResult(@Nullable List<OwnerInfo> industries) {
        Intent data = new Intent();
        if (null != industries) {
            data.putParcelableArrayListExtra("industries", (ArrayList<OwnerInfo>) industries);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, while the activity is still intact, and only then does the
        // framework teardown run.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);
        // The menu item's action view must be a SearchView for this cast. A max width of
        // Integer.MAX_VALUE lets it expand across the whole toolbar.
        this.searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        this.searchView.setMaxWidth(Integer.MAX_VALUE);
        // The listener can only be attached here, because searchView stays null until the menu has
        // been inflated.
        setupSearch();
        return super.onCreateOptionsMenu(menu);
    }

    public final void setupSearch() {
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Submitting only hides the keyboard, because filtering already happens on every
                // text change.
                GarveNexUtils.hideKeyboard(IndustriesActivity.this);
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                // An empty query becomes null, so clearing "agri" sends null rather than "" to the
                // presenter.
                final String filterString = TextUtils.isEmpty(newText) ? null : newText;
                presenter.filter(adapter.getItems(), filterString);
                return true;
            }
        });
    }

    @Override
    public void showLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Posted to the UI thread so the presenter may call it from a background thread.
        // SwipeRefreshLayout must be touched on the main thread.
        runOnUiThread(this::hideRefresh);
    }

    private void hideRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industries);
        // Binding must come before setupRecycler and applyColors, since both use the bound fields.
        ButterKnife.bind(this);
        setupRecycler();
        applyColors();
    }

    public final void applyColors() {
        // The extras carry color resource ids, not color values. Without them the nearby colors
        // are used, and start() passes the contacts colors.
        int toolColor = getIntent().getIntExtra("toolbar_color_key", R.color.nearby_color);
        int statusColor = getIntent().getIntExtra("status_bar_color_key", R.color.nearby_color_dark);
        // getColor turns the resource id into an actual color int before it is applied.
        mToolbar.setBackgroundColor(getResources().getColor(toolColor));
        StatusBarHelper.setStatusBarColor(this, statusColor);
        // The toolbar becomes the action bar only after its background is set, so
        // onCreateOptionsMenu can then add the search item to it.
        setupToolbar();
    }

    public final void setupRecycler() {
        adapter = new IndustriesAdapter();
        recVwIndustries.setLayoutManager(new LinearLayoutManager(this));
        recVwIndustries.setAdapter(adapter);

        // This is null when the extra is absent, and the presenter's init receives it unchanged.
        ArrayList<OwnerInfo> industries = getIntent().getParcelableArrayListExtra("industries");

        mSwipeRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        // A swipe asks the presenter to reload, and the spinner is stopped later through
        // hideLoading.
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadIndustries);

        // The presenter is built after the adapter exists, because loadData can call back into
        // onIndustriesLoaded, which writes to the adapter.
        presenter = new IndustriesPresenterImpl(this);
        presenter.init(industries);
        presenter.loadData();
    }

    private void reloadIndustries() {
        presenter.reload();
    }

    @Override
    public void onIndustriesLoaded(final List<SortableItem> items) {
        // Moved onto the UI thread because the adapter must be updated on the main thread.
        runOnUiThread(() -> showIndustries(items));
    }

    private void showIndustries(final List<SortableItem> sortableItems) {
        adapter.setCategories(sortableItems);
    }

    @Override
    public void updateItems(final List<SortableItem> items) {
        // Unlike onIndustriesLoaded, this updates the adapter directly, so it must be called on
        // the main thread.
        adapter.setCategories(items);
    }

    @Override
    public void showError(final String message) {
        showSnackbar(mRootView, message);
    }

    /**
     * The result comes back to the given fragment under request code 12, with the chosen list in
     * the "industries" extra.
     */
    public static void start(Fragment holder, ArrayList<OwnerInfo> currentIndustries) {
        Intent intent = new Intent(holder.getContext(), IndustriesActivity.class);
        intent.putParcelableArrayListExtra("industries", currentIndustries);
        intent.putExtra("toolbar_color_key", R.color.contacts_color);
        intent.putExtra("status_bar_color_key", R.color.contacts_color_dark);
        holder.startActivityForResult(intent, 12);
    }

    /**
     * Cancel goes through onBackPressed, which finishes without setting a result. Done hides the
     * keyboard and leaves the rest to the presenter.
     */
    @OnClick({R.id.btn_cancel_industries, R.id.btn_done_industries})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_industries:
                onBackPressed();
                break;
            case R.id.btn_done_industries:
                GarveNexUtils.hideKeyboard(this);
                presenter.done();
                break;
        }
    }
}
