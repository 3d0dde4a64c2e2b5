/*
 * Abstract base for screens where the user picks place categories from a searchable list and
 * returns the picks to the caller. onCreate binds the views with ButterKnife, builds the adapter,
 * then gets a presenter from the subclass's createPresenter and calls load. The presenter drives
 * the screen through PlaceCategoryView callbacks, and the show, hide and enable callbacks go
 * through runOnUiThread. The caller's earlier picks arrive in the "selected_categories" extra, and
 * Done and Cancel both return the current picks under that key, differing only in the result code.
 * Typing in the toolbar SearchView forwards the text to the presenter's filterCategories.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.PlaceCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CategoryDTO;
import unnamed.PlaceCategoryPresenter;
import unnamed.PlaceCategoryView;
import unnamed.GarveNexUtils;

public abstract class BasePlaceCategoryFilterActivity extends BaseActivity
        implements PlaceCategoryAdapter.CategoryListener, PlaceCategoryView {
    /**
     * Created in setupViews, before initPresenter calls load.
     */
    public PlaceCategoryAdapter adapter;
    @BindView(R.id.rec_vw_categories)
    public RecyclerView mRecVwCategories;
    @BindView(R.id.activity_place_category)
    public RelativeLayout mRootview;
    @BindView(R.id.toolbar_categories)
    public Toolbar mToolbar;

    @BindView(R.id.loading_categories)
    public View mLoading;

    @BindView(R.id.btn_cancel_categories)
    public Button mBtnCancel;

    @BindView(R.id.btn_done_categories)
    public Button mBtnDone;

    /**
     * Set in onCreateOptionsMenu and null until the menu has been created.
     */
    public SearchView searchView;
    /**
     * Comes from createPresenter. onStart, onStop, onDestroy and the search listener call it
     * without a null check, so createPresenter must not return null.
     */
    public PlaceCategoryPresenter presenter;

    /**
     * Used to obtain selected Categories from source activity.
     */
    @Override
    public List<CategoryDTO> getSelectedCategories() {
        // Read on every list refresh; items already shown keep the user's toggles (see
        // updateCategories).
        return getIntent().getParcelableArrayListExtra("selected_categories");
    }

    /**
     * Runs after setupViews in onCreate, so adapter and mLoading are ready for any callback that
     * load triggers.
     */
    public void initPresenter() {
        presenter = createPresenter();
        presenter.load();
    }

    /**
     * Subclasses supply the presenter; it is called once per onCreate.
     */
    public abstract PlaceCategoryPresenter createPresenter();

    public void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.lbl_categories);
    }

    public void setupViews() {
        setupToolbar();
        adapter = new PlaceCategoryAdapter(this);
        mRecVwCategories.setLayoutManager(new LinearLayoutManager(this));
        mRecVwCategories.setAdapter(adapter);

        GarveNexUtils.tintProgressBarsIn(mLoading);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_category);
        ButterKnife.bind(this);
        setupViews();
        initPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Without MAX_VALUE, the expanded search view keeps its default width cap instead of
        // filling the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        setupSearchView();

        return true;
    }

    public final void setupSearchView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                GarveNexUtils.hideKeyboard(BasePlaceCategoryFilterActivity.this);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query becomes null, so clearing the search box passes null to
                // filterCategories.
                String filter = TextUtils.isEmpty(newText) ? null : newText;
                presenter.filterCategories(filter);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, then the base class tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showCategories(final List<CategoryDTO> categories) {
        runOnUiThread(() -> updateCategories(categories));
    }

    /**
     * Holds every CategoryItem shown so far, kept across refreshes so a rebuilt item can take its
     * stored selection. Matching uses List.indexOf, so it depends on CategoryItem's equals.
     */
    private final List<PlaceCategoryAdapter.CategoryItem> shownItems = new ArrayList<>();

    /**
     * Runs on the UI thread from showCategories. The caller's selection is applied first, then the
     * new list is set, then each item in adapter.allItems is looked up in shownItems. A match
     * copies the stored selected flag onto the new item and replaces the stored entry with it; a
     * miss appends the item. Example: if shownItems holds A and B and a refresh brings B and C,
     * the new B takes B's flag and replaces it, and C is appended.
     */
    private void updateCategories(List<CategoryDTO> categories) {
        adapter.setSelectedCategories(getSelectedCategories());
        adapter.setCategories(categories);
        // Rebuilt items take the selection the user left on items shown before.
        for (PlaceCategoryAdapter.CategoryItem item : adapter.allItems) {
            int i = shownItems.indexOf(item);
            if (i >= 0) {
                item.selected = shownItems.get(i).selected;
                shownItems.set(i, item);
            } else {
                shownItems.add(item);
            }
        }
    }

    private void showLoadingView() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        mLoading.setVisibility(View.GONE);
    }


    @Override
    public void showLoading() {
        runOnUiThread(() -> showLoadingView());
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> hideLoadingView());
    }

    @Override
    public void enableDoneButton() {
        runOnUiThread(() -> enableDoneButtonView());
    }

    private void enableDoneButtonView() {
        mBtnDone.setEnabled(true);
    }

    @Override
    public void onCategorySelected(PlaceCategoryAdapter.CategoryItem item) {
        // The item's own flag is flipped before the adapter is told, so toggleItem sees the new
        // state.
        item.selected = !item.selected;
        adapter.toggleItem(item);
    }

    /**
     * Returns to the source Activity with the current selection, marked as cancelled.
     */
    @OnClick(R.id.btn_cancel_categories)
    public void onCancelClicked(View view) {
        Intent intent = new Intent();
        List<CategoryDTO> cats = adapter.getSelectedCategories();
        // Copied into a new ArrayList because putParcelableArrayListExtra takes an ArrayList.
        intent.putParcelableArrayListExtra("selected_categories", new ArrayList<>(cats));
        // Carries the same payload as Done; only RESULT_CANCELED sets it apart.
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }


    /**
     * Returns to the source Activity with the selected categories.
     */
    @OnClick(R.id.btn_done_categories)
    public void onDoneClicked(View view) {
        Intent intent = new Intent();
        List<CategoryDTO> cats = adapter.getSelectedCategories();
        intent.putParcelableArrayListExtra("selected_categories", new ArrayList<>(cats));
        // The same key the selection arrived under, so the caller reads both directions alike.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
