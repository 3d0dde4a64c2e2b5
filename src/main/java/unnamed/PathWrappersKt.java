package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;

public final class PathWrappersKt {
    /**
     * Uses the three-argument AndroidPath constructor with null and 1 instead of an existing Path.
     */
    public static final androidx.compose.ui.graphics.Path newPath() {
        return new AndroidPath(null, 1, null);
    }

    public static final androidx.compose.ui.graphics.Path wrapPath(Path path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        return new AndroidPath(path);
    }
}
