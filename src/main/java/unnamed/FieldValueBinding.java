/*
 * Stores the three child views of an inflated custom-field-value row. bind finds each view by id,
 * the constructor keeps what bind found, and getRoot returns the row's root view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for R.layout.recycler_item_custom_field_value: one value of a custom field, with a
 * check icon shown when it is selected.
 */
public final class FieldValueBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final TextView tvText;
    public final ImageView ivCheckIcon;

    public FieldValueBinding(ConstraintLayout rootView, ConstraintLayout container, TextView tvText, ImageView ivCheckIcon) {
        this.rootView = rootView;
        this.container = container;
        this.tvText = tvText;
        this.ivCheckIcon = ivCheckIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the container, then the text, then the check icon, and stops at the first one that
     * is absent. The root must itself be a ConstraintLayout, or the cast fails.
     */
    public static FieldValueBinding bind(View rootView) {
        int id = R.id.container;
        ConstraintLayout container = rootView.findViewById(id);
        if (container != null) {
            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText != null) {
                id = R.id.iv_check_icon;
                ImageView ivCheckIcon = rootView.findViewById(id);
                if (ivCheckIcon != null) {
                    return new FieldValueBinding((ConstraintLayout) rootView, container, tvText, ivCheckIcon);
                }
            }
        }
        // id still holds the id of the lookup that failed, so the message names it; for example, a
        // layout without iv_check_icon names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
