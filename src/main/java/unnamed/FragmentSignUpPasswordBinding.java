/*
 * View binding for the sign-up password layout. inflate loads the layout and bind looks up each
 * required child by id, wrapping the included next-step layout in its own SignUpNextBinding. The
 * root itself is a ScrollView and fills both rootView and layoutSignUpPassword. Any missing child
 * stops binding with a NullPointerException that names the absent resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

public final class FragmentSignUpPasswordBinding implements ViewBinding {
  public final ScrollView rootView;

  public final AppCompatImageView imgVwPasswordValidation;

  public final RelativeLayout imgVwSignupPasswordIcon;

  public final LinearLayout laySignupPassContainer;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  public final ScrollView layoutSignUpPassword;

  /**
   * Binding for the included next-step layout, built from that layout's own root view.
   */
  public final SignUpNextBinding nextRegistrationLayout;

  public final TextInputLayout txtInPasswordContainer;

  public final TextView txtVwPasswordExplanation;

  public final TextView txtVwSignuPassSubtitle;

  public final AppCompatTextView txtVwSignunPasswordAppTitle;

  public final GarvenexEditText wfTxtPassword;

  public FragmentSignUpPasswordBinding(ScrollView rootView,
      AppCompatImageView imgVwPasswordValidation,
      RelativeLayout imgVwSignupPasswordIcon,
      LinearLayout laySignupPassContainer, ScrollView layoutSignUpPassword,
      SignUpNextBinding nextRegistrationLayout,
      TextInputLayout txtInPasswordContainer,
      TextView txtVwPasswordExplanation, TextView txtVwSignuPassSubtitle,
      AppCompatTextView txtVwSignunPasswordAppTitle,
      GarvenexEditText wfTxtPassword) {
    this.rootView = rootView;
    this.imgVwPasswordValidation = imgVwPasswordValidation;
    this.imgVwSignupPasswordIcon = imgVwSignupPasswordIcon;
    this.laySignupPassContainer = laySignupPassContainer;
    this.layoutSignUpPassword = layoutSignUpPassword;
    this.nextRegistrationLayout = nextRegistrationLayout;
    this.txtInPasswordContainer = txtInPasswordContainer;
    this.txtVwPasswordExplanation = txtVwPasswordExplanation;
    this.txtVwSignuPassSubtitle = txtVwSignuPassSubtitle;
    this.txtVwSignunPasswordAppTitle = txtVwSignunPasswordAppTitle;
    this.wfTxtPassword = wfTxtPassword;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters. When attachToParent
   * is true the view is added afterwards, which then needs a non-null parent.
   */
  public static FragmentSignUpPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignUpPasswordBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view that was not found. A successful run returns from inside the block and never
    // reaches the code after it.
    missingId: {
      id = R.id.img_vw_password_validation;
      AppCompatImageView imgVwPasswordValidation = rootView.findViewById(id);
      if (imgVwPasswordValidation == null) {
        break missingId;
      }

      id = R.id.img_vw_signup_password_icon;
      RelativeLayout imgVwSignupPasswordIcon = rootView.findViewById(id);
      if (imgVwSignupPasswordIcon == null) {
        break missingId;
      }

      id = R.id.lay_signup_pass_container;
      LinearLayout laySignupPassContainer = rootView.findViewById(id);
      if (laySignupPassContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the layout's root is not a ScrollView, this
      // cast throws ClassCastException.
      ScrollView layoutSignUpPassword = (ScrollView) rootView;

      id = R.id.layout_sign_up_frag_next;
      View nextRegistrationLayout = rootView.findViewById(id);
      if (nextRegistrationLayout == null) {
        break missingId;
      }
      // The included layout is only checked for existence here; its own binding then resolves its
      // children.
      SignUpNextBinding binding_nextRegistrationLayout = SignUpNextBinding.bind(nextRegistrationLayout);

      id = R.id.txt_in_password_container;
      TextInputLayout txtInPasswordContainer = rootView.findViewById(id);
      if (txtInPasswordContainer == null) {
        break missingId;
      }

      id = R.id.txt_vw_password_explanation;
      TextView txtVwPasswordExplanation = rootView.findViewById(id);
      if (txtVwPasswordExplanation == null) {
        break missingId;
      }

      id = R.id.txt_vw_signu_pass_subtitle;
      TextView txtVwSignuPassSubtitle = rootView.findViewById(id);
      if (txtVwSignuPassSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_vw_signun_password_app_title;
      AppCompatTextView txtVwSignunPasswordAppTitle = rootView.findViewById(id);
      if (txtVwSignunPasswordAppTitle == null) {
        break missingId;
      }

      id = R.id.wf_txt_password;
      GarvenexEditText wfTxtPassword = rootView.findViewById(id);
      if (wfTxtPassword == null) {
        break missingId;
      }

      return new FragmentSignUpPasswordBinding((ScrollView) rootView, imgVwPasswordValidation,
          imgVwSignupPasswordIcon, laySignupPassContainer, layoutSignUpPassword,
          binding_nextRegistrationLayout, txtInPasswordContainer, txtVwPasswordExplanation,
          txtVwSignuPassSubtitle, txtVwSignunPasswordAppTitle, wfTxtPassword);
    }
    // Reached only after a break. getResourceName turns the remembered id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
