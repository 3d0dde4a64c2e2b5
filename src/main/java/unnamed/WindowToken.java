/*
 * Wraps a view's WindowId so that two tokens are equal when their views report equal window ids;
 * hashCode uses the same id.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public class WindowToken implements WindowIdentity {

    public final WindowId windowId;

    public WindowToken(View view) {
        // The id is read once, when the token is constructed.
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WindowToken)) return false;
        WindowId oval = ((WindowToken) o).windowId;
        return oval.equals(windowId);
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
