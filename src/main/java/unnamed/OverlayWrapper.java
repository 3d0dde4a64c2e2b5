/*
 * Adapts a ViewGroup's overlay to OverlayTarget, forwarding each add or remove of a drawable or a
 * view to that overlay.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class OverlayWrapper implements OverlayTarget {
    public final ViewGroupOverlay overlay;

    public OverlayWrapper(ViewGroup viewGroup) {
        // The overlay is fetched once here, and every later add and remove goes to this same
        // overlay object.
        this.overlay = viewGroup.getOverlay();
    }

    @Override // unnamed.OverlayTarget
    public void add(Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override // unnamed.OverlayTarget
    public void remove(Drawable drawable) {
        this.overlay.remove(drawable);
    }

    @Override // unnamed.OverlayTarget
    public void add(View view) {
        this.overlay.add(view);
    }

    @Override // unnamed.OverlayTarget
    public void remove(View view) {
        this.overlay.remove(view);
    }
}
