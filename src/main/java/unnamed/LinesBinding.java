/*
 * View binding for the lines screen layout: inflates the layout, looks up each required child view
 * by ID and keeps them in final fields. bind checks the views in a fixed order and throws
 * NullPointerException naming the first missing ID. The root view also serves as layoutLines, and
 * the included loading view is wrapped in its own LoadingViewBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class LinesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FloatingActionButton addRegularQueueButton;

  public final FloatingActionButton addVipQueueButton;

  public final FloatingActionMenu addQueueMenu;

  public final RoundedImageView emptyLinesImage;

  public final LoadingViewBinding loadingLines;

  public final SwipeRefreshLayout refreshLayout;

  public final ConstraintLayout layoutLines;

  public final RecyclerView linesRecycler;

  public final TextView emptyLinesText;

  public final Toolbar toolbar;

  public LinesBinding(ConstraintLayout rootView,
      FloatingActionButton addRegularQueueButton,
      FloatingActionButton addVipQueueButton,
      FloatingActionMenu addQueueMenu, RoundedImageView emptyLinesImage,
      LoadingViewBinding loadingLines, SwipeRefreshLayout refreshLayout,
      ConstraintLayout layoutLines, RecyclerView linesRecycler,
      TextView emptyLinesText, Toolbar toolbar) {
    this.rootView = rootView;
    this.addRegularQueueButton = addRegularQueueButton;
    this.addVipQueueButton = addVipQueueButton;
    this.addQueueMenu = addQueueMenu;
    this.emptyLinesImage = emptyLinesImage;
    this.loadingLines = loadingLines;
    this.refreshLayout = refreshLayout;
    this.layoutLines = layoutLines;
    this.linesRecycler = linesRecycler;
    this.emptyLinesText = emptyLinesText;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LinesBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static LinesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply, then adds the view by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinesBinding bind(View rootView) {
    // Holds the ID of the most recent lookup, so the error below names exactly the view that was
    // missing.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; only a complete pass
    // reaches the return.
    missingId: {
      id = R.id.btn_add_regular_queue;
      FloatingActionButton addRegularQueueButton = rootView.findViewById(id);
      if (addRegularQueueButton == null) {
        break missingId;
      }

      id = R.id.btn_add_vip_queue;
      FloatingActionButton addVipQueueButton = rootView.findViewById(id);
      if (addVipQueueButton == null) {
        break missingId;
      }

      id = R.id.float_btn_add_queue;
      FloatingActionMenu addQueueMenu = rootView.findViewById(id);
      if (addQueueMenu == null) {
        break missingId;
      }

      id = R.id.iv_empty_lines;
      RoundedImageView emptyLinesImage = rootView.findViewById(id);
      if (emptyLinesImage == null) {
        break missingId;
      }

      id = R.id.lines_loading;
      // The root of the included loading layout is found here and then bound separately.
      View lineslinesLoading = rootView.findViewById(id);
      if (lineslinesLoading == null) {
        break missingId;
      }
      LoadingViewBinding loadingLines = LoadingViewBinding.bind(lineslinesLoading);

      id = R.id.refresh_lay_lines;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root itself is used as this field, so layoutLines and rootView are the same object; a
      // root of another type fails with ClassCastException.
      ConstraintLayout layoutLines = (ConstraintLayout) rootView;

      id = R.id.rv_lines;
      RecyclerView linesRecycler = rootView.findViewById(id);
      if (linesRecycler == null) {
        break missingId;
      }

      id = R.id.txt_empty_lines;
      TextView emptyLinesText = rootView.findViewById(id);
      if (emptyLinesText == null) {
        break missingId;
      }

      id = R.id.vw_toolbar_lines;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new LinesBinding((ConstraintLayout) rootView, addRegularQueueButton, addVipQueueButton,
          addQueueMenu, emptyLinesImage, loadingLines, refreshLayout, layoutLines, linesRecycler,
          emptyLinesText, toolbar);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
