/*
 * Binds the views of the add-user-input dialog layout. inflate builds the layout and hands its
 * root to bind, which looks up each required child by id. The first missing child causes an
 * exception naming its resource id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class DialogAddUserInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etUserInputFieldName;

  /**
   * Holds the root itself: bind casts rootView rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView selectUserInputFormat;

  @NonNull
  public final TextView selectUserInputMaxDigits;

  @NonNull
  public final TextView txtUserInputFieldName;

  @NonNull
  public final TextView txtUserInputFormat;

  @NonNull
  public final TextView txtUserInputMaxDigits;

  @NonNull
  public final TextView txtUserInputTitle;

  public DialogAddUserInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDone,
      @NonNull TextView cancel, @NonNull EditText etUserInputFieldName,
      @NonNull ConstraintLayout container, @NonNull TextView selectUserInputFormat,
      @NonNull TextView selectUserInputMaxDigits, @NonNull TextView txtUserInputFieldName,
      @NonNull TextView txtUserInputFormat, @NonNull TextView txtUserInputMaxDigits,
      @NonNull TextView txtUserInputTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cancel = cancel;
    this.etUserInputFieldName = etUserInputFieldName;
    this.container = container;
    this.selectUserInputFormat = selectUserInputFormat;
    this.selectUserInputMaxDigits = selectUserInputMaxDigits;
    this.txtUserInputFieldName = txtUserInputFieldName;
    this.txtUserInputFormat = txtUserInputFormat;
    this.txtUserInputMaxDigits = txtUserInputMaxDigits;
    this.txtUserInputTitle = txtUserInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach the result.
   */
  @NonNull
  public static DialogAddUserInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand when asked to attach. Passing
    // attachToParent true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.dialog_add_user_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so a break leaves id naming the missing view. A
   * successful lookup of every view returns from inside the block, so the code after it runs only
   * on failure.
   */
  @NonNull
  public static DialogAddUserInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = (TextView) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_user_input_field_name;
      EditText etUserInputFieldName = (EditText) rootView.findViewById(id);
      if (etUserInputFieldName == null) {
        break missingId;
      }

      // Not a lookup: this cast, like the one in the constructor call, fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.select_user_input_format;
      TextView selectUserInputFormat = (TextView) rootView.findViewById(id);
      if (selectUserInputFormat == null) {
        break missingId;
      }

      id = R.id.select_user_input_max_digits;
      TextView selectUserInputMaxDigits = (TextView) rootView.findViewById(id);
      if (selectUserInputMaxDigits == null) {
        break missingId;
      }

      id = R.id.txt_user_input_field_name;
      TextView txtUserInputFieldName = (TextView) rootView.findViewById(id);
      if (txtUserInputFieldName == null) {
        break missingId;
      }

      id = R.id.txt_user_input_format;
      TextView txtUserInputFormat = (TextView) rootView.findViewById(id);
      if (txtUserInputFormat == null) {
        break missingId;
      }

      id = R.id.txt_user_input_max_digits;
      TextView txtUserInputMaxDigits = (TextView) rootView.findViewById(id);
      if (txtUserInputMaxDigits == null) {
        break missingId;
      }

      id = R.id.txt_user_input_title;
      TextView txtUserInputTitle = (TextView) rootView.findViewById(id);
      if (txtUserInputTitle == null) {
        break missingId;
      }

      return new DialogAddUserInputBinding((ConstraintLayout) rootView, btnDone, cancel,
          etUserInputFieldName, container, selectUserInputFormat, selectUserInputMaxDigits,
          txtUserInputFieldName, txtUserInputFormat, txtUserInputMaxDigits, txtUserInputTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
