/*
 * View binding for a LinearLayout holding two text labels. bind looks up both labels by id and
 * builds the binding, or throws a NullPointerException naming the resource of the first id not
 * found.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvenex.android.R;
import androidx.viewbinding.ViewBinding;

public final class ExtraLabelsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView extraLabel1;

  public final AppCompatTextView extraLabel2;

  public ExtraLabelsBinding(LinearLayout rootView,
      AppCompatTextView extraLabel1, AppCompatTextView extraLabel2) {
    this.rootView = rootView;
    this.extraLabel1 = extraLabel1;
    this.extraLabel2 = extraLabel2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExtraLabelsBinding bind(View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the missing view's id, so the message
    // names exactly that view.
    missingId: {
      id = R.id.txt_vw_bp_analytics_extra_label_1;
      AppCompatTextView extraLabel1 = (AppCompatTextView) rootView.findViewById(id);
      if (extraLabel1 == null) {
        break missingId;
      }

      id = R.id.txt_vw_bp_analytics_extra_label_2;
      AppCompatTextView extraLabel2 = (AppCompatTextView) rootView.findViewById(id);
      if (extraLabel2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails.
      return new ExtraLabelsBinding((LinearLayout) rootView, extraLabel1, extraLabel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
