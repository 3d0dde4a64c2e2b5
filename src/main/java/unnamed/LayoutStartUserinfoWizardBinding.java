/*
 * Inflates the wizard's start page, attaches it only on request, and binds the finish button found
 * by id. getRoot returns the inflated LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Holds the views of the profile wizard's start page (layout layout_start_userinfo_wizard): its
 * "finish later" button.
 */
public final class LayoutStartUserinfoWizardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button finishButton;

    public LayoutStartUserinfoWizardBinding(LinearLayout rootView, Button finishButton) {
        this.rootView = rootView;
        this.finishButton = finishButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutStartUserinfoWizardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating unattached makes inflate return the page's own root and not the parent, so the
        // cast below applies to the page.
        View root = inflater.inflate(R.layout.layout_start_userinfo_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root to be a LinearLayout; any other root fails here with a
        // ClassCastException.
        return new LayoutStartUserinfoWizardBinding((LinearLayout) root,
                root.findViewById(R.id.finish_button));
    }
}
