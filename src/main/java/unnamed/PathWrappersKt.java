package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Path;

public final class PathWrappersKt {
    /**
     * Uses the three-argument zu constructor with null and 1 instead of an existing Path.
     */
    public static final ew newPath() {
        return new zu(null, 1, null);
    }

    public static final ew wrapPath(Path path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        return new zu(path);
    }
}
