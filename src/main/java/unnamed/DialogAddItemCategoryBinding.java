/*
 * View binding for the add-category dialog layout: it inflates the layout, looks up the name input
 * and the two action text views by id, and fails at once with the missing view's resource name if
 * any is absent. The root ConstraintLayout also serves as contentLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;

public final class DialogAddItemCategoryBinding implements ViewBinding {
    public final GarvenexEditText categoryNameInput;
    public final ConstraintLayout contentLayout;
    public final TextView negativeButton;
    public final TextView positiveButton;
    public final ConstraintLayout root;

    public DialogAddItemCategoryBinding(ConstraintLayout constraintLayout, GarvenexEditText garvenexEditText, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.categoryNameInput = garvenexEditText;
        this.contentLayout = constraintLayout2;
        this.negativeButton = textView;
        this.positiveButton = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static DialogAddItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated without attaching so that bind sees the bare root; when z is
     * true the view is added to viewGroup afterwards, so viewGroup must then be non-null.
     */
    public static DialogAddItemCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_add_item_category, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the id to report: each lookup first stores its id, and a failed lookup falls
     * through to the throw. For example, if txt_positive_action is missing, i2 is set to that id,
     * the inner check fails, i becomes i2, and the message names that view.
     */
    public static DialogAddItemCategoryBinding bind(View rootView) {
        int i = R.id.et_add_category_name;
        GarvenexEditText garvenexEditText = (GarvenexEditText) rootView.findViewById(R.id.et_add_category_name);
        if (garvenexEditText != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            int i2 = R.id.txt_negative_action;
            TextView textView = (TextView) rootView.findViewById(R.id.txt_negative_action);
            if (textView != null) {
                i2 = R.id.txt_positive_action;
                TextView textView2 = (TextView) rootView.findViewById(R.id.txt_positive_action);
                if (textView2 != null) {
                    return new DialogAddItemCategoryBinding(constraintLayout, garvenexEditText, constraintLayout, textView, textView2);
                }
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
