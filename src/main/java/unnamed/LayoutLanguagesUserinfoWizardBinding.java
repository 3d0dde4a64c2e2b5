/*
 * inflate() builds the page from layout_languages_userinfo_wizard, optionally adds it to the
 * parent, and wraps the FrameLayout root with its WizardTagsEditText; getRoot() returns that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WizardTagsEditText;

/**
 * Holds the views of the profile wizard's languages page (layout layout_languages_userinfo_wizard): its
 * tags field.
 */
public final class LayoutLanguagesUserinfoWizardBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WizardTagsEditText edTxtLanguagesUserprofileWizard;

    public LayoutLanguagesUserinfoWizardBinding(FrameLayout rootView, WizardTagsEditText edTxtLanguagesUserprofileWizard) {
        this.rootView = rootView;
        this.edTxtLanguagesUserprofileWizard = edTxtLanguagesUserprofileWizard;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutLanguagesUserinfoWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so attachToParent true needs a non-null parent or
        // addView fails.
        View root = inflater.inflate(R.layout.layout_languages_userinfo_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs a FrameLayout at the layout's top; the field is whatever findViewById
        // returns for ed_txt_languages_userprofile_wizard.
        return new LayoutLanguagesUserinfoWizardBinding((FrameLayout) root, root.findViewById(R.id.ed_txt_languages_userprofile_wizard));
    }
}
