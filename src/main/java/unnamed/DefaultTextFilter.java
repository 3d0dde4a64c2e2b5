/*
 * Visual transformation that leaves text unchanged. It returns the input with the identity offset
 * mapping, so cursor positions map one to one. TextFilter uses the shared INSTANCE as its default
 * filter.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultTextFilter implements VisualTransformation {
    public static final DefaultTextFilter INSTANCE = new DefaultTextFilter();

    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        Intrinsics.checkNotNullParameter(annotatedString, "text");
        return new TransformedText(annotatedString, OffsetMapping.Companion.getIdentity());
    }
}
