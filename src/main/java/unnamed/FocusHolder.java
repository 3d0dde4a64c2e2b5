package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one Focus that must not be null.
 */
public final class FocusHolder implements FocusSource {
    @NotNull
    public final Focus focus;

    public FocusHolder(@NotNull Focus focus) {
        // Throws at construction if focus is null.
        Intrinsics.checkNotNullParameter(focus, "focus");
        this.focus = focus;
    }

    @NotNull
    public final Focus getFocus() {
        return this.focus;
    }
}
