/*
 * Turns file-scheme Uris into content Uris served by this FileProvider under the authority
 * com.garvenex.android.provider, and returns any other Uri unchanged. The static toProviderUri
 * forwards to the shared Companion instance, which does the conversion.
 */
package com.garvenex.v2.misc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.FileProvider;
import android.content.Context;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UriUtils;

public final class GarvenexFileProvider extends FileProvider {

    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final Uri toProviderUri(@Nullable Context context, @NotNull Uri uri) {
        return Companion.toProviderUri(context, uri);
    }

    public static final class Companion {

        @NotNull
        public final Uri toProviderUri(@Nullable Context context, @NotNull Uri uri) {
            // areEqual tolerates a null scheme, so a Uri without one is returned as it is.
            if (Intrinsics.areEqual("file", uri.getScheme())) {
                // Context may be null only for non-file Uris; for a file Uri, checkNotNull throws
                // when it is null.
                Intrinsics.checkNotNull(context);
                uri = FileProvider.getUriForFile(context, "com.garvenex.android.provider", UriUtils.toFile(uri));
            }

            return uri;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
