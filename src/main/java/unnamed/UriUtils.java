package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.io.File;

public final class UriUtils {

    /** @returns the file from the uri. It matches "file://" scheme else fails with
     * an [IllegalArgumentException]
     */
    public static final File toFile(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        if (Intrinsics.areEqual(uri.getScheme(), "file")) {
            String path = uri.getPath();
            if (path != null) {
                return new File(path);
            } else
                throw new IllegalArgumentException(("Uri path is null: " + uri).toString());
        } else
            throw new IllegalArgumentException(("Uri lacks 'file' scheme: " + uri).toString());
    }
}
