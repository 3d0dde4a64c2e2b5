/*
 * Holds typed references to the views of the queue-options layout. inflate creates the layout and
 * passes its root to bind. bind looks up each required child by id and builds the binding only
 * when all of them are found; at the first missing view it throws an error naming that view's
 * resource. rootView and rootLayout hold the same root object.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

public final class QueueOptionsBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final ImageButton btnAddQueueOption;

  public final Button btnDoneFilter;

  public final CardView cvFooterQpOptionsFilter;

  public final SwipeRefreshLayout refreshLayQueueOptions;

  /**
   * This is the root view itself under a second name, not a child found by id.
   */
  public final ConstraintLayout rootLayout;

  public final RecyclerView rvQueueOptions;

  public final Toolbar toolbarQueueOptions;

  public final WifiesteroWidget wifiesteroEmptyQueueOption;

  public QueueOptionsBinding(ConstraintLayout rootView,
      ImageButton btnAddQueueOption, Button btnDoneFilter,
      CardView cvFooterQpOptionsFilter,
      SwipeRefreshLayout refreshLayQueueOptions,
      ConstraintLayout rootLayout, RecyclerView rvQueueOptions,
      Toolbar toolbarQueueOptions,
      WifiesteroWidget wifiesteroEmptyQueueOption) {
    this.rootView = rootView;
    this.btnAddQueueOption = btnAddQueueOption;
    this.btnDoneFilter = btnDoneFilter;
    this.cvFooterQpOptionsFilter = cvFooterQpOptionsFilter;
    this.refreshLayQueueOptions = refreshLayQueueOptions;
    this.rootLayout = rootLayout;
    this.rvQueueOptions = rvQueueOptions;
    this.toolbarQueueOptions = toolbarQueueOptions;
    this.wifiesteroEmptyQueueOption = wifiesteroEmptyQueueOption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QueueOptionsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static QueueOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and is added by hand when asked, so
    // root stays the layout's own root rather than the parent. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bp_queue_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other root fails at the casts below with a
   * ClassCastException.
   */
  public static QueueOptionsBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found, and control falls through to the throw below.
    missingId: {
      id = R.id.btn_add_queue_option;
      ImageButton btnAddQueueOption = (ImageButton) rootView.findViewById(id);
      if (btnAddQueueOption == null) {
        break missingId;
      }

      id = R.id.btn_done_filter;
      Button btnDoneFilter = (Button) rootView.findViewById(id);
      if (btnDoneFilter == null) {
        break missingId;
      }

      id = R.id.cv_footer_qp_options_filter;
      CardView cvFooterQpOptionsFilter = (CardView) rootView.findViewById(id);
      if (cvFooterQpOptionsFilter == null) {
        break missingId;
      }

      id = R.id.refresh_lay_queue_options;
      SwipeRefreshLayout refreshLayQueueOptions = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayQueueOptions == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so there is nothing to null-check here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_queue_options;
      RecyclerView rvQueueOptions = (RecyclerView) rootView.findViewById(id);
      if (rvQueueOptions == null) {
        break missingId;
      }

      id = R.id.toolbar_queue_options;
      Toolbar toolbarQueueOptions = (Toolbar) rootView.findViewById(id);
      if (toolbarQueueOptions == null) {
        break missingId;
      }

      id = R.id.wifiestero_empty_queue_option;
      WifiesteroWidget wifiesteroEmptyQueueOption = (WifiesteroWidget) rootView.findViewById(id);
      if (wifiesteroEmptyQueueOption == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new QueueOptionsBinding((ConstraintLayout) rootView, btnAddQueueOption,
          btnDoneFilter, cvFooterQpOptionsFilter, refreshLayQueueOptions, rootLayout,
          rvQueueOptions, toolbarQueueOptions, wifiesteroEmptyQueueOption);
    }
    // getResourceName turns the numeric id into its full resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
