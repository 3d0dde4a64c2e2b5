/*
 * Reads a protocol-buffer preference map from a stream through a shared companion object and turns
 * parse failures into DataStore corruption errors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import androidx.datastore.preferences.PreferencesProto.PreferenceMap;
import java.io.IOException;
import java.io.InputStream;

public final class PreferencesSerializer {
    public static final PreferencesCompanion Companion = new PreferencesCompanion(null);

    public static final class PreferencesCompanion {
        public PreferencesCompanion() {
        }

        public final PreferenceMap readFrom(InputStream input) throws IOException {
            Intrinsics.checkNotNullParameter(input, "input");
            try {
                PreferenceMap preferenceMapParseFrom = PreferenceMap.parseFrom(input);
                Intrinsics.checkNotNullExpressionValue(preferenceMapParseFrom, "{\n                PreferencesProto.PreferenceMap.parseFrom(input)\n            }");
                return preferenceMapParseFrom;
            } catch (InvalidProtocolBufferException e) {
                // Wrapping the failure as a CorruptionException lets DataStore treat unreadable
                // data as corrupt rather than as a plain I/O failure. Other IOExceptions pass
                // through unchanged.
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
        }

        /**
         * The marker parameter is ignored. This constructor only delegates to the no-argument one,
         * and the Companion initializer calls it with null.
         */
        public PreferencesCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
