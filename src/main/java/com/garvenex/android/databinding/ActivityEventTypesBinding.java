/*
 * Binds the event types screen, a toolbar over a list. Both inflate overloads build
 * activity_event_types and end in bind, which confirms the toolbar and list exist and wraps them
 * with the LinearLayout root. bind can also be called on a tree inflated elsewhere.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of activity_event_types (EventTypesActivity: a toolbar over the list of event types). */
public final class ActivityEventTypesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView eventTypesList;

    public ActivityEventTypesBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull RecyclerView eventTypesList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.eventTypesList = eventTypesList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEventTypesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEventTypesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it;
        // otherwise parent only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_event_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEventTypesBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so a missing toolbar reports toolbar and a missing list
        // reports event_types_list. The cast in the return needs a LinearLayout root.
        int id = R.id.toolbar;
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.event_types_list;
            RecyclerView eventTypesList = rootView.findViewById(id);
            if (eventTypesList != null) {
                return new ActivityEventTypesBinding((LinearLayout) rootView, toolbar, eventTypesList);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
