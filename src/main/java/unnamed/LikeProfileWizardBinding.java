/*
 * Typed view binding for a layout whose root is a ConstraintLayout holding a caret ImageView and a
 * spinner value text view. inflate creates the view, optionally attaches it, then hands it to
 * bind. bind looks up each child by ID and either builds the binding or throws, naming the first
 * ID it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class LikeProfileWizardBinding implements ViewBinding {
    public final ImageView caretDown;
    public final ConstraintLayout rootView;
    public final ConstraintLayout spinnerContainer;
    public final AppCompatTextView spinnerValue;

    public static LikeProfileWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps the returned
        // root as the inflated view rather than the parent, so bind can cast it.
        View root = inflater.inflate(R.layout.layout_like_profile_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LikeProfileWizardBinding bind(View rootView2) {
        // id tracks the lookup in progress, so the exception below names whichever view was
        // missing first.
        int id = R.id.img_vw_caret_down;
        ImageView caretDown2 = (ImageView) rootView2.findViewById(R.id.img_vw_caret_down);
        if (caretDown2 != null) {
            // The root itself serves as the spinner container, so a root that is not a
            // ConstraintLayout fails with a ClassCastException rather than the missing-view error.
            ConstraintLayout spinnerContainer2 = (ConstraintLayout) rootView2;
            AppCompatTextView spinnerValue2 = (AppCompatTextView) rootView2.findViewById(R.id.txt_vw_spinner_value);
            if (spinnerValue2 != null) {
                return new LikeProfileWizardBinding((ConstraintLayout) rootView2, caretDown2, spinnerContainer2, spinnerValue2);
            }
            id = R.id.txt_vw_spinner_value;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }

    public LikeProfileWizardBinding(ConstraintLayout rootView2, ImageView caretDown2, ConstraintLayout spinnerContainer2, AppCompatTextView spinnerValue2) {
        this.rootView = rootView2;
        this.caretDown = caretDown2;
        this.spinnerContainer = spinnerContainer2;
        this.spinnerValue = spinnerValue2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
