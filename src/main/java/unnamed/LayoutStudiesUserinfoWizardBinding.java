/*
 * Inflates the wizard's studies page, adds it to the parent only when asked, and binds its tags
 * field by id. getRoot returns the inflated FrameLayout.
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
 * Holds the views of the profile wizard's studies page (layout layout_studies_userinfo_wizard): its
 * tags field.
 */
public final class LayoutStudiesUserinfoWizardBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WizardTagsEditText edTxtStudiesUserprofileWizard;

    public LayoutStudiesUserinfoWizardBinding(FrameLayout rootView, WizardTagsEditText edTxtStudiesUserprofileWizard) {
        this.rootView = rootView;
        this.edTxtStudiesUserprofileWizard = edTxtStudiesUserprofileWizard;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutStudiesUserinfoWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView by hand keeps the returned view the page root,
        // whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.layout_studies_userinfo_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The field is null if the layout has no view with this id, and the cast fails if that
        // view is not a WizardTagsEditText.
        return new LayoutStudiesUserinfoWizardBinding((FrameLayout) root, root.findViewById(R.id.ed_txt_studies_userprofile_wizard));
    }
}
