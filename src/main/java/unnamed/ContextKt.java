package unnamed;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class ContextKt {

    // Looks up the value for key, falling back to null.
    public static final <T> T getOrNull(SemanticsConfiguration context, SemanticsPropertyKey<T> key) {
        // NullProvider supplies null when the key has no value, so callers must handle null.
        return (T) context.getOrElseNullable(key, NullProvider.INSTANCE);
    }
}
