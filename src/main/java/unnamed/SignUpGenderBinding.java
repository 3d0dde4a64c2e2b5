/*
 * View binding for the sign-up gender layout, holding typed references to its views so callers
 * avoid repeated lookups. inflate creates the layout and passes its root to bind. bind looks up
 * each required child by ID in a fixed order and throws on the first one missing. The root serves
 * as both rootView and constraintLayout, and the included next-button layout gets its own nested
 * binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class SignUpGenderBinding implements ViewBinding {
    public final RelativeLayout aImgVwSignupGenderIcon;
    public final ConstraintLayout constraintLayout;
    /**
     * Nested binding for the included next-button layout, built by SignUpNextBinding.bind from
     * that layout's root.
     */
    public final SignUpNextBinding layoutSignUpFragNext;
    public final RelativeLayout linLayFemaleGender;
    public final LinearLayout linLayGenderContainer;
    public final RelativeLayout linLayMaleGender;
    /**
     * Same object as constraintLayout; bind sets both from the root view it receives.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView txtVwSignunNameAppTitle;
    public final TextView txtVwWhichAreYou;

    public SignUpGenderBinding(ConstraintLayout rootView2, RelativeLayout aImgVwSignupGenderIcon2, ConstraintLayout constraintLayout2, SignUpNextBinding layoutSignUpFragNext2, RelativeLayout linLayFemaleGender2, LinearLayout linLayGenderContainer2, RelativeLayout linLayMaleGender2, AppCompatTextView txtVwSignunNameAppTitle2, TextView txtVwWhichAreYou2) {
        this.rootView = rootView2;
        this.aImgVwSignupGenderIcon = aImgVwSignupGenderIcon2;
        this.constraintLayout = constraintLayout2;
        this.layoutSignUpFragNext = layoutSignUpFragNext2;
        this.linLayFemaleGender = linLayFemaleGender2;
        this.linLayGenderContainer = linLayGenderContainer2;
        this.linLayMaleGender = linLayMaleGender2;
        this.txtVwSignunNameAppTitle = txtVwSignunNameAppTitle2;
        this.txtVwWhichAreYou = txtVwWhichAreYou2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SignUpGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies the layout parameters, then attaches
        // only if asked; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sign_up_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignUpGenderBinding bind(View rootView2) {
        // id tracks the view being looked up, so the failure message can name it.
        int id = R.id.img_vw_signup_gender_icon;
        RelativeLayout aImgVwSignupGenderIcon2 = (RelativeLayout) rootView2.findViewById(R.id.img_vw_signup_gender_icon);
        if (aImgVwSignupGenderIcon2 != null) {
            // The root must itself be a ConstraintLayout, or this cast throws.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView2;
            id = R.id.layout_sign_up_frag_next;
            View layoutSignUpFragNext2 = rootView2.findViewById(R.id.layout_sign_up_frag_next);
            if (layoutSignUpFragNext2 != null) {
                // Wraps the included layout's root in its own binding before continuing with this
                // layout's views.
                SignUpNextBinding layoutSignUpFragNext3 = SignUpNextBinding.bind(layoutSignUpFragNext2);
                id = R.id.lin_lay_female_gender;
                RelativeLayout linLayFemaleGender2 = (RelativeLayout) rootView2.findViewById(R.id.lin_lay_female_gender);
                if (linLayFemaleGender2 != null) {
                    id = R.id.lin_lay_gender_container;
                    LinearLayout linLayGenderContainer2 = (LinearLayout) rootView2.findViewById(R.id.lin_lay_gender_container);
                    if (linLayGenderContainer2 != null) {
                        id = R.id.lin_lay_male_gender;
                        RelativeLayout linLayMaleGender2 = (RelativeLayout) rootView2.findViewById(R.id.lin_lay_male_gender);
                        if (linLayMaleGender2 != null) {
                            id = R.id.txt_vw_signun_name_app_title;
                            AppCompatTextView txtVwSignunNameAppTitle2 = (AppCompatTextView) rootView2.findViewById(R.id.txt_vw_signun_name_app_title);
                            if (txtVwSignunNameAppTitle2 != null) {
                                id = R.id.txt_vw_which_are_you;
                                TextView txtVwWhichAreYou2 = (TextView) rootView2.findViewById(R.id.txt_vw_which_are_you);
                                if (txtVwWhichAreYou2 != null) {
                                    // The root is passed twice, filling both rootView and
                                    // constraintLayout.
                                    return new SignUpGenderBinding(constraintLayout2, aImgVwSignupGenderIcon2, constraintLayout2, layoutSignUpFragNext3, linLayFemaleGender2, linLayGenderContainer2, linLayMaleGender2, txtVwSignunNameAppTitle2, txtVwWhichAreYou2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. If, for example, lin_lay_female_gender is absent,
        // id was set to it just before that lookup, so its full resource name appears in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
