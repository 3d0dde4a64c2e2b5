/*
 * Abstract settings holder whose value is whatever getConfig returns. equals and hashCode look
 * only at that value, so two overrides with equal configs are equal whatever their subclass. merge
 * combines two overrides part by part, and DEFAULT is one shared y6 instance reachable statically
 * or through Companion.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class SettingsOverride {
    @NotNull
    public abstract m7 getConfig();

    @NotNull
    public final SettingsOverride merge(SettingsOverride settingsOverride) {
        Intrinsics.checkNotNullParameter(settingsOverride, "enter");

        c7 firstPart;
        h7 secondPart;
        t6 thirdPart;
        return new y6(new m7((firstPart = getConfig().b()) == null ? settingsOverride.getConfig().b() : firstPart, (secondPart = getConfig().c()) == null ? settingsOverride.getConfig().c() : secondPart, (thirdPart = getConfig().a()) == null ? settingsOverride.getConfig().a() : thirdPart));
    }

    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final SettingsOverride DEFAULT = new y6(new m7(null, null, null, 7, null));

    public boolean equals(Object obj) {
        return obj instanceof SettingsOverride && Intrinsics.areEqual(((SettingsOverride) obj).getConfig(), getConfig());
    }

    public int hashCode() {
        return getConfig().hashCode();
    }

    public SettingsOverride() {
    }

    public SettingsOverride(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final SettingsOverride getDefault() {
        return DEFAULT;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final SettingsOverride getDEFAULT() {
            return SettingsOverride.getDefault();
        }
    }
}
