/*
 * Wraps the inflated date picker layout as a ViewBinding that exposes only its root; no child view
 * is looked up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for activity_material_date_picker: only the root, under the date picker dialog.
 */
public final class ActivityMaterialDatePickerBinding implements ViewBinding {
    public final View rootView;

    public ActivityMaterialDatePickerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMaterialDatePickerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place getRoot() in a
        // container or window itself.
        return new ActivityMaterialDatePickerBinding(inflater.inflate(R.layout.activity_material_date_picker, null, false));
    }
}
