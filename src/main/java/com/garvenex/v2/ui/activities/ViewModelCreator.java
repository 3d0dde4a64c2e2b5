/*
 * A shared zero-argument factory for CheckinsViewModel. Each invoke creates a new instance, and
 * the lazy field in AnalyticsCheckinsActivity calls it once per activity.
 */
package com.garvenex.v2.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.CheckinsViewModel;

public final class ViewModelCreator extends Lambda<CheckinsViewModel> implements Function0<CheckinsViewModel> {
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    public ViewModelCreator() {
        super(0);
    }

    @Override
    public final CheckinsViewModel invoke() {
        return new CheckinsViewModel();
    }
}
