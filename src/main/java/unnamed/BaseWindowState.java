package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The base AbstractWindowState calls: only its (flag, marker) constructor. It stands for the copied
 * Compose FontFamily, which the served ui-text seals, so no class outside it can extend the real one.
 */
public abstract class BaseWindowState {
    public BaseWindowState(boolean canLoadSynchronously, DefaultConstructorMarker marker) {
    }
}
