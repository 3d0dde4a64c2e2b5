/*
 * Binds the round-button layout, whose views are merged into a parent. inflate inflates
 * layout_advanced_options_round_button straight into the given parent and then binds that parent,
 * so rootView is the parent itself. bind looks up the icon first and then the text by id. It
 * throws NullPointerException naming the resource name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garvenex.android.R;
import java.util.Objects;

public final class AdvancedOptionsRoundButtonBinding implements ViewBinding {
    public final View rootView;

    public final ImageView buttonIcon;
    public final TextView buttonText;

    public AdvancedOptionsRoundButtonBinding(View rootView, ImageView buttonIcon, TextView buttonText) {
        this.rootView = rootView;
        this.buttonIcon = buttonIcon;
        this.buttonText = buttonText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AdvancedOptionsRoundButtonBinding bind(View rootView) {
        int id;
        id = R.id.img_vw_round_button_icon;
        ImageView buttonIcon = rootView.findViewById(id);
        if (buttonIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.txt_vw_round_button_text;
        TextView buttonText = rootView.findViewById(id);
        if (buttonText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new AdvancedOptionsRoundButtonBinding(rootView, buttonIcon, buttonText);
    }

    public static AdvancedOptionsRoundButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required because the layout is attached into it; a null parent fails here
        // with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // When attaching, inflate returns the parent itself, so the return value is not kept.
        inflater.inflate(R.layout.layout_advanced_options_round_button, parent);
        return bind(parent);
    }
}
