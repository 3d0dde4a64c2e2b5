/*
 * View binding for the job applicants filter layout. It inflates activity_job_applicants_filter,
 * looks up each required child view by id, and holds them in public fields together with the root
 * CoordinatorLayout. inflate always passes false to the inflater and adds the root itself when
 * asked, then hands off to bind. bind either returns a fully populated binding or throws, naming
 * the first view it could not find. The included loading_counts view is wrapped in its own
 * LoadingCountsBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

public final class JobApplicantsFilterBinding implements ViewBinding {
  public final TextView btnFilterAll;

  public final Button btnFilterCancel;

  public final Button btnFilterClear;

  public final Button btnFilterDone;

  public final TextView btnFilterHired;

  public final TextView btnFilterJob;

  public final TextView btnFilterLocation;

  public final TextView btnFilterNotSelected;

  public final TextView btnFilterPending;

  public final GarvenexEditText etxtFilterName;

  public final ImageView imgFilterDate;

  public final ImageView imgFilterSearch;

  public final TextView lblFilterByJob;

  public final TextView lblFilterByLocation;

  public final TextView lblFilterByStatus;

  public final CardView llFilterFooter;

  /**
   * Binding for the included loading_counts layout rather than a plain view.
   */
  public final LoadingCountsBinding loadingCounts;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  public final CoordinatorLayout rootLayout;

  public final TextView txtVwFilterEndDate;

  public final TextView txtVwFilterStartDate;

  public final CoordinatorLayout rootView;

  /**
   * Stores the views as given, with no lookups or null checks; bind is the path that guarantees
   * every view was found.
   */
  public JobApplicantsFilterBinding(CoordinatorLayout rootView, TextView btnFilterAll,
      Button btnFilterCancel, Button btnFilterClear, Button btnFilterDone, TextView btnFilterHired,
      TextView btnFilterJob, TextView btnFilterLocation, TextView btnFilterNotSelected,
      TextView btnFilterPending, GarvenexEditText etxtFilterName, ImageView imgFilterDate,
      ImageView imgFilterSearch, TextView lblFilterByJob, TextView lblFilterByLocation,
      TextView lblFilterByStatus, CardView llFilterFooter, LoadingCountsBinding loadingCounts,
      CoordinatorLayout rootLayout, TextView txtVwFilterEndDate, TextView txtVwFilterStartDate) {
    this.rootView = rootView;
    this.btnFilterAll = btnFilterAll;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterClear = btnFilterClear;
    this.btnFilterDone = btnFilterDone;
    this.btnFilterHired = btnFilterHired;
    this.btnFilterJob = btnFilterJob;
    this.btnFilterLocation = btnFilterLocation;
    this.btnFilterNotSelected = btnFilterNotSelected;
    this.btnFilterPending = btnFilterPending;
    this.etxtFilterName = etxtFilterName;
    this.imgFilterDate = imgFilterDate;
    this.imgFilterSearch = imgFilterSearch;
    this.lblFilterByJob = lblFilterByJob;
    this.lblFilterByLocation = lblFilterByLocation;
    this.lblFilterByStatus = lblFilterByStatus;
    this.llFilterFooter = llFilterFooter;
    this.loadingCounts = loadingCounts;
    this.rootLayout = rootLayout;
    this.txtVwFilterEndDate = txtVwFilterEndDate;
    this.txtVwFilterStartDate = txtVwFilterStartDate;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static JobApplicantsFilterBinding inflate(LayoutInflater inflater) {
    // No parent is given, so layout params on the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static JobApplicantsFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, then added by hand; in that case
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_job_applicants_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then looks up the children on the freshly inflated root.
    return bind(root);
  }

  public static JobApplicantsFilterBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, and lookups stop at the first miss, so any break
    // leaves id naming exactly the view that was absent.
    missingId: {
      id = R.id.btn_filter_all;
      TextView btnFilterAll = (TextView) rootView.findViewById(id);
      if (btnFilterAll == null) {
        break missingId;
      }

      id = R.id.btn_filter_cancel;
      Button btnFilterCancel = (Button) rootView.findViewById(id);
      if (btnFilterCancel == null) {
        break missingId;
      }

      id = R.id.btn_filter_clear;
      Button btnFilterClear = (Button) rootView.findViewById(id);
      if (btnFilterClear == null) {
        break missingId;
      }

      id = R.id.btn_filter_done;
      Button btnFilterDone = (Button) rootView.findViewById(id);
      if (btnFilterDone == null) {
        break missingId;
      }

      id = R.id.btn_filter_hired;
      TextView btnFilterHired = (TextView) rootView.findViewById(id);
      if (btnFilterHired == null) {
        break missingId;
      }

      id = R.id.btn_filter_job;
      TextView btnFilterJob = (TextView) rootView.findViewById(id);
      if (btnFilterJob == null) {
        break missingId;
      }

      id = R.id.btn_filter_location;
      TextView btnFilterLocation = (TextView) rootView.findViewById(id);
      if (btnFilterLocation == null) {
        break missingId;
      }

      id = R.id.btn_filter_not_selected;
      TextView btnFilterNotSelected = (TextView) rootView.findViewById(id);
      if (btnFilterNotSelected == null) {
        break missingId;
      }

      id = R.id.btn_filter_pending;
      TextView btnFilterPending = (TextView) rootView.findViewById(id);
      if (btnFilterPending == null) {
        break missingId;
      }

      id = R.id.etxt_filter_name;
      GarvenexEditText etxtFilterName = (GarvenexEditText) rootView.findViewById(id);
      if (etxtFilterName == null) {
        break missingId;
      }

      id = R.id.img_filter_date;
      ImageView imgFilterDate = (ImageView) rootView.findViewById(id);
      if (imgFilterDate == null) {
        break missingId;
      }

      id = R.id.img_filter_search;
      ImageView imgFilterSearch = (ImageView) rootView.findViewById(id);
      if (imgFilterSearch == null) {
        break missingId;
      }

      id = R.id.lbl_filter_by_job;
      TextView lblFilterByJob = (TextView) rootView.findViewById(id);
      if (lblFilterByJob == null) {
        break missingId;
      }

      id = R.id.lbl_filter_by_location;
      TextView lblFilterByLocation = (TextView) rootView.findViewById(id);
      if (lblFilterByLocation == null) {
        break missingId;
      }

      id = R.id.lbl_filter_by_status;
      TextView lblFilterByStatus = (TextView) rootView.findViewById(id);
      if (lblFilterByStatus == null) {
        break missingId;
      }

      id = R.id.ll_filter_footer;
      CardView llFilterFooter = (CardView) rootView.findViewById(id);
      if (llFilterFooter == null) {
        break missingId;
      }

      id = R.id.loading_counts;
      View loadingCounts = rootView.findViewById(id);
      if (loadingCounts == null) {
        break missingId;
      }
      // Reached only once the include itself was found; its inner views are checked by
      // LoadingCountsBinding.bind.
      LoadingCountsBinding binding_loadingCounts = LoadingCountsBinding.bind(loadingCounts);

      // The root must be a CoordinatorLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      // The date views are looked up after the root cast, so a missing one is still reported by
      // its id.
      id = R.id.txt_vw_filter_end_date;
      TextView txtVwFilterEndDate = (TextView) rootView.findViewById(id);
      if (txtVwFilterEndDate == null) {
        break missingId;
      }

      id = R.id.txt_vw_filter_start_date;
      TextView txtVwFilterStartDate = (TextView) rootView.findViewById(id);
      if (txtVwFilterStartDate == null) {
        break missingId;
      }

      return new JobApplicantsFilterBinding((CoordinatorLayout) rootView, btnFilterAll,
          btnFilterCancel, btnFilterClear, btnFilterDone, btnFilterHired, btnFilterJob,
          btnFilterLocation, btnFilterNotSelected, btnFilterPending, etxtFilterName, imgFilterDate,
          imgFilterSearch, lblFilterByJob, lblFilterByLocation, lblFilterByStatus, llFilterFooter,
          binding_loadingCounts, rootLayout, txtVwFilterEndDate, txtVwFilterStartDate);
    }
    // getResourceName returns the full package:type/entry name, such as the form
    // pkg:id/btn_filter_done, so the message identifies the view precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
