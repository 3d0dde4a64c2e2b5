/*
 * View binding for the interests page. inflate builds the layout and finds its tags field by id,
 * and getRoot returns the root FrameLayout.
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
 * Holds the views of the profile wizard's interests page (layout layout_interests_userinfo_wizard): its
 * tags field.
 */
public final class InterestsWizardBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WizardTagsEditText interestsInput;

    public InterestsWizardBinding(FrameLayout rootView, WizardTagsEditText interestsInput) {
        this.rootView = rootView;
        this.interestsInput = interestsInput;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static InterestsWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, so the returned root is the
        // inflated view, never the parent. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_interests_userinfo_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a FrameLayout or the cast throws. findViewById returns null if
        // the id is missing from the layout.
        return new InterestsWizardBinding((FrameLayout) root, root.findViewById(R.id.ed_txt_interests_userprofile_wizard));
    }
}
