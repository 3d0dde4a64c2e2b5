package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes text through unchanged with an identity offset mapping, so every cursor position maps to
 * itself.
 */
public final class DefaultTextFilter implements TextFilter {
    public static final DefaultTextFilter INSTANCE = new DefaultTextFilter();

    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        Intrinsics.checkNotNullParameter(annotatedString, "text");
        return new TransformedText(annotatedString, OffsetMapping.Companion.getIdentity());
    }
}
