/*
 * Binds the views of the products-at-place layout to typed fields. inflate inflates that layout
 * and hands its root to bind. bind looks up each child by resource id and builds the binding, or
 * throws naming the first id not found. The root must be a ConstraintLayout, and it is stored as
 * both rootView and container, so the two fields refer to the same object.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class ProductsAtPlaceBinding implements ViewBinding {
  @NonNull
  public final TextView allProductsHeader;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ProductsAtPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView allProductsHeader,
      @NonNull View headerBackground, @NonNull RecyclerView productsRecycler,
      @NonNull RecyclerView categoriesRecycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.allProductsHeader = allProductsHeader;
    this.headerBackground = headerBackground;
    this.productsRecycler = productsRecycler;
    this.categoriesRecycler = categoriesRecycler;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  @NonNull
  public static ProductsAtPlaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null, breaking out of the labeled block
    // leaves id naming the view that was missing.
    missingId: {
      id = R.id.btn_back_product_category;
      ImageView backButton = rootView.findViewById(R.id.btn_back_product_category);
      if (backButton != null) {
        id = R.id.header_all_products_list;
        TextView allProductsHeader = rootView.findViewById(R.id.header_all_products_list);
        if (allProductsHeader != null) {
          id = R.id.header_background_categories;
          View headerBackground = rootView.findViewById(R.id.header_background_categories);
          if (headerBackground != null) {
            id = R.id.rec_products_at_place;
            RecyclerView productsRecycler = rootView.findViewById(R.id.rec_products_at_place);
            if (productsRecycler != null) {
              id = R.id.rec_products_at_place_categories;
              RecyclerView categoriesRecycler = rootView.findViewById(R.id.rec_products_at_place_categories);
              if (categoriesRecycler != null) {
                id = R.id.refresh_products_at_place;
                SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_products_at_place);
                if (refreshLayout != null) {
                  // Casting the root to ConstraintLayout throws ClassCastException if the layout's
                  // root is another type. The same cast supplies rootView.
                  ConstraintLayout container = (ConstraintLayout) rootView;
                  return new ProductsAtPlaceBinding((ConstraintLayout) rootView, backButton, allProductsHeader, headerBackground, productsRecycler, categoriesRecycler, refreshLayout, container);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Lookups run in a fixed order, so when several views are missing only the first is reported;
    // for example, the back button is reported before the header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductsAtPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are generated from a parent for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsAtPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards still lets the parent
    // supply layout parameters. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_products_at_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
