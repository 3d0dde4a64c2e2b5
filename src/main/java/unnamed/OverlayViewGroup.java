package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An {@link OverlayTarget} that adds/removes overlays using its backing {@code ViewGroup}.
 *
 * <p>Obtain an instance through {@link #wrap(ViewGroup)}.
 */
public class OverlayViewGroup extends ViewOverlayCompat implements OverlayTarget {

    public OverlayViewGroup(Context context, ViewGroup parent, View view) {
        super(context, parent, view);
    }

    /** Returns an {@code OverlayViewGroup} which wraps the provided {@code ViewGroup}. */
    public static OverlayViewGroup wrap(ViewGroup viewGroup) {
        // Assumes createFrom returns an OverlayViewGroup for a ViewGroup; any other result throws
        // ClassCastException.
        return (OverlayViewGroup) ViewOverlayCompat.createFrom(viewGroup);
    }

    @Override
    public void add(View overlay) {
        // Delegates to the inherited overlayViewGroup.
        overlayViewGroup.addOverlay(overlay);
    }

    @Override
    public void remove(View overlay) {
        overlayViewGroup.removeOverlay(overlay);
    }
}
