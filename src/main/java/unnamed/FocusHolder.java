package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one Focus that must not be null.
 */
public final class FocusHolder implements FocusSource {
    @NotNull
    public final Focus focus;

    public FocusHolder(@NotNull Focus focus) {
        // Throws at construction if focus is null.
        Intrinsics.h(focus, "focus");
        this.focus = focus;
    }

    @NotNull
    public final Focus getFocus() {
        return this.focus;
    }
}
