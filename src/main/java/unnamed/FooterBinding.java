/*
 * Binds a footer of cancel, clear and done buttons held in a LinearLayout. bind looks up each
 * button by id, stops at the first one missing and throws with its resource name. Otherwise the
 * root, cast to LinearLayout, serves both as the binding root and as containerLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garvenex.android.R;

public final class FooterBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final Button cancelButton;

  public final Button clearButton;

  public final Button doneButton;

  public final LinearLayout containerLayout;

  public FooterBinding(LinearLayout rootLayout, Button cancelButton,
      Button clearButton, Button doneButton,
      LinearLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.containerLayout = containerLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static FooterBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the button that was not
    // found.
    missingId: {
      id = R.id.btn_cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new FooterBinding((LinearLayout) rootView, cancelButton, clearButton, doneButton,
          containerLayout);
    }
    // Converts the id of the failed lookup into its resource name so the thrown message identifies
    // the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
