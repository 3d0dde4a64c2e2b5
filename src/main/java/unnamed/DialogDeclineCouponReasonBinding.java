/*
 * Inflates the decline-coupon-reason dialog layout and wraps its ConstraintLayout root and
 * RecyclerView; inflate always inflates detached and then calls bind, which looks up the required
 * view and fails fast if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

public final class DialogDeclineCouponReasonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public DialogDeclineCouponReasonBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDeclineCouponReasonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeclineCouponReasonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the returned root as
    // the layout's own view; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_decline_coupon_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeclineCouponReasonBinding bind(View rootView) {
    int id;
    // The labeled block lets a missing RecyclerView jump straight to the error path, which reports
    // the absent id's resource name in a NullPointerException.
    missingId: {
      id = R.id.rc_coupon_decline_reason;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogDeclineCouponReasonBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
