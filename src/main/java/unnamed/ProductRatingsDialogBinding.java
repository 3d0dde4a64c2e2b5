/*
 * Typed holder for the views of the dialog_product_ratings layout. inflate builds the view tree,
 * bind looks up each required child by id, and the constructor stores the found views in final
 * fields for callers. A missing child makes bind throw instead of returning a partial binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class ProductRatingsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDeleteProductRating;

  @NonNull
  public final Button btnProductRatings;

  @NonNull
  public final TextView productRatingsHeader;

  @NonNull
  public final Button rateAProductCancelButton;

  @NonNull
  public final RatingBar rateAProductRatingbar;

  public ProductRatingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDeleteProductRating, @NonNull Button btnProductRatings,
      @NonNull TextView productRatingsHeader, @NonNull Button rateAProductCancelButton,
      @NonNull RatingBar rateAProductRatingbar) {
    this.rootView = rootView;
    this.btnDeleteProductRating = btnDeleteProductRating;
    this.btnProductRatings = btnProductRatings;
    this.productRatingsHeader = productRatingsHeader;
    this.rateAProductCancelButton = rateAProductCancelButton;
    this.rateAProductRatingbar = rateAProductRatingbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ProductRatingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRatingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, using parent only for layout parameters, then
    // adds the root itself when asked. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_product_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRatingsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id before searching. A break therefore leaves id naming the
    // first missing view, which the code after the block reports.
    missingId: {
      id = R.id.btn_delete_product_rating;
      ImageButton btnDeleteProductRating = rootView.findViewById(id);
      if (btnDeleteProductRating == null) {
        break missingId;
      }

      id = R.id.btn_product_ratings;
      Button btnProductRatings = rootView.findViewById(id);
      if (btnProductRatings == null) {
        break missingId;
      }

      id = R.id.product_ratings_header;
      TextView productRatingsHeader = rootView.findViewById(id);
      if (productRatingsHeader == null) {
        break missingId;
      }

      id = R.id.rate_a_product_cancel_button;
      Button rateAProductCancelButton = rootView.findViewById(id);
      if (rateAProductCancelButton == null) {
        break missingId;
      }

      id = R.id.rate_a_product_ratingbar;
      RatingBar rateAProductRatingbar = rootView.findViewById(id);
      if (rateAProductRatingbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another view type fails with a
      // ClassCastException.
      return new ProductRatingsDialogBinding((ConstraintLayout) rootView, btnDeleteProductRating,
          btnProductRatings, productRatingsHeader, rateAProductCancelButton,
          rateAProductRatingbar);
    }
    // Turns the numeric id into its full resource name, in the form
    // <package>:id/btn_product_ratings, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
