/*
 * Moves a FloatingActionMenu vertically so it stays clear of Snackbars in the same
 * CoordinatorLayout. Snackbar layouts are declared as dependencies. Each change to one recomputes
 * the offset across all overlapping snackbars, and the result is either animated or applied
 * directly, depending on how far it moved. The last applied offset is kept in a field, so an
 * unchanged offset causes no work.
 */
package com.garvenex.v2.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FloatingActionMenuBehaviour extends CoordinatorLayout.Behavior {

    /**
     * Translation last applied to the child; it starts at 0 and each newly computed offset is
     * compared against it.
     */
    public float offset;

    public FloatingActionMenuBehaviour(Context ctx, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(@NonNull @NotNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull @NotNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (child instanceof FloatingActionMenu && dependency instanceof Snackbar.SnackbarLayout) {
            updateTranslation(parent, child, dependency);
        }
        return false;
    }

    public final float computeSnackbarOffset(CoordinatorLayout parent, View child) {
        final List<View> dependencies = parent.getDependencies(child);
        // Starting at 0 keeps the result from ever being positive. Each overlapping snackbar gives
        // its translationY minus its height, and the most negative value wins: a 120-pixel
        // snackbar at translationY 0 gives -120, and halfway out at 60 it gives -60.
        float minOffset = 0;
        for (int i = 0, z = dependencies.size(); i < z; i++) {
            final View view = dependencies.get(i);
            if (view instanceof Snackbar.SnackbarLayout && parent.doViewsOverlap(child, view)) {
                minOffset = Math.min(minOffset,
                        ViewCompat.getTranslationY(view) - view.getHeight());
            }
        }
        return minOffset;
    }

    public final void updateTranslation(CoordinatorLayout parent, View child, View dependency) {
        final float newOffset = computeSnackbarOffset(parent, child);
        if (newOffset != offset) {
            // Any running animation is stopped first so it cannot later overwrite the new
            // position.
            ViewCompat.animate(child).cancel();
            // Animate only when the snackbar fully appears or disappears
            if (Math.abs(newOffset - offset) == dependency.getHeight()) {
                // Going from offset 0 to -120 beside a 120-pixel snackbar, the difference equals
                // its height, so the move is animated; partial moves during a swipe are set
                // directly instead.
                ViewCompat.animate(child).translationY(newOffset).setListener(null);
            } else {
                ViewCompat.setTranslationY(child, newOffset);
            }
            offset = newOffset;
        }
    }
}
