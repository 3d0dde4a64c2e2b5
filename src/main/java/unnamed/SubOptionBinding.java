/*
 * A view binding for the add-option row. bind looks up its one text view in a given root and wraps
 * both, and inflate builds the root from layout_add_option and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Binding for layout_add_option: the last row of an option list, whose optionView adds an option.
 */
public final class SubOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView optionView;

    public SubOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView optionView) {
        this.rootView = rootView;
        this.optionView = optionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubOptionBinding bind(@NonNull View rootView) {
        TextView optionView = rootView.findViewById(R.id.option_view);
        if (optionView == null) {
            // A layout without option_view fails here at once, naming the resource, rather than
            // later at first use.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.option_view)));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new SubOptionBinding((LinearLayout) rootView, optionView);
    }

    @NonNull
    public static SubOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_add_option, parent, false);
        // The root is inflated unattached and added by hand only when asked, so parent must be
        // non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
