/*
 * Holds typed references to the views of R.layout.activity_bp_item_or_quque_for_tax: two buttons,
 * a RecyclerView, a SwipeRefreshLayout, a footer background view, a Toolbar and a
 * WifiesteroWidget. Both inflate methods build the view tree and pass its root to bind, which
 * looks up every child by id before creating the binding. If any id is absent, bind throws a
 * NullPointerException naming the first missing one, so a layout change that drops or renames a
 * view fails on first inflation.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

public final class BpItemQueueBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnCancel;

  public final Button btnDone;

  public final RecyclerView queueList;

  public final SwipeRefreshLayout refreshLayout;

  public final View footerBackground;

  public final Toolbar toolbar;

  public final WifiesteroWidget emptyView;

  public BpItemQueueBinding(ConstraintLayout rootView, Button btnCancel,
      Button btnDone, RecyclerView queueList,
      SwipeRefreshLayout refreshLayout, View footerBackground,
      Toolbar toolbar, WifiesteroWidget emptyView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.queueList = queueList;
    this.refreshLayout = refreshLayout;
    this.footerBackground = footerBackground;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BpItemQueueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BpItemQueueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view; attaching is done separately below, and parent must be non-null
    // when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_bp_item_or_quque_for_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BpItemQueueBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first view that was not found.
    missingId: {
      id = R.id.btn_sel_item_cancel;
      Button btnCancel = rootView.findViewById(R.id.btn_sel_item_cancel);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_sel_item_done;
      Button btnDone = rootView.findViewById(R.id.btn_sel_item_done);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.rec_bp_tax_item_queue;
      RecyclerView queueList = rootView.findViewById(R.id.rec_bp_tax_item_queue);
      if (queueList == null) {
        break missingId;
      }
      id = R.id.refresh_lay_bp_tax_item_queue;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_lay_bp_tax_item_queue);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.vw_footer_bg;
      View footerBackground = rootView.findViewById(R.id.vw_footer_bg);
      if (footerBackground == null) {
        break missingId;
      }
      id = R.id.vw_toolbar_bp_tax_item_queue;
      Toolbar toolbar = rootView.findViewById(R.id.vw_toolbar_bp_tax_item_queue);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.wifiestero_empty_item_queue;
      WifiesteroWidget emptyView = rootView.findViewById(R.id.wifiestero_empty_item_queue);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new BpItemQueueBinding((ConstraintLayout) rootView, btnCancel, btnDone, queueList,
          refreshLayout, footerBackground, toolbar, emptyView);
    }
    // getResourceName turns the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
