/*
 * Wraps an inflated layout whose root is a LinearLayout holding cancel, clear and done buttons,
 * giving typed references to each. Callers pass the inflated root to bind, which resolves the
 * three buttons by ID and builds the binding; getRoot then returns that same root view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

public final class ActionButtonsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnClear;

  public final Button btnDone;

  public final LinearLayout container;

  public ActionButtonsBinding(LinearLayout rootView, Button btnCancel,
      Button btnClear, Button btnDone, LinearLayout container) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast with a NullPointerException naming the resource when any of the three buttons is
   * absent from the hierarchy; a root that is not a LinearLayout throws ClassCastException at the
   * casts instead.
   */
  public static ActionButtonsBinding bind(View rootView) {
    Button btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
    if (btnCancel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_cancel)));
    }
    Button btnClear = (Button) rootView.findViewById(R.id.btn_clear);
    if (btnClear == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_clear)));
    }
    Button btnDone = (Button) rootView.findViewById(R.id.btn_done);
    if (btnDone == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_done)));
    }
    // container and rootView end up referring to the same view object.
    LinearLayout container = (LinearLayout) rootView;

    return new ActionButtonsBinding((LinearLayout) rootView, btnCancel, btnClear, btnDone,
        container);
  }
}
