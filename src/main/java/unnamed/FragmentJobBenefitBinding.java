/*
 * Binds the views of the fragment_job_benefit layout into final fields. inflate inflates the
 * layout and passes its root to bind, which finds a back image, a RecyclerView, a
 * SwipeRefreshLayout and a divider by id in that order and throws a NullPointerException naming
 * the first one absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class FragmentJobBenefitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView benefitBtnBack;

  @NonNull
  public final RecyclerView recVwJobBenefits;

  /**
   * Bound from the id swipe_refresh_jobs_benefit, whose name differs from this field's.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshJobs;

  /**
   * Bound from the id R.id.view; any view type is accepted, so no cast is made.
   */
  @NonNull
  public final View divider;

  public FragmentJobBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView benefitBtnBack, @NonNull RecyclerView recVwJobBenefits,
      @NonNull SwipeRefreshLayout swipeRefreshJobs, @NonNull View divider) {
    this.rootView = rootView;
    this.benefitBtnBack = benefitBtnBack;
    this.recVwJobBenefits = recVwJobBenefits;
    this.swipeRefreshJobs = swipeRefreshJobs;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentJobBenefitBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent, when
    // given, only supplies LayoutParams before the explicit addView.
    View root = inflater.inflate(R.layout.fragment_job_benefit, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobBenefitBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.benefit_btn_back;
      ImageView benefitBtnBack = (ImageView) rootView.findViewById(id);
      if (benefitBtnBack == null) {
        break missingId;
      }

      id = R.id.rec_vw_job_benefits;
      RecyclerView recVwJobBenefits = (RecyclerView) rootView.findViewById(id);
      if (recVwJobBenefits == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_jobs_benefit;
      SwipeRefreshLayout swipeRefreshJobs = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshJobs == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout makes bind fail with ClassCastException for other
      // root types.
      return new FragmentJobBenefitBinding((ConstraintLayout) rootView, benefitBtnBack,
          recVwJobBenefits, swipeRefreshJobs, divider);
    }
    // getResourceName turns the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
