package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * The header tab of a home screen fragment: its icon shows the "on" drawable while the tab is
 * active and the "off" one otherwise; the tab view (the header container) is what is tapped.
 */
public class HomeTabViewHolder {
    public final ImageView icon;
    public final int activeDrawableId;
    public final int inactiveDrawableId;
    public final View view;

    public HomeTabViewHolder(ImageView icon, int activeDrawableId, int inactiveDrawableId, View view) {
        this.icon = icon;
        this.activeDrawableId = activeDrawableId;
        this.inactiveDrawableId = inactiveDrawableId;
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void activate(Context context) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, activeDrawableId));
    }

    public void deactivate(Context context) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, inactiveDrawableId));
    }
}
