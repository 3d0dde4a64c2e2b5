/*
 * Builds DataStore Preferences maps backed by insertion-ordered LinkedHashMaps.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class MapFactory {
    public static final Preferences emptyMap() {
        // Passing true creates the map frozen, so writes to this empty Preferences fail.
        return new MutablePreferences(new LinkedHashMap<>(), true);
    }

    public static final MutablePreferences mapOf(Preferences.Pair<?>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // Passing false creates the map unfrozen, so the caller may keep editing it after the
        // given pairs are added.
        MutablePreferences preferences = new MutablePreferences(new LinkedHashMap<>(), false);
        preferences.putAll(Arrays.copyOf(pairs, pairs.length));
        return preferences;
    }
}
