package unnamed;

import android.view.View;

/**
 * A view container that single views can be added to and removed from.
 */
public interface OverlayTarget extends ViewContainer {
    void add(View view);
    void remove(View view);
}
