/*
 * Holds typed references to the views of the user-inputs screen layout so callers avoid repeated
 * lookups. The inflate methods build R.layout.activity_bp_user_inputs and pass the root to bind.
 * bind looks up each child by id and fails fast with a NullPointerException naming the first id it
 * cannot find. The root must be a ConstraintLayout, and it is stored both as rootView and as
 * rootContainer.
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

public final class ActivityBpUserInputsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton btnAddUserInput;

  public final Button btnDoneFilter;

  public final CardView cvFooterQpInputsFilter;

  public final RecyclerView recUserInputs;

  public final SwipeRefreshLayout refreshLayUserInputs;

  public final ConstraintLayout rootContainer;

  public final Toolbar toolbarUserInputs;

  public final WifiesteroWidget wifiesteroEmptyUserInputs;

  public ActivityBpUserInputsBinding(ConstraintLayout rootView,
      ImageButton btnAddUserInput, Button btnDoneFilter,
      CardView cvFooterQpInputsFilter, RecyclerView recUserInputs,
      SwipeRefreshLayout refreshLayUserInputs, ConstraintLayout rootContainer,
      Toolbar toolbarUserInputs, WifiesteroWidget wifiesteroEmptyUserInputs) {
    this.rootView = rootView;
    this.btnAddUserInput = btnAddUserInput;
    this.btnDoneFilter = btnDoneFilter;
    this.cvFooterQpInputsFilter = cvFooterQpInputsFilter;
    this.recUserInputs = recUserInputs;
    this.refreshLayUserInputs = refreshLayUserInputs;
    this.rootContainer = rootContainer;
    this.toolbarUserInputs = toolbarUserInputs;
    this.wifiesteroEmptyUserInputs = wifiesteroEmptyUserInputs;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBpUserInputsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityBpUserInputsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so the view can be added explicitly below;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_bp_user_inputs, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBpUserInputsBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, and any null result breaks out of this labelled block past the
    // constructor call, so after the block id names the missing view.
    missingId: {
      id = R.id.btn_add_user_input;
      ImageButton btnAddUserInput = (ImageButton) rootView.findViewById(id);
      if (btnAddUserInput == null) {
        break missingId;
      }

      id = R.id.btn_done_filter;
      Button btnDoneFilter = (Button) rootView.findViewById(id);
      if (btnDoneFilter == null) {
        break missingId;
      }

      id = R.id.cv_footer_qp_inputs_filter;
      CardView cvFooterQpInputsFilter = (CardView) rootView.findViewById(id);
      if (cvFooterQpInputsFilter == null) {
        break missingId;
      }

      id = R.id.rec_user_inputs;
      RecyclerView recUserInputs = (RecyclerView) rootView.findViewById(id);
      if (recUserInputs == null) {
        break missingId;
      }

      id = R.id.refresh_lay_user_inputs;
      SwipeRefreshLayout refreshLayUserInputs = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayUserInputs == null) {
        break missingId;
      }

      // The root itself serves as the container, so this needs no lookup and has no null case; a
      // root of another type throws ClassCastException here instead.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar_user_inputs;
      Toolbar toolbarUserInputs = (Toolbar) rootView.findViewById(id);
      if (toolbarUserInputs == null) {
        break missingId;
      }

      id = R.id.wifiestero_empty_user_inputs;
      WifiesteroWidget wifiesteroEmptyUserInputs = (WifiesteroWidget) rootView.findViewById(id);
      if (wifiesteroEmptyUserInputs == null) {
        break missingId;
      }

      return new ActivityBpUserInputsBinding((ConstraintLayout) rootView, btnAddUserInput,
          btnDoneFilter, cvFooterQpInputsFilter, recUserInputs, refreshLayUserInputs, rootContainer,
          toolbarUserInputs, wifiesteroEmptyUserInputs);
    }
    // Turns the numeric id into its resource name, so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
