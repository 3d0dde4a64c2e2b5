/*
 * Binds the selectable common row layout: bind() looks up the four child views by id, fails at
 * once if any is absent, and builds the binding from them with the root cast to ConstraintLayout.
 * Callers then use the public fields for the main item, header text, check icon and menu icon, and
 * getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Binding for recycler_item_selectable_common (the rows of ItemCategoryViewHolder).
 */
public final class RecyclerItemSelectableCommonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clMainItem;

  public final TextView tvItemHeader;

  public final ImageView ivCheckIcon;

  public final ImageView ivHeaderVectorMenu;

  public RecyclerItemSelectableCommonBinding(ConstraintLayout rootView, ConstraintLayout clMainItem,
      TextView tvItemHeader, ImageView ivCheckIcon, ImageView ivHeaderVectorMenu) {
    this.rootView = rootView;
    this.clMainItem = clMainItem;
    this.tvItemHeader = tvItemHeader;
    this.ivCheckIcon = ivCheckIcon;
    this.ivHeaderVectorMenu = ivHeaderVectorMenu;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerItemSelectableCommonBinding bind(View rootView) {
    ConstraintLayout clMainItem = required(rootView, R.id.cl_main_item);
    TextView tvItemHeader = required(rootView, R.id.tv_item_header);
    ImageView ivCheckIcon = required(rootView, R.id.iv_check_icon);
    ImageView ivHeaderVectorMenu = required(rootView, R.id.iv_header_vector_menu);
    // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new RecyclerItemSelectableCommonBinding((ConstraintLayout) rootView, clMainItem,
        tvItemHeader, ivCheckIcon, ivHeaderVectorMenu);
  }

  /**
   * Generic so each call takes its view type from the variable it is assigned to; a missing id
   * throws NullPointerException carrying the id's resource name, which points to the layout that
   * lacks it.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
