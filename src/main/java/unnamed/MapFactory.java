package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class MapFactory {
    public static final Preferences emptyMap() {
        return new MutablePreferences(null, true, 1, null);
    }

    public static final MutablePreferences mapOf(Preferences.Pair<?>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        MutablePreferences preferences = new MutablePreferences(null, false, 1, null);
        // The varargs array is copied before putAll, so the caller's array is never handed on.
        preferences.putAll(Arrays.copyOf(pairs, pairs.length));
        return preferences;
    }
}
