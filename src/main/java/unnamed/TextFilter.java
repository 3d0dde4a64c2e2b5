/*
 * Interface for transforming displayed text. Its companion supplies a default
 * VisualTransformation, DefaultTextFilter, which leaves the text unchanged.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

public interface TextFilter {
    Companion COMPANION = Companion.INSTANCE;

    TransformedText filter(AnnotatedString annotatedString);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final VisualTransformation DEFAULT_FILTER = DefaultTextFilter.INSTANCE;

        public final VisualTransformation getDefaultFilter() {
            return DEFAULT_FILTER;
        }
    }
}
