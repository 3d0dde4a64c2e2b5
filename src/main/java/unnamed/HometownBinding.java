/*
 * View binding for a layout with a LinearLayout root holding two location autocomplete inputs, one
 * for current city and one for hometown. inflate creates the layout and hands it to bind, which
 * finds both inputs by id and throws if either is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvenex.android.R;
import com.garvenex.widget.LocationAutocompleteTextView;

public final class HometownBinding implements ViewBinding {
    public final LocationAutocompleteTextView currentCityInput;
    public final LocationAutocompleteTextView hometownInput;
    public final LinearLayout rootView;

    public HometownBinding(LinearLayout rootView, LocationAutocompleteTextView currentCityInput, LocationAutocompleteTextView hometownInput) {
        this.rootView = rootView;
        this.currentCityInput = currentCityInput;
        this.hometownInput = hometownInput;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view must be the LinearLayout root, since it is cast directly. id holds the last id
     * looked up, so the exception names the missing view: the current-city id if the first lookup
     * fails, the hometown id if only the second does.
     */
    public static HometownBinding bind(View view) {
        int id = R.id.ed_txt_currentcity_user_profile_wizard;
        LocationAutocompleteTextView currentCityInput = (LocationAutocompleteTextView) view.findViewById(R.id.ed_txt_currentcity_user_profile_wizard);
        if (currentCityInput != null) {
            id = R.id.ed_txt_hometown_user_profile_wizard;
            LocationAutocompleteTextView hometownInput = (LocationAutocompleteTextView) view.findViewById(R.id.ed_txt_hometown_user_profile_wizard);
            if (hometownInput != null) {
                return new HometownBinding((LinearLayout) view, currentCityInput, hometownInput);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static HometownBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand afterwards, so bind always receives
        // the layout root, never the parent. viewGroup is only dereferenced when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(R.layout.layout_hometown_userinfo_wizard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
