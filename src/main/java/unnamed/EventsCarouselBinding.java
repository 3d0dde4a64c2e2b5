/*
 * Binds the events carousel layout: bind finds the carousel recycler, the see-all promotions
 * label, the title text and the header layout by id under the given root. It stores them with that
 * root as final fields. Lookups run in a fixed order, and the first view not found stops binding
 * with a NullPointerException naming its resource. getRoot returns the stored root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;

public final class EventsCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GarveNexCarouselRecyclerView eventsRecycler;

  @NonNull
  public final TextView seeAllPromotions;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  public EventsCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull GarveNexCarouselRecyclerView eventsRecycler,
      @NonNull TextView seeAllPromotions, @NonNull AppCompatTextView titleText,
      @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.eventsRecycler = eventsRecycler;
    this.seeAllPromotions = seeAllPromotions;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsCarouselBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path.
    missingId: {
      id = R.id.rec_vw_events;
      GarveNexCarouselRecyclerView eventsRecycler = rootView.findViewById(id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.txt_vw_see_all_promotions;
      TextView seeAllPromotions = rootView.findViewById(id);
      if (seeAllPromotions == null) {
        break missingId;
      }

      id = R.id.txt_vw_title_home;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vw_header_events;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type raises
      // ClassCastException.
      return new EventsCarouselBinding((ConstraintLayout) rootView, eventsRecycler,
          seeAllPromotions, titleText, headerLayout);
    }
    // id still holds the first lookup that returned null, e.g. R.id.txt_vw_title_home when only
    // the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
