/*
 * Shows a subcategory filter screen for the parent category passed in the launching intent under
 * "category_parent". The presenter is built from that parent, and the toolbar is titled with the
 * sub-categories label without home or up affordances. Once the inherited views are set up, the
 * adapter is switched to include subcategories.
 */
package com.garvenex.v2.ui.activities;

import com.garvenex.android.R;

import unnamed.CategoryDTO;
import unnamed.ItemsLoader;
import unnamed.PlaceCategoryPresenter;

public class PlaceSubCategoryFilterActivity extends BasePlaceCategoryFilterActivity {

    @Override
    public PlaceCategoryPresenter createPresenter() {
        return new ItemsLoader(this, getParentCategory());
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle(R.string.lbl_sub_categories);
    }

    @Override
    public void setupViews(){
        super.setupViews();
        // Runs after super.setupViews() so the inherited setup happens first and this flag is
        // applied on top of it.
        adapter.setIncludeSubcategories(true);
    }

    public CategoryDTO getParentCategory() {
        // Yields null when the intent carries no "category_parent" extra, and that null goes
        // straight into the ItemsLoader.
        return getIntent().getParcelableExtra("category_parent");
    }
}
