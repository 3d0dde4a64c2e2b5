package com.garvenex.v2.ui.activities;

import unnamed.CheckinsViewModel;
import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Stateless singleton factory for CheckinsViewModel; every invoke returns a fresh instance.
 */
public final class ViewModelCreator extends LambdaBase<CheckinsViewModel> implements Function0<CheckinsViewModel> {
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    public ViewModelCreator() {
        super(0);
    }

    @Override
    public final CheckinsViewModel invoke() {
        return new CheckinsViewModel();
    }
}
