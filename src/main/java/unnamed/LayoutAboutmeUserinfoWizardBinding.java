/*
 * inflate() builds the page from layout_aboutme_userinfo_wizard, optionally adds it to the parent,
 * and wraps the FrameLayout root with its ed_txt_aboutme_user_profile_wizard field; getRoot()
 * returns that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexAutocompleteTextView;

/**
 * Holds the views of the profile wizard's "about me" page (layout layout_aboutme_userinfo_wizard):
 * its text field.
 */
public final class LayoutAboutmeUserinfoWizardBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final GarvenexAutocompleteTextView edTxtAboutmeUserProfileWizard;

    public LayoutAboutmeUserinfoWizardBinding(FrameLayout rootView, GarvenexAutocompleteTextView edTxtAboutmeUserProfileWizard) {
        this.rootView = rootView;
        this.edTxtAboutmeUserProfileWizard = edTxtAboutmeUserProfileWizard;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutAboutmeUserinfoWizardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflated unattached and added by hand, so the root is returned whether or not it joins
        // the parent; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_aboutme_userinfo_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root cast needs the layout's top view to be a FrameLayout.
        return new LayoutAboutmeUserinfoWizardBinding((FrameLayout) root,
                root.findViewById(R.id.ed_txt_aboutme_user_profile_wizard));
    }
}
