/*
 * Holds the views of the coupon promotion table layout, whose root ConstraintLayout also serves as
 * viewCouponPromotionTableRoot. inflate creates the layout and passes it to bind, which looks up
 * the RecyclerView by id and fails at once when it is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class CouponPromotionTableSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recVwCouponPromotionTable;

  @NonNull
  public final ConstraintLayout viewCouponPromotionTableRoot;

  public CouponPromotionTableSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recVwCouponPromotionTable,
      @NonNull ConstraintLayout viewCouponPromotionTableRoot) {
    this.rootView = rootView;
    this.recVwCouponPromotionTable = recVwCouponPromotionTable;
    this.viewCouponPromotionTableRoot = viewCouponPromotionTableRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponPromotionTableSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponPromotionTableSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards; with attachToParent true, parent must not
    // be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_coupon_promotion_table_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponPromotionTableSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id holding the lookup that failed, for the error
    // message below.
    missingId: {
      id = R.id.rec_vw_coupon_promotion_table;
      RecyclerView recVwCouponPromotionTable = rootView.findViewById(id);
      if (recVwCouponPromotionTable == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind throws ClassCastException when given a root that
      // is not a ConstraintLayout.
      ConstraintLayout viewCouponPromotionTableRoot = (ConstraintLayout) rootView;

      return new CouponPromotionTableSelectorBinding((ConstraintLayout) rootView,
          recVwCouponPromotionTable, viewCouponPromotionTableRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails as a NullPointerException naming the full resource name of its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
