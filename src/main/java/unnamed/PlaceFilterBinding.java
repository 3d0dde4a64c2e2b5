/*
 * Holds references to the views of the place filter screen: filter and sort buttons, a scroll
 * view, and nested bindings for the included header, footer, loading and no-connection views.
 * inflate builds the layout and passes its root to bind. bind looks each view up in order and
 * fails on the first one absent, naming its resource. The root RelativeLayout is stored twice, as
 * rootView and as contentLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.garvenex.android.R;
import com.garvenex.v2.widget.PlaceFilterButton;

public final class PlaceFilterBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final PlaceFilterButton hoursFilter;

  public final PlaceFilterButton jobFilter;

  public final PlaceFilterButton peopleFilter;

  public final PlaceFilterButton promotionsFilter;

  public final PlaceFilterButton category1Filter;

  public final PlaceFilterButton category2Filter;

  public final PlaceFilterButton category3Filter;

  public final FooterBinding footer;

  public final HeaderBinding header;

  public final LoadingViewBinding loadingPlaceFilter;

  public final PlaceFilterButton moreButton;

  public final NoConnectionBinding noConnectionLabel;

  /**
   * Same object as rootView; bind takes it from the root instead of looking up an id, so it can
   * never be missing.
   */
  public final RelativeLayout contentLayout;

  public final ScrollView scrollView;

  public final PlaceFilterButton sortDistance;

  public final PlaceFilterButton sortRating;

  public final PlaceFilterButton sortRelevant;

  public PlaceFilterBinding(RelativeLayout rootView,
      PlaceFilterButton hoursFilter, PlaceFilterButton jobFilter,
      PlaceFilterButton peopleFilter, PlaceFilterButton promotionsFilter,
      PlaceFilterButton category1Filter, PlaceFilterButton category2Filter,
      PlaceFilterButton category3Filter, FooterBinding footer,
      HeaderBinding header, LoadingViewBinding loadingPlaceFilter,
      PlaceFilterButton moreButton, NoConnectionBinding noConnectionLabel,
      RelativeLayout contentLayout, ScrollView scrollView,
      PlaceFilterButton sortDistance, PlaceFilterButton sortRating,
      PlaceFilterButton sortRelevant) {
    this.rootView = rootView;
    this.hoursFilter = hoursFilter;
    this.jobFilter = jobFilter;
    this.peopleFilter = peopleFilter;
    this.promotionsFilter = promotionsFilter;
    this.category1Filter = category1Filter;
    this.category2Filter = category2Filter;
    this.category3Filter = category3Filter;
    this.footer = footer;
    this.header = header;
    this.loadingPlaceFilter = loadingPlaceFilter;
    this.moreButton = moreButton;
    this.noConnectionLabel = noConnectionLabel;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.sortDistance = sortDistance;
    this.sortRating = sortRating;
    this.sortRelevant = sortRelevant;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PlaceFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaceFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand when asked, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_place_filter, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaceFilterBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view;
    // only the return leaves it with all views found.
    missingId: {
      id = R.id.btn_nearby_filter_hours;
      PlaceFilterButton hoursFilter = rootView.findViewById(id);
      if (hoursFilter == null) {
        break missingId;
      }

      id = R.id.btn_nearby_filter_job;
      PlaceFilterButton jobFilter = rootView.findViewById(id);
      if (jobFilter == null) {
        break missingId;
      }

      id = R.id.btn_nearby_filter_people;
      PlaceFilterButton peopleFilter = rootView.findViewById(id);
      if (peopleFilter == null) {
        break missingId;
      }

      id = R.id.btn_nearby_filter_promotions;
      PlaceFilterButton promotionsFilter = rootView.findViewById(id);
      if (promotionsFilter == null) {
        break missingId;
      }

      id = R.id.category_1;
      PlaceFilterButton category1Filter = rootView.findViewById(id);
      if (category1Filter == null) {
        break missingId;
      }

      id = R.id.category_2;
      PlaceFilterButton category2Filter = rootView.findViewById(id);
      if (category2Filter == null) {
        break missingId;
      }

      id = R.id.category_3;
      PlaceFilterButton category3Filter = rootView.findViewById(id);
      if (category3Filter == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // Included layouts are found by their include id and then bound, so their inner views are
      // reached through the nested binding.
      FooterBinding footerBinding = FooterBinding.bind(footer);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.loading_place_filter;
      View loadingPlaceFilter = rootView.findViewById(id);
      if (loadingPlaceFilter == null) {
        break missingId;
      }
      LoadingViewBinding loadingPlaceFilterBinding = LoadingViewBinding.bind(loadingPlaceFilter);

      id = R.id.more;
      PlaceFilterButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.no_connection_label;
      View noConnectionLabel = rootView.findViewById(id);
      if (noConnectionLabel == null) {
        break missingId;
      }
      NoConnectionBinding noConnectionLabelBinding = NoConnectionBinding.bind(noConnectionLabel);

      // Cast without a check; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The scroll view id comes from the com.facebook R class rather than the app's own.
      id = com.facebook.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sort_distance;
      PlaceFilterButton sortDistance = rootView.findViewById(id);
      if (sortDistance == null) {
        break missingId;
      }

      id = R.id.sort_rating;
      PlaceFilterButton sortRating = rootView.findViewById(id);
      if (sortRating == null) {
        break missingId;
      }

      id = R.id.sort_relevant;
      PlaceFilterButton sortRelevant = rootView.findViewById(id);
      if (sortRelevant == null) {
        break missingId;
      }

      return new PlaceFilterBinding((RelativeLayout) rootView, hoursFilter, jobFilter, peopleFilter,
          promotionsFilter, category1Filter, category2Filter, category3Filter, footerBinding,
          headerBinding, loadingPlaceFilterBinding, moreButton, noConnectionLabelBinding,
          contentLayout, scrollView, sortDistance, sortRating, sortRelevant);
    }
    // Turns the id left by the failed lookup into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
