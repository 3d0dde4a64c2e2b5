/*
 * Binds the views of the dialog_post_pay_approval layout into final fields. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by id in a
 * fixed order, stops at the first absent one and throws a NullPointerException that names it. The
 * loading area is wrapped in its own LoadingViewBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

public final class DialogPostPayApprovalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final GarvenexEditText etxtPostPayCode;

  @NonNull
  public final TextInputLayout postPayCodeContainer;

  @NonNull
  public final TextView txtHeadingApprovalCode;

  /**
   * Binding of an included layout, built from that layout's root view rather than from separate
   * lookups here.
   */
  @NonNull
  public final LoadingViewBinding verifyPostPayLoading;

  public DialogPostPayApprovalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull GarvenexEditText etxtPostPayCode,
      @NonNull TextInputLayout postPayCodeContainer, @NonNull TextView txtHeadingApprovalCode,
      @NonNull LoadingViewBinding verifyPostPayLoading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etxtPostPayCode = etxtPostPayCode;
    this.postPayCodeContainer = postPayCodeContainer;
    this.txtHeadingApprovalCode = txtHeadingApprovalCode;
    this.verifyPostPayLoading = verifyPostPayLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostPayApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and gets no LayoutParams from its
    // layout_ attributes.
    return DialogPostPayApprovalBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostPayApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root instead of parent, while
    // parent still supplies LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_post_pay_approval, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostPayApprovalBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = (Button) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etxtPostPayCode;
      GarvenexEditText etxtPostPayCode = (GarvenexEditText) rootView.findViewById(id);
      if (etxtPostPayCode == null) {
        break missingId;
      }

      id = R.id.postPayCodeContainer;
      TextInputLayout postPayCodeContainer = (TextInputLayout) rootView.findViewById(id);
      if (postPayCodeContainer == null) {
        break missingId;
      }

      id = R.id.txtHeadingApprovalCode;
      TextView txtHeadingApprovalCode = (TextView) rootView.findViewById(id);
      if (txtHeadingApprovalCode == null) {
        break missingId;
      }

      id = R.id.verifyPostPayLoading;
      // Looked up as a plain View because only its root is needed to bind the included layout.
      View verifyPostPayLoading = rootView.findViewById(id);
      if (verifyPostPayLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_verifyPostPayLoading = LoadingViewBinding.bind(verifyPostPayLoading);

      // The root is cast to ConstraintLayout, so bind on any other root type throws
      // ClassCastException.
      return new DialogPostPayApprovalBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          etxtPostPayCode, postPayCodeContainer, txtHeadingApprovalCode,
          binding_verifyPostPayLoading);
    }
    // Converts the id captured at the failed lookup to its package:type/entry name, so a missing
    // done button reports the btn_done id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
