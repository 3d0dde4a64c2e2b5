package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Factory to create the {@link View} for a specific {@link Keyed2}.
 */
public interface ViewFactory {
    /**
     * Receives the context, inflater and resources, so implementations need not look them up.
     */
    View createView(Keyed2 keyed, View view, ViewGroup parentViewGroup, Context context, LayoutInflater layoutInflater, Resources resources);
}
