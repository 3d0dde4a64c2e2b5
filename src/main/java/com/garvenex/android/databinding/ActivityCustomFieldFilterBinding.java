/*
 * Binds the custom field filter screen: inflate builds activity_custom_field_filter, and bind
 * checks that the toolbar, list and progress bar exist before calling the constructor. The root
 * FrameLayout is stored twice, as rootView and containerCustomFieldFilter, so both names reach the
 * same view. Callers either inflate a fresh tree or hand bind a tree they already have.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of activity_custom_field_filter (CustomFieldFilterActivity: a toolbar over the values, a progress bar). */
public final class ActivityCustomFieldFilterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout containerCustomFieldFilter;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView customFieldFilterList;
    @NonNull
    public final ProgressBar progressCustomFieldFilter;

    public ActivityCustomFieldFilterBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
            @NonNull RecyclerView customFieldFilterList, @NonNull ProgressBar progressCustomFieldFilter) {
        this.rootView = rootView;
        this.containerCustomFieldFilter = rootView;
        this.toolbar = toolbar;
        this.customFieldFilterList = customFieldFilterList;
        this.progressCustomFieldFilter = progressCustomFieldFilter;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomFieldFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomFieldFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater even when not attaching, so the root's layout parameters
        // are built for that parent; attaching is done by addView instead, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_custom_field_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomFieldFilterBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when the chain stops, the exception names the
        // first absent view. For example, with the toolbar found but the list absent, id is
        // custom_field_filter_list and its full resource name ends the message.
        int id = R.id.toolbar;
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.custom_field_filter_list;
            RecyclerView list = rootView.findViewById(id);
            if (list != null) {
                id = R.id.progress_custom_field_filter;
                ProgressBar progress = rootView.findViewById(id);
                if (progress != null) {
                    return new ActivityCustomFieldFilterBinding((FrameLayout) rootView, toolbar, list, progress);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
