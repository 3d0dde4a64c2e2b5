/*
 * A row of day-of-week toggles that stores each choice as a child view's selected state.
 * setSelectedDays maps day-name strings onto the bound day views, and getSelectedDays reads them
 * back as strings. The other methods apply one change, such as the click listener, alpha,
 * selection or enabled state, to every direct child.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import unnamed.DaysOfTheWeekBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewGroupKt;

public final class DaysOfTheWeekView extends LinearLayout {

    public Map<Integer, View> childViews = new LinkedHashMap<>();

    public final DaysOfTheWeekBinding binding;

    public DaysOfTheWeekView(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The binding is inflated with this view as its parent, so its views are added to this
        // layout before the loops below walk the children.
        DaysOfTheWeekBinding inflate = DaysOfTheWeekBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        binding = inflate;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public DaysOfTheWeekView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit replaces one argument with its default: 2 sets attrs to null, 4 sets
        // defStyleAttr to 0, and 8 sets defStyleRes to 0.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);
    }

    public DaysOfTheWeekView(Context context, AttributeSet attrs) {
        // Mask 12 is 4 + 8, so both style arguments become 0 while attrs is kept.
        this(context, attrs, 0, 0, 12, null);
    }

    public final void setOnChildClickListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            view.setOnClickListener(listener);
        }
    }

    public final void toggleAllSelected() {
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            // Each child is flipped on its own rather than all set to one value. A row with only
            // Monday selected ends with every child but Monday selected.
            view.setSelected(!view.isSelected());
        }
    }

    /**
     * Unselects every day (ItemDetailsActivity's clearSelectedDays).
     */
    public final void clear() {
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            iterator.next().setSelected(false);
        }
    }

    public final void setChildrenAlpha(float alpha) {
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            view.setAlpha(alpha);
        }
    }

    /**
     * Returns true as soon as any child is enabled. It returns false only when every child is
     * disabled or there are no children.
     */
    public final boolean getButtonsEnabled() {
        boolean z;
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        do {
            z = false;
            if (!iterator.hasNext()) {
                break;
            }
            if (iterator.next().isEnabled()) {
                z = true;
                break;
            }
        } while (!z);
        return z;
    }

    public final void setButtonsEnabled(boolean z) {
        for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            view.setEnabled(z);
        }
    }

    public final void setSelectedDays(List<String> days) {
        Intrinsics.checkNotNullParameter(days, "value");
        // This only selects, so days missing from the list keep their current state; call clear
        // first to replace a selection. Unknown strings, including lowercase names, are ignored,
        // and duplicates are harmless.
        for (String it : days) {
            switch (it) {
                case "MONDAY":
                    binding.monday.setSelected(true);
                    break;
                case "TUESDAY":
                    binding.tuesday.setSelected(true);
                    break;
                case "WEDNESDAY":
                    binding.wednesday.setSelected(true);
                    break;
                case "THURSDAY":
                    binding.thursday.setSelected(true);
                    break;
                case "FRIDAY":
                    binding.friday.setSelected(true);
                    break;
                case "SATURDAY":
                    binding.saturday.setSelected(true);
                    break;
                case "SUNDAY":
                    binding.sunday.setSelected(true);
                    break;
            }
        }
    }

    public final List<String> getSelectedDays() {
        // The result is always in Monday to Sunday order, whatever order setSelectedDays got. For
        // example, an input of SUNDAY, MONDAY reads back as MONDAY, SUNDAY.
        return CollectionsKt.listOfNotNull(binding.monday.isSelected() ? "MONDAY" : null, binding.tuesday.isSelected() ? "TUESDAY" : null, binding.wednesday.isSelected() ? "WEDNESDAY" : null, binding.thursday.isSelected() ? "THURSDAY" : null, binding.friday.isSelected() ? "FRIDAY" : null, binding.saturday.isSelected() ? "SATURDAY" : null, binding.sunday.isSelected() ? "SUNDAY" : null);
    }
}
