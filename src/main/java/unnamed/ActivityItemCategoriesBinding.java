/*
 * Binds the item categories layout to typed fields and fails fast when a required view is absent.
 * inflate creates the view tree, attaching it to a parent if asked, and then calls bind. bind
 * looks up the toolbar, list, empty-state views, add button and progress bar in a fixed order. The
 * first lookup that returns null stops the chain, and the error names that id. The root itself
 * becomes layoutItemCategories, so the layout's top element must be a CoordinatorLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Views of the item categories screen (ItemCategoriesActivity, layout activity_item_categories):
 * the list, its empty state, the add button and the loading spinner.
 */
public final class ActivityItemCategoriesBinding implements ViewBinding {
  /**
   * The view handed to bind is cast to this type rather than looked up by id, and getRoot returns
   * it.
   */
  public final CoordinatorLayout layoutItemCategories;

  public final Toolbar toolbar;

  public final RecyclerView rvItemCategories;

  public final ImageView ivEmptyCategories;

  public final TextView txtEmptyCategories;

  public final TextView txtEmptyCategoriesSub;

  public final Button btnAddCategory;

  public final ProgressBar progressItemCategories;

  public ActivityItemCategoriesBinding(CoordinatorLayout layoutItemCategories, Toolbar toolbar,
      RecyclerView rvItemCategories, ImageView ivEmptyCategories, TextView txtEmptyCategories,
      TextView txtEmptyCategoriesSub, Button btnAddCategory, ProgressBar progressItemCategories) {
    this.layoutItemCategories = layoutItemCategories;
    this.toolbar = toolbar;
    this.rvItemCategories = rvItemCategories;
    this.ivEmptyCategories = ivEmptyCategories;
    this.txtEmptyCategories = txtEmptyCategories;
    this.txtEmptyCategoriesSub = txtEmptyCategoriesSub;
    this.btnAddCategory = btnAddCategory;
    this.progressItemCategories = progressItemCategories;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return layoutItemCategories;
  }

  public static ActivityItemCategoriesBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is built detached.
    return inflate(inflater, null, false);
  }

  public static ActivityItemCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false and the add is done by hand below. That way bind always
    // gets the layout's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_item_categories, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the parent is also used above to build the root's
      // layout params even when it is not attached.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityItemCategoriesBinding bind(View rootView) {
    // Holds the id being checked, so that after a break the message below can name the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this block, and the return inside runs only when all seven
    // views are found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rv_item_categories;
      RecyclerView rvItemCategories = rootView.findViewById(id);
      if (rvItemCategories == null) {
        break missingId;
      }

      id = R.id.iv_empty_categories;
      ImageView ivEmptyCategories = rootView.findViewById(id);
      if (ivEmptyCategories == null) {
        break missingId;
      }

      id = R.id.txt_empty_categories;
      TextView txtEmptyCategories = rootView.findViewById(id);
      if (txtEmptyCategories == null) {
        break missingId;
      }

      id = R.id.txt_empty_categories_sub;
      TextView txtEmptyCategoriesSub = rootView.findViewById(id);
      if (txtEmptyCategoriesSub == null) {
        break missingId;
      }

      id = R.id.btn_add_category;
      Button btnAddCategory = rootView.findViewById(id);
      if (btnAddCategory == null) {
        break missingId;
      }

      id = R.id.progress_item_categories;
      ProgressBar progressItemCategories = rootView.findViewById(id);
      if (progressItemCategories == null) {
        break missingId;
      }

      // The cast runs after every lookup has passed, so a root of another type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityItemCategoriesBinding((CoordinatorLayout) rootView, toolbar,
          rvItemCategories, ivEmptyCategories, txtEmptyCategories, txtEmptyCategoriesSub,
          btnAddCategory, progressItemCategories);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, a layout
    // without btn_add_category stops at that check, and the message ends with that name in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
