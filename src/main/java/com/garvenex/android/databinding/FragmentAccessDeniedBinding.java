/*
 * Binds the access-denied fragment layout, which exposes only its ConstraintLayout root. Both
 * inflate overloads build fragment_access_denied and wrap the root directly, with no bind step,
 * since no child view is referenced.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Holds the views of the access-denied fragment (layout fragment_access_denied).
 */
public final class FragmentAccessDeniedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentAccessDeniedBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAccessDeniedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAccessDeniedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent shapes the root's layout parameters; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_access_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentAccessDeniedBinding((ConstraintLayout) root);
  }
}
