/*
 * Wraps one Compose FocusRequester, fixed at construction, as a FocusSource. getFocus returns that
 * same instance every time, so all callers share a single requester.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Holds one FocusRequester that must not be null.
 */
public final class FocusHolder implements FocusSource {
    @NotNull
    public final FocusRequester focus;

    public FocusHolder(@NotNull FocusRequester focus) {
        Intrinsics.checkNotNullParameter(focus, "focus");
        this.focus = focus;
    }

    @NotNull
    public final FocusRequester getFocus() {
        return this.focus;
    }
}
