/*
 * Holds typed references to the views of the activity_bp_directors_form layout, so callers do not
 * repeat findViewById. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id and wraps the loading child in its own LoadingViewBinding. It constructs
 * the binding only when every view is found; otherwise it throws an exception that names the first
 * missing id. All fields are final and set once by the constructor, so a binding always reflects
 * the tree it was bound to.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class DirectorsFormBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout bpDirectorsFooter;

  /**
   * Nested binding over the included loading view, created from that child in bind.
   */
  public final LoadingViewBinding bpDirectorsLoading;

  public final AppCompatButton btnDirectorsCancel;

  public final AppCompatButton btnDirectorsDelete;

  public final AppCompatButton btnDirectorsDone;

  public final AppCompatEditText edTxtEmailDirector;

  public final AppCompatEditText edTxtTitleDirector;

  public final AppCompatTextView txtVwDateOfBirthDirector;

  public final AppCompatTextView txtVwDateOfBirthDirectorInput;

  public final AppCompatTextView txtVwEmailDirector;

  public final AppCompatTextView txtVwFirstNameDirector;

  public final AppCompatEditText txtVwFirstNameInputDirector;

  public final AppCompatTextView txtVwLastNameDirector;

  public final AppCompatEditText txtVwLastNameInputDirector;

  public final AppCompatTextView txtVwTitleDirector;

  /**
   * The same object as rootView: bind passes the root itself here instead of looking up a child.
   */
  public final ConstraintLayout vwBpDirectorsFrgment;

  public final Toolbar vwToolbarBpDirectors;

  /**
   * Stores the references exactly as given; going through bind is what guarantees that none of
   * them is null.
   */
  public DirectorsFormBinding(ConstraintLayout rootView,
      ConstraintLayout bpDirectorsFooter, LoadingViewBinding bpDirectorsLoading,
      AppCompatButton btnDirectorsCancel, AppCompatButton btnDirectorsDelete,
      AppCompatButton btnDirectorsDone, AppCompatEditText edTxtEmailDirector,
      AppCompatEditText edTxtTitleDirector,
      AppCompatTextView txtVwDateOfBirthDirector,
      AppCompatTextView txtVwDateOfBirthDirectorInput,
      AppCompatTextView txtVwEmailDirector,
      AppCompatTextView txtVwFirstNameDirector,
      AppCompatEditText txtVwFirstNameInputDirector,
      AppCompatTextView txtVwLastNameDirector,
      AppCompatEditText txtVwLastNameInputDirector,
      AppCompatTextView txtVwTitleDirector, ConstraintLayout vwBpDirectorsFrgment,
      Toolbar vwToolbarBpDirectors) {
    this.rootView = rootView;
    this.bpDirectorsFooter = bpDirectorsFooter;
    this.bpDirectorsLoading = bpDirectorsLoading;
    this.btnDirectorsCancel = btnDirectorsCancel;
    this.btnDirectorsDelete = btnDirectorsDelete;
    this.btnDirectorsDone = btnDirectorsDone;
    this.edTxtEmailDirector = edTxtEmailDirector;
    this.edTxtTitleDirector = edTxtTitleDirector;
    this.txtVwDateOfBirthDirector = txtVwDateOfBirthDirector;
    this.txtVwDateOfBirthDirectorInput = txtVwDateOfBirthDirectorInput;
    this.txtVwEmailDirector = txtVwEmailDirector;
    this.txtVwFirstNameDirector = txtVwFirstNameDirector;
    this.txtVwFirstNameInputDirector = txtVwFirstNameInputDirector;
    this.txtVwLastNameDirector = txtVwLastNameDirector;
    this.txtVwLastNameInputDirector = txtVwLastNameInputDirector;
    this.txtVwTitleDirector = txtVwTitleDirector;
    this.vwBpDirectorsFrgment = vwBpDirectorsFrgment;
    this.vwToolbarBpDirectors = vwToolbarBpDirectors;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and receives no layout params from a
   * container.
   */
  public static DirectorsFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DirectorsFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout params from the
    // parent, and attaching is done by hand below. parent must be non-null whenever attachToParent
    // is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_bp_directors_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, and that root must be a ConstraintLayout, because it is cast
   * to that type for both rootView and vwBpDirectorsFrgment.
   */
  public static DirectorsFormBinding bind(View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any break leaves this block before the return and falls through to the exception, with id
    // still holding the lookup that failed. Checks run top to bottom, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.bp_directors_footer;
      ConstraintLayout bpDirectorsFooter = rootView.findViewById(id);
      if (bpDirectorsFooter == null) {
        break missingId;
      }

      id = R.id.bp_directors_loading;
      // Looked up as a plain View because it is only handed to LoadingViewBinding.bind rather than
      // used directly.
      View bpDirectorsLoading = rootView.findViewById(id);
      if (bpDirectorsLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_bpDirectorsLoading = LoadingViewBinding.bind(bpDirectorsLoading);

      id = R.id.btn_directors_cancel;
      AppCompatButton btnDirectorsCancel = rootView.findViewById(id);
      if (btnDirectorsCancel == null) {
        break missingId;
      }

      id = R.id.btn_directors_delete;
      AppCompatButton btnDirectorsDelete = rootView.findViewById(id);
      if (btnDirectorsDelete == null) {
        break missingId;
      }

      id = R.id.btn_directors_done;
      AppCompatButton btnDirectorsDone = rootView.findViewById(id);
      if (btnDirectorsDone == null) {
        break missingId;
      }

      id = R.id.ed_txt_email_director;
      AppCompatEditText edTxtEmailDirector = rootView.findViewById(id);
      if (edTxtEmailDirector == null) {
        break missingId;
      }

      id = R.id.ed_txt_title_director;
      AppCompatEditText edTxtTitleDirector = rootView.findViewById(id);
      if (edTxtTitleDirector == null) {
        break missingId;
      }

      id = R.id.txt_vw_date_of_birth_director;
      AppCompatTextView txtVwDateOfBirthDirector = rootView.findViewById(id);
      if (txtVwDateOfBirthDirector == null) {
        break missingId;
      }

      id = R.id.txt_vw_date_of_birth_director_input;
      AppCompatTextView txtVwDateOfBirthDirectorInput = rootView.findViewById(id);
      if (txtVwDateOfBirthDirectorInput == null) {
        break missingId;
      }

      id = R.id.txt_vw_email_director;
      AppCompatTextView txtVwEmailDirector = rootView.findViewById(id);
      if (txtVwEmailDirector == null) {
        break missingId;
      }

      id = R.id.txt_vw_first_name_director;
      AppCompatTextView txtVwFirstNameDirector = rootView.findViewById(id);
      if (txtVwFirstNameDirector == null) {
        break missingId;
      }

      id = R.id.txt_vw_first_name_input_director;
      AppCompatEditText txtVwFirstNameInputDirector = rootView.findViewById(id);
      if (txtVwFirstNameInputDirector == null) {
        break missingId;
      }

      id = R.id.txt_vw_last_name_director;
      AppCompatTextView txtVwLastNameDirector = rootView.findViewById(id);
      if (txtVwLastNameDirector == null) {
        break missingId;
      }

      id = R.id.txt_vw_last_name_input_director;
      AppCompatEditText txtVwLastNameInputDirector = rootView.findViewById(id);
      if (txtVwLastNameInputDirector == null) {
        break missingId;
      }

      id = R.id.txt_vw_title_director;
      AppCompatTextView txtVwTitleDirector = rootView.findViewById(id);
      if (txtVwTitleDirector == null) {
        break missingId;
      }

      // No lookup or null check happens here, so id keeps its previous value. A root of another
      // type throws ClassCastException instead of the missing-view error.
      ConstraintLayout vwBpDirectorsFrgment = (ConstraintLayout) rootView;

      // Checked after the root cast, so a missing toolbar is reported only once every earlier view
      // has been found.
      id = R.id.vw_toolbar_bp_directors;
      Toolbar vwToolbarBpDirectors = rootView.findViewById(id);
      if (vwToolbarBpDirectors == null) {
        break missingId;
      }

      return new DirectorsFormBinding((ConstraintLayout) rootView, bpDirectorsFooter, binding_bpDirectorsLoading,
          btnDirectorsCancel, btnDirectorsDelete, btnDirectorsDone, edTxtEmailDirector,
          edTxtTitleDirector, txtVwDateOfBirthDirector, txtVwDateOfBirthDirectorInput,
          txtVwEmailDirector, txtVwFirstNameDirector, txtVwFirstNameInputDirector,
          txtVwLastNameDirector, txtVwLastNameInputDirector, txtVwTitleDirector,
          vwBpDirectorsFrgment, vwToolbarBpDirectors);
    }
    // getResourceName turns the numeric id into its resource name, so the message can name the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
