/*
 * Holds the views of the work user-info wizard layout. inflate builds the layout unattached,
 * optionally adds it to the parent, and calls bind. bind looks up a caret icon, an industry text
 * view and two tag edit fields by ID, then wraps them with the root LinearLayout. Lookups run in a
 * fixed order and stop at the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WizardTagsEditText;

public final class WorkUserInfoWizardBinding implements ViewBinding {
    public final ImageView caretIcon;

    public final TextView industryMock;

    public final WizardTagsEditText positionField;

    public final LinearLayout root;

    public final WizardTagsEditText workField;

    public WorkUserInfoWizardBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, WizardTagsEditText wizardTagsEditText, WizardTagsEditText wizardTagsEditText2) {
        root = linearLayout;
        caretIcon = imageView;
        industryMock = textView;
        positionField = wizardTagsEditText;
        workField = wizardTagsEditText2;
    }

    public static WorkUserInfoWizardBinding bind(View view) {
        // i always holds the ID being looked up, so the single throw at the end can name whichever
        // view was missing; e.g. if the position field is absent, i holds its ID when control
        // falls through.
        int i = R.id.img_vw_caret_down;
        ImageView imageView = view.findViewById(i);
        if (imageView != null) {
            i = R.id.txt_vw_select_industry_mock;
            TextView textView = view.findViewById(i);
            if (textView != null) {
                i = R.id.wiz_ed_txt_position_user_profile_wizard;
                WizardTagsEditText wizardTagsEditText = view.findViewById(i);
                if (wizardTagsEditText != null) {
                    i = R.id.wiz_ed_txt_work_user_profile_wizard;
                    WizardTagsEditText wizardTagsEditText2 = view.findViewById(i);
                    if (wizardTagsEditText2 != null) {
                        // The cast requires the bound view itself to be a LinearLayout.
                        return new WorkUserInfoWizardBinding((LinearLayout)view, imageView, textView, wizardTagsEditText, wizardTagsEditText2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, reporting the resource name of that ID.
        throw new NullPointerException(("Missing required view with ID: ".concat(view.getResources().getResourceName(i))));
    }

    public static WorkUserInfoWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        // attachToRoot is false so the parent only supplies layout params; attaching is decided by
        // z, and parent must be non-null when z is true.
        View inflate = inflater.inflate(R.layout.layout_work_userinfo_wizard, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return WorkUserInfoWizardBinding.bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
