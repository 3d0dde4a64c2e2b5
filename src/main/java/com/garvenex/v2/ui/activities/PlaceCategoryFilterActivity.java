package com.garvenex.v2.ui.activities;

import unnamed.ItemsLoader;
import unnamed.PlaceCategoryPresenter;

/**
 * The nearby filter's category picker ("more"): the top-level place categories (no parent), the
 * chosen one going back under "selected_categories".
 */
public class PlaceCategoryFilterActivity extends BasePlaceCategoryFilterActivity {

    @Override
    public PlaceCategoryPresenter createPresenter() {
        return new ItemsLoader(this, null);
    }
}
