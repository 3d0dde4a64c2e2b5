/*
 * Binds the gender step's views, including the nested next-button layout through
 * SignUpNextBinding.bind. bind looks up each id in turn and stops at the first one that is
 * missing, reporting it by resource name in a NullPointerException. inflate inflates the layout
 * detached, optionally adds the root to the parent, and then binds.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

/**
 * The gender step's views (fragment_sign_up_gender), as the wizard's SignUpGenderFragment reads them.
 */
public final class FragmentSignUpGenderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView txtVwSignunNameAppTitle;

  public final RelativeLayout imgVwSignupGenderIcon;

  public final TextView txtVwWhichAreYou;

  public final RelativeLayout linLayMaleGender;

  public final RelativeLayout linLayFemaleGender;

  public final SignUpNextBinding layoutSignUpFragNext;

  /**
   * Takes views that were already found; bind is the path that checks each one is present.
   */
  public FragmentSignUpGenderBinding(ConstraintLayout rootView, AppCompatTextView txtVwSignunNameAppTitle,
      RelativeLayout imgVwSignupGenderIcon, TextView txtVwWhichAreYou, RelativeLayout linLayMaleGender,
      RelativeLayout linLayFemaleGender, SignUpNextBinding layoutSignUpFragNext) {
    this.rootView = rootView;
    this.txtVwSignunNameAppTitle = txtVwSignunNameAppTitle;
    this.imgVwSignupGenderIcon = imgVwSignupGenderIcon;
    this.txtVwWhichAreYou = txtVwWhichAreYou;
    this.linLayMaleGender = linLayMaleGender;
    this.linLayFemaleGender = linLayFemaleGender;
    this.layoutSignUpFragNext = layoutSignUpFragNext;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSignUpGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added once below, only when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignUpGenderBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Every path out of the labelled block is either the return or a break to the error code
    // below, so a missing view never yields a binding.
    missingId: {
      id = R.id.txt_vw_signun_name_app_title;
      AppCompatTextView txtVwSignunNameAppTitle = rootView.findViewById(id);
      if (txtVwSignunNameAppTitle == null) {
        break missingId;
      }

      id = R.id.img_vw_signup_gender_icon;
      RelativeLayout imgVwSignupGenderIcon = rootView.findViewById(id);
      if (imgVwSignupGenderIcon == null) {
        break missingId;
      }

      id = R.id.txt_vw_which_are_you;
      TextView txtVwWhichAreYou = rootView.findViewById(id);
      if (txtVwWhichAreYou == null) {
        break missingId;
      }

      id = R.id.lin_lay_male_gender;
      RelativeLayout linLayMaleGender = rootView.findViewById(id);
      if (linLayMaleGender == null) {
        break missingId;
      }

      id = R.id.lin_lay_female_gender;
      RelativeLayout linLayFemaleGender = rootView.findViewById(id);
      if (linLayFemaleGender == null) {
        break missingId;
      }

      id = R.id.layout_sign_up_frag_next;
      // Fetched as a plain View because it is the root of the included next-button layout, which
      // is handed to SignUpNextBinding.bind.
      View layoutSignUpFragNext = rootView.findViewById(id);
      if (layoutSignUpFragNext == null) {
        break missingId;
      }

      // Casts the root, so fragment_sign_up_gender must have a ConstraintLayout root or this
      // throws a ClassCastException.
      return new FragmentSignUpGenderBinding((ConstraintLayout) rootView, txtVwSignunNameAppTitle,
          imgVwSignupGenderIcon, txtVwWhichAreYou, linLayMaleGender, linLayFemaleGender,
          SignUpNextBinding.bind(layoutSignUpFragNext));
    }
    // For example, a missing lin_lay_female_gender leaves id set to that resource, and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
