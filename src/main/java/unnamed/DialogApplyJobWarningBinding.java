/*
 * View binding for the apply-job warning dialog layout: inflate creates the view tree, and bind
 * looks up the six required child views by ID and returns a binding that holds them together with
 * the ConstraintLayout root. Any missing child makes bind throw instead of returning a partial
 * binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

public final class DialogApplyJobWarningBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CircleCheckButton btnCheckOption;

  public final TextView cancel;

  public final TextView txtDoNot;

  public final TextView txtMessage;

  public final TextView txtTitle;

  public final TextView txtUpdateProfile;

  public DialogApplyJobWarningBinding(ConstraintLayout rootView,
      CircleCheckButton btnCheckOption, TextView cancel,
      TextView txtDoNot, TextView txtMessage, TextView txtTitle,
      TextView txtUpdateProfile) {
    this.rootView = rootView;
    this.btnCheckOption = btnCheckOption;
    this.cancel = cancel;
    this.txtDoNot = txtDoNot;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.txtUpdateProfile = txtUpdateProfile;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogApplyJobWarningBinding inflate(LayoutInflater inflater) {
    // With no parent and no attachment, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static DialogApplyJobWarningBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by hand afterwards, and
    // passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_apply_job_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogApplyJobWarningBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this labeled block leaves id on the view that
    // was absent; for example, a layout without txt_message exits here with id equal to
    // R.id.txt_message, and that view's resource name ends the exception message.
    missingId: {
      id = R.id.btn_check_option;
      CircleCheckButton btnCheckOption = rootView.findViewById(id);
      if (btnCheckOption == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.txt_do_not;
      TextView txtDoNot = rootView.findViewById(id);
      if (txtDoNot == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update_profile;
      TextView txtUpdateProfile = rootView.findViewById(id);
      if (txtUpdateProfile == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new DialogApplyJobWarningBinding((ConstraintLayout) rootView, btnCheckOption, cancel,
          txtDoNot, txtMessage, txtTitle, txtUpdateProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
