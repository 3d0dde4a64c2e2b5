/*
 * Overlay contract, extending ViewOverlayImpl, through which callers add and remove views.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewOverlayImpl;

public interface OverlayTarget extends ViewOverlayImpl {
    void add(View view);
    void remove(View view);
}
