/*
 * Binds the views of the dialog_fragment_garvenex layout into one object with a field per view.
 * inflate builds the layout and passes its root to bind, which looks up each required child by id
 * and throws as soon as one is missing. The root view itself is cast to ConstraintLayout and
 * returned by getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

public final class DialogGarvenexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleCheckButton btnCheckOption;

  @NonNull
  public final TextView btnExtra;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView imgHeadingIcon;

  @NonNull
  public final TextView txtDoNot;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  public DialogGarvenexBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleCheckButton btnCheckOption, @NonNull TextView btnExtra,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull ImageView imgHeadingIcon, @NonNull TextView txtDoNot, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCheckOption = btnCheckOption;
    this.btnExtra = btnExtra;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imgHeadingIcon = imgHeadingIcon;
    this.txtDoNot = txtDoNot;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the new root gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static DialogGarvenexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGarvenexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards when asked, so bind
    // receives the inflated layout rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_garvenex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGarvenexBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup last tried, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null; only when all eight children are found
    // does the block reach its return.
    missingId: {
      id = R.id.btn_check_option;
      CircleCheckButton btnCheckOption = (CircleCheckButton) rootView.findViewById(id);
      if (btnCheckOption == null) {
        break missingId;
      }

      id = R.id.btn_extra;
      TextView btnExtra = (TextView) rootView.findViewById(id);
      if (btnExtra == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      TextView btnNegative = (TextView) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = (TextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.img_heading_icon;
      ImageView imgHeadingIcon = (ImageView) rootView.findViewById(id);
      if (imgHeadingIcon == null) {
        break missingId;
      }

      id = R.id.txt_do_not;
      TextView txtDoNot = (TextView) rootView.findViewById(id);
      if (txtDoNot == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects a view of that type.
      return new DialogGarvenexBinding((ConstraintLayout) rootView, btnCheckOption, btnExtra,
          btnNegative, btnPositive, imgHeadingIcon, txtDoNot, txtMessage, txtTitle);
    }
    // Turns the numeric id into its resource name for the error message, so a missing btn_extra
    // produces a message naming btn_extra.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
