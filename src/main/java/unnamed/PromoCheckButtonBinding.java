/*
 * Binds the promo check button layout. bind finds the required icon view under a root view and
 * fails with the missing ID's resource name when the icon is absent. inflate adds the layout's
 * views to a non-null parent and then binds that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.garvenex.android.R;
import java.util.Objects;

public final class PromoCheckButtonBinding implements ViewBinding {
    public final View rootView;

    public final ImageView icon;

    public PromoCheckButtonBinding(View rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PromoCheckButtonBinding bind(View rootView) {
        int id;
        id = R.id.icon;
        ImageView icon = rootView.findViewById(id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new PromoCheckButtonBinding(rootView, icon);
    }

    public static PromoCheckButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Passing parent as the root attaches the inflated views to it, so bind(parent) searches
        // the parent, and the binding's root is the parent itself rather than a new view.
        inflater.inflate(R.layout.layout_promo_check_button, parent);
        return bind(parent);
    }
}
