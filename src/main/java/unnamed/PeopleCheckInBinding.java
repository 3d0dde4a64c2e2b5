/*
 * Holds the views of recycler_item_people_check_in. inflate inflates the layout unattached, adds
 * it to the parent if asked, then hands the root to bind. bind looks up the picture, name and
 * checkmark views by id and throws, naming the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for a person of the check-in carousel (PeopleCheckInViewHolder): picture, name and
 * the checkmark or add icon.
 */
public final class PeopleCheckInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPeopleCheckInCarousel;

  @NonNull
  public final TextView tvPeopleCheckInName;

  @NonNull
  public final ImageView ivCheckmark;

  public PeopleCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPeopleCheckInCarousel, @NonNull TextView tvPeopleCheckInName,
      @NonNull ImageView ivCheckmark) {
    this.rootView = rootView;
    this.ivPeopleCheckInCarousel = ivPeopleCheckInCarousel;
    this.tvPeopleCheckInName = tvPeopleCheckInName;
    this.ivCheckmark = ivCheckmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand afterwards, so bind gets the row's own root
    // either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_people_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the missing view's id;
    // if the name view is absent, id is R.id.tv_people_check_in_name.
    missingId: {
      id = R.id.iv_people_check_in_carousel;
      ImageView ivPeopleCheckInCarousel = (ImageView) rootView.findViewById(id);
      if (ivPeopleCheckInCarousel == null) {
        break missingId;
      }

      id = R.id.tv_people_check_in_name;
      TextView tvPeopleCheckInName = (TextView) rootView.findViewById(id);
      if (tvPeopleCheckInName == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = (ImageView) rootView.findViewById(id);
      if (ivCheckmark == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PeopleCheckInBinding((ConstraintLayout) rootView, ivPeopleCheckInCarousel,
          tvPeopleCheckInName, ivCheckmark);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
