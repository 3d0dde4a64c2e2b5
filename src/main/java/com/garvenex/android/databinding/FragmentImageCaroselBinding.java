/*
 * Connects the carousel picture layout to code: inflate() builds the layout's views and bind()
 * looks up the one ImageView under its FrameLayout root. Both paths return the same holder, and
 * bind() rejects a root that lacks the picture view.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Holds the views of one carousel picture (layout fragment_image_carosel).
 */
public final class FragmentImageCaroselBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView imgVwCarousel;

  public FragmentImageCaroselBinding(FrameLayout rootView, ImageView imgVwCarousel) {
    this.rootView = rootView;
    this.imgVwCarousel = imgVwCarousel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentImageCaroselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentImageCaroselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added by hand, because inflating with attach set
    // returns the parent, not the new root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_image_carosel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentImageCaroselBinding bind(View rootView) {
    int id = R.id.img_vw_carousel;
    ImageView imgVwCarousel = rootView.findViewById(id);
    if (imgVwCarousel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Fails at once, naming the missing id's resource, rather than returning a holder with a
      // null picture view; a root that isn't a FrameLayout fails at the cast below instead.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentImageCaroselBinding((FrameLayout) rootView, imgVwCarousel);
  }
}
