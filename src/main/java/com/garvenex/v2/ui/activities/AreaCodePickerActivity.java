/*
 * Shows a list of country codes in a RecyclerView, lets the user filter it from a toolbar search
 * field, and returns the chosen country's id to the caller with RESULT_OK. Intent extras decide
 * which items the presenter loads, whether rows show only names, and whether the search field is
 * hidden. onCreate binds views and builds the adapter before the presenter starts, and the
 * presenter's onItemsLoaded callback fills the adapter. The search view exists only once
 * onCreateOptionsMenu has run, so its listener is attached there.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.FlagsAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AreaCodePresenter;
import unnamed.AreaCodePresenterImpl;
import unnamed.BaseActivity;
import unnamed.CountryCode;
import unnamed.ItemsCallback;

public class AreaCodePickerActivity extends BaseActivity implements ItemsCallback<CountryCode>, FlagsAdapter.FlagSelectListener {

    @BindView(R.id.rec_vw_flags)
    public RecyclerView mRecyclerView;

    @BindView(R.id.toolbar_country_picker)
    public Toolbar mToolbar;

    public SearchView searchView;
    public FlagsAdapter adapter;
    public AreaCodePresenter presenter;

    /**
     * Set from the "invisibleValue" extra in initToolbar; when true, onCreateOptionsMenu hides the
     * search action, so the list cannot be filtered.
     */
    public boolean invisible = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_country_picker);
        initViews();
        initToolbar();
    }

    /**
     * The recycler view must be set up first: ButterKnife.bind inside it fills mRecyclerView and
     * mToolbar, and the adapter has to exist before the presenter starts and can deliver items.
     */
    public void initViews() {
        initRecyclerView();
        initPresenter();
    }

    public final void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        // Read here, during onCreate, so the value is ready when the options menu is built.
        invisible = getIntent().getBooleanExtra("invisibleValue", false);
        applyToolbarStyle(mToolbar);
    }

    public void initPresenter() {
        // The "items" id list goes to the presenter as is and is null when the caller sent no such
        // extra.
        final ArrayList<String> itemIds = getIntent().getStringArrayListExtra("items");
        presenter = new AreaCodePresenterImpl(itemIds,this);
        presenter.start();
    }

    public void initRecyclerView() {
        final boolean hidePhoneDetails = getIntent().getBooleanExtra("hide_phone_details", false);
        ButterKnife.bind(this);
        adapter = new FlagsAdapter(this);
        adapter.setShowNameOnly(hidePhoneDetails);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    public final void initSearchView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Every text change is handed to the presenter's filter. Returning true marks the
                // change as handled, while returning false from submit leaves submit handling to
                // SearchView.
                if (adapter != null) {
                    presenter.filter(query);
                }
                return true;
            }
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }

    @Override
    public void onCountrySelected(CountryCode country) {
        // Only the country id goes back, under "COUNTRY_ID_EXTRA"; the rest of the CountryCode
        // stays here.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("COUNTRY_ID_EXTRA", country.getCountryId());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onItemsLoaded(final List<CountryCode> items) {
        adapter.setCountries(items);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setVisibility(invisible ? View.GONE : View.VISIBLE);

        // Integer.MAX_VALUE lifts SearchView's default width cap, so the expanded field can span
        // the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchItem.setVisible(!invisible);
        initSearchView();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

}
