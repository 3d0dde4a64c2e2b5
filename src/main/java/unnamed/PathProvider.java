package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Base class for objects that build a custom {@link Path}.
 */
public abstract class PathProvider {

    public PathProvider(Context context, AttributeSet attrs) {

    }

    public PathProvider() {

    }

    /**
     * Builds a path for a view of the given size; curX and curY are the current coordinates passed
     * by the caller.
     */
    public abstract Path getPath(float width, float height, float curX, float curY);
}
