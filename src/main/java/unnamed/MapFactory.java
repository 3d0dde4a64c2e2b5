package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class MapFactory {
    public static final PreferenceMap emptyMap() {
        return new MutablePreferenceMap(null, true, 1, null);
    }

    public static final MutablePreferenceMap mapOf(PreferenceMap.Entry<?>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        MutablePreferenceMap preferences = new MutablePreferenceMap(null, false, 1, null);
        // The varargs array is copied before putAll, so the caller's array is never handed on.
        preferences.putAll(Arrays.copyOf(pairs, pairs.length));
        return preferences;
    }
}
