package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;

public final class PathWrappersKt {
    /**
     * Builds a new empty AndroidPath instead of wrapping an existing Path.
     */
    public static final androidx.compose.ui.graphics.Path newPath() {
        return new AndroidPath();
    }

    public static final androidx.compose.ui.graphics.Path wrapPath(Path path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        return new AndroidPath(path);
    }
}
